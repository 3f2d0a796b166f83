/*
 * Shows one piece of equipment, either a bucket position (type 1) or a device (type 2), loads its
 * details from the server and lets the user edit and resubmit them. create reads the id and type
 * from the intent built by the static getIntent, reads the token and location address through
 * SpUtils, then calls getBucketInfo or getDeviceInfo. Their callbacks fill the views and store
 * houseId and equipmentModel. Events of the three selection types reach onEvent and overwrite the
 * shown text and those two fields. The change button checks the form and sends it through
 * registerBucket or registerDevice. All four network callbacks answer codes 20002 and 20003 by
 * clearing the saved session and opening LoginActivity.
 */
package com.example.jingw.jingweirecyle.activity;

import android.content.Intent;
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
import com.example.jingw.jingweirecyle.data.api.Recyler.model.BucketInfoBean;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.DeviceInfoBean;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.RegisterDeviceBean;
import com.example.jingw.jingweirecyle.dialog.DeviceLocationDialog;
import com.example.jingw.jingweirecyle.dialog.DeviceModelDialog;
import com.example.jingw.jingweirecyle.dialog.DeviceTypeDialog;
import com.example.jingw.jingweirecyle.event.BucketModelEventBean;
import com.example.jingw.jingweirecyle.event.BucketTypeEventBean;
import com.example.jingw.jingweirecyle.event.DeviceLocationEventBean;
import com.example.jingw.jingweirecyle.util.IntegerUtil;
import com.example.jingw.jingweirecyle.util.IntentUtil;
import com.example.jingw.jingweirecyle.util.SpUtils;
import com.example.jingw.jingweirecyle.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeviceInfoActivity extends BaseActivity {


    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_loc)
    TextView toolbarLoc;
    @BindView(R.id.device_name_et)
    EditText deviceNameEt;
    @BindView(R.id.device_num_et)
    EditText deviceNumEt;
    @BindView(R.id.device_type_et)
    TextView deviceTypeEt;
    @BindView(R.id.house_name_et)
    TextView houseNameEt;
    @BindView(R.id.device_loc_et)
    EditText deviceLocEt;
    @BindView(R.id.device_status_et)
    TextView deviceStatusEt;
    @BindView(R.id.device_long_et)
    EditText deviceLongEt;
    @BindView(R.id.device_lat_et)
    EditText deviceLatEt;
    @BindView(R.id.device_refresh_time_et)
    EditText deviceRefreshTimeEt;
    @BindView(R.id.device_change_tv)
    TextView deviceChangeTv;
    @BindView(R.id.device_model_et)
    TextView deviceModelEt;
    /**
     * 1 selects the bucket endpoints and dialogs and 2 the device ones. Any other value, including
     * the default 0 when the extra is missing, loads nothing, opens no type or model dialog and
     * makes the change button do nothing.
     */
    private int type;
    /**
     * Read once in create and only shown in the toolbar.
     */
    private String adress;
    /**
     * Id from the intent. It is used for loading and for submitting, as an int for buckets and as
     * a String for devices.
     */
    private String equipmentId;
    private SpUtils sp;
    /**
     * Read once in create and sent with every request. It is not reread after the session is
     * cleared.
     */
    private String accessToken;
    /**
     * Not backed by a view. It is set by the load response or by a location event, must be
     * non-empty to submit, and is turned into an int when sent.
     */
    private String houseId;
    /**
     * Set by the load response, where it equals the shown model text, or by a model event, where
     * it takes the event's id rather than its name. It is sent as is.
     */
    private String equipmentModel;

    /**
     * Static overload of Activity.getIntent. The two extra keys must match the ones read in
     * create, or the id arrives null and the type 0.
     */
    public static Intent getIntent(String id, int type) {
        Intent intent = IntentUtil.getIntent(DeviceInfoActivity.class);
        intent.putExtra("EQUIPMENT_ID", id);
        intent.putExtra("DEVICE_TYPE", type);
        return intent;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_device_info;
    }

    @Override
    protected boolean isNeedEventBus() {
        // onEvent below depends on this returning true; the dialog selections are its only source
        // for houseId, equipmentModel and the picked type.
        return true;
    }

    @Override
    protected boolean isTranslateBar() {
        return false;
    }

    @Override
    protected void create(@Nullable Bundle savedInstanceState) {
        // A missing extra gives 0, which matches neither branch below, so the screen stays empty.
        type = getIntent().getIntExtra("DEVICE_TYPE", 0);
        equipmentId = getIntent().getStringExtra("EQUIPMENT_ID");

        // Both values come from the same preferences that the re-login branches clear later.
        sp = new SpUtils(this);
        adress = sp.getString("LOCATION_ADRESS");
        accessToken = sp.getString("ACCESS_TOKEN");
        toolbarTitle.setText("设备详情");
        toolbarLoc.setText(adress);
        if (type == 2) {//设备
            getDeviceInfo(accessToken, equipmentId);
        } else if (type == 1) {//桶位
            getBucketInfo(accessToken, equipmentId);
        }

    }

    /**
     * Loads a device's details asynchronously. The views stay empty until onResponse runs, and
     * submitting before then fails the non-empty check because houseId and equipmentModel are
     * still null.
     */
    private void getDeviceInfo(String accessToken, String equipmentId) {
        NetWork.newInstance().getDeviceInfo(accessToken, equipmentId, new Callback<DeviceInfoBean>() {
            @Override
            public void onResponse(Call<DeviceInfoBean> call, Response<DeviceInfoBean> response) {
                // A missing body or a non-200 status returns without any toast, leaving the form
                // as it was.
                if (response.body() == null || response.code() != 200) {
                    return;
                }
                // Both a true result and a present content are needed. A true result with no
                // content falls to the code switch below.
                if (response.body().isResult() && response.body().getContent() != null) {
                    deviceNameEt.setText(response.body().getContent().getName());
                    deviceNumEt.setText(response.body().getContent().getEquipmentNo());
                    deviceTypeEt.setText(response.body().getContent().getEquipmentType());
                    houseNameEt.setText(response.body().getContent().getHouseName());
                    deviceLocEt.setText(response.body().getContent().getAddress());
                    deviceModelEt.setText(response.body().getContent().getEquipmentModel());
                    deviceStatusEt.setText(response.body().getContent().getRecodeStateStr());
                    // The coordinates become text here so that the submit path can parse them back
                    // with Float.parseFloat.
                    deviceLongEt.setText(String.valueOf(response.body().getContent().getLong()));
                    deviceLatEt.setText(String.valueOf(response.body().getContent().getLat()));
                    deviceRefreshTimeEt.setText(response.body().getContent().getHandshakeTimeStr());
                    // Kept in fields because the submit check and request need them and no view
                    // holds the id.
                    houseId = response.body().getContent().getHouseId();
                    equipmentModel = response.body().getContent().getEquipmentModel();
                } else {
                    // Only the codes listed below get special handling. Any other code shows the
                    // server's message.
                    switch (response.body().getCode()) {
                        case "20001":
                            ToastUtil.showShortToast("未登录");
                            break;
                        case "20002":
                        case "20003":
                            ToastUtil.showShortToast("请重新登陆");
                            // Clears the login flag, token, location id and address and commits
                            // them before LoginActivity opens. finish then drops this screen from
                            // the back stack.
                            sp.putBoolean("IS_LOGIN", false);
                            sp.putString("ACCESS_TOKEN", null);
                            sp.putString("LOCATION_ID", null);
                            sp.putString("LOCATION_ADRESS", null);
                            sp.commit();
                            IntentUtil.startActivityWithoutParam(DeviceInfoActivity.this, LoginActivity.class);
                            finish();
                            break;
                        default:
                            ToastUtil.showShortToast(response.body().getMsg());
                            break;
                    }
                }
            }

            @Override
            public void onFailure(Call<DeviceInfoBean> call, Throwable t) {
                // On a transport failure only a toast appears. Nothing is retried and the fields
                // stay empty.
                ToastUtil.showShortToast("网络错误！");

            }
        });
    }

    /**
     * Same handling as getDeviceInfo.
     */
    private void getBucketInfo(String accessToken, String equipmentId) {
        // Uses the bucket endpoint and BucketInfoBean. It fills the same views and fields, only in
        // a slightly different order.
        NetWork.newInstance().getBucketDeviceInfo(accessToken, equipmentId, new Callback<BucketInfoBean>() {
            @Override
            public void onResponse(Call<BucketInfoBean> call, Response<BucketInfoBean> response) {
                if (response.body() == null || response.code() != 200) {
                    return;
                }
                if (response.body().isResult() && response.body().getContent() != null) {
                    deviceNameEt.setText(response.body().getContent().getName());
                    deviceNumEt.setText(response.body().getContent().getEquipmentNo());
                    deviceTypeEt.setText(response.body().getContent().getEquipmentType());
                    deviceModelEt.setText(response.body().getContent().getEquipmentModel());
                    houseNameEt.setText(response.body().getContent().getHouseName());
                    deviceLocEt.setText(response.body().getContent().getAddress());
                    deviceStatusEt.setText(response.body().getContent().getRecodeStateStr());
                    deviceLongEt.setText(String.valueOf(response.body().getContent().getLong()));
                    deviceLatEt.setText(String.valueOf(response.body().getContent().getLat()));
                    deviceRefreshTimeEt.setText(response.body().getContent().getHandshakeTimeStr());
                    houseId = response.body().getContent().getHouseId();
                    equipmentModel = response.body().getContent().getEquipmentModel();
                } else {
                    switch (response.body().getCode()) {
                        case "20001":
                            ToastUtil.showShortToast("未登录");
                            break;
                        case "20002":
                        case "20003":
                            ToastUtil.showShortToast("请重新登陆");
                            sp.putBoolean("IS_LOGIN", false);
                            sp.putString("ACCESS_TOKEN", null);
                            sp.putString("LOCATION_ID", null);
                            sp.putString("LOCATION_ADRESS", null);
                            sp.commit();
                            IntentUtil.startActivityWithoutParam(DeviceInfoActivity.this, LoginActivity.class);
                            finish();
                            break;
                        default:
                            ToastUtil.showShortToast(response.body().getMsg());
                            break;
                    }
                }
            }


            @Override
            public void onFailure(Call<BucketInfoBean> call, Throwable t) {
                ToastUtil.showShortToast("网络错误！");
            }
        });
    }

    /**
     * ButterKnife wires all five ids to this one method through DeviceInfoActivity_ViewBinding, so
     * the switch on the view id picks the action.
     */
    @OnClick({R.id.toolbar_back, R.id.device_type_et, R.id.house_name_et, R.id.device_change_tv, R.id.device_model_et})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.device_type_et:
                // The dialog variant follows type. For any other type it stays null and no dialog
                // appears.
                DeviceTypeDialog deviceTypeDialog = null;
                if (type == 1) {
                    deviceTypeDialog = DeviceTypeDialog.newInstance(1);
                } else if (type == 2) {
                    deviceTypeDialog = DeviceTypeDialog.newInstance(2);
                }
                if (deviceTypeDialog != null) {
                    // Uses the platform fragment manager with an empty tag.
                    deviceTypeDialog.show(getFragmentManager(), "");
                }
                break;
            case R.id.house_name_et:
                // The location picker does not depend on type. Its choice comes back as a
                // DeviceLocationEventBean.
                DeviceLocationDialog.newInstance().show(getFragmentManager(), "");
                break;
            case R.id.device_model_et:
                DeviceModelDialog deviceModelDialog = null;
                if (type == 1) {
                    deviceModelDialog = DeviceModelDialog.newInstance(1);
                } else if (type == 2) {
                    deviceModelDialog = DeviceModelDialog.newInstance(2);
                }
                if (deviceModelDialog != null) {
                    deviceModelDialog.show(getFragmentManager(), "");
                }
                break;
            case R.id.device_change_tv:
                // Bucket and device submits run the same checks. They differ only in the request
                // method and in how equipmentId is passed.
                if (type == 1) {
                    // Every text field plus houseId, equipmentModel and equipmentId must be
                    // non-empty before sending. equipmentId is the id passed in the intent.
                    if (TextUtils.isEmpty(deviceNumEt.getText().toString()) ||
                            TextUtils.isEmpty(deviceNameEt.getText().toString()) ||
                            TextUtils.isEmpty(deviceTypeEt.getText().toString()) ||
                            TextUtils.isEmpty(deviceLocEt.getText().toString()) ||
                            TextUtils.isEmpty(deviceLongEt.getText().toString()) ||
                            TextUtils.isEmpty(deviceLatEt.getText().toString()) ||
                            TextUtils.isEmpty(houseId) ||
                            TextUtils.isEmpty(equipmentModel) ||
                            TextUtils.isEmpty(equipmentId)) {
                        // Nothing is sent until every listed value is non-empty. A string of
                        // spaces still passes this check.
                        ToastUtil.showShortToast("请把信息填写完整！");
                    } else {
                        // Latitude comes before longitude, as registerBucket declares. Both
                        // coordinate fields go through Float.parseFloat; text that is no decimal
                        // number such as "30.5" is refused with a toast. The bucket request takes
                        // houseId and equipmentId as int via IntegerUtil.parseInt.
                        try {
                            registerBucket(accessToken, deviceNumEt.getText().toString(),
                                    deviceNameEt.getText().toString(),
                                    deviceTypeEt.getText().toString(),
                                    IntegerUtil.parseInt(houseId),
                                    deviceLocEt.getText().toString(),
                                    Float.parseFloat(deviceLatEt.getText().toString()),
                                    Float.parseFloat(deviceLongEt.getText().toString()),
                                    IntegerUtil.parseInt(equipmentId),
                                    equipmentModel);
                        } catch (NumberFormatException e) {
                            // Any NumberFormatException thrown while the arguments are built ends
                            // up here, so no request is made.
                            ToastUtil.showShortToast("请填写正确的经纬度！");
                        }
                    }
                } else if (type == 2) {
                    // Same completeness check as the bucket branch.
                    if (TextUtils.isEmpty(deviceNumEt.getText().toString()) ||
                            TextUtils.isEmpty(deviceNameEt.getText().toString()) ||
                            TextUtils.isEmpty(deviceTypeEt.getText().toString()) ||
                            TextUtils.isEmpty(deviceLocEt.getText().toString()) ||
                            TextUtils.isEmpty(deviceLongEt.getText().toString()) ||
                            TextUtils.isEmpty(deviceLatEt.getText().toString()) ||
                            TextUtils.isEmpty(houseId) ||
                            TextUtils.isEmpty(equipmentModel) ||
                            TextUtils.isEmpty(equipmentId)) {
                        ToastUtil.showShortToast("请把信息填写完整！");
                    } else {
                        try {
                            // Unlike the bucket request, equipmentId goes out as the raw String.
                            registerDevice(accessToken, deviceNumEt.getText().toString(),
                                    deviceNameEt.getText().toString(),
                                    deviceTypeEt.getText().toString(),
                                    IntegerUtil.parseInt(houseId),
                                    deviceLocEt.getText().toString(),
                                    Float.parseFloat(deviceLatEt.getText().toString()),
                                    Float.parseFloat(deviceLongEt.getText().toString()),
                                    equipmentId,
                                    equipmentModel);
                        } catch (NumberFormatException e) {
                            ToastUtil.showShortToast("请填写正确的经纬度！");
                        }
                    }

                }


                // Types other than 1 and 2 reach this break without any action or toast.
                break;
            default:
                break;
        }
    }

    /**
     * Sends the edited bucket. On a true result the screen closes and shows a success toast; other
     * codes get the same handling as the load callbacks.
     */
    private void registerBucket(String accessToken, String equipmentNo, String name, String equipmentType, int houseId, String address, float lat, float lng, int equipmentId, String equipmentModel) {
        NetWork.newInstance().registerBucket(accessToken, equipmentNo, name, equipmentType, houseId, address, lat, lng, equipmentId, equipmentModel, new Callback<RegisterDeviceBean>() {
            @Override
            public void onResponse(Call<RegisterDeviceBean> call, Response<RegisterDeviceBean> response) {
                // A missing body or non-200 status is ignored silently, so the user stays on the
                // form with no feedback.
                if (response.body() == null || response.code() != 200) {
                    return;
                }
                // Only the result flag is checked here; a response without content still counts as
                // success.
                if (response.body().isResult()) {
                    finish();
                    ToastUtil.showShortToast("修改成功");
                } else {
                    switch (response.body().getCode()) {
                        case "20001":
                            ToastUtil.showShortToast("未登录");
                            break;
                        case "20002":
                        case "20003":
                            ToastUtil.showShortToast("请重新登陆");
                            sp.putBoolean("IS_LOGIN", false);
                            sp.putString("ACCESS_TOKEN", null);
                            sp.putString("LOCATION_ID", null);
                            sp.putString("LOCATION_ADRESS", null);
                            sp.commit();
                            IntentUtil.startActivityWithoutParam(DeviceInfoActivity.this, LoginActivity.class);
                            finish();
                            break;
                        default:
                            ToastUtil.showShortToast(response.body().getMsg());
                            break;
                    }
                }
            }

            @Override
            public void onFailure(Call<RegisterDeviceBean> call, Throwable t) {
                ToastUtil.showShortToast("网络错误！");
            }
        });
    }

    /**
     * Same flow as registerBucket, but it uses the device endpoint and takes equipmentId as a
     * String.
     */
    private void registerDevice(String accessToken, String equipmentNo, String name, String equipmentType, int houseId, String address, float lat, float lng, String equipmentId, String equipmentModel) {
        NetWork.newInstance().registerDevice(accessToken, equipmentNo, name, equipmentType, houseId, address, lat, lng, equipmentId, equipmentModel, new Callback<RegisterDeviceBean>() {
            @Override
            public void onResponse(Call<RegisterDeviceBean> call, Response<RegisterDeviceBean> response) {
                // As in the bucket submit, a bad status or empty body gives no feedback.
                if (response.body() == null || response.code() != 200) {
                    return;
                }
                if (response.body().isResult()) {
                    finish();
                    ToastUtil.showShortToast("修改成功");
                } else {
                    switch (response.body().getCode()) {
                        case "20001":
                            ToastUtil.showShortToast("未登录");
                            break;
                        case "20002":
                        case "20003":
                            ToastUtil.showShortToast("请重新登陆");
                            sp.putBoolean("IS_LOGIN", false);
                            sp.putString("ACCESS_TOKEN", null);
                            sp.putString("LOCATION_ID", null);
                            sp.putString("LOCATION_ADRESS", null);
                            sp.commit();
                            IntentUtil.startActivityWithoutParam(DeviceInfoActivity.this, LoginActivity.class);
                            finish();
                            break;
                        default:
                            ToastUtil.showShortToast(response.body().getMsg());
                            break;
                    }
                }
            }

            @Override
            public void onFailure(Call<RegisterDeviceBean> call, Throwable t) {
                ToastUtil.showShortToast("网络错误！");
            }
        });
    }

    /**
     * super runs first. Events of any other type pass through without changing this screen.
     */
    @Override
    public void onEvent(Object event) {
        super.onEvent(event);
        if (event instanceof BucketTypeEventBean) {
            BucketTypeEventBean eventBean = (BucketTypeEventBean) event;
            // The type pick only changes the text. That text is what the submit later sends as
            // equipmentType.
            deviceTypeEt.setText(eventBean.getName());
        } else if (event instanceof DeviceLocationEventBean) {
            DeviceLocationEventBean eventBean = (DeviceLocationEventBean) event;
            // The location's id goes into houseId for the request, while only its name is shown.
            houseId = eventBean.getId();
            houseNameEt.setText(eventBean.getName());
        } else if (event instanceof BucketModelEventBean) {
            BucketModelEventBean eventBean = (BucketModelEventBean) event;
            // equipmentModel takes the picked id, while the view shows the name. After a pick the
            // two differ, whereas after loading they are the same text.
            equipmentModel = eventBean.getId();
            deviceModelEt.setText(eventBean.getName());
        }

    }
}
