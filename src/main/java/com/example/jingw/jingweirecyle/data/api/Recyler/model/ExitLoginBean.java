package com.example.jingw.jingweirecyle.data.api.Recyler.model;

/**
 * 退出登录结果
 */
public class ExitLoginBean extends ChangeGoodsBean {}
