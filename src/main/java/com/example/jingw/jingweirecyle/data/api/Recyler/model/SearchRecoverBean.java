package com.example.jingw.jingweirecyle.data.api.Recyler.model;

/**
 * 居民信息
 */
public class SearchRecoverBean extends CheckUserBean {}
