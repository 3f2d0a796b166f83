/*
 * Connects LoginActivity to its layout. It finds two text fields, the login button and two icons
 * in the source view, stores them in the activity's fields and forwards button clicks to OnClick.
 * unbind undoes all of this.
 */
package com.example.jingw.jingweirecyle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jingw.jingweirecyle.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
    /**
     * Set from construction until unbind, which treats null here as a sign of an earlier unbind.
     */
    protected T target;

    /**
     * Kept apart from target.loginBtn so unbind can still detach the click listener after the
     * activity's fields are cleared.
     */
    private View loginBtnView;

    @UiThread
    public LoginActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Throws, naming the quoted field, if the id is missing from the layout or the view has
        // another type, so layout and fields must match.
        target.loginNameEt = Utils.findRequiredViewAsType(source, R.id.login_name_et, "field 'loginNameEt'", EditText.class);
        target.loginPwdEt = Utils.findRequiredViewAsType(source, R.id.login_pwd_et, "field 'loginPwdEt'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'OnClick'");
        target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", Button.class);
        loginBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        target.accountIv = Utils.findRequiredViewAsType(source, R.id.account_iv, "field 'accountIv'", ImageView.class);
        target.pwdIv = Utils.findRequiredViewAsType(source, R.id.pwd_iv, "field 'pwdIv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.loginNameEt = null;
        target.loginPwdEt = null;
        target.loginBtn = null;
        target.accountIv = null;
        target.pwdIv = null;

        // Detaching the listener drops the button's reference to the anonymous class, which holds
        // the activity.
        loginBtnView.setOnClickListener(null);
        loginBtnView = null;

        this.target = null;
    }
}
