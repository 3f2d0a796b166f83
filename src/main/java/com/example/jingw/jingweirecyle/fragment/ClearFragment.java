/*
 * Home tab with a toolbar that shows the stored location, an auto-playing banner of three bundled
 * images, and four rows that open other screens. All setup happens in viewCreated, once the views
 * are bound. The SpUtils instance created there is reused by onHiddenChanged to refresh the
 * location text each time the tab is shown again.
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
import com.example.jingw.jingweirecyle.activity.ExchangeRecordActivity;
import com.example.jingw.jingweirecyle.activity.RecoverNotesActivity;
import com.example.jingw.jingweirecyle.activity.SelectRecoverTypeActivity;
import com.example.jingw.jingweirecyle.util.GlideImageLoader;
import com.example.jingw.jingweirecyle.util.IntentUtil;
import com.example.jingw.jingweirecyle.util.SpUtils;
import com.example.jingw.jingweirecyle.view.MyBanner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class ClearFragment extends BaseFragment {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_loc)
    TextView toolbarLoc;
    @BindView(R.id.banner)
    MyBanner banner;
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    private List<Integer> imageUrl = new ArrayList<>();
    @BindView(R.id.exchange_ll)
    LinearLayout exchangeLl;
    @BindView(R.id.recover_record_ll)
    LinearLayout recoverRecordLl;
    @BindView(R.id.exchange_record_ll)
    LinearLayout exchangeRecordLl;
    private String adress;
    private SpUtils spUtils;

    @Override
    public int getContentLayout() {
        return R.layout.fragment_clear;
    }

    @Override
    public void viewCreated(View view, Bundle savedInstanceState) {
        // Preferences are read here rather than in onGetArguments because toolbarLoc only exists
        // after binding; spUtils stays null until this runs, and onHiddenChanged depends on it.
        spUtils = new SpUtils(getActivity());
        adress = spUtils.getString("LOCATION_ADRESS");
        toolbarBack.setVisibility(View.INVISIBLE);
        toolbarTitle.setText("天天环保吧");
        toolbarLoc.setText(adress);
        initData();

    }

    /**
     * The recover and exchange rows both open SelectRecoverTypeActivity and differ only in the int
     * passed to getIntent: 1 for the recover row and 2 for the exchange row. The two record rows
     * open their activities with no parameters.
     */
    @OnClick({R.id.recover_ll, R.id.exchange_ll, R.id.recover_record_ll, R.id.exchange_record_ll})
    public void OnClick(View v) {
        switch (v.getId()) {
            //回收物品
            case R.id.recover_ll:
                IntentUtil.startActivity(getActivity(), SelectRecoverTypeActivity.getIntent(1));
                break;
            //兑换物品
            case R.id.exchange_ll:
                IntentUtil.startActivity(getActivity(), SelectRecoverTypeActivity.getIntent(2));
                break;
            //回收记录
            case R.id.recover_record_ll:
                IntentUtil.startActivityWithoutParam(getActivity(), RecoverNotesActivity.class);
                break;
            //兑换记录
            case R.id.exchange_record_ll:
                IntentUtil.startActivityWithoutParam(getActivity(), ExchangeRecordActivity.class);
                break;
        }
    }

    /**
     * 轮播图
     */
    private void initData() {
        // Clearing first keeps the list at exactly three entries if viewCreated runs again after
        // the view is recreated, instead of letting it grow to six.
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
        // This is called after the setters so that playback starts with the images and options
        // configured above.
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
    public void create(Bundle savedInstanceState) {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // This fires on show and hide transactions, not on first display; reading the preference
        // again makes a location saved while this tab was hidden appear.
        if (hidden == false) {
            toolbarLoc.setText(spUtils.getString("LOCATION_ADRESS"));
        }
    }
}
