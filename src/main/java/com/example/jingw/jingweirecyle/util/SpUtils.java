/*
 * Stores values in one private SharedPreferences file named by SP_NAME. The put methods only stage
 * changes on a single editor that the constructor creates, and nothing reaches the file or later
 * reads until commit() writes all staged changes at once. Getters read stored values directly,
 * defaulting to null or false, or to the caller's default for ints.
 */
package com.example.jingw.jingweirecyle.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 存取：put 写入编辑器，commit 后生效
 */
public class SpUtils {
    private static final String SP_NAME = "jingwei";

    private SharedPreferences sp;
    /**
     * One editor is kept for the object's whole life, so changes from several put calls pile up
     * and are written together by one commit.
     */
    private SharedPreferences.Editor editor;

    public SpUtils(Context context) {
        sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        editor = sp.edit();
    }

    // value 为 null 时删除该 key
    public void putString(String key, String value) {
        if (value == null) {
            editor.remove(key);
        } else {
            editor.putString(key, value);
        }
    }

    public void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
    }

    public void putInt(String key, int value) {
        editor.putInt(key, value);
    }

    public boolean commit() {
        // Writes synchronously and returns whether the write succeeded.
        return editor.commit();
    }

    public String getString(String key) {
        return sp.getString(key, null);
    }

    public boolean getBoolean(String key) {
        return sp.getBoolean(key, false);
    }

    public int getInt(String key, int def) {
        return sp.getInt(key, def);
    }
}
