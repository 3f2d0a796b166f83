/*
 * Mutable item record with a price, a point value, a num count and an isSelect flag; it implements
 * Serializable, so instances can be written out and read back by Java serialization.
 */
package com.example.jingw.jingweirecyle.data.api.Recyler.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the serialization id is computed from the class structure.
 * Adding, removing or retyping a field therefore makes instances serialized earlier fail to load.
 */
public class CarBean implements Serializable {

    private int Id;
    private String Name;
    private double Price;
    private int Point;
    private String Content;
    private int ProductType;
    private String ProductTypeName;
    /**
     * num and isSelect start at 0 and false and change only through their setters; setNum accepts
     * any int.
     */
    private int num;
    private String ResourceUrl;
    private boolean isSelect;

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double Price) {
        this.Price = Price;
    }

    public int getPoint() {
        return Point;
    }

    public void setPoint(int Point) {
        this.Point = Point;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public int getProductType() {
        return ProductType;
    }

    public void setProductType(int ProductType) {
        this.ProductType = ProductType;
    }

    public String getProductTypeName() {
        return ProductTypeName;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setProductTypeName(String ProductTypeName) {
        this.ProductTypeName = ProductTypeName;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getResourceUrl() {
        return ResourceUrl;
    }

    public void setResourceUrl(String resourceUrl) {
        ResourceUrl = resourceUrl;
    }
}
