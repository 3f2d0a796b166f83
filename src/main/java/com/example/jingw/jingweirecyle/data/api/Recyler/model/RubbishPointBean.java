package com.example.jingw.jingweirecyle.data.api.Recyler.model;

/**
 * 巡检评分所得积分
 */
public class RubbishPointBean extends PointBean {}
