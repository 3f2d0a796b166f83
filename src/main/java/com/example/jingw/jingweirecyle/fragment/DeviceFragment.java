/*
 * Inspection tab with a toolbar that shows the location read from SpUtils, a three-image
 * auto-playing banner, and two rows that open checking screens. Views are configured in
 * viewCreated after binding. onHiddenChanged reuses the stored SpUtils to update the location text
 * when the tab is shown again.
 */
package com.example.jingw.jingweirecyle.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.jingw.jingweirecyle.R;
import com.example.jingw.jingweirecyle.activity.CheckSelectActivity;
import com.example.jingw.jingweirecyle.activity.EnvironmenProtectDeviceActivity;
import com.example.jingw.jingweirecyle.util.GlideImageLoader;
import com.example.jingw.jingweirecyle.util.IntentUtil;
import com.example.jingw.jingweirecyle.util.SpUtils;
import com.example.jingw.jingweirecyle.view.MyBanner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class DeviceFragment extends BaseFragment {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_loc)
    TextView toolbarLoc;
    @BindView(R.id.banner)
    MyBanner banner;
    @BindView(R.id.dry_wet_check_ll)
    LinearLayout dryWetCheckLl;
    @BindView(R.id.recover_check_ll)
    LinearLayout recoverCheckLl;
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    private List<Integer> imageUrl = new ArrayList<>();
    private String adress;
    private SpUtils spUtils;
    @Override
    public int getContentLayout() {
        return R.layout.fragment_device;
    }

    @Override
    public void viewCreated(View view, Bundle savedInstanceState) {
        // spUtils is only assigned here, so onHiddenChanged relies on viewCreated having run
        // first.
        spUtils = new SpUtils(getActivity());
        adress = spUtils.getString("LOCATION_ADRESS");
        toolbarTitle.setText("设备巡检");
        toolbarLoc.setText(adress);
        toolbarBack.setVisibility(View.INVISIBLE);
        initData();
    }

    @Override
    public void create(Bundle savedInstanceState) {

    }

    @OnClick({R.id.dry_wet_check_ll, R.id.recover_check_ll})
    public void OnClick(View v) {
        // The dry_wet_check_ll row starts CheckSelectActivity through the overload that takes the
        // clicked View, while the recover row passes the Activity; neither sends extras.
        switch (v.getId()) {
            case R.id.dry_wet_check_ll:
                IntentUtil.startActivityWithoutParam(v, CheckSelectActivity.class);
                break;
            case R.id.recover_check_ll:
                IntentUtil.startActivityWithoutParam(getActivity(), EnvironmenProtectDeviceActivity.class);
                break;
        }
    }

    /**
     * 轮播图
     */
    private void initData() {
        // Clearing avoids duplicate slides when the view is recreated and viewCreated calls this
        // again; afterwards the list holds exactly three resource ids.
        imageUrl.clear();
        imageUrl.add(R.mipmap.ic_banner1);
        imageUrl.add(R.mipmap.ic_banner2);
        imageUrl.add(R.mipmap.ic_banner3);
        banner.setBannerStyle(1);
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(imageUrl);
        banner.setBannerAnimation(Transformer.Default);
        banner.isAutoPlay(true);
        // While auto-play is on, the banner moves to the next image every 2000 milliseconds.
        banner.setDelayTime(2000);
        banner.setIndicatorGravity(6);
        banner.start();
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

            }
        });
    }

    @Override
    public void onGetArguments(@Nullable Bundle bundle) {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the change to shown matters here: the location preference may have changed while
        // the tab was hidden, so it is read again instead of using adress.
        if (hidden == false) {
            toolbarLoc.setText(spUtils.getString("LOCATION_ADRESS"));
        }
    }
}
