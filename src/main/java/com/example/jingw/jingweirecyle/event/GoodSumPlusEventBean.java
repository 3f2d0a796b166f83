/*
 * Carries a goods id, count, points and name for a one-step increase. All four are set in the
 * four-argument constructor that EventBusUtil.postGoodPlusInfo calls, and are read back through
 * getters.
 */
package com.example.jingw.jingweirecyle.event;

/**
 * 商品数量加一
 */

public class GoodSumPlusEventBean {
    private int id;
    private int num;
    private int point;
    private String name;
    private String resourceUrl;

    public GoodSumPlusEventBean(int id, int num, int point, String name) {
        this.id = id;
        this.num = num;
        this.point = point;
        this.name = name;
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
