package com.example.jingw.jingweirecyle.data.api.Recyler.model;

/**
 * 人工回收提交结果
 */
public class SubmitRubbishRecoverBean extends ChangeGoodsBean {}
