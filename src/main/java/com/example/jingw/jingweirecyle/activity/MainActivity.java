/*
 * Main screen after login: hosts four tab fragments in one container switched by a radio group,
 * checks the server for a newer app version, and turns barcode scans into bucket or device
 * lookups. create reads the location list from the intent, reuses restored fragments or builds new
 * ones, may show a location picker and opens the first tab. An event bus message sets type, which
 * onActivityResult uses to pick the lookup for a scanned code. The update path runs checkUpdate,
 * requestPermission, startDownLoad and installAPK, with the permission and settings callbacks
 * resuming it; accessToken, downloadUrl, file and spUtils are shared between these steps.
 */
package com.example.jingw.jingweirecyle.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;

import com.example.jingw.jingweirecyle.R;
import com.example.jingw.jingweirecyle.data.api.NetWork;
import com.example.jingw.jingweirecyle.data.api.Recyler.RecylerServices;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.LoginBean;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.SearchBucketInfoBean;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.SearchDeviceInfoBean;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.UpdateAppBean;
import com.example.jingw.jingweirecyle.dialog.LocationDialog;
import com.example.jingw.jingweirecyle.dialog.ProgressDialog;
import com.example.jingw.jingweirecyle.dialog.UpdateDialog;
import com.example.jingw.jingweirecyle.event.DeviceTypeEventBean;
import com.example.jingw.jingweirecyle.event.ReLoginEventBean;
import com.example.jingw.jingweirecyle.fragment.ClearFragment;
import com.example.jingw.jingweirecyle.fragment.DeviceFragment;
import com.example.jingw.jingweirecyle.fragment.HomeFragment;
import com.example.jingw.jingweirecyle.fragment.MeFragment;
import com.example.jingw.jingweirecyle.impl.HttpCallBack;
import com.example.jingw.jingweirecyle.util.FileUtils;
import com.example.jingw.jingweirecyle.util.FragmentFactory;
import com.example.jingw.jingweirecyle.util.IntentUtil;
import com.example.jingw.jingweirecyle.util.ListUtil;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import com.example.jingw.jingweirecyle.util.SpUtils;
import com.example.jingw.jingweirecyle.util.ToastUtil;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Acts as the radio group's own listener, so checking a tab button calls onCheckedChanged.
 */
