/*
 * Subclasses supply only a layout id. The base inflates it and ties ButterKnife field binding to
 * the lifetime of the dialog's view, so bound fields are set only while that view exists.
 */
package com.example.jingw.jingweirecyle.dialog;

import android.app.DialogFragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 对话框基类：加载 getLayoutResource() 的布局，在 onViewCreated 里绑定控件，onDestroyView 解绑。
 */
public abstract class BaseDialog extends DialogFragment {
    private Unbinder mUnbinder;

    public abstract int getLayoutResource();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because DialogFragment attaches the returned view itself.
        return inflater.inflate(getLayoutResource(), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mUnbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            // Cleared so that a repeated onDestroyView skips unbind, which throws once the
            // bindings are already cleared.
            mUnbinder = null;
        }
    }
}
