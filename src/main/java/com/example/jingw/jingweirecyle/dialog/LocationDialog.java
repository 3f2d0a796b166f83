/*
 * Lets the user choose one of the locations passed in, remembers the choice, and hands it back.
 * The list travels through the arguments as a Serializable, and the adapter highlights the
 * position last saved in SpUtils. A tap saves the new position, key and address, passes the
 * address to the target fragment, and closes the dialog.
 */
package com.example.jingw.jingweirecyle.dialog;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.example.jingw.jingweirecyle.R;
import com.example.jingw.jingweirecyle.adapter.listview.LocationAdapter;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.LoginBean;
import com.example.jingw.jingweirecyle.fragment.HomeFragment;
import com.example.jingw.jingweirecyle.util.SpUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LocationDialog extends BaseDialog {
    @BindView(R.id.base_list_view)
    ListView baseListView;
    /**
     * The initial empty list is replaced by the arguments in onViewCreated.
     */
    private List<LoginBean.ContentBean.HouseListBean> mList = new ArrayList<LoginBean.ContentBean.HouseListBean>();
    public static LocationDialog newInstance(List<LoginBean.ContentBean.HouseListBean> mList) {
        Bundle arguments = new Bundle();
        LocationDialog fragment = new LocationDialog();
        // The cast throws ClassCastException if the list passed in is not Serializable; an
        // ArrayList works.
        arguments.putSerializable(  "LOCATION_LIST",(Serializable) mList);
        fragment.setArguments(arguments);
        return fragment;
    }
    private LocationAdapter locationAdapter;
    private SpUtils spUtils;
    /**
     * The key under which the chosen address is put in the result Intent.
     */
    public static String ARGUMENTS_B_2_A_KEY = "ARRESS";

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_location;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        spUtils=new SpUtils(getActivity());
        mList=(List<LoginBean.ContentBean.HouseListBean>) getArguments().getSerializable("LOCATION_LIST");
        locationAdapter = new LocationAdapter(getActivity(), mList);
        baseListView.setAdapter(locationAdapter);
        if (locationAdapter != null) {
            // Restores the highlight from the saved index, or the first row (0) when nothing was
            // saved.
            locationAdapter.setSelectPosition(spUtils.getInt("LOCATION_POSITION", 0));
        }
        baseListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                locationAdapter.setSelectPosition(position);
                // The index, key and address are committed together, so the highlight and the
                // stored location agree the next time the dialog opens.
                spUtils.putInt("LOCATION_POSITION", position);
                spUtils.putString("LOCATION_ID", mList.get(position).getDicKey());
                spUtils.putString("LOCATION_ADRESS", mList.get(position).getDicValue());
                spUtils.commit();
                // Without a target fragment the choice is still saved, and only the callback is
                // skipped.
                if (getTargetFragment() != null) {
                    Intent intent = new Intent();
                    intent.putExtra(ARGUMENTS_B_2_A_KEY, mList.get(position).getDicValue());
                    // The target must check this request code and read the address from
                    // ARGUMENTS_B_2_A_KEY.
                    getTargetFragment().onActivityResult(HomeFragment.FRAGMNET_A_2_Fragment_B_REQUEST_CODE,
                            Activity.RESULT_OK, intent);
                }
                dismissAllowingStateLoss();
            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // 70% of the display width and 20% of its height, applied once the window exists.
        int width = (int) (dm.widthPixels * 0.7);
        int height = (int) (dm.heightPixels * 0.20);
        getDialog().getWindow().setLayout(width, height);
    }




}
