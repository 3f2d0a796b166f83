package com.example.jingw.jingweirecyle.event;

/**
 * 重新获取一次category数据
 */

public class RubbishTypeRefreshEventBean {
}
