package com.example.jingw.jingweirecyle.data.api.Recyler.model;

/**
 * 商品分类列表
 */
public class GoodsFirstBean extends BucketTypeBean {}
