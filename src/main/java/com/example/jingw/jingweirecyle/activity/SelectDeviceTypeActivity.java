/*
 * Shows a choice screen with two option rows under a toolbar titled with a prompt and the saved
 * location. create fills the toolbar from preferences, and OnClick receives clicks from both rows
 * and the back button, where back closes the activity.
 */
package com.example.jingw.jingweirecyle.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.jingw.jingweirecyle.R;
import com.example.jingw.jingweirecyle.util.SpUtils;

public class SelectDeviceTypeActivity extends BaseActivity {
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_loc)
    TextView toolbarLoc;
    @BindView(R.id.consigner_thing_ll)
    LinearLayout consignerThingLl;
    @BindView(R.id.cash_changer_thing_ll)
    LinearLayout cashChangerThingLl;
    private SpUtils spUtils;
    private String adress;

    /**
     * Reads the location from preferences each time the screen is created, so a newly saved value
     * shows on the next visit.
     */
    @Override
    protected void create(@Nullable Bundle savedInstanceState) {
        spUtils = new SpUtils(this);
        adress = spUtils.getString("LOCATION_ADRESS");
        toolbarLoc.setText(adress);
        toolbarTitle.setText("请选择");
    }

    @OnClick({R.id.consigner_thing_ll, R.id.cash_changer_thing_ll, R.id.toolbar_back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.consigner_thing_ll:
                break;
            case R.id.cash_changer_thing_ll:
                break;
            case R.id.toolbar_back:
                finish();
                break;
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_device_type;
    }

    @Override
    protected boolean isTranslateBar() {
        return false;
    }

    /**
     * Returns false, unlike the records screen, which returns true and handles re-login events.
     */
    @Override
    protected boolean isNeedEventBus() {
        return false;
    }

}
