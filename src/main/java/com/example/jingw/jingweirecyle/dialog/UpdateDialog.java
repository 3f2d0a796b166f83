/*
 * Shows an app update prompt that the user cannot cancel, with one button. A tap on that button
 * goes to the listener set through setOnButtonClick. The dialog never dismisses itself, so the
 * listener decides what happens next.
 */
package com.example.jingw.jingweirecyle.dialog;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.example.jingw.jingweirecyle.R;

public class UpdateDialog extends BaseDialog implements View.OnClickListener {

    @BindView(R.id.call_phone_btn_right)
    TextView callPhoneBtnRight;

    public static UpdateDialog newInstance() {
        return new UpdateDialog();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_update_app;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        callPhoneBtnRight.setOnClickListener(this);
        // Back presses and outside taps are blocked, which leaves the button as the only user
        // action.
        setCancelable(false);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Reports BUTTON_POSITIVE so the listener can use the standard DialogInterface
            // constants.
            case R.id.call_phone_btn_right:
                // With no listener set, the tap does nothing and the dialog stays open.
                if (mOnButtonClick != null) {
                    mOnButtonClick.click(DialogInterface.BUTTON_POSITIVE);
                }
                break;

        }
    }

    /**
     * Stays null until setOnButtonClick is called.
     */
    private UpdateDialog.OnButtonClick mOnButtonClick;

    public void setOnButtonClick(UpdateDialog.OnButtonClick onButtonClick) {
        mOnButtonClick = onButtonClick;
    }

    public interface OnButtonClick {
        void click(int which);
    }


    @Override
    public void onResume() {
        super.onResume();
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // Width is 70% of the display, so a 1080-pixel-wide screen gives 756 pixels.
        int width = (int) (dm.widthPixels * 0.7);
        // Width is 70% of the screen and height follows the layout.
        getDialog().getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }


}
