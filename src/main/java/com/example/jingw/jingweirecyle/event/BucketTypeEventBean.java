/*
 * Carries the id and name of a chosen device type, set only in the constructor and posted by
 * EventBusUtil.postBucketTypeBean.
 */
package com.example.jingw.jingweirecyle.event;

/**
 * 选择的设备类型
 */

public class BucketTypeEventBean {
    private String id;
    private String name;

    public BucketTypeEventBean(String id, String name) {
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
