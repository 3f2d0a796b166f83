/*
 * Carries the id and name of the goods chosen for a slot, set only in the constructor and posted
 * by EventBusUtil.postGoodTypeBean.
 */
package com.example.jingw.jingweirecyle.event;

/**
 * 选择的货道商品
 */

public class GoodTypeEventBean {
    private String id;
    private String name;

    public GoodTypeEventBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
