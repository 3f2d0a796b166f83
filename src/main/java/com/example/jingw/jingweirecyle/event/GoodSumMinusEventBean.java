/*
 * Carries a goods id, count and points for a one-step decrease, with no name or URL;
 * EventBusUtil.postGoodMinusInfo builds it.
 */
package com.example.jingw.jingweirecyle.event;

/**
 * 商品数量减一
 */

public class GoodSumMinusEventBean {
    private int id;
    private int num;
    private int point;

    public GoodSumMinusEventBean(int id, int num, int point) {
        this.id = id;
        this.num = num;
        this.point = point;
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
}
