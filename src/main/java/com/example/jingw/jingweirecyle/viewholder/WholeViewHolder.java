/*
 * Shows one device entry in a list row: newInstance inflates the whole_device_item layout into a
 * holder, and setItem fills in the house name, the labelled equipment number and the labelled
 * address, then wires the button. A button click saves the equipment number under the
 * "EQUIPMENT_NO" preference key, commits it, and starts GoodLineActivity with the item's id. The
 * view fields must be assigned, as WholeViewHolder_ViewBinding does, before setItem runs, or
 * setText is called on null.
 */
package com.example.jingw.jingweirecyle.viewholder;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.jingw.jingweirecyle.R;
import com.example.jingw.jingweirecyle.activity.GoodLineActivity;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.AllDeviceBean;
import com.example.jingw.jingweirecyle.util.IntentUtil;
import com.example.jingw.jingweirecyle.util.SpUtils;
import com.example.jingw.jingweirecyle.util.UIUtil;

public class WholeViewHolder extends BaseViewHolder {
    private int mPosition;
    private AllDeviceBean.ContentBean mItemBean;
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

    public WholeViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Called again each time the row is reused for another item; each call replaces the stored
     * bean and sets a fresh click listener.
     */
    public void setItem(final AllDeviceBean.ContentBean item, int position){
        mItemBean = item;
        mPosition = position;

        deviceHouseNameTv.setText(mItemBean.getHouseName());
        deviceNumTv.setText("设备号："+ mItemBean.getEquipmentNo());
        String locString = "地址：" + mItemBean.getAddress();
        deviceLocTv.setText(locString);

        jumpBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener reads mItemBean, not the item parameter, so a click uses the bean
                // from the latest setItem call; the equipment number is committed before the
                // activity starts.
                SpUtils spUtils = new SpUtils(v.getContext());
                spUtils.putString("EQUIPMENT_NO", mItemBean.getEquipmentNo());
                spUtils.commit();
                IntentUtil.startActivity(v, GoodLineActivity.getIntent(mItemBean.getId()));
            }
        });

    }

    public static WholeViewHolder newInstance (@NonNull ViewGroup parent){
        return new WholeViewHolder(UIUtil.inflate(R.layout.whole_device_item, parent));
    }
}
