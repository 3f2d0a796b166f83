/*
 * Shows one device row from AllDeviceBean.ContentBean in a list. setItem writes the house name,
 * equipment number and address into views bound by ButterKnife, then attaches a click listener to
 * the jump button. When clicked, the listener saves the row's equipment number under the key
 * EQUIPMENT_NO through SpUtils and commits it, then starts GoodLineActivity with the row's id.
 * newInstance inflates exchange_device_item under the given parent and wraps it in a holder.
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

public class ExchangeViewHolder extends BaseViewHolder {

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
     * Last bean passed to setItem. The click listener reads this field when the click happens, so
     * a reused holder acts on its newest row.
     */
    private AllDeviceBean.ContentBean mItemBean;
    private int mPosition;
    /**
     * Created anew on each click from the clicked view's context, not when the row is bound.
     */
    private  SpUtils spUtils;

    /**
     * Instantiation Constructor
     *
     * @param itemView
     */
    public ExchangeViewHolder(View itemView) {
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
        //get the setting of the name of the device
        deviceHouseNameTv.setText(mItemBean.getHouseName());
        deviceNumTv.setText("设备号：" + mItemBean.getEquipmentNo());
        String loc = "地址：" + mItemBean.getAddress();
        deviceLocTv.setText(loc);
        // setOnClickListener replaces the listener from any earlier bind, so each bind leaves
        // exactly one listener on jumpBtn.
        jumpBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                spUtils = new SpUtils(v.getContext());
                // The number is written and committed before startActivity, so the stored value
                // already matches this row when GoodLineActivity opens.
                spUtils.putString("EQUIPMENT_NO",mItemBean.getEquipmentNo());
                spUtils.commit();
                IntentUtil.startActivity(v, GoodLineActivity.getIntent(mItemBean.getId()));
            }
        });

    }

    /**
     * new a instance of the the view
     * @param parent
     * @return
     */
    public static ExchangeViewHolder newInstance(@NonNull ViewGroup parent) {
        // The returned holder shows no data until setItem is called on it.
        return new ExchangeViewHolder(UIUtil.inflate(R.layout.exchange_device_item, parent));
    }

}
