package com.example.jingw.jingweirecyle.data.api.Recyler.model;

/**
 * 小区列表
 */
public class LocationBean extends BucketTypeBean {}
