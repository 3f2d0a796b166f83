/*
 * Implementers put their teardown in the single onHostDestroy callback.
 */
package com.example.jingw.jingweirecyle.impl;

/**
 * 宿主销毁时释放资源
 */
public interface LifecycleManager {
    void onHostDestroy();
}
