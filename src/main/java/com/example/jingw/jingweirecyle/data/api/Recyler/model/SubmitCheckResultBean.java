package com.example.jingw.jingweirecyle.data.api.Recyler.model;

/**
 * 垃圾袋巡检提交结果
 */
public class SubmitCheckResultBean extends ChangeGoodsBean {}
