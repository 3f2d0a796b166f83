/*
 * Carries a goods id, count and points for when an item's count reaches zero;
 * EventBusUtil.postGoodZero builds it.
 */
package com.example.jingw.jingweirecyle.event;

/**
 * 商品数量减到零
 */

public class GoodSumZeroEventBean {
    private int id;
    private int num;
    private int point;

    public GoodSumZeroEventBean(int id, int num, int point) {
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
