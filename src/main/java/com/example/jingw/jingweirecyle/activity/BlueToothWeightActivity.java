/*
 * Runs a recycling weigh-in screen. It loads the resident tied to a recovery id, builds one tab
 * per rubbish category, and takes weights from a Bluetooth serial scale or from typed input. It
 * then asks the server how many points each weight earns and submits the result. A scale reading
 * travels from the read thread's text buffer to MyHandler, which writes it into the weight box;
 * the box's watcher then schedules a delayed point calculation. The category tabs are built only
 * after the user lookup succeeds, and points are calculated only once a category has been chosen
 * through onEvent.
 */
package com.example.jingw.jingweirecyle.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.jingw.jingweirecyle.R;
import com.example.jingw.jingweirecyle.adapter.MyTabLayoutPagerAdapter;
import com.example.jingw.jingweirecyle.data.api.NetWork;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.PointBean;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.RecoverFirstClassifyBean;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.SearchRecoverBean;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.SubmitRubbishRecoverBean;
import com.example.jingw.jingweirecyle.dialog.ConfirmSubmitDialog;
import com.example.jingw.jingweirecyle.event.RubbishTypeEventBean;
import com.example.jingw.jingweirecyle.fragment.RubbishFragment;
import com.example.jingw.jingweirecyle.util.IntentUtil;
import com.example.jingw.jingweirecyle.util.SpUtils;
import com.example.jingw.jingweirecyle.util.ToastUtil;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BlueToothWeightActivity extends BaseActivity {

    //蓝牙功能成员属性
    public static final String action = "type.broadcast.action";
    //每个RFCOMM渠道都有一个唯一的UUID。
    private static final String MY_UUID = "00001101-0000-1000-8000-00805F9B34FB";
    /**
     * Request code that onActivityResult matches to recognise the device picker's reply, which
     * carries the chosen address.
     */
    private static final int REQUEST_CONNECT_DEVICE = 1;
    /**
     * The read thread runs while this is true. It is set to true when a read thread starts, and to
     * false on disconnection and when the screen is destroyed, which ends that thread.
     */
    volatile boolean bRun = true;
    /**
     * Whether the ReadThread object itself has been started. It is set only on the UI thread after
     * a successful connection and is never cleared.
     */
    boolean bThread = false;
    /**
     * The device chosen in the picker, kept so the success toast can show its name.
     */
    BluetoothDevice _device = null;
    /**
     * Null means disconnected: the connect button opens the picker and submission is allowed.
     * Non-null means a connection exists or is being attempted.
     */
    BluetoothSocket _socket = null;
    /**
     * Milliseconds to wait after the last edit before points are calculated. Each edit cancels the
     * pending run, so quickly typing "1", "12", "125" makes one request, for 125.
     */
    private long TIME_LISTEN = 800;
    private static String fmsg = "";
    /**
     * Text received from the scale, with \r\n turned into \n. It is static and only appended to,
     * so MyHandler finds the newest reading by searching for the last dot.
     */
    private static String smsg = "";

    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_loc)
    TextView toolbarLoc;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.card_number_tv)
    TextView cardNumberTv;
    @BindView(R.id.user_name_tv)
    TextView userNameTv;
    @BindView(R.id.user_point_tv)
    TextView userPointTv;
    @BindView(R.id.conect_blue_btn)
    Button conectBlueBtn;
    @BindView(R.id.blue_weight_ll)
    LinearLayout blueWeightLl;
    @BindView(R.id.rubbish_type_tv)
    TextView rubbishTypeTv;
    @BindView(R.id.village_tv)
    TextView villageTv;
    @BindView(R.id.location_tv)
    TextView locationTv;
    @BindView(R.id.accumulate_points_tv)
    TextView accumulatePointsTv;
    @BindView(R.id.rubbish_weight_et)
    EditText rubbishWeightEt;
    @BindView(R.id.submit_weight_tv)
    TextView submitWeightTv;
    @BindView(R.id.profile_tabs)
    TabLayout profileTabs;
    @BindView(R.id.profile_viewpager)
    ViewPager profileViewpager;

    /**
     * Preferences store, read in create; the login data in it is cleared when the server answers
     * with code 20002 or 20003.
     */
    private SpUtils spUtils;
    private String houseId;
    /**
     * Token sent with every request this screen makes; read once in create.
     */
    private String accessToken;
    /**
     * Id of the chosen category, set only by onEvent. While it is empty, no points are calculated
     * and nothing is submitted.
     */
    private String rubbishTypeId;
    /**
     * Card number from the user lookup; submission refuses to run while it is empty.
     */
    private String cardNumber;
    /**
     * Set by the user lookup before the category tabs are built, and passed to each category
     * fragment.
     */
    private String userId;
    /**
     * Last points value from a successful calculation, sent with the submission. It is null until
     * the first such calculation.
     */
    private String point;
    private String adress;
    private String recoverId;
    /**
     * Index of the category last chosen by event, 0 until then. Selecting a tab at a different
     * index triggers the refresh broadcast.
     */
    private int type;

    /**
     * Fragments in the same order as the tab titles, one per category.
     */
    private ArrayList<Fragment> mFragmentList;
    private MyTabLayoutPagerAdapter myFragmentPagerAdapter;

    //跳转
    public static Intent getIntent(String recoverId){
        // Callers start this screen with this intent, so create finds the recovery id under
        // RECOVER_ID.
        Intent intent=IntentUtil.getIntent(BlueToothWeightActivity.class);
        intent.putExtra("RECOVER_ID",recoverId);
        return intent;
    }

    /**
     * Created with the activity on the UI thread, so messages sent from the read thread are
     * handled on the UI thread and may touch views.
     */
    private MyHandler myHandler=new MyHandler(this);
    /**
     * Null on a device without Bluetooth; create checks this before anything else uses it.
     */
    private BluetoothAdapter _bluetooth = BluetoothAdapter.getDefaultAdapter();

    /**
     * Static and holding only a weak reference, so a queued message does not keep a finished
     * activity alive. A message that arrives after the activity is gone is dropped.
     */
    private static class MyHandler extends Handler {
        private WeakReference<Context> reference;

        public MyHandler(Context context){
            reference=new WeakReference<>(context);
        }

        @Override
        public void handleMessage(Message msg) {
            final BlueToothWeightActivity activity= (BlueToothWeightActivity) reference.get();
            if(activity!=null){
                Log.e("weight", "/--------/" + smsg + "/*********/");
                // Parses the shared smsg rather than the message, so one handling covers
                // everything received so far. A buffer holding exactly "=" is skipped.
                if (!TextUtils.equals("=", smsg)) {
                    //截取最后一个小数点前2位到后5位，收到的字符串是倒序的
                    int index=smsg.lastIndexOf(".");
                    // 读数未收全（点前不足2位、点后不足4位或没有点）时等下一段数据
                    if (index < 2 || index + 5 > smsg.length()) {
                        // For example, "52.10" has its last dot at 2, and 2 + 5 = 7 exceeds its
                        // length of 5, so the handler waits. "1.2" has its dot at 1, so it waits
                        // too.
                        return;
                    }
                    //重量乘以1000
                    String string=smsg.substring(index-2,index+5);
                    // The scale text arrives reversed, so the slice runs from two characters
                    // before the last dot to four after it (seven characters), and is reversed
                    // back before parsing. For example, "52.1000" becomes "0001.25", which is 1.25
                    // and is shown as 1250.0.
                    String weightStr=String.valueOf(Double.parseDouble(new StringBuffer(string).reverse().toString())*1000);
                    // Setting the text fires the weight box's watcher, which schedules the point
                    // calculation as if the weight had been typed.
                    activity.rubbishWeightEt.setText(weightStr);
                }
            }
        }
    }

    @Override
    protected boolean isNeedEventBus() {
        // Returns true so this screen takes part in event delivery; onEvent below handles the
        // category events.
        return true;
    }

    @Override
    protected boolean isTranslateBar() {
        return false;
    }

    @Override
    protected int getContentView() {
        // Layout containing the views bound above.
        return R.layout.activity_blue_weight;
    }
    @Override
    protected void create(@Nullable Bundle savedInstanceState) {
        // Starts at zero points until a weight and a category produce a calculation.
        accumulatePointsTv.setText("本次回收所得积分:+0");
        // Recovery id set by getIntent(String); it is null if the screen was started some other
        // way.
        recoverId=getIntent().getStringExtra("RECOVER_ID");

        spUtils=new SpUtils(this);
        // Token, house id and address saved earlier in preferences; the address fills the toolbar,
        // and the house id is sent with the submission.
        accessToken=spUtils.getString("ACCESS_TOKEN");
        houseId=spUtils.getString("LOCATION_ID");
        adress=spUtils.getString("LOCATION_ADRESS");
        toolbarLoc.setText(adress);

        mFragmentList=new ArrayList<>();

        // Starts the chain: on success the user lookup requests the categories, so the tabs are
        // built once userId is known.
        getRecoverUser(accessToken,recoverId);

        //判断重量变化
        rubbishWeightEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Cancels any calculation still pending from an earlier edit, so only an edit
                // followed by TIME_LISTEN of quiet leads to a request.
                myHandler.removeCallbacks(runnable);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Blank text shows zero points at once instead of scheduling a calculation.
                if(!"".equals(s.toString().trim())){
                    myHandler.postDelayed(runnable,TIME_LISTEN);
                }else {
                    accumulatePointsTv.setText("本次回收所得积分:+0");
                }
            }
        });

        //给TabLayout注册监听事件
        profileTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Fires only when the newly selected tab differs from the category last chosen by
                // event. For example, with type 0, selecting tab 2 broadcasts, while selecting tab
                // 0 sends nothing.
                if(tab.isSelected()&&tab.getPosition()!=type){
                    Intent intent=new Intent(action);
                    intent.putExtra("data","refresh");
                    // Any receiver registered for action gets the extra data set to "refresh".
                    sendBroadcast(intent);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Without an adapter the screen closes before the enabling thread below starts.
        if (_bluetooth == null) {
            Toast.makeText(this, "无法打开手机蓝牙，请确认手机是否有蓝牙功能！", Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        // Switches Bluetooth on in the background if it is off. Until it is on, the connect button
        // only shows a waiting toast.
        new Thread(){
            @Override
            public void run() {
                if(_bluetooth.isEnabled()==false){
                    _bluetooth.enable();
                }
            }
        }.start();
    }

    /**
     * 获取回收用户信息
     * @param token
     * @param recoverId
     */
    private void getRecoverUser(String token,String recoverId){
        // Looks up the resident for the recovery id and fills the header views. On success it
        // stores userId and cardNumber and then requests the categories.
        NetWork.newInstance()
                .searchRecover(token,recoverId, new Callback<SearchRecoverBean>() {
                    @Override
                    public void onResponse(Call<SearchRecoverBean> call, Response<SearchRecoverBean> response) {
                        // A missing body or a status other than 200 is ignored without any
                        // message.
                        if(response.body()==null || response.code()!=200){
                            return;
                        }
                        if(!response.body().isResult()){
                            // Only codes 20001, 20002 and 20003 are handled; any other failure
                            // code does nothing.
                            switch (response.body().getCode()){
                                case "20001":
                                    ToastUtil.showShortToast("未登录");
                                    break;
                                case "20003":
                                case "20002":
                                    ToastUtil.showShortToast("请重新登陆");
                                    // Clears the login flag, token and location and commits them,
                                    // then opens LoginActivity and finishes this screen.
                                    spUtils.putBoolean("IS_LOGIN",false);
                                    spUtils.putString("ACCESS_TOKEN",null);
                                    spUtils.putString("LOCATION_ID",null);
                                    spUtils.putString("LOCATION_ADRESS",null);
                                    spUtils.commit();
                                    IntentUtil.startActivityWithoutParam(BlueToothWeightActivity.this,LoginActivity.class);
                                    finish();
                                    break;
                            }
                        }else {
                            // Fills the header. The points shown here are the resident's total,
                            // separate from this weigh-in's points.
                            villageTv.setText(response.body().getContent().getHouseName());
                            cardNumberTv.setText("卡号："+response.body().getContent().getEntityNo());
                            userNameTv.setText(response.body().getContent().getName());
                            userPointTv.setText("总积分："+response.body().getContent().getPoints());
                            locationTv.setText("地址："+response.body().getContent().getHouseAddress());
                            //set全局变量
                            userId=response.body().getContent().getId();
                            // Kept for the submission, together with the category id.
                            cardNumber=response.body().getContent().getEntityNo();
                            //拿到userid后再初始化分类
                            getRubbishFirst(accessToken);
                        }
                    }

                    @Override
                    public void onFailure(Call<SearchRecoverBean> call, Throwable t) {
                        ToastUtil.showShortToast("网络错误");
                    }
                });
    }

    /**
     * 获取垃圾分类
     * @param accessToken
     */
    private void getRubbishFirst(String accessToken){
        // Builds one RubbishFragment and one tab title for each category the server returns, in
        // the server's order.
        NetWork.newInstance()
                .getRubbishFirstType(accessToken,new Callback<RecoverFirstClassifyBean>() {

                    @Override
                    public void onResponse(Call<RecoverFirstClassifyBean> call, Response<RecoverFirstClassifyBean> response) {
                        if(response.body()==null||response.code()!=200){
                            return;
                        }
                        if(response.body().isResult()){
                            // Drops fragments from any earlier load, so the list matches this
                            // response.
                            mFragmentList.clear();
                            List<String> mTitleList=new ArrayList<>();
                            for (int i = 0; i < response.body().getContent().size(); i++) {
                                mTitleList.add(response.body().getContent().get(i).getDicValue());
                                RubbishFragment rubbishFragment=new RubbishFragment();
                                mFragmentList.add(rubbishFragment);
                                //传递参数
                                Bundle bundle=new Bundle();
                                // Each fragment receives, through its arguments, its index, the
                                // category key, the user id and the category colour.
                                bundle.putInt("type",i);
                                bundle.putString("firstKey",response.body().getContent().get(i).getDicKey());
                                bundle.putString("userId",userId);
                                bundle.putString("color",response.body().getContent().get(i).getDicColor());
                                rubbishFragment.setArguments(bundle);
                            }
                            for (int i = 0; i < mTitleList.size(); i++) {
                                profileTabs.addTab(profileTabs.newTab().setText(mTitleList.get(i)));
                            }
                            // The adapter gets the fragment and title lists built above, which
                            // stay aligned by index.
                            myFragmentPagerAdapter=new MyTabLayoutPagerAdapter(getFragmentManager(),BlueToothWeightActivity.this,mFragmentList,mTitleList);
                            profileViewpager.setAdapter(myFragmentPagerAdapter);
                            // Keeps every page alive instead of recreating it, because the limit
                            // equals the number of categories.
                            profileViewpager.setOffscreenPageLimit(mTitleList.size());
                            //将TabLayout和ViewPager关联起来。
                            profileTabs.setupWithViewPager(profileViewpager,true);
                            //设置适配器
                            profileTabs.setTabsFromPagerAdapter(myFragmentPagerAdapter);
                        }else {
                            switch (response.body().getCode()){
                                case "20001"://未登录
                                    ToastUtil.showShortToast("未登录");
                                    break;
                                case "20003":
                                case "20002":
                                    ToastUtil.showShortToast("请重新登陆");
                                    spUtils.putBoolean("IS_LOGIN",false);
                                    spUtils.putString("ACCESS_TOKEN",null);
                                    spUtils.putString("LOCATION_ID",null);
                                    spUtils.putString("LOCATION_ADRESS",null);
                                    spUtils.commit();
                                    IntentUtil.startActivityWithoutParam(BlueToothWeightActivity.this,LoginActivity.class);
                                    finish();
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<RecoverFirstClassifyBean> call, Throwable t) {
                        ToastUtil.showShortToast("网络错误");
                    }
                });
    }

    /**
     * 计算积分
     * @param rubbishTypeId
     * @param weight
     */
    private void calculatePoint(String token,String rubbishTypeId,float weight){
        // Asks the server for the points a weight earns in the given category; the result updates
        // both the screen and the point field.
        NetWork.newInstance()
                .calculatePoint(token,rubbishTypeId, weight, new Callback<PointBean>() {
                    @Override
                    public void onResponse(Call<PointBean> call, Response<PointBean> response) {
                        // The response is ignored without a message, leaving the previous points
                        // on screen.
                        if(response.body()==null || response.code()!=200)return;

                        if(response.body().isResult()){
                            // Shows the points and stores them; the stored value is what a later
                            // submission sends.
                            accumulatePointsTv.setText("本次回收所得积分:+"+response.body().getContent().getPoint());
                            point=String.valueOf(response.body().getContent().getPoint());
                        }else {
                            switch (response.body().getCode()){
                                case "20001":
                                    ToastUtil.showShortToast("未登录");
                                    break;
                                case "20003":
                                case "20002":
                                    ToastUtil.showShortToast("请重新登陆");
                                    spUtils.putBoolean("IS_LOGIN",false);
                                    spUtils.putString("ACCESS_TOKEN",null);
                                    spUtils.putString("LOCATION_ID",null);
                                    spUtils.putString("LOCATION_ADRESS",null);
                                    spUtils.commit();
                                    IntentUtil.startActivityWithoutParam(BlueToothWeightActivity.this,LoginActivity.class);
                                    finish();
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<PointBean> call, Throwable t) {
                        ToastUtil.showShortToast("网络错误");
                    }
                });
    }

    /**
     * Posted on the UI-thread handler by the watcher after TIME_LISTEN. It reads the weight box's
     * current text, not the text at the time of posting.
     */
    private Runnable runnable=new Runnable() {
        @Override
        public void run() {//要做的事情
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Without a chosen category, it only asks the user to choose one.
                    if(!TextUtils.isEmpty(rubbishTypeId)){
                        // The weight text is parsed as a float. Both typed input and the handler's
                        // output, such as "1250.0", pass through here. A lone "." or "-" is no
                        // weight yet and shows +0, as empty text does.
                        try {
                            calculatePoint(accessToken,rubbishTypeId,Float.parseFloat(rubbishWeightEt.getText().toString()));
                        } catch (NumberFormatException e) {
                            accumulatePointsTv.setText("本次回收所得积分:+0");
                        }
                    }else {
                        ToastUtil.showShortToast("请选择垃圾分类！");
                    }
                }
            });
        }
    };

    /**
     * 提交回收结果
     * @param id 记录id
     * @param houseId
     * @param weight 重量
     * @param ruleId 规则id
     * @param point 积分
     * @param cardNo 卡号
     * @param resourceIdStr 图片id
     */
    private void submitRecoverResult(String token,String id,String houseId,String weight,String ruleId,String point,String cardNo,String resourceIdStr){
        // Sends the weigh-in record. Success opens RecoverNotesActivity, and this screen stays
        // open.
        NetWork.newInstance()
                .submitRubbish(token,id, houseId, weight, ruleId, point, cardNo, resourceIdStr, new Callback<SubmitRubbishRecoverBean>() {
                    @Override
                    public void onResponse(Call<SubmitRubbishRecoverBean> call, Response<SubmitRubbishRecoverBean> response) {
                        // The response is ignored without a message.
                        if(response.body()==null || response.code()!=200)return;

                        if (response.body().isResult()) {
                            IntentUtil.startActivityWithoutParam(BlueToothWeightActivity.this,RecoverNotesActivity.class);
                        }else {
                            switch (response.body().getCode()){
                                case "20001":
                                    ToastUtil.showShortToast("未登录");
                                    break;
                                case "20003":
                                case "20002":
                                    ToastUtil.showShortToast("请重新登陆");
                                    spUtils.putBoolean("IS_LOGIN",false);
                                    spUtils.putString("LOCATION_ID",null);
                                    spUtils.putString("LOCATION_ADRESS",null);
                                    spUtils.putString("ACCESS_TOKEN",null);
                                    spUtils.commit();
                                    IntentUtil.startActivityWithoutParam(BlueToothWeightActivity.this,LoginActivity.class);
                                    finish();
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<SubmitRubbishRecoverBean> call, Throwable t) {
                        ToastUtil.showShortToast("网络错误");
                    }
                });
    }

    /**
     * Handles the back button, the connect/disconnect toggle and the submit button.
     */
    @OnClick({R.id.toolbar_back,R.id.conect_blue_btn,R.id.submit_weight_tv})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.conect_blue_btn:
                // Connecting waits until the background enable started in create has switched
                // Bluetooth on.
                if (!_bluetooth.isEnabled()) {
                    Toast.makeText(BlueToothWeightActivity.this, " 打开蓝牙中...", Toast.LENGTH_LONG).show();
                    return;
                }

                // 如未连接设备则打开DeviceListActivity进行设备搜索
                if (_socket == null) {
                    Intent serverIntent = new Intent(BlueToothWeightActivity.this, DeviceListActivity.class); // 跳转程序设置
                    // The picker returns the chosen address to onActivityResult under this request
                    // code.
                    startActivityForResult(serverIntent, REQUEST_CONNECT_DEVICE); // 设置返回宏定义
                } else {
                    // 关闭连接socket
                    try {
                        // The stream is closed before the socket; it is null when opening it
                        // failed. Setting bRun to false ends the read thread.
                        if (is != null) {
                            is.close();
                        }
                    } catch (IOException e) {
                    }
                    try {
                        _socket.close();
                    } catch (IOException e) {
                    }
                    // Back to disconnected: the button reads 连接 again, a new press opens the
                    // picker, and submission is allowed.
                    _socket = null;
                    bRun = false;
                    conectBlueBtn.setText("连接");
                }
                break;
            case R.id.submit_weight_tv:
                //连接时不能点击提交重量
                if(_socket==null){
                    // The confirm dialog decides whether the weight box's current text is
                    // submitted as the weight.
                    final ConfirmSubmitDialog confirmSubmitDialog=ConfirmSubmitDialog.newInstance();
                    confirmSubmitDialog.setOnButtonClick(new ConfirmSubmitDialog.OnButtonClick() {
                        @Override
                        public void click(int flag) {
                            if(flag== Dialog.BUTTON_POSITIVE){
                                // Both the category and the card number must be set. Otherwise one
                                // toast is shown for each missing value, and the dialog closes
                                // either way.
                                if(!TextUtils.isEmpty(rubbishTypeId)&&!TextUtils.isEmpty(cardNumber)){
                                    // The id and resource ids are sent as empty strings, and
                                    // point is whatever the last calculation stored.
                                    submitRecoverResult(accessToken,"",houseId,rubbishWeightEt.getText().toString(),rubbishTypeId,point,cardNumber,"");
                                }else {
                                    if(TextUtils.isEmpty(cardNumber)){
                                        ToastUtil.showShortToast("卡号为空");
                                    }
                                    if(TextUtils.isEmpty(rubbishTypeId)){
                                        ToastUtil.showShortToast("请选择垃圾分类");
                                    }
                                }
                                confirmSubmitDialog.dismissAllowingStateLoss();
                            }else if(flag== Dialog.BUTTON_NEGATIVE){
                                confirmSubmitDialog.dismissAllowingStateLoss();
                            }
                        }
                    });
                    // Shown with an empty tag; its button callback above closes it.
                    confirmSubmitDialog.show(getFragmentManager(),"");
                }else {
                    ToastUtil.showShortToast("请先断开蓝牙连接！");
                }
                break;
        }
    }
    /**
     * Records the chosen category from the event: its index, id, name and colour. It then
     * recalculates points at once for any weight already entered, without waiting for the watcher
     * delay.
     */
    @Override
    public void onEvent(Object eventBean) {
        //接收事件:记录选中的分类
        if(eventBean instanceof RubbishTypeEventBean){
            RubbishTypeEventBean rubbishTypeEventBean= (RubbishTypeEventBean)eventBean;
            type=rubbishTypeEventBean.getType();
            rubbishTypeId=rubbishTypeEventBean.getId();
            rubbishTypeTv.setText(rubbishTypeEventBean.getName());
            // The colour string must be one Color.parseColor accepts, such as "#RRGGBB"; otherwise
            // parseColor throws IllegalArgumentException.
            blueWeightLl.setBackgroundColor(Color.parseColor(rubbishTypeEventBean.getColor()));
            if(!TextUtils.isEmpty(rubbishWeightEt.getText().toString())){
                // The text must parse as a float here, as "1250.0" from the scale does.
                calculatePoint(accessToken, rubbishTypeId,Float.parseFloat(rubbishWeightEt.getText().toString()));
            }
        }
        super.onEvent(eventBean);
    }

    /**
     * 页面销毁时
     */
    @Override
    protected void onDestroy() {
        // Closes the socket, switches the phone's Bluetooth off, drops pending handler work and
        // stops the read thread.
        super.onDestroy();
        if (_socket != null)  //关闭连接socket
            try {
                _socket.close();
            } catch (IOException e) {
            }
        if (_bluetooth != null) {
            // Switches the adapter off when this screen is left; create switches it on again the
            // next time the screen opens.
            _bluetooth.disable();
        }
        // Removes a pending calculation and any queued weight messages, so neither runs after
        // destruction.
        myHandler.removeCallbacksAndMessages(null);
        bRun = false; // 结束接收线程
    }

    /**
     * A Thread can be started only once: the first connection starts it, and bThread records that.
     * Each thread ends with its connection, so a reconnection runs this body on a new thread.
     */
    Thread ReadThread = new Thread() {
        // Polls the input stream, reads every byte already available, appends the text with \r\n
        // turned into \n to smsg, and then sends one empty message so MyHandler parses the buffer
        // on the UI thread.
        public void run() {
            int num = 0;
            byte[] buffer = new byte[1024];
            byte[] buffer_new = new byte[1024];
            int i = 0;
            int n = 0;
            // Set again here, so a thread started after a disconnect does not stop as soon as it
            // begins polling.
            bRun = true;
            // 接收线程
            while (true) {
                try {
                    // While no bytes are waiting, the loop keeps polling. Once bRun is false
                    // after a disconnect or when the screen is destroyed, the thread ends.
                    while (is.available() == 0) {
                        if (bRun == false) {
                            return;
                        }
                    }
                    while (true) {
                        // Reads up to 1024 bytes into buffer; they are decoded as text with the
                        // platform's default charset.
                        num = is.read(buffer); // 读入数据
                        String s0 = new String(buffer, 0, num);
                        fmsg += s0; // 保存收到数据
                        // n counts the bytes written to buffer_new. A \r\n pair takes two input
                        // bytes but only one output byte, so n never exceeds num.
                        n = 0;
                        // 将\r\n替换为\n
                        for (i = 0; i < num; i++) {
                            // A \r that is the last byte of a read is copied unchanged, because
                            // its \n, if any, falls in the next read. For example, the 5 bytes
                            // "1.2\r\n" become the 4 bytes "1.2\n".
                            if ((buffer[i] == 0x0d) && (i + 1 < num) && (buffer[i + 1] == 0x0a)) {
                                buffer_new[n] = 0x0a;
                                i++;
                            } else {
                                buffer_new[n] = buffer[i];
                            }
                            n++;
                        }
                        String s = new String(buffer_new, 0, n);
                        smsg += s; // 写入接收缓存
                        // Keeps reading while more bytes are already waiting, so a burst reaches
                        // the handler as one message.
                        if (is.available() == 0)
                            break; // 短时间没有数据才跳出进行显示
                    }
                    // 发送显示消息，进行显示刷新
                    myHandler.sendMessage(myHandler.obtainMessage());
                } catch (IOException e) {
                    // 流已关闭，结束接收线程
                    return;
                }
            }
        }
    };

    /**
     * Set on the UI thread after a connection succeeds; the read thread polls it, and the
     * disconnect path closes it.
     */
    private InputStream is; // 输入流，用来接收蓝牙数据

    /**
     * 接收活动结果，响应startActivityForResult()
     */
        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            // Only the device picker's result is handled; other request codes are ignored.
            switch (requestCode) {
                case REQUEST_CONNECT_DEVICE: // 连接结果，由DeviceListActivity设置返回
                    // 响应返回结果
                    if (resultCode == Activity.RESULT_OK) { // 连接成功，由DeviceListActivity设置返回
                        // MAC地址，由DeviceListActivity设置返回
                        String address = data.getExtras()
                                .getString(DeviceListActivity.EXTRA_DEVICE_ADDRESS);
                        // 得到蓝牙设备句柄
                        _device = _bluetooth.getRemoteDevice(address);

                        // 用服务号得到socket
                        try {
                            // The socket is null again after a failed connect, so the connect button
                            // goes back to opening the picker.
                            _socket = _device.createRfcommSocketToServiceRecord(UUID.fromString(MY_UUID));
                        } catch (IOException e) {
                            // _socket stays null here, because the picker is opened only while it
                            // is null.
                            Toast.makeText(this, "连接失败！", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        //连接socket：连接会阻塞，放在后台线程，结果回到主线程显示
                        final BluetoothSocket socket = _socket;
                        // connect() blocks until it succeeds or fails, so it runs off the UI
                        // thread. The local copy keeps this thread working on the socket it was
                        // started for.
                        new Thread() {
                            @Override
                            public void run() {
                                try {
                                    socket.connect();
                                } catch (IOException e) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                Toast.makeText(BlueToothWeightActivity.this, "连接失败！", Toast.LENGTH_SHORT).show();
                                                // Closing the socket and clearing the field puts the
                                                // connect button back into picker mode.
                                                socket.close();
                                                _socket = null;
                                            } catch (IOException ee) {
                                                Toast.makeText(BlueToothWeightActivity.this, "连接失败！", Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    });
                                    return;
                                }
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(BlueToothWeightActivity.this, "连接" + _device.getName() + "成功！", Toast.LENGTH_SHORT).show();
                                        // The same button now disconnects.
                                        conectBlueBtn.setText("断开");

                                        //打开接收线程
                                        try {
                                            is = socket.getInputStream(); // 得到蓝牙数据输入流
                                        } catch (IOException e) {
                                            // The button already reads 断开, so the next press takes
                                            // the close path with no stream to close.
                                            Toast.makeText(BlueToothWeightActivity.this, "接收数据失败！", Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                        // The first connection starts the ReadThread object. Later
                                        // connections set bRun to true and run its run method on a
                                        // new Thread, sharing is and bRun with it.
                                        if (bThread == false) {
                                            ReadThread.start();
                                            bThread = true;
                                        } else {
                                            bRun = true;
                                            // Wrapping ReadThread as a Runnable gives a fresh
                                            // thread each time, so ReadThread never has to be
                                            // started twice.
                                            new Thread(ReadThread).start();
                                        }
                                    }
                                });
                            }
                        }.start();
                    }
                    break;
                default:break;
        }
    }

}
