/*
 * Carries a goods id, count, points, name and image URL for adding an item to the exchange cart.
 * All five values are set once in the constructor and read through getters.
 * EventBusUtil.postGoodCartInfo builds it with its arguments in the same order.
 */
package com.example.jingw.jingweirecyle.event;

/**
 * 商品加入兑换车
 */

public class GoodSumCartEventBean {
    private int id;
    private int num;
    private int point;
    private String name;
    private String resourceUrl;

    public GoodSumCartEventBean(int id, int num, int point, String name, String resourceUrl) {
        this.id = id;
        this.num = num;
        this.point = point;
        this.name = name;
        this.resourceUrl = resourceUrl;
    }

    public int getId() {
        return id;
    }

    public int getNum() {
        return num;
    }

    public int getPoint() {
        return point;
    }

    public String getName() {
        return name;
    }

    public String getResourceUrl() {
        return resourceUrl;
    }
}
