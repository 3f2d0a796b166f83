/*
 * Lets the user pick a Bluetooth device and returns its MAC address as the activity result under
 * EXTRA_DEVICE_ADDRESS. On create, the list is filled with the paired devices, then a receiver for
 * ACTION_FOUND appends the devices that a new discovery scan reports. mDevices is shared by the
 * receiver, the item click handler and DeviceAdapter, so each change to it is followed by
 * notifyDataSetChanged. onDestroy stops the scan and removes the receiver that create registered.
 */
package com.example.jingw.jingweirecyle.activity;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.jingw.jingweirecyle.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 蓝牙设备选择界面
 * 列出已配对的设备和搜索到的设备，点击后把设备的MAC地址返回给调用界面
 */
public class DeviceListActivity extends BaseActivity {

    /**
     * Result extra key; the caller reads the chosen address from the returned Intent under this
     * name.
     */
    public static final String EXTRA_DEVICE_ADDRESS = "device_address";

    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.device_list_lv)
    ListView deviceListLv;

    /**
     * Set in create before the receiver is registered, which is what the null check in onDestroy
     * depends on.
     */
    private BluetoothAdapter mBtAdapter;
    private List<BluetoothDevice> mDevices = new ArrayList<>();//已配对 + 搜索到的设备
    private DeviceAdapter mAdapter;

    //搜索到新设备时加入列表
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (BluetoothDevice.ACTION_FOUND.equals(intent.getAction())) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // A scan can report the same device more than once, and paired devices are already
                // listed, so a device is added only when no entry has its address.
                if (device != null && !contains(device.getAddress())) {
                    mDevices.add(device);
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    };

    @Override
    protected int getContentView() {
        return R.layout.activity_device_list;
    }

    @Override
    protected void create(@Nullable Bundle savedInstanceState) {
        toolbarTitle.setText("选择设备");
        mAdapter = new DeviceAdapter();
        deviceListLv.setAdapter(mAdapter);
        deviceListLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 连接前停止搜索，返回选中设备的MAC地址
                mBtAdapter.cancelDiscovery();
                Intent intent = new Intent();
                // position indexes mDevices directly, because DeviceAdapter shows the list in the
                // same order.
                intent.putExtra(EXTRA_DEVICE_ADDRESS, mDevices.get(position).getAddress());
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

        mBtAdapter = BluetoothAdapter.getDefaultAdapter();
        mDevices.addAll(mBtAdapter.getBondedDevices());
        mAdapter.notifyDataSetChanged();

        // The receiver is registered before discovery starts, so no ACTION_FOUND broadcast of the
        // new scan is missed.
        registerReceiver(mReceiver, new IntentFilter(BluetoothDevice.ACTION_FOUND));
        // Any scan already running is cancelled first, so startDiscovery begins a new scan.
        if (mBtAdapter.isDiscovering()) {
            mBtAdapter.cancelDiscovery();
        }
        mBtAdapter.startDiscovery();
    }

    /**
     * Linear search by MAC address with equals, so each found broadcast costs one comparison per
     * listed device.
     */
    private boolean contains(String address) {
        for (BluetoothDevice device : mDevices) {
            if (device.getAddress().equals(address)) {
                return true;
            }
        }
        return false;
    }

    @OnClick(R.id.toolbar_back)
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with create: the scan is stopped and the receiver removed only when create got as
        // far as setting the adapter.
        if (mBtAdapter != null) {
            mBtAdapter.cancelDiscovery();
            unregisterReceiver(mReceiver);
        }
        super.onDestroy();
    }

    @Override
    protected boolean isTranslateBar() {
        return false;
    }

    @Override
    protected boolean isNeedEventBus() {
        return false;
    }

    private class DeviceAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mDevices.size();
        }

        @Override
        public BluetoothDevice getItem(int position) {
            return mDevices.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are positions; mDevices is only appended to, so an existing row keeps its id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled row when the ListView supplies one and inflates a new one
            // otherwise.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.device_list_item, parent, false);
            }
            BluetoothDevice device = getItem(position);
            // getName can return null when the device name is not known, so a placeholder label is
            // shown instead.
            String name = device.getName();
            ((TextView) convertView.findViewById(R.id.device_item_name_tv)).setText(name == null ? "未知设备" : name);
            ((TextView) convertView.findViewById(R.id.device_item_address_tv)).setText(device.getAddress());
            return convertView;
        }
    }
}
