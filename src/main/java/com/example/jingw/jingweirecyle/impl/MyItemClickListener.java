/*
 * Click callback that receives the clicked view and its item position.
 */
package com.example.jingw.jingweirecyle.impl;

import android.view.View;

public interface MyItemClickListener {
    void onItemClick(View view, int position);
}
