package com.example.jingw.jingweirecyle.data.api.Recyler.model;

/**
 * 注册、修改设备结果
 */
public class RegisterDeviceBean extends ChangeGoodsBean {}
