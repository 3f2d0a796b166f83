/*
 * Shows a two-button confirmation dialog built from the dialog_confirm_buy layout and reports the
 * pressed button to one registered OnButtonClick listener as a DialogInterface button constant.
 * This class handles clicks for both buttons and tells them apart by view id. onResume then sizes
 * the window to a share of the screen width.
 */
package com.example.jingw.jingweirecyle.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.example.jingw.jingweirecyle.R;

public class ConfirmBuyDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Creates an instance with no arguments. The listener has to be set afterwards through
     * setOnButtonClick.
     */
    public static ConfirmBuyDialog newInstance() {
        Bundle args = new Bundle();
        ConfirmBuyDialog fragment = new ConfirmBuyDialog();
        return fragment;
    }

    @BindView(R.id.call_cancel_btn_left)
    TextView callCancelBtnLeft;
    @BindView(R.id.call_phone_btn_right)
    TextView callPhoneBtnRight;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both buttons route to onClick below, so a new button needs a case there as well as a
        // listener here.
        callCancelBtnLeft.setOnClickListener(this);
        callPhoneBtnRight.setOnClickListener(this);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_confirm_buy;
    }

    @Override
    public void onClick(View v) {
        // Cancel dismisses first and then sends BUTTON_NEGATIVE. Confirm sends BUTTON_POSITIVE and
        // leaves the dialog open, so closing it is up to the listener. With no listener, cancel
        // still dismisses and confirm does nothing.
        switch (v.getId()) {
            case R.id.call_cancel_btn_left:
                dismissAllowingStateLoss();
                if (mOnButtonClick != null) {
                    mOnButtonClick.click(DialogInterface.BUTTON_NEGATIVE);
                }
                break;
            case R.id.call_phone_btn_right:
                if (mOnButtonClick != null) {
                    mOnButtonClick.click(DialogInterface.BUTTON_POSITIVE);
                }
                break;

        }
    }

    public interface OnButtonClick {
        void click(int which);
    }

    /**
     * Only one listener is kept. A later setOnButtonClick replaces the earlier one, and null is
     * tolerated because each use is checked.
     */
    private OnButtonClick mOnButtonClick;

    public void setOnButtonClick(OnButtonClick onButtonClick) {
        mOnButtonClick = onButtonClick;
    }

    /**
     * 宽度根据屏幕宽度自适应
     */
    @Override
    public void onResume() {
        super.onResume();
        // Uses the whole screen's pixel width. A 1080 px wide screen gives a 756 px dialog, and
        // the cast drops any fraction.
        int width = (int) (getResources().getSystem().getDisplayMetrics().widthPixels * 0.70);
        getDialog().getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

}
