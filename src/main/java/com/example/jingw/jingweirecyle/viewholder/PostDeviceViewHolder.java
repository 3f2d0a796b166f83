/*
 * Shows one device row from AllDeviceBean.ContentBean. setItem fills the house name, equipment
 * number and address, then sets a listener on the jump button. That listener saves the equipment
 * number under EQUIPMENT_NO through SpUtils and commits it, then opens GoodLineActivity for the
 * row's id. The binding class routes clicks on the device_home_ll container to OnClick.
 * newInstance inflates post_device_item under the given parent.
 */
package com.example.jingw.jingweirecyle.viewholder;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.jingw.jingweirecyle.R;
import com.example.jingw.jingweirecyle.activity.GoodLineActivity;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.AllDeviceBean;
import com.example.jingw.jingweirecyle.util.IntentUtil;
import com.example.jingw.jingweirecyle.util.SpUtils;
import com.example.jingw.jingweirecyle.util.UIUtil;

public class PostDeviceViewHolder extends BaseViewHolder {

    @BindView(R.id.device_house_name_tv)
    TextView deviceHouseNameTv;
    @BindView(R.id.device_num_tv)
    TextView deviceNumTv;
    @BindView(R.id.device_loc_tv)
    TextView deviceLocTv;
    @BindView(R.id.device_home_ll)
    LinearLayout deviceHomeLl;
    @BindView(R.id.jump_btn)
    Button jumpBtn;

    /**
     * The jump listener reads this field when clicked, so it always refers to the last bound row.
     */
    private AllDeviceBean.ContentBean mItemBean;
    private int mPosition;
    private SpUtils spUtils;
    /**
     * Instantiation Constructor
     *
     * @param itemView
     */
    public PostDeviceViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Set the value of the information inside the view
     *
     * @param itemBean
     * @param position
     */
    public void setItem(AllDeviceBean.ContentBean itemBean, int position) {
        mItemBean = itemBean;
        mPosition = position;

        deviceHouseNameTv.setText(mItemBean.getHouseName());
        deviceNumTv.setText("设备号：" + mItemBean.getEquipmentNo());
        String loc = "地址：" + mItemBean.getAddress();
        deviceLocTv.setText(loc);
        // Replaces any listener from an earlier bind. Because it is set here rather than by the
        // binding class, unbind does not remove it.
        jumpBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                spUtils = new SpUtils(v.getContext());
                spUtils.putString("EQUIPMENT_NO",mItemBean.getEquipmentNo());
                // Committed before the activity starts, so the stored number matches this row when
                // GoodLineActivity opens.
                spUtils.commit();
                IntentUtil.startActivity(v, GoodLineActivity.getIntent(mItemBean.getId()));

            }
        });
    }
    @OnClick({R.id.device_home_ll})

    public void OnClick(View view) {
        int id = view.getId();

    }

    /**
     * Inflates post_device_item under parent. setItem must be called before the row shows data.
     */
    public static PostDeviceViewHolder newInstance(@NonNull ViewGroup parent) {
        return new PostDeviceViewHolder(UIUtil.inflate(R.layout.post_device_item, parent));
    }

}
