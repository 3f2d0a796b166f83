package com.example.jingw.jingweirecyle.event;

/**
 * 重新加载数据
 */

public class ReloadEventBean {
}