public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.main_manage)
    RadioButton mainManage;

    @BindView(R.id.main_radio_device)
    RadioButton mainRadioDevice;

    @BindView(R.id.main_radio_clean)
    RadioButton mainRadioClean;

    @BindView(R.id.main_me)
    RadioButton mainMe;

    @BindView(R.id.main_radio_group)
    RadioGroup mRadioGroup;

    @BindView(R.id.main_content)
    FrameLayout mainContent;

    /**
     * Maps each tab's radio button id to its fragment, so the checked id is also the lookup key.
     */
    SparseArray<Fragment> mFragments;

    FragmentManager mFM;

    MeFragment mFragmentMe;
    HomeFragment homeFragment;
    DeviceFragment deviceFragment;
    ClearFragment clearFragment;

    /**
     * accessToken is read once in create and passed to both lookups; downloadUrl is set by
     * checkUpdate and read later by the permission flow.
     */
    private String accessToken, downloadUrl;
    private SpUtils spUtils;
    /**
     * Request code for the storage permission asked for before downloading; its result arrives in
     * onRequestPermissionsResult.
     */
    public static final int EXTERNAL_STORAGE_REQ_CODE = 10;
    /**
     * The downloaded package; set in startDownLoad and reused when installation has to wait for a
     * permission or a settings screen.
     */
    private File file = null;
    /**
     * Request code for the install permission asked for on Android O and above when the app may
     * not yet install packages.
     */
    public static final int INSTALL_APK_REQUESTCODE = 11;
    /**
     * Request code for the unknown-app-sources settings screen, whose return is handled in
     * onActivityResult.
     */
    public static final int GET_UNKNOWN_APP_SOURCES = 12;
    private ProgressDialog progressDialog;
    /**
     * Scan mode taken from DeviceTypeEventBean: 1 runs a bucket lookup, 2 a device lookup; with
     * the default 0 a scan result is ignored.
     */
    private int type;
    private List<LoginBean.ContentBean.HouseListBean> mLocList = new ArrayList<>();

    /**
     * Builds the intent that opens this screen with the location list as an extra; the list passed
     * in must be Serializable at runtime, as ArrayList is, or the cast throws.
     */
    public static Intent getIntent(List<LoginBean.ContentBean.HouseListBean> mList){
        Intent intent = IntentUtil.getIntent(MainActivity.class);
        intent.putExtra("LOCATION_LIST", (Serializable) mList);
        return intent;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_main;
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
    protected void create(@Nullable Bundle savedInstanceState) {
        checkUpdate();
        // Replaces the empty list set at declaration with whatever the launching intent carried;
        // the cast is unchecked.
        mLocList = (List<LoginBean.ContentBean.HouseListBean>) getIntent().getSerializableExtra("LOCATION_LIST");

        spUtils = new SpUtils(this);
        accessToken = spUtils.getString("ACCESS_TOKEN");

        mRadioGroup.setOnCheckedChangeListener(this);
        mFragments = new SparseArray<>();
        mFM = getFragmentManager();
        // After the activity is recreated the FragmentManager restores added fragments, so each is
        // first looked up by its class-name tag, the same tag changeFragment adds it under, to
        // avoid adding a second copy.
        homeFragment = (HomeFragment) mFM.findFragmentByTag(HomeFragment.class.getName());
        mFragmentMe = (MeFragment) mFM.findFragmentByTag(MeFragment.class.getName());
        deviceFragment = (DeviceFragment)mFM.findFragmentByTag(DeviceFragment.class.getName());
        clearFragment = (ClearFragment)mFM.findFragmentByTag(ClearFragment.class.getName());

        // Arguments are set only on a newly created home fragment; a restored one keeps the
        // arguments it was saved with.
        if (homeFragment == null) {
            homeFragment = FragmentFactory.createFragment(HomeFragment.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("LOCATION_LIST", (Serializable) mLocList);
            homeFragment.setArguments(bundle);
        }

        // When the launch carried locations, a picker dialog that back and outside touches cannot
        // close is shown, with homeFragment and the request code set as its target so the choice
        // can be addressed to that fragment.
        if (!ListUtil.isEmpty(mLocList)){
            LocationDialog dialog = LocationDialog.newInstance(mLocList);
            dialog.setCancelable(false);
            dialog.setTargetFragment(homeFragment, HomeFragment.FRAGMNET_A_2_Fragment_B_REQUEST_CODE);
            dialog.show(getFragmentManager(), "");
        }


        if (mFragmentMe == null) {
            mFragmentMe = FragmentFactory.createFragment(MeFragment.class);
        }

        if (deviceFragment == null){
            deviceFragment = FragmentFactory.createFragment(DeviceFragment.class);
        }

        if (clearFragment == null){
            clearFragment = FragmentFactory.createFragment(ClearFragment.class);
        }

        mFragments.put(R.id.main_manage, homeFragment);
        mFragments.put(R.id.main_radio_device, deviceFragment);
        mFragments.put(R.id.main_radio_clean, clearFragment);
        mFragments.put(R.id.main_me, mFragmentMe);


        // Shows the home tab directly; the radio group's checked state is not changed here.
        changeFragment(R.id.main_manage);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Every listed tab id goes to changeFragment; other ids fall to default, so changeFragment
        // never looks up an id that has no fragment.
        switch (checkedId) {
            case R.id.main_manage:
                changeFragment(checkedId);
                break;

            case R.id.main_radio_device:
                changeFragment(checkedId);
                break;

            case R.id.main_radio_clean:
                changeFragment(checkedId);
                break;

            case R.id.main_me:
                changeFragment(checkedId);
                break;
            default:
                break;
        }
    }

    /**
     * Shows the fragment for id and hides the others in one transaction. Fragments are added the
     * first time they are shown and afterwards only hidden and shown, so their views and state
     * persist. Example: with home shown and the device tab checked for the first time, device is
     * added and shown and home is hidden; checking home again just shows home and hides device.
     */
    private void changeFragment(int id) {
        FragmentTransaction transition = mFM.beginTransaction();
        // Both checks must fail before adding: isAdded covers the instance held here, and the tag
        // lookup covers a fragment of that class already present in the manager.
        if (!mFragments.get(id).isAdded() &&
                mFM.findFragmentByTag(mFragments.get(id).getClass().getName()) == null) {
            transition.add(R.id.main_content, mFragments.get(id), mFragments.get(id).getClass().getName());
        }

        transition.show(mFragments.get(id));

        for (int i = 0; i < mFragments.size(); i++) {
            int key = mFragments.keyAt(i);
            if (key != id) {
                Fragment fragment = mFragments.get(key);
                // Fragments never shown yet are not in the manager, so they are skipped rather
                // than hidden.
                if (fragment.isAdded()) {
                    transition.hide(fragment);
                }
            }
        }
        // Unlike commit, this does not throw when called after the activity state is saved, at the
        // cost that the change may be lost on restore.
        transition.commitAllowingStateLoss();
    }

    /**
     * 查询设备信息
     * @param token token
     * @param equipmentNo 设备编号
     */
    private void searchDeviceInfo(String token, final String equipmentNo){
        // Looks up the scanned code as a device. A successful result opens DeviceInfoActivity with
        // the returned id and mode 2; a refused one is handled by its code.
        NetWork.newInstance().searchDeviceInfo(token, equipmentNo, new Callback<SearchDeviceInfoBean>() {
            @Override
            public void onResponse(Call<SearchDeviceInfoBean> call, Response<SearchDeviceInfoBean> response) {
                // Responses without a body or with a status other than 200 do nothing, so the user
                // sees no message for them.
                if (response.body() != null && response.code() ==200){
                    if (response.body().isResult()){

                        IntentUtil.startActivity(MainActivity.this, DeviceInfoActivity.getIntent(String.valueOf(response.body().getContent().getId()), 2));
                    }else {
                        // 20001 only shows a toast; 20002 and 20003 clear the saved login and
                        // location and return to LoginActivity; any other code is treated as an
                        // unregistered device and opens DeviceRegisterActivity for the scanned
                        // number, showing the server message.
                        switch (response.body().getCode()){
                            case "20001":
                                //未登录
                                ToastUtil.showShortToast("未登录");
                                break;
                            case "20002":
                            case "20003":
                                //token过期
                                ToastUtil.showShortToast("请重新登陆");
                                spUtils.putBoolean("IS_LOGIN", false);
                                spUtils.putString("ACCESS_TOKEN", null);
                                spUtils.putString("LOCATION_ID", null);
                                spUtils.putString("LOCATION_ADRESS", null);
                                spUtils.commit();
                                IntentUtil.startActivityWithoutParam(MainActivity.this, LoginActivity.class);
                                // Finishing keeps the back button from returning to this screen
                                // after the token has been cleared.
                                finish();
                                break;
                            default:
                                //设备没有注册
                                IntentUtil.startActivity(MainActivity.this, DeviceRegisterActivity.getIntent(equipmentNo, 2));
                                ToastUtil.showShortToast(response.body().getMsg());
                                break;
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<SearchDeviceInfoBean> call, Throwable t) {
                ToastUtil.showShortToast("网络错误！");
            }
        });
    }

    /**
     * 查询水桶信息
     * @param token token
     * @param equipmentNo 设备编号
     */
    private void searchBucketInfo(String token, final String equipmentNo){
        // Same flow as searchDeviceInfo but for a bucket, passing mode 1 to both
        // DeviceInfoActivity and DeviceRegisterActivity.
        NetWork.newInstance().searchBucketInfo(token, equipmentNo, new Callback<SearchBucketInfoBean>() {
            @Override
            public void onResponse(Call<SearchBucketInfoBean> call, Response<SearchBucketInfoBean> response) {
                if (response.body() != null && response.code() == 200){
                    if (response.body().isResult()){
                        IntentUtil.startActivity(MainActivity.this, DeviceInfoActivity.getIntent(String.valueOf(response.body().getContent().getId()), 1));
                    }else {
                        switch (response.body().getCode()){
                            case "20001":
                                //未登录
                                ToastUtil.showShortToast("未登录");
                                break;
                            case "20002":
                            case "20003":
                                //token过期
                                ToastUtil.showShortToast("请重新登陆");
                                spUtils.putBoolean("IS_LOGIN", false);
                                spUtils.putString("ACCESS_TOKEN", null);
                                spUtils.putString("LOCATION_ID", null);
                                spUtils.putString("LOCATION_ADRESS", null);
                                spUtils.commit();
                                IntentUtil.startActivityWithoutParam(MainActivity.this, LoginActivity.class);
                                finish();
                                break;
                            default:
                                //设备没有注册
                                IntentUtil.startActivity(MainActivity.this, DeviceRegisterActivity.getIntent(equipmentNo, 1));
                                ToastUtil.showShortToast(response.body().getMsg());
                                break;
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<SearchBucketInfoBean> call, Throwable t) {
                ToastUtil.showShortToast("网络错误！");
            }
        });
    }

    /**
     * 获取版本名
     */
    private String getVersionInfo(Context context) {
        // Installed version name, compared as a string with the server's latest version in
        // checkUpdate; if the package cannot be found, the unknown-version string resource is
        // returned instead.
        String versionName;
        try {
            String pkName = context.getPackageName();
            versionName = context.getPackageManager().getPackageInfo(pkName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            versionName = context.getString(R.string.version_unknown);
        }
        return versionName;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The zxing parser returns null when the request code is not its scan request, which sends
        // other results to the settings branch below.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            // Null contents means the scan was cancelled without reading a code.
            if (result.getContents() == null) {
                Toast.makeText(this, "取消扫描", Toast.LENGTH_LONG).show();
            } else {
                // type decides which lookup runs; it must have been set by a DeviceTypeEventBean
                // before the scan returns.
                switch (type){
                    case 1:
                        searchBucketInfo(accessToken, result.getContents());
                        break;
                    case 2:
                        searchDeviceInfo(accessToken, result.getContents());
                        break;

                        default:
                            break;
                }
            }
        } else if (requestCode == GET_UNKNOWN_APP_SOURCES &&
                resultCode == Activity.RESULT_CANCELED) {
            // The code treats a RESULT_CANCELED return from the unknown-app-sources settings
            // screen as the point to retry installing the file already downloaded, if any.
            if (file != null) {
                installAPK(this, file);
            }
        }
    }

    /**
     * Runs when the existing activity receives a new launch intent: the location list is replaced
     * from it and the picker is shown again, here without a target fragment.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (!ListUtil.isEmpty(mLocList))
            mLocList.clear();
        mLocList = (List<LoginBean.ContentBean.HouseListBean>) intent.getSerializableExtra("LOCATION_LIST");
        if (!ListUtil.isEmpty(mLocList)){
            LocationDialog dialog = LocationDialog.newInstance(mLocList);
            dialog.setCancelable(false);
            dialog.show(getFragmentManager(), "");
        }
    }

    @Override
    public void onEvent(Object object) {
        if (object instanceof DeviceTypeEventBean){
            type = ((DeviceTypeEventBean) object).getType();
        } else if (object instanceof ReLoginEventBean) {
            spUtils.putBoolean("IS_LOGIN", false);
            spUtils.putString("ACCESS_TOKEN", null);
            spUtils.commit();
            IntentUtil.startActivityWithoutParam(this, LoginActivity.class);
            finish();
        }
        super.onEvent(object);
    }

    /**
     * Asks the server for version data at startup. When the first item differs in any way from the
     * installed version name, not only when it is higher, an update dialog is offered. Example:
     * server 1.3 with 1.2 installed gives the dialog; 1.2 on both gives nothing. Refused responses
     * use the same code handling as the lookups.
     */
    private void checkUpdate() {
        NetWork.newInstance().updateApp(new Callback<UpdateAppBean>() {
            @Override
            public void onResponse(Call<UpdateAppBean> call, retrofit2.Response<UpdateAppBean> response) {
                if (response.body() != null && response.code() == 200) {
                    if (response.body().isResult() &&
                            !ListUtil.isEmpty(response.body().getContent())) {
                        // 第一项为最新版本号，第二项为下载地址
                        if (!TextUtils.equals(response.body().getContent().get(0)
                                .getBaseValue(), getVersionInfo(MainActivity.this))){
                            // Reads the second item, the full download address that startDownLoad
                            // later trims to a relative path.
                            downloadUrl = response.body().getContent().get(1).getBaseValue();
                            final UpdateDialog updateDialog = UpdateDialog.newInstance();
                            // The button flag is ignored: any click closes the dialog and starts
                            // the storage permission check.
                            updateDialog.setOnButtonClick(new UpdateDialog.OnButtonClick() {
                                @Override
                                public void click(int flag) {
                                    updateDialog.dismissAllowingStateLoss();
                                    requestPermission();
                                }
                            });
                            updateDialog.show(getFragmentManager(), "");
                        }
                    } else {
                        switch (response.body().getCode()){
                            case "20001":
                                ToastUtil.showShortToast("未登录");
                                break;
                            case "20002":
                            case "20003":
                                ToastUtil.showShortToast("请重新登陆");
                                spUtils.putBoolean("IS_LOGIN", false);
                                spUtils.putString("ACCESS_TOKEN", null);
                                spUtils.putString("LOCATION_ID", null);
                                spUtils.putString("LOCATION_ADRESS", null);
                                spUtils.commit();
                                IntentUtil.startActivityWithoutParam(MainActivity.this, LoginActivity.class);
                                finish();
                                break;
                            default:
                                ToastUtil.showShortToast(response.body().getMsg());
                                break;
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<UpdateAppBean> call, Throwable t) {
                ToastUtil.showShortToast("网络错误");
            }
        });
    }

    /**
     * Downloads at once if storage write permission is held. Otherwise it shows a rationale toast
     * when Android says one is due and asks for the permission, and the download continues from
     * onRequestPermissionsResult.
     */
    public void requestPermission() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission
                    .WRITE_EXTERNAL_STORAGE)) {
                ToastUtil.showShortToast("下载更新需要存储权限");
            }
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission
                    .WRITE_EXTERNAL_STORAGE}, EXTERNAL_STORAGE_REQ_CODE);
        } else {
            //有权限，直接下载
            startDownLoad(downloadUrl);
        }
    }

    /**
     * Opens the system installer for file in a new task. From Android N, apps targeting N or
     * higher get an exception when exposing a file URI to another app, so a FileProvider content
     * URI with a temporary read grant is used; its authority must match a provider declared in the
     * manifest.
     */
    public void installAPK(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri contentUri = FileProvider.getUriForFile(context, "com.example.jingw.jingweirecyle.fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android." +
                    "package-archive");
        }
        context.startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Storage granted continues the download. Install permission granted installs the saved
        // file, while refusal opens the unknown-app-sources settings screen, whose return comes
        // back through onActivityResult with code 12.
        switch (requestCode) {
            case EXTERNAL_STORAGE_REQ_CODE: {
                if (grantResults.length > 0 && grantResults[0] ==
                        PackageManager.PERMISSION_GRANTED) {
                    startDownLoad(downloadUrl);
                } else {
                    //申请失败，可以继续向用户解释。
                    ToastUtil.showShortToast("权限申请失败");
                }
                break;
            }
            case INSTALL_APK_REQUESTCODE: {
                if (grantResults.length > 0 && grantResults[0] ==
                        PackageManager.PERMISSION_GRANTED) {
                    if (file != null) {
                        installAPK(this, file);
                    }
                } else {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                    startActivityForResult(intent, GET_UNKNOWN_APP_SOURCES);
                    //申请失败，可以继续向用户解释。
                    ToastUtil.showShortToast("权限申请失败");
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Downloads the package with its own Retrofit instance, then writes the response body to a new
     * file on a worker thread so disk writes stay off the main thread. Progress reports are moved
     * back to the main thread, and the report where the downloaded amount equals the total
     * dismisses the progress dialog and installs.
     */
    private void startDownLoad(String url) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.1:5557/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create()).build();
        // Removes as many leading characters as the base address has, turning the full address
        // from checkUpdate into a path relative to that base for the service call.
        String downloadUrl = url.substring("http://203.0.113.1:5557/".length());
        RecylerServices services = retrofit.create(RecylerServices.class);
        services.downloadFile(downloadUrl).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                progressDialog = ProgressDialog.newInstance();
                progressDialog.show(getFragmentManager(), "");
                // file is assigned before the worker starts, so the install steps and later
                // retries refer to this same file.
                file = FileUtils.createFile(MainActivity.this);
                Thread thread = new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        FileUtils.writeFile2Disk(response, file, new HttpCallBack() {

                            @Override
                            public void onLoading(final long current, final long count) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // 已下载量等于总量时安装
                                        if ((int) current == (int) count) {
                                            ToastUtil.showShortToast("下载完成");
                                            progressDialog.dismissAllowingStateLoss();
                                            // From Android O an app needs its own permission to
                                            // install packages; without it the request goes out
                                            // with code 11 and installation resumes in
                                            // onRequestPermissionsResult.
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                                if (getPackageManager().canRequestPackageInstalls()) {
                                                    installAPK(MainActivity.this, file);
                                                } else {
                                                    ActivityCompat.requestPermissions(MainActivity.this, new
                                                            String[]{Manifest.permission.REQUEST_INSTALL_PACKAGES}, INSTALL_APK_REQUESTCODE);
                                                }
                                            } else {
                                                installAPK(MainActivity.this, file);
                                            }
                                        }
                                    }
                                });
                            }
                        });
                    }
                };
                thread.start();
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A failed request shows a toast and leaves file as it was, since file is assigned
                // only on a response.
                t.printStackTrace();
                ToastUtil.showShortToast("下载失败");
            }
        });
    }
}
