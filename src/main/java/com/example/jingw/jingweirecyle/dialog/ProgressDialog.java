/*
 * A dialog holding a progress bar and a rate label that the user cannot cancel. It is sized in
 * onResume to 70% of the screen width, with its height wrapping its content.
 */
package com.example.jingw.jingweirecyle.dialog;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.example.jingw.jingweirecyle.R;

public class ProgressDialog extends BaseDialog {
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.rate_tv)
    TextView rateTv;
   public static ProgressDialog newInstance() {
        // The arguments bundle is empty and nothing reads from it.
        Bundle arguments = new Bundle();
        ProgressDialog fragment = new ProgressDialog();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Back presses and outside taps do not close it, so it stays open until code dismisses it.
        setCancelable(false);

    }


    @Override
    public void onResume() {
        super.onResume();
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        int width = (int) (dm.widthPixels * 0.7);
        // The height follows the layout while the width stays at 70% of the screen.
        getDialog().getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }


    @Override
    public int getLayoutResource() {
        return R.layout.dialog_progress;
    }
}
