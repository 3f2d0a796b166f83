package com.example.jingw.jingweirecyle.data.api.Recyler.model;

/**
 * 更换货道商品结果
 */
public class EditGoodBean extends ChangeGoodsBean {}
