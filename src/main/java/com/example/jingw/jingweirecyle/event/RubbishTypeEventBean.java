/*
 * Carries a chosen rubbish category's name, color string, id and int type, and is built by
 * EventBusUtil.selectRubbishType. The constructor takes name first and id third, unlike the
 * id-first pair events, so arguments must be passed in exactly that order.
 */
package com.example.jingw.jingweirecyle.event;

/**
 * 选择的垃圾分类
 */

public class RubbishTypeEventBean {
    private String name;
    private String color;
    private String id;
    private int type;

    public RubbishTypeEventBean(String name, String color, String id, int type) {
        this.name = name;
        this.color = color;
        this.id = id;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getColor() {
        return color;
    }

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }
}
