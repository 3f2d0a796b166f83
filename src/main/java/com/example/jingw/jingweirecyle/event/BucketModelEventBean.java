/*
 * Carries the id and name of a chosen device model, set only in the constructor and posted by
 * EventBusUtil.postBucketModelBean.
 */
package com.example.jingw.jingweirecyle.event;

/**
 * 选择的设备型号
 */

public class BucketModelEventBean {
    private String id;
    private String name;

    public BucketModelEventBean(String id, String name) {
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
