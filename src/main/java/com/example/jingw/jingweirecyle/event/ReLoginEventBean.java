package com.example.jingw.jingweirecyle.event;

/**
 * 用户重新登录
 */

public class ReLoginEventBean {
}
