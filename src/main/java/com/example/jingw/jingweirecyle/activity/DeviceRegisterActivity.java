/*
 * Lets the user register a scanned item as a sorting bucket (type 1) or as a device (type 2).
 * create fills the serial field from the scan id, the toolbar from the stored address, and
 * longitude and latitude from LocationUtils. Type, model and house are chosen in dialogs whose
 * events reach onEvent, which keeps the chosen ids in fields and shows their names. The register
 * button checks that every text field and every pick is non-empty, parses the coordinates, and
 * calls registerBucket or registerDevice. Their callbacks close the screen on success, or on codes
 * 20002 and 20003 clear the stored login and open LoginActivity.
 */
package com.example.jingw.jingweirecyle.activity;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.jingw.jingweirecyle.R;
import com.example.jingw.jingweirecyle.data.api.NetWork;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.RegisterDeviceBean;
import com.example.jingw.jingweirecyle.dialog.DeviceLocationDialog;
import com.example.jingw.jingweirecyle.dialog.DeviceModelDialog;
import com.example.jingw.jingweirecyle.dialog.DeviceTypeDialog;
import com.example.jingw.jingweirecyle.event.BucketModelEventBean;
import com.example.jingw.jingweirecyle.event.BucketTypeEventBean;
import com.example.jingw.jingweirecyle.event.DeviceLocationEventBean;
import com.example.jingw.jingweirecyle.util.IntegerUtil;
import com.example.jingw.jingweirecyle.util.IntentUtil;
import com.example.jingw.jingweirecyle.util.LocationUtils;
import com.example.jingw.jingweirecyle.util.SpUtils;
import com.example.jingw.jingweirecyle.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 *  注册设备、分类桶页面
 */
public class DeviceRegisterActivity extends BaseActivity {


