/*
 * Fills one recycling bin row from an EnviromentProtectDeviceBean.ContentBean and opens that bin's
 * delivery records when the row is tapped. At click time the bin id is read from the bean stored
 * by the last bind, turned into a string and passed to DeliverRecordActivity's intent.
 */
package com.example.jingw.jingweirecyle.viewholder;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.jingw.jingweirecyle.R;
import com.example.jingw.jingweirecyle.activity.DeliverRecordActivity;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.EnviromentProtectDeviceBean;
import com.example.jingw.jingweirecyle.util.IntentUtil;
import com.example.jingw.jingweirecyle.util.UIUtil;

/**
 * 环保回收桶列表的一行（名称、编号、小区、投放数 / 未审核数），点击打开这个桶的投放记录。
 */
public class EnviromentProtectDeviceViewHolder extends BaseViewHolder {
    @BindView(R.id.env_device_ll)
    LinearLayout envDeviceLl;
    @BindView(R.id.env_device_name_tv)
    TextView envDeviceNameTv;
    @BindView(R.id.env_device_num_tv)
    TextView envDeviceNumTv;
    @BindView(R.id.env_device_house_tv)
    TextView envDeviceHouseTv;
    @BindView(R.id.env_device_count_tv)
    TextView envDeviceCountTv;

    private EnviromentProtectDeviceBean.ContentBean mItemBean;
    private int mPosition;

    public EnviromentProtectDeviceViewHolder(View itemView) {
        super(itemView);
    }

    public void setItem(EnviromentProtectDeviceBean.ContentBean itemBean, int position) {
        mItemBean = itemBean;
        mPosition = position;

        envDeviceNameTv.setText(mItemBean.getName());
        envDeviceNumTv.setText("设备号：" + mItemBean.getEquipmentNo());
        envDeviceHouseTv.setText("小区：" + mItemBean.getHouseName());
        // Puts both counts on one line; for example, bucketCount 12 and unCheckCount 3 show as
        // 投放：12  未审核：3.
        envDeviceCountTv.setText("投放：" + mItemBean.getBucketCount() + "  未审核：" + mItemBean.getUnCheckCount());
    }

    // 点击时读 mItemBean，复用的行打开最后绑定的那个桶
    @OnClick({R.id.env_device_ll})
    public void OnClick(View view) {
        // String.valueOf turns the id into the string the intent builder takes.
        IntentUtil.startActivity(view, DeliverRecordActivity.getIntent(String.valueOf(mItemBean.getId())));
    }

    public static EnviromentProtectDeviceViewHolder newInstance(@NonNull ViewGroup parent) {
        // Inflated against the list for its layout params but not attached; the RecyclerView adds
        // the row.
        return new EnviromentProtectDeviceViewHolder(UIUtil.inflate(R.layout.item_enviroment_device, parent));
    }
}
