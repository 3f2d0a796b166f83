/*
 * FileUtils.writeFile2Disk calls onLoading after each written chunk, passing the bytes written so
 * far and the body's total length.
 */
package com.example.jingw.jingweirecyle.impl;

/**
 * 下载进度回调
 */
public interface HttpCallBack {
    void onLoading(long current, long count);
}