    /**
     * Set by DeviceRegisterActivity_ViewBinding from the layout, and set back to null by its
     * unbind.
     */
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_loc)
    TextView toolbarLoc;
    @BindView(R.id.device_num_et)
    EditText deviceNumEt;
    @BindView(R.id.device_name_et)
    EditText deviceNameEt;
    @BindView(R.id.device_type_et)
    TextView deviceTypeEt;
    @BindView(R.id.house_name_et)
    TextView houseNameEt;
    @BindView(R.id.device_loc_et)
    EditText deviceLocEt;
    @BindView(R.id.device_long_et)
    EditText deviceLongEt;
    @BindView(R.id.device_lat_et)
    EditText deviceLatEt;
    @BindView(R.id.device_register_tv)
    TextView deviceRegisterTv;
    @BindView(R.id.device_model_et)
    TextView deviceModelEt;
    /**
     * 1 selects the bucket flow and 2 the device flow, read from the TYPE extra with default 0.
     * Any other value leaves the title as in the layout and makes the register, type and model
     * clicks do nothing; only the house picker still opens.
     */
    private int type;
    /**
     * Shown in the serial field. That field's text, not this value, is sent as equipment_sn, so a
     * user edit wins.
     */
    private String scanId;
    /**
     * equipmentType, houseId and equipmentModel are set only in onEvent, from dialog picks, and
     * stay null until the user chooses.
     */
    private String equipmentType;
    private String houseId;
    private String equipmentModel;
    /**
     * Read once in create and passed to each registration request. It is not refreshed if the
     * stored token changes while this screen is open.
     */
    private String accessToken;

    private SpUtils spUtils;
    /**
     * Used only for the toolbar label. The address sent with the request is the text of
     * deviceLocEt.
     */
    private String adress;

    /**
     * The extra keys here must match the ones create reads. For example, getIntent("A1", 2) opens
     * the device flow with "A1" in the serial field.
     */
    public static Intent getIntent(String scanId, int type) {
        Intent intent = IntentUtil.getIntent(DeviceRegisterActivity.class);
        intent.putExtra("SCAN_ID", scanId);
        intent.putExtra("TYPE", type);
        return intent;
    }

    @Override
    protected boolean isTranslateBar() {
        return false;
    }

    @Override
    protected boolean isNeedEventBus() {
        return true;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_device_register;
    }

    @Override
    protected void create(@Nullable Bundle savedInstanceState) {
        // Both extras are read before any view is filled, because the title switch below and every
        // later click depend on type.
        type = getIntent().getIntExtra("TYPE", 0);
        scanId = getIntent().getStringExtra("SCAN_ID");
        spUtils = new SpUtils(this);
        adress = spUtils.getString("LOCATION_ADRESS");
        accessToken = spUtils.getString("ACCESS_TOKEN");
        // A null location leaves both coordinate fields empty, so the user must type them before
        // the register check will pass.
        Location location = LocationUtils.getInstance(this).showLocation();
        if (location != null) {
            // The double is turned into text here and parsed back with Float.parseFloat on
            // register, so it keeps only about seven significant digits; 116.397128 is sent as
            // roughly 116.39713.
            deviceLongEt.setText(String.valueOf(location.getLongitude()));
            deviceLatEt.setText(String.valueOf(location.getLatitude()));
        }
        toolbarLoc.setText(adress);
        deviceNumEt.setText(scanId);
        switch (type) {
            case 1:
                toolbarTitle.setText("分类桶注册");

                break;
            case 2:
                toolbarTitle.setText("设备注册");

                break;
            default:
                break;
        }
    }

    @OnClick({R.id.device_model_et,R.id.toolbar_back, R.id.device_register_tv, R.id.device_type_et, R.id.house_name_et})
    public void OnClick(View view) {
        // The ids handled here are the five views the binding class wires to this method.
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.device_register_tv:
                // Both flows require the same fields. equipmentType, houseId and equipmentModel
                // come from the dialogs, not from typed text.
                if (type == 1) {
                    // houseId, equipmentModel and equipmentType start as null and pass only after
                    // their dialogs have posted an event. deviceModelEt is set in the same onEvent
                    // branch as equipmentModel, so those two are filled together.
                    if (!TextUtils.isEmpty(deviceNumEt.getText().toString())
                            && !TextUtils.isEmpty(deviceNameEt.getText().toString())
                            && !TextUtils.isEmpty(deviceLocEt.getText().toString())
                            && !TextUtils.isEmpty(deviceLongEt.getText().toString())
                            && !TextUtils.isEmpty(deviceLatEt.getText().toString())
                            &&!TextUtils.isEmpty(houseId)
                            &&!TextUtils.isEmpty(deviceModelEt.getText().toString())
                            &&!TextUtils.isEmpty(equipmentModel)
                            &&!TextUtils.isEmpty(equipmentType)

                    ) {
                        // Float.parseFloat throws NumberFormatException on text such as "abc" or
                        // "12,5". The catch turns that into a toast, and no request is sent.
                        try {
                            registerBucket(accessToken, deviceNumEt.getText().toString(), deviceNameEt.getText().toString(),
                                    equipmentType, IntegerUtil.parseInt(houseId), deviceLocEt.getText().toString(), Float.parseFloat(deviceLatEt.getText().toString()),
                                    Float.parseFloat(deviceLongEt.getText().toString()),equipmentModel);
                        } catch (NumberFormatException e) {
                            ToastUtil.showShortToast("请填写正确的经纬度！");
                        }
                    } else {
                        ToastUtil.showShortToast("请把信息填写完整！");
                    }
                } else if (type == 2) {
                    if (!TextUtils.isEmpty(deviceNumEt.getText().toString())
                            && !TextUtils.isEmpty(deviceNameEt.getText().toString())
                            && !TextUtils.isEmpty(deviceLocEt.getText().toString())
                            && !TextUtils.isEmpty(deviceLongEt.getText().toString())
                            && !TextUtils.isEmpty(deviceLatEt.getText().toString())
                            &&!TextUtils.isEmpty(houseId)
                            &&!TextUtils.isEmpty(deviceModelEt.getText().toString())
                            &&!TextUtils.isEmpty(equipmentModel)
                            &&!TextUtils.isEmpty(equipmentType)){
                        // The device flow sends a null id.
                        try {
                            registerDevice(accessToken, deviceNumEt.getText().toString(), deviceNameEt.getText().toString(),
                                    equipmentType, IntegerUtil.parseInt(houseId), deviceLocEt.getText().toString(), Float.parseFloat(deviceLatEt.getText().toString()),
                                    Float.parseFloat(deviceLongEt.getText().toString()), null,equipmentModel);
                        } catch (NumberFormatException e) {
                            ToastUtil.showShortToast("请填写正确的经纬度！");
                        }
                    } else {
                        ToastUtil.showShortToast("请把信息填写完整！");
                    }

                }


                break;
            case R.id.device_type_et:
                // The dialog gets the current type, so bucket and device flows can show different
                // lists; for any other type nothing opens.
                DeviceTypeDialog deviceTypeDialog=null;
                if (type == 1) {
                    deviceTypeDialog = DeviceTypeDialog.newInstance(1);
                } else if (type == 2) {
                    deviceTypeDialog =  DeviceTypeDialog.newInstance(2);
                }
                if (deviceTypeDialog != null) {
                    // Uses the platform fragment manager with an empty tag, so nothing later looks
                    // this dialog up by tag.
                    deviceTypeDialog.show(getFragmentManager(), "");
                }
                break;
            case R.id.house_name_et:
                // The house list does not depend on type, so it opens even when type is neither 1
                // nor 2.
                DeviceLocationDialog.newInstance().show(getFragmentManager(), "");
                break;

            case R.id.device_model_et:
                DeviceModelDialog deviceModelDialog=null;
                if (type == 1) {
                    deviceModelDialog= DeviceModelDialog.newInstance(1);
                } else if (type == 2) {
                    deviceModelDialog =  DeviceModelDialog.newInstance(2);
                }
                if (deviceModelDialog != null) {
                    deviceModelDialog.show(getFragmentManager(), "");
                }
                break;
            default:
                break;
        }

    }

    /**
     * 注册分类桶
     */
    private void registerBucket(String accessToken, String equipment_sn,
                                String equipment_name, String equipment_type,
                                int house_id, String address, float latitude, float longitude,String model) {
        // The argument after longitude is the literal 0 here, in the place where registerDevice
        // passes its id. The callback runs after this method returns.
        NetWork.newInstance().registerBucket(accessToken, equipment_sn, equipment_name,
                equipment_type, house_id, address, latitude, longitude, 0,model,new Callback<RegisterDeviceBean>() {
                    @Override
                    public void onResponse(Call<RegisterDeviceBean> call, Response<RegisterDeviceBean> response) {
                        // Retrofit gives a null body for non-2xx responses, so those end here with
                        // no message to the user.
                        if (response.body() == null) {
                            return;
                        }
                        // Only HTTP 200 is acted on; another success code with a body falls
                        // through with no feedback.
                        switch (response.code()) {
                            case 200:
                                if (response.body().isResult()) {
                                    // finish only schedules the close, so the toast below still
                                    // runs.
                                    finish();
                                    ToastUtil.showShortToast("注册成功");
                                } else {
                                    // Any code other than the three listed shows the server's own
                                    // message.
                                    switch (response.body().getCode()) {
                                        case "20001":
                                            ToastUtil.showShortToast("未登录");
                                            break;
                                        case "20002":
                                        case "20003":
                                            ToastUtil.showShortToast("请重新登陆");
                                            // All four login values are cleared and committed
                                            // before the login screen opens, so it starts with no
                                            // token. finish keeps Back from returning to this
                                            // form.
                                            spUtils.putBoolean("IS_LOGIN", false);
                                            spUtils.putString("ACCESS_TOKEN", null);
                                            spUtils.putString("LOCATION_ID", null);
                                            spUtils.putString("LOCATION_ADRESS", null);
                                            spUtils.commit();
                                            IntentUtil.startActivityWithoutParam(DeviceRegisterActivity.this, LoginActivity.class);
                                            finish();
                                            break;
                                        default:
                                            ToastUtil.showShortToast(response.body().getMsg());
                                            break;
                                    }
                                }
                                break;
                        }
                    }


                    @Override
                    public void onFailure(Call<RegisterDeviceBean> call, Throwable t) {
                        // Called for transport errors such as no connection or a timeout, and for
                        // responses that cannot be converted to RegisterDeviceBean.
                        ToastUtil.showShortToast("网络错误！");
                    }
                });

    }

    /**
     * 注册设备
     */
    private void registerDevice(String accessToken, String equipment_sn, String equipment_name,
                                String equipment_type, int house_id, String address,
                                float latitude, float longitude, String id,String model) {
        // Same callback handling as registerBucket; a change to one usually belongs in both. The
        // id argument is passed through unchanged, and the caller gives null.
        NetWork.newInstance().registerDevice(accessToken, equipment_sn, equipment_name,
                equipment_type, house_id, address, latitude, longitude, id,model,
                new Callback<RegisterDeviceBean>() {
                    @Override
                    public void onResponse(Call<RegisterDeviceBean> call, Response<RegisterDeviceBean> response) {
                        // A null body, which Retrofit gives for any non-2xx code, returns without
                        // any toast.
                        if (response.body() == null) {
                            return;
                        }
                        switch (response.code()) {
                            case 200:
                                if (response.body().isResult()) {
                                    finish();
                                    ToastUtil.showShortToast("注册成功");

                                } else {
                                    switch (response.body().getCode()) {
                                        case "20001":
                                            ToastUtil.showShortToast("未登录");
                                            break;
                                        case "20002":
                                        case "20003":
                                            ToastUtil.showShortToast("请重新登陆");
                                            // Clears the same stored login values as the bucket
                                            // callback, then sends the user to log in again.
                                            spUtils.putBoolean("IS_LOGIN", false);
                                            spUtils.putString("ACCESS_TOKEN", null);
                                            spUtils.putString("LOCATION_ID", null);
                                            spUtils.putString("LOCATION_ADRESS", null);
                                            spUtils.commit();
                                            IntentUtil.startActivityWithoutParam(DeviceRegisterActivity.this, LoginActivity.class);
                                            finish();
                                            break;
                                        default:
                                            ToastUtil.showShortToast(response.body().getMsg());
                                            break;
                                    }
                                }
                                break;

                        }
                    }


                    @Override
                    public void onFailure(Call<RegisterDeviceBean> call, Throwable t) {
                        ToastUtil.showShortToast("网络错误！");
                    }
                });
    }

    @Override
    public void onEvent(Object event) {
        // Each pick overwrites the earlier one, so only the last choice is sent. For example,
        // picking a house with id "12" stores "12", and the register click later passes it through
        // IntegerUtil.parseInt as house_id. Events of any other class are left to the base class.
        super.onEvent(event);
        // equipmentType is sent as the EquipmentType field.
        if (event instanceof BucketTypeEventBean) {
            BucketTypeEventBean eventBean = (BucketTypeEventBean) event;
            equipmentType = eventBean.getId();
            deviceTypeEt.setText(eventBean.getName());
        } else if (event instanceof DeviceLocationEventBean) {
            DeviceLocationEventBean eventBean = (DeviceLocationEventBean) event;
            houseId = eventBean.getId();
            houseNameEt.setText(eventBean.getName());
        }else if ( event instanceof BucketModelEventBean) {
            BucketModelEventBean eventBean = (BucketModelEventBean) event;
            equipmentModel = eventBean.getId();
            deviceModelEt.setText(eventBean.getName());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the location listener from the LocationUtils instance used in create, once this
        // screen is destroyed.
        LocationUtils.getInstance(this).removeLocationUpdatesListener();
    }
}
