package com.example.jingw.jingweirecyle.data.api.Recyler.model;

/**
 * 投放记录审核提交结果
 */
public class CheckResultSubmitBean extends ChangeGoodsBean {}
