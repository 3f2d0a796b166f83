package com.example.jingw.jingweirecyle.data.api.Recyler.model;

/**
 * 人工回收二级分类（回收规则）
 */
public class RecoverSecondClassifyBean extends RecoverFirstClassifyBean {}
