/*
 * Shows one lane of a device, as returned by the server, and lets the user load goods into it by
 * scanning codes, empty it, or change its goods type. Each capacity slot appears as a read-only
 * text box holding that slot's code. create reads the lane id and position from the launching
 * Intent and the token and location from stored preferences, then getGoodLineDetails fills the
 * labels and builds one box per slot. Scanning, clearing and changing the type each call the
 * server; on success they start a refresh and update the boxes locally through scanEdit or
 * clearEdit. Two shared flags tie these calls together: isClean stops a refresh from rebuilding
 * boxes, and isFull blocks further scans until the lane is cleared.
 */
package com.example.jingw.jingweirecyle.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.jingw.jingweirecyle.R;
import com.example.jingw.jingweirecyle.data.api.NetWork;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.ChangeGoodsBean;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.EditGoodBean;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.GoodDetailInfoBean;
import com.example.jingw.jingweirecyle.dialog.GoodTypeDialog;
import com.example.jingw.jingweirecyle.event.GoodTypeEventBean;
import com.example.jingw.jingweirecyle.util.IntentUtil;
import com.example.jingw.jingweirecyle.util.ListUtil;
import com.example.jingw.jingweirecyle.util.SpUtils;
import com.example.jingw.jingweirecyle.util.ToastUtil;
import com.example.jingw.jingweirecyle.util.UIUtil;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PostGoodLineActivity extends BaseActivity {

    /**
     * Acts as the clear-lane button: OnClick routes its id to cleanGoods after resetting isClean
     * and isFull.
     */
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    /**
     * Filled in create with the location address read from preferences.
     */
    @BindView(R.id.toolbar_loc)
    TextView toolbarLoc;
    @BindView(R.id.line_number_tv)
    TextView lineNumberTv;//货道编号
    @BindView(R.id.line_status_tv)
    TextView lineStatusTv;//货道状态
    @BindView(R.id.able_num_tv)
    TextView ableNumTv;//可放
    /**
     * Starts the barcode scanner through OnClick, unless isFull blocks it.
     */
    @BindView(R.id.scan_good_tv)
    TextView scanGoodTv;//扫码上货
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.good_line_number_tv)
    TextView goodLineNumberTv;//货道序号
    @BindView(R.id.post_device_number_tv)
    TextView postDeviceNumberTv;//设备号
    /**
     * Shows the goods name from the details response, and opens GoodTypeDialog when tapped;
     * onEvent overwrites it with the chosen type name before the server confirms the change.
     */
    @BindView(R.id.good_name_tv)
    TextView goodNameTv;//商品名称
    @BindView(R.id.good_price_tv)
    TextView goodPriceTv;//商品价格
    @BindView(R.id.exists_num_tv)
    TextView existsNumTv;//剩余可放
    /**
     * Holds one generated row per slot, added by addView. getGoodLineDetails checks its child
     * count to decide whether rows still need building.
     */
    @BindView(R.id.et_ll)
    LinearLayout etLl;//编码父布局
    @BindView(R.id.have_num_tv)
    TextView haveNumTv;//已放商品数
    /**
     * Handled the same way as toolbar_back: it only finishes the activity.
     */
    @BindView(R.id.change_line_tv)
    TextView changeLineTv;//更换货道
    /**
     * Read from preferences key LOCATION_ADRESS and shown in toolbarLoc; it is not refreshed
     * afterwards.
     */
    private String adress;
    /**
     * Shared by create and the login-expiry branches, which use it to read the stored keys and to
     * clear them.
     */
    private SpUtils spUtils;
    /**
     * Sent with every request. It is read once in create, so a token changed elsewhere while this
     * screen is open is not picked up.
     */
    private String accessToken;
    /**
     * Taken from the WAY_ID extra; it names the lane in every details, scan, clear and type-change
     * request.
     */
    private String waysId;//货道id
    /**
     * One entry per slot, holding the code from the server's qrcode list or null. addView reads it
     * by index (childNo - 1), so it must hold at least as many entries as boxes being built.
     */
    private List<String> list;//默认条形码 即货道二维码
    /**
     * Set to true just before a scan, clear or type change so that the refresh started by that
     * request keeps the existing boxes; getGoodLineDetails sets it back to false after a
     * successful response.
     */
    private boolean isClean;//为true时刷新不再添加编辑框
    /**
     * Zero-based lane position from the POSITION extra, shown to the user plus one.
     */
    private int position;
    /**
     * Intent extra keys shared by getIntent and create; both must use the same constants.
     */
    private static final String WAY_ID = "WAY_ID";
    private static final String POSITION = "POSITION";
    /**
     * Filled from getEquipmentId in the details response and passed to GoodTypeDialog. It stays
     * null until the first successful response.
     */
    private String id;//设备id
    /**
     * Lane capacity (getTotalCount) from the last details response. scanEdit and clearEdit switch
     * on it, so it is 0 before the first response and no case matches then.
     */
    private int lineNum;//用于计数根据商品数查编码数量
    /**
     * Set by getGoodLineDetails when nothing remains and by scanEdit when the last box is filled;
     * only the clear button resets it. While it is true the scan button shows a toast instead of
     * opening the scanner.
     */
    private boolean isFull;//若是商品满了,就标记,此时点清空就重置标记


    /**
     * Builds the launch Intent with the lane id and its zero-based position; callers start the
     * activity with it. Example: position 2 makes the screen show lane number 3.
     */
    public static Intent getIntent(String id, int position) {
        Intent intent = IntentUtil.getIntent(PostGoodLineActivity.class);
        intent.putExtra(WAY_ID, id);
        intent.putExtra(POSITION, position);
        return intent;
    }

    /**
     * Layout inflated for this activity; it must contain every id bound above.
     */
    @Override
    protected int getContentView() {
        return R.layout.activity_post_good_line;
    }

    /**
     * Returns false to BaseActivity for its translucent-bar option.
     */
    @Override
    protected boolean isTranslateBar() {
        return false;
    }

    /**
     * Returns true so BaseActivity enables event delivery; onEvent relies on it to receive the
     * GoodTypeEventBean carrying the chosen type.
     */
    @Override
    protected boolean isNeedEventBus() {
        return true;
    }

    /**
     * The order matters: list must exist and waysId and accessToken must be read before
     * getGoodLineDetails, because its callback appends to list and the request needs both values.
     */
    @Override
    protected void create(@Nullable Bundle savedInstanceState) {
        // Fixed toolbar title for this screen.
        toolbarTitle.setText("精准货道");
        list = new ArrayList<>();
        waysId = getIntent().getStringExtra(WAY_ID);
        position = getIntent().getIntExtra(POSITION, 0);
        // Preferences hold the location address, token and equipment number that were stored when
        // the user logged in.
        spUtils = new SpUtils(this);
        adress = spUtils.getString("LOCATION_ADRESS");
        accessToken = spUtils.getString("ACCESS_TOKEN");
        toolbarLoc.setText(adress);
        // Converts the zero-based position to the one-based number shown, e.g. 0 becomes "1".
        goodLineNumberTv.setText(String.valueOf(position + 1));
        postDeviceNumberTv.setText("设备号：" + spUtils.getString("EQUIPMENT_NO"));
        // First load. isClean is still false here, so the callback builds the slot boxes.
        getGoodLineDetails(accessToken, waysId, isClean);
    }

    /**
     * Single click handler for the five bound ids; ButterKnife calls it with the tapped view.
     */
    @OnClick({R.id.toolbar_right, R.id.toolbar_back, R.id.change_line_tv, R.id.good_name_tv, R.id.scan_good_tv})
    public void OnClick(View v) {
        switch (v.getId()) {
            // Both flags change before the request: isClean so the refresh after a successful
            // clear keeps the boxes, isFull so scanning is allowed again. isFull is reset even if
            // the clear later fails.
            case R.id.toolbar_right:
                isClean = true;
                isFull = false;
                //清空商品
                cleanGoods(accessToken, waysId);
                break;
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.change_line_tv:
                finish();
                break;
            // Passes the equipment id from the last details response; if none has arrived yet the
            // dialog receives null.
            case R.id.good_name_tv:
                //更改商品类型
                GoodTypeDialog.newInstance(id).show(getFragmentManager(), "");
                break;
            // When the lane is marked full the scanner is not opened, and the user must clear the
            // lane first.
            case R.id.scan_good_tv:
                if (!isFull) {
                    //扫码上货
                    IntentIntegrator integrator = new IntentIntegrator(this);
                    integrator.setPrompt("请对准二维码");
                    integrator.setCameraId(0);
                    // The beep is off and the capture screen is ScanActivity instead of the
                    // library's default activity.
                    integrator.setBeepEnabled(false);
                    integrator.setCaptureActivity(ScanActivity.class);
                    integrator.initiateScan();
                } else {
                    ToastUtil.showShortToast("货道已满，请清空后，重新扫码上货！");
                }
                break;
        }
    }

    /**
     * 获取精准货道详情
     *
     * @param waysId
     */
    private void getGoodLineDetails(String accessToken, String waysId, boolean isClean) {
        NetWork.newInstance().getGoodLineDetails(accessToken, waysId, new Callback<GoodDetailInfoBean>() {
            @Override
            public void onResponse(Call<GoodDetailInfoBean> call, Response<GoodDetailInfoBean> response) {
                // An empty body or any status other than 200 returns with no toast and no state
                // change, so isClean keeps whatever value it had.
                if (response.body() == null || response.code() != 200) return;
                // Only a successful result with content fills the screen. A false result, or a
                // true result with null content, falls through to the code switch below.
                if (response.body().isResult() && response.body().getContent() != null) {
                    // Stored for GoodTypeDialog, which the goods-name click opens.
                    id = response.body().getContent().getEquipmentId();
                    //将获取到的信息填入
                    goodNameTv.setText(response.body().getContent().getGoodsName());//商品名称
                    lineNumberTv.setText("货道编号：" + response.body().getContent().getWayNo());//货道编号
                    goodPriceTv.setText("商品价格售卖价：" + response.body().getContent().getGoodsPrice() + "元");//商品售卖价格
                    lineStatusTv.setText("货道状态：" + response.body().getContent().getIsLockStr());//货道状态
                    ableNumTv.setText("货道可放商品数：" + response.body().getContent().getTotalCount() + "个");//货道可放商品数
                    haveNumTv.setText("已放商品数：" + response.body().getContent().getGoodsCount() + "个");//货道已放商品数
                    // Capacity becomes the count that scanEdit and clearEdit switch on, so it
                    // decides how many boxes they touch.
                    lineNum = response.body().getContent().getTotalCount();
                    // Remaining room is capacity minus goods already placed. Example: total 5 and
                    // goods 3 give num 2; total 5 and goods 5 give 0, which marks the lane full. A
                    // positive num does not reset isFull; only the clear button does.
                    int num = response.body().getContent().getTotalCount() - response.body().getContent().getGoodsCount();
                    if (num == 0) {
                        isFull = true;
                    }
                    existsNumTv.setText("剩余可放商品数：" + num + "个");//货道剩余可放商品数

                    //将codeList里的默认条形码埋下去
                    for (int i = 0; i < response.body().getContent().getTotalCount(); i++) {
                        // When ListUtil reports the code list as empty, every slot gets null.
                        if (!ListUtil.isEmpty(response.body().getContent().getQrcodeList())) {
                            if (i < response.body().getContent().getQrcodeList().size()) {
                                list.add(response.body().getContent().getQrcodeList().get(i));
                            } else {
                                // Slots beyond the codes the server returned get null, which
                                // addView shows as an empty box.
                                list.add(null);
                            }
                        } else {
                            list.add(null);
                        }
                    }
                    // Boxes are created only when this refresh was not triggered by a scan, clear
                    // or type change, or when none were built yet. Those refreshes keep the boxes
                    // and their current text.
                    if (!isClean || etLl.getChildCount() == 0) {
                        // childNo passed to addView is one-based, so slot i + 1 reads list entry
                        // i.
                        for (int i = 0; i < list.size(); i++) {
                            //根据商品数从小到大增加编辑框
                            addView(i + 1, list);
                        }
                    }
                    // Resets the field, not the parameter, so the next refresh builds boxes again
                    // unless a scan, clear or type change sets the flag first.
                    PostGoodLineActivity.this.isClean = false;
                } else {
                    // Codes 20002 and 20003 clear the stored login keys, open LoginActivity and
                    // finish this screen. 20001 only shows a toast, and any other code is ignored
                    // without a message.
                    switch (response.body().getCode()) {
                        case "20002":
                        case "20003":
                            ToastUtil.showShortToast("请重新登陆");
                            // The four keys are staged, then written together by commit before
                            // LoginActivity starts.
                            spUtils.putBoolean("IS_LOGIN", false);
                            spUtils.putString("ACCESS_TOKEN", null);
                            spUtils.putString("LOCATION_ID", null);
                            spUtils.putString("LOCATION_ADRESS", null);
                            spUtils.commit();
                            IntentUtil.startActivityWithoutParam(PostGoodLineActivity.this, LoginActivity.class);
                            finish();
                            break;
                        case "20001"://未登录
                            ToastUtil.showShortToast("未登录");
                            break;
                        default:
                            break;
                    }
                }
            }

            @Override
            public void onFailure(Call<GoodDetailInfoBean> call, Throwable t) {
                ToastUtil.showShortToast("网络错误！");
            }
        });
    }

    /**
     * 扫码上货
     *
     * @param accessToken
     * @param waysId      货道id
     * @param goodsId     扫描到的二维码
     */
    private void scanGood(String accessToken, String waysId, String goodsId) {
        // Sends the scanned text as the goods id for this lane.
        NetWork.newInstance().scanGood(accessToken, waysId, goodsId, new Callback<ChangeGoodsBean>() {
            @Override
            public void onResponse(Call<ChangeGoodsBean> call, Response<ChangeGoodsBean> response) {
                if (response.body() == null || response.code() != 200) return;
                // On success the refresh starts first, then scanEdit puts the code into the first
                // empty box at once using the current lineNum, without waiting for the refresh.
                // The refresh receives isClean, which onActivityResult set to true, so the boxes
                // are not rebuilt.
                if (response.body().isResult()) {
                    getGoodLineDetails(PostGoodLineActivity.this.accessToken, PostGoodLineActivity.this.waysId, isClean);
                    scanEdit(lineNum, goodsId);
                    ToastUtil.showShortToast("扫码上货成功！");
                } else {
                    // Unlike the other requests, this one shows the server's message for codes it
                    // does not handle.
                    String msg = response.body().getMsg();
                    switch (response.body().getCode()) {
                        // Same login-expiry handling as the details request: clear stored login,
                        // go to LoginActivity, finish.
                        case "20002":
                        case "20003":
                            ToastUtil.showShortToast("请重新登陆");
                            spUtils.putBoolean("IS_LOGIN", false);
                            spUtils.putString("ACCESS_TOKEN", null);
                            spUtils.putString("LOCATION_ID", null);
                            spUtils.putString("LOCATION_ADRESS", null);
                            spUtils.commit();
                            IntentUtil.startActivityWithoutParam(PostGoodLineActivity.this, LoginActivity.class);
                            finish();
                            break;
                        case "20001"://未登录
                            ToastUtil.showShortToast("未登录");
                            break;
                        default:
                            ToastUtil.showShortToast(msg);
                            break;
                    }
                }
            }

            @Override
            public void onFailure(Call<ChangeGoodsBean> call, Throwable t) {
                ToastUtil.showShortToast("网络错误！");
            }
        });
    }

    /**
     * 清空货道商品
     *
     * @param accessToken
     * @param waysId
     */
    private void cleanGoods(String accessToken, String waysId) {
        // Asks the server to empty this lane. Local boxes are cleared only after the server
        // reports success.
        NetWork.newInstance().cleanGood(accessToken, waysId, new Callback<ChangeGoodsBean>() {
            @Override
            public void onResponse(Call<ChangeGoodsBean> call, Response<ChangeGoodsBean> response) {
                if (response.body() == null || response.code() != 200) return;
                // The refresh starts, then clearEdit empties the boxes at once without waiting for
                // the refresh. lineNum still holds the capacity from the last details response,
                // which decides how many boxes are cleared.
                if (response.body().isResult()) {
                    //刷新货道信息
                    getGoodLineDetails(PostGoodLineActivity.this.accessToken, PostGoodLineActivity.this.waysId, isClean);
                    ToastUtil.showShortToast("清空成功！");
                    clearEdit(lineNum);
                } else {
                    // Login-expiry codes go to LoginActivity; other failures are ignored without a
                    // message.
                    switch (response.body().getCode()) {
                        case "20002":
                        case "20003":
                            ToastUtil.showShortToast("请重新登陆");
                            spUtils.putBoolean("IS_LOGIN", false);
                            spUtils.putString("ACCESS_TOKEN", null);
                            spUtils.putString("LOCATION_ID", null);
                            spUtils.putString("LOCATION_ADRESS", null);
                            spUtils.commit();
                            IntentUtil.startActivityWithoutParam(PostGoodLineActivity.this, LoginActivity.class);
                            finish();
                            break;
                        case "20001"://未登录
                            ToastUtil.showShortToast("未登录");
                            break;
                        default:
                            break;
                    }
                }
            }

            @Override
            public void onFailure(Call<ChangeGoodsBean> call, Throwable t) {
                ToastUtil.showShortToast("网络错误！");

            }
        });
    }

    /**
     * 编辑商品类型
     *
     * @param token
     * @param waysId    货道id
     * @param goodsType 类型id
     */
    private void editGoodType(String token, String waysId, String goodsType) {
        // On success a refresh follows and the boxes are cleared; on failure they keep their codes.
        NetWork.newInstance().editGoodType(token, waysId, goodsType, new Callback<EditGoodBean>() {
            // Here accessToken is the field, because this method's parameter is named token.
            @Override
            public void onResponse(Call<EditGoodBean> call, Response<EditGoodBean> response) {
                if (response.body() == null || response.code() != 200) return;
                if (response.body().isResult()) {
                    // Refreshes with isClean, which onEvent set to true, so the existing boxes are
                    // kept and then cleared below.
                    getGoodLineDetails(accessToken, PostGoodLineActivity.this.waysId, isClean);
                    //更换类型后,清除编码
                    clearEdit(lineNum);
                } else {
                    // Same code handling as cleanGoods. goodNameTv keeps the name onEvent already
                    // set, even when the change fails.
                    switch (response.body().getCode()) {
                        case "20002":
                        case "20003":
                            ToastUtil.showShortToast("请重新登陆");
                            spUtils.putBoolean("IS_LOGIN", false);
                            spUtils.putString("ACCESS_TOKEN", null);
                            spUtils.putString("LOCATION_ID", null);
                            spUtils.putString("LOCATION_ADRESS", null);
                            spUtils.commit();
                            IntentUtil.startActivityWithoutParam(PostGoodLineActivity.this, LoginActivity.class);
                            finish();
                            break;
                        case "20001"://未登录
                            ToastUtil.showShortToast("未登录");
                            break;
                        default:
                            break;
                    }
                }
            }

            @Override
            public void onFailure(Call<EditGoodBean> call, Throwable t) {
                ToastUtil.showShortToast("网络错误！");
            }
        });
    }
    /**
     * Receives the scanner result. parseActivityResult returns null for requests that
     * IntentIntegrator did not start, and those are ignored here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //扫码上货回调
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            // Null contents means the user left the scanner without a code, so nothing is sent.
            if (result.getContents() == null) {
                Log.d("TAG", "Cancelled");
                Toast.makeText(this, "取消扫描", Toast.LENGTH_LONG).show();
            } else {
                Log.d("TAG", "Scanned: " + result.getContents());
                // Set before scanGood so that the refresh after a successful scan keeps the boxes
                // and scanEdit can fill the next empty one.
                isClean = true;
                scanGood(accessToken, waysId, result.getContents());
            }
        }
    }

    /**
     * 根据商品数增加编辑框
     */
    private void addView(int childNo, List<String> list) {
        // Builds one row: a label and a read-only box holding list entry childNo - 1. The row is a
        // horizontal LinearLayout (the default orientation) with weights 1 and 3, so the label
        // takes a quarter of the width. Margins and the box height are raw pixels. Example:
        // childNo 3 gives the label "商品3-编号" and shows list.get(2).
        LinearLayout linearLayout = new LinearLayout(this);
        LinearLayout.LayoutParams rootParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayout.setLayoutParams(rootParams);
        //编号
        TextView textView = new TextView(this);
        // Width 0 with weight 1 lets the weight decide the label's share of the row.
        LinearLayout.LayoutParams codeParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        codeParams.setMargins(48, 12, 0, 0);
        textView.setLayoutParams(codeParams);
        // Long labels are cut to one line with an ellipsis at the end.
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setMaxLines(1);
        textView.setTextColor(getResources().getColor(R.color.status_bar_color));
        textView.setText("商品" + childNo + "-编号");
        //编辑框
        EditText editText = new EditText(this);
        // Width 0 with weight 3 and a fixed height of 96 px.
        LinearLayout.LayoutParams etParams = new LinearLayout.LayoutParams(0, 96, 3);
        etParams.setMargins(0, 32, 48, 24);
        editText.setLayoutParams(etParams);
        editText.setTextSize(11);
        editText.setBackground(UIUtil.getResources().getDrawable(R.drawable.edit_bg));
        // A null entry leaves the box empty, because TextView shows null text as an empty string.
        editText.setText(list.get(childNo - 1));
        // Not focusable, so the user cannot type into it; only scanEdit and clearEdit change its
        // text.
        editText.setFocusable(false);
        // Boxes 1 to 11 get fixed ids so that scanEdit and clearEdit can find them with
        // findViewById. A childNo above 11 gets no id from this switch, so those two methods never
        // reach that box.
        switch (childNo) {
            case 1:
                editText.setId(R.id.good_fir_et);
                break;
            case 2:
                editText.setId(R.id.good_sec_et);
                break;
            case 3:
                editText.setId(R.id.good_thr_et);
                break;
            case 4:
                editText.setId(R.id.good_four_et);
                break;
            case 5:
                editText.setId(R.id.good_five_et);
                break;
            case 6:
                editText.setId(R.id.good_six_et);
                break;
            case 7:
                editText.setId(R.id.good_seven_et);
                break;
            case 8:
                editText.setId(R.id.good_eight_et);
                break;
            case 9:
                editText.setId(R.id.good_ninth_et);
                break;
            case 10:
                editText.setId(R.id.good_ten_et);
                break;
            case 11:
                editText.setId(R.id.good_eleven_et);
                break;
        }
        linearLayout.addView(textView);
        linearLayout.addView(editText);
        // Adding to etLl raises its child count, which getGoodLineDetails checks before building
        // boxes.
        etLl.addView(linearLayout);
    }

    /**
     * super.onEvent runs first so BaseActivity sees every event; only GoodTypeEventBean is handled
     * here.
     */
    @Override
    public void onEvent(Object event) {
        super.onEvent(event);
        if (event instanceof GoodTypeEventBean) {
            // The new name is shown before the server confirms the change.
            goodNameTv.setText(((GoodTypeEventBean) event).getName());//商品名称
            // Set before editGoodType so that the refresh after success keeps the boxes and
            // clearEdit empties them.
            isClean = true;
            editGoodType(accessToken, waysId, ((GoodTypeEventBean) event).getId());//切换商品类型
        }
    }

    /**
     * 清空编码
     *
     * @param count
     */
    private void clearEdit(int count) {
        // Empties the first count boxes, looked up by their fixed ids. A box is skipped when it is
        // missing or already empty. Example: count 3 with boxes [a, "", c] clears a and c. A count
        // of 0 or above 11 matches no case and changes nothing. isFull is not touched here.
        switch (count) {
            // Capacity 1: only the first box.
            case 1:
                if (((EditText) findViewById(R.id.good_fir_et)) != null && !TextUtils.isEmpty(((EditText) findViewById(R.id.good_fir_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_fir_et)).setText("");
                }
                break;
            // Capacity 2: the first two boxes. Each case repeats the checks of the case before it
            // and adds one more box.
            case 2:
                if (((EditText) findViewById(R.id.good_fir_et)) != null && !TextUtils.isEmpty(((EditText) findViewById(R.id.good_fir_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_fir_et)).setText("");
                }
                if (((EditText) findViewById(R.id.good_sec_et)) != null && !TextUtils.isEmpty(((EditText) findViewById(R.id.good_sec_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_sec_et)).setText("");
                }

                break;
            // Capacity 3: boxes one to three.
            case 3:
                if (((EditText) findViewById(R.id.good_fir_et)) != null && !TextUtils.isEmpty(((EditText) findViewById(R.id.good_fir_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_fir_et)).setText("");
                }
                if (((EditText) findViewById(R.id.good_sec_et)) != null && !TextUtils.isEmpty(((EditText) findViewById(R.id.good_sec_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_sec_et)).setText("");
                }
                if (((EditText) findViewById(R.id.good_thr_et)) != null && !TextUtils.isEmpty(((EditText) findViewById(R.id.good_thr_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_thr_et)).setText("");
                }
                break;
            // Capacity 4: boxes one to four.
            case 4:
                if (((EditText) findViewById(R.id.good_fir_et)) != null && !TextUtils.isEmpty(((EditText) findViewById(R.id.good_fir_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_fir_et)).setText("");
                }
                if (((EditText) findViewById(R.id.good_sec_et)) != null && !TextUtils.isEmpty(((EditText) findViewById(R.id.good_sec_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_sec_et)).setText("");
                }
                if (((EditText) findViewById(R.id.good_thr_et)) != null && !TextUtils.isEmpty(((EditText) findViewById(R.id.good_thr_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_thr_et)).setText("");
                }
                if (((EditText) findViewById(R.id.good_four_et)) != null && !TextUtils.isEmpty(((EditText) findViewById(R.id.good_four_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_four_et)).setText("");
                }
                break;
            // Capacity 5: boxes one to five.
            case 5:
                if (((EditText) findViewById(R.id.good_fir_et)) != null && !TextUtils.isEmpty(((EditText) findViewById(R.id.good_fir_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_fir_et)).setText("");
                }
                if (((EditText) findViewById(R.id.good_sec_et)) != null && !TextUtils.isEmpty(((EditText) findViewById(R.id.good_sec_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_sec_et)).setText("");
                }
                if (((EditText) findViewById(R.id.good_thr_et)) != null && !TextUtils.isEmpty(((EditText) findViewById(R.id.good_thr_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_thr_et)).setText("");
                }
                if (((EditText) findViewById(R.id.good_four_et)) != null && !TextUtils.isEmpty(((EditText) findViewById(R.id.good_four_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_four_et)).setText("");
                }
                if (((EditText) findViewById(R.id.good_five_et)) != null && !TextUtils.isEmpty(((EditText) findViewById(R.id.good_five_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_five_et)).setText("");
                }
                break;
            // Capacity 6: boxes one to six.
            case 6:
                if (((EditText) findViewById(R.id.good_fir_et)) != null && !TextUtils.isEmpty(((EditText) findViewById(R.id.good_fir_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_fir_et)).setText("");
                }
                if (((EditText) findViewById(R.id.good_sec_et)) != null && !TextUtils.isEmpty(((EditText) findViewById(R.id.good_sec_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_sec_et)).setText("");
                }
                if (((EditText) findViewById(R.id.good_thr_et)) != null && !TextUtils.isEmpty(((EditText) findViewById(R.id.good_thr_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_thr_et)).setText("");
                }
                if (((EditText) findViewById(R.id.good_four_et)) != null && !TextUtils.isEmpty(((EditText) findViewById(R.id.good_four_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_four_et)).setText("");
                }
                if (((EditText) findViewById(R.id.good_five_et)) != null && !TextUtils.isEmpty(((EditText) findViewById(R.id.good_five_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_five_et)).setText("");
                }
                if (((EditText) findViewById(R.id.good_six_et)) != null && !TextUtils.isEmpty(((EditText) findViewById(R.id.good_six_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_six_et)).setText("");
                }
                break;
            // Capacity 7: boxes one to seven.
            case 7:
                if (((EditText) findViewById(R.id.good_fir_et)) != null && !TextUtils.isEmpty(((EditText) findViewById(R.id.good_fir_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_fir_et)).setText("");
                }
                if (((EditText) findViewById(R.id.good_sec_et)) != null && !TextUtils.isEmpty(((EditText) findViewById(R.id.good_sec_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_sec_et)).setText("");
                }
                if (((EditText) findViewById(R.id.good_thr_et)) != null && !TextUtils.isEmpty(((EditText) findViewById(R.id.good_thr_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_thr_et)).setText("");
                }
                if (((EditText) findViewById(R.id.good_four_et)) != null && !TextUtils.isEmpty(((EditText) findViewById(R.id.good_four_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_four_et)).setText("");
                }
                if (((EditText) findViewById(R.id.good_five_et)) != null && !TextUtils.isEmpty(((EditText) findViewById(R.id.good_five_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_five_et)).setText("");
                }
                if (((EditText) findViewById(R.id.good_six_et)) != null && !TextUtils.isEmpty(((EditText) findViewById(R.id.good_six_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_six_et)).setText("");
                }
                if (((EditText) findViewById(R.id.good_seven_et)) != null && !TextUtils.isEmpty(((EditText) findViewById(R.id.good_seven_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_seven_et)).setText("");
                }
                break;
            // Capacity 8: boxes one to eight.
            case 8:
                if (((EditText) findViewById(R.id.good_fir_et)) != null && !TextUtils.isEmpty(((EditText) findViewById(R.id.good_fir_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_fir_et)).setText("");
                }
                if (((EditText) findViewById(R.id.good_sec_et)) != null && !TextUtils.isEmpty(((EditText) findViewById(R.id.good_sec_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_sec_et)).setText("");
                }
                if (((EditText) findViewById(R.id.good_thr_et)) != null && !TextUtils.isEmpty(((EditText) findViewById(R.id.good_thr_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_thr_et)).setText("");
                }
                if (((EditText) findViewById(R.id.good_four_et)) != null && !TextUtils.isEmpty(((EditText) findViewById(R.id.good_four_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_four_et)).setText("");
                }
                if (((EditText) findViewById(R.id.good_five_et)) != null && !TextUtils.isEmpty(((EditText) findViewById(R.id.good_five_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_five_et)).setText("");
                }
                if (((EditText) findViewById(R.id.good_six_et)) != null && !TextUtils.isEmpty(((EditText) findViewById(R.id.good_six_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_six_et)).setText("");
                }
                if (((EditText) findViewById(R.id.good_seven_et)) != null && !TextUtils.isEmpty(((EditText) findViewById(R.id.good_seven_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_seven_et)).setText("");
                }
                if (((EditText) findViewById(R.id.good_eight_et)) != null && !TextUtils.isEmpty(((EditText) findViewById(R.id.good_eight_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_eight_et)).setText("");
                }
                break;
            // Capacity 9: boxes one to nine.
            case 9:
                if (((EditText) findViewById(R.id.good_fir_et)) != null && !TextUtils.isEmpty(((EditText) findViewById(R.id.good_fir_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_fir_et)).setText("");
                }
                if (((EditText) findViewById(R.id.good_sec_et)) != null && !TextUtils.isEmpty(((EditText) findViewById(R.id.good_sec_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_sec_et)).setText("");
                }
                if (((EditText) findViewById(R.id.good_thr_et)) != null && !TextUtils.isEmpty(((EditText) findViewById(R.id.good_thr_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_thr_et)).setText("");
                }
                if (((EditText) findViewById(R.id.good_four_et)) != null && !TextUtils.isEmpty(((EditText) findViewById(R.id.good_four_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_four_et)).setText("");
                }
                if (((EditText) findViewById(R.id.good_five_et)) != null && !TextUtils.isEmpty(((EditText) findViewById(R.id.good_five_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_five_et)).setText("");
                }
                if (((EditText) findViewById(R.id.good_six_et)) != null && !TextUtils.isEmpty(((EditText) findViewById(R.id.good_six_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_six_et)).setText("");
                }
                if (((EditText) findViewById(R.id.good_seven_et)) != null && !TextUtils.isEmpty(((EditText) findViewById(R.id.good_seven_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_seven_et)).setText("");
                }
                if (((EditText) findViewById(R.id.good_eight_et)) != null && !TextUtils.isEmpty(((EditText) findViewById(R.id.good_eight_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_eight_et)).setText("");
                }
                if (((EditText) findViewById(R.id.good_ninth_et)) != null && !TextUtils.isEmpty(((EditText) findViewById(R.id.good_ninth_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_ninth_et)).setText("");
                }
                break;
            // Capacity 10: boxes one to ten.
            case 10:
                if (((EditText) findViewById(R.id.good_fir_et)) != null && !TextUtils.isEmpty(((EditText) findViewById(R.id.good_fir_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_fir_et)).setText("");
                }
                if (((EditText) findViewById(R.id.good_sec_et)) != null && !TextUtils.isEmpty(((EditText) findViewById(R.id.good_sec_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_sec_et)).setText("");
                }
                if (((EditText) findViewById(R.id.good_thr_et)) != null && !TextUtils.isEmpty(((EditText) findViewById(R.id.good_thr_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_thr_et)).setText("");
                }
                if (((EditText) findViewById(R.id.good_four_et)) != null && !TextUtils.isEmpty(((EditText) findViewById(R.id.good_four_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_four_et)).setText("");
                }
                if (((EditText) findViewById(R.id.good_five_et)) != null && !TextUtils.isEmpty(((EditText) findViewById(R.id.good_five_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_five_et)).setText("");
                }
                if (((EditText) findViewById(R.id.good_six_et)) != null && !TextUtils.isEmpty(((EditText) findViewById(R.id.good_six_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_six_et)).setText("");
                }
                if (((EditText) findViewById(R.id.good_seven_et)) != null && !TextUtils.isEmpty(((EditText) findViewById(R.id.good_seven_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_seven_et)).setText("");
                }
                if (((EditText) findViewById(R.id.good_eight_et)) != null && !TextUtils.isEmpty(((EditText) findViewById(R.id.good_eight_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_eight_et)).setText("");
                }
                if (((EditText) findViewById(R.id.good_ninth_et)) != null && !TextUtils.isEmpty(((EditText) findViewById(R.id.good_ninth_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_ninth_et)).setText("");
                }
                if (((EditText) findViewById(R.id.good_ten_et)) != null && !TextUtils.isEmpty(((EditText) findViewById(R.id.good_ten_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_ten_et)).setText("");
                }
                break;
            // Capacity 11, the largest case; boxes without ids beyond this are never reached.
            case 11:
                if (((EditText) findViewById(R.id.good_fir_et)) != null && !TextUtils.isEmpty(((EditText) findViewById(R.id.good_fir_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_fir_et)).setText("");
                }
                if (((EditText) findViewById(R.id.good_sec_et)) != null && !TextUtils.isEmpty(((EditText) findViewById(R.id.good_sec_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_sec_et)).setText("");
                }
                if (((EditText) findViewById(R.id.good_thr_et)) != null && !TextUtils.isEmpty(((EditText) findViewById(R.id.good_thr_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_thr_et)).setText("");
                }
                if (((EditText) findViewById(R.id.good_four_et)) != null && !TextUtils.isEmpty(((EditText) findViewById(R.id.good_four_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_four_et)).setText("");
                }
                if (((EditText) findViewById(R.id.good_five_et)) != null && !TextUtils.isEmpty(((EditText) findViewById(R.id.good_five_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_five_et)).setText("");
                }
                if (((EditText) findViewById(R.id.good_six_et)) != null && !TextUtils.isEmpty(((EditText) findViewById(R.id.good_six_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_six_et)).setText("");
                }
                if (((EditText) findViewById(R.id.good_seven_et)) != null && !TextUtils.isEmpty(((EditText) findViewById(R.id.good_seven_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_seven_et)).setText("");
                }
                if (((EditText) findViewById(R.id.good_eight_et)) != null && !TextUtils.isEmpty(((EditText) findViewById(R.id.good_eight_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_eight_et)).setText("");
                }
                if (((EditText) findViewById(R.id.good_ninth_et)) != null && !TextUtils.isEmpty(((EditText) findViewById(R.id.good_ninth_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_ninth_et)).setText("");
                }
                if (((EditText) findViewById(R.id.good_ten_et)) != null && !TextUtils.isEmpty(((EditText) findViewById(R.id.good_ten_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_ten_et)).setText("");
                }
                if (((EditText) findViewById(R.id.good_eleven_et)) != null && !TextUtils.isEmpty(((EditText) findViewById(R.id.good_eleven_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_eleven_et)).setText("");
                }
                break;
        }

    }

    /**
     * 根据商品数以及扫码结果设置EditText的值
     *
     * @param count      商品数
     * @param goodsId    扫码结果
     */
    private void scanEdit(int count, String goodsId) {
        // Puts goodsId into the first empty box among the first count boxes and returns. Missing
        // boxes are skipped. Filling the last box of the case sets isFull. Example: count 3 with
        // [a, "", ""] fills the second box and isFull stays false; [a, b, ""] fills the third and
        // sets isFull. If every box already has text, nothing changes.
        switch (count) {
            // Capacity 1: the single box is filled, but isFull is not set in this case; it becomes
            // true only when a later refresh finds no room left.
            case 1:
                if (((EditText) findViewById(R.id.good_fir_et)) != null && TextUtils.isEmpty(((EditText) findViewById(R.id.good_fir_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_fir_et)).setText(goodsId);
                }
                break;
            // Capacity 2: the return after the first box stops one scan from filling two boxes.
            case 2:
                if (((EditText) findViewById(R.id.good_fir_et)) != null && TextUtils.isEmpty(((EditText) findViewById(R.id.good_fir_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_fir_et)).setText(goodsId);
                    return;
                }
                // Reached only when the first box was missing or already held a code; filling this
                // last box marks the lane full.
                if (((EditText) findViewById(R.id.good_sec_et)) != null && TextUtils.isEmpty(((EditText) findViewById(R.id.good_sec_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_sec_et)).setText(goodsId);
                    isFull = true;
                }
                break;
            // Capacity 3: boxes are tried in order, and the return after each fill keeps one code
            // per scan.
            case 3:
                if (((EditText) findViewById(R.id.good_fir_et)) != null && TextUtils.isEmpty(((EditText) findViewById(R.id.good_fir_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_fir_et)).setText(goodsId);
                    return;
                }
                if (((EditText) findViewById(R.id.good_sec_et)) != null && TextUtils.isEmpty(((EditText) findViewById(R.id.good_sec_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_sec_et)).setText(goodsId);
                    return;
                }
                // The third box is the last for capacity 3, so filling it blocks further scans.
                if (((EditText) findViewById(R.id.good_thr_et)) != null && TextUtils.isEmpty(((EditText) findViewById(R.id.good_thr_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_thr_et)).setText(goodsId);
                    isFull = true;
                }
                break;
            // Capacity 4: same first-empty search; the fourth box sets isFull.
            case 4:
                if (((EditText) findViewById(R.id.good_fir_et)) != null && TextUtils.isEmpty(((EditText) findViewById(R.id.good_fir_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_fir_et)).setText(goodsId);
                    return;
                }
                if (((EditText) findViewById(R.id.good_sec_et)) != null && TextUtils.isEmpty(((EditText) findViewById(R.id.good_sec_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_sec_et)).setText(goodsId);
                    return;
                }
                if (((EditText) findViewById(R.id.good_thr_et)) != null && TextUtils.isEmpty(((EditText) findViewById(R.id.good_thr_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_thr_et)).setText(goodsId);
                    return;
                }
                if (((EditText) findViewById(R.id.good_four_et)) != null && TextUtils.isEmpty(((EditText) findViewById(R.id.good_four_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_four_et)).setText(goodsId);
                    isFull = true;
                }
                break;
            // Capacity 5: the fifth box sets isFull.
            case 5:
                if (((EditText) findViewById(R.id.good_fir_et)) != null && TextUtils.isEmpty(((EditText) findViewById(R.id.good_fir_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_fir_et)).setText(goodsId);
                    return;
                }
                if (((EditText) findViewById(R.id.good_sec_et)) != null && TextUtils.isEmpty(((EditText) findViewById(R.id.good_sec_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_sec_et)).setText(goodsId);
                    return;
                }
                if (((EditText) findViewById(R.id.good_thr_et)) != null && TextUtils.isEmpty(((EditText) findViewById(R.id.good_thr_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_thr_et)).setText(goodsId);
                    return;
                }
                if (((EditText) findViewById(R.id.good_four_et)) != null && TextUtils.isEmpty(((EditText) findViewById(R.id.good_four_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_four_et)).setText(goodsId);
                    return;
                }
                if (((EditText) findViewById(R.id.good_five_et)) != null && TextUtils.isEmpty(((EditText) findViewById(R.id.good_five_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_five_et)).setText(goodsId);
                    isFull = true;
                }
                break;
            // Capacity 6: the sixth box sets isFull.
            case 6:
                if (((EditText) findViewById(R.id.good_fir_et)) != null && TextUtils.isEmpty(((EditText) findViewById(R.id.good_fir_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_fir_et)).setText(goodsId);
                    return;
                }
                if (((EditText) findViewById(R.id.good_sec_et)) != null && TextUtils.isEmpty(((EditText) findViewById(R.id.good_sec_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_sec_et)).setText(goodsId);
                    return;
                }
                if (((EditText) findViewById(R.id.good_thr_et)) != null && TextUtils.isEmpty(((EditText) findViewById(R.id.good_thr_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_thr_et)).setText(goodsId);
                    return;
                }
                if (((EditText) findViewById(R.id.good_four_et)) != null && TextUtils.isEmpty(((EditText) findViewById(R.id.good_four_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_four_et)).setText(goodsId);
                    return;
                }
                if (((EditText) findViewById(R.id.good_five_et)) != null && TextUtils.isEmpty(((EditText) findViewById(R.id.good_five_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_five_et)).setText(goodsId);
                    return;
                }
                if (((EditText) findViewById(R.id.good_six_et)) != null && TextUtils.isEmpty(((EditText) findViewById(R.id.good_six_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_six_et)).setText(goodsId);
                    isFull = true;
                }
                break;
            // Capacity 7: the seventh box sets isFull.
            case 7:
                if (((EditText) findViewById(R.id.good_fir_et)) != null && TextUtils.isEmpty(((EditText) findViewById(R.id.good_fir_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_fir_et)).setText(goodsId);
                    return;
                }
                if (((EditText) findViewById(R.id.good_sec_et)) != null && TextUtils.isEmpty(((EditText) findViewById(R.id.good_sec_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_sec_et)).setText(goodsId);
                    return;
                }
                if (((EditText) findViewById(R.id.good_thr_et)) != null && TextUtils.isEmpty(((EditText) findViewById(R.id.good_thr_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_thr_et)).setText(goodsId);
                    return;
                }
                if (((EditText) findViewById(R.id.good_four_et)) != null && TextUtils.isEmpty(((EditText) findViewById(R.id.good_four_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_four_et)).setText(goodsId);
                    return;
                }
                if (((EditText) findViewById(R.id.good_five_et)) != null && TextUtils.isEmpty(((EditText) findViewById(R.id.good_five_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_five_et)).setText(goodsId);
                    return;
                }
                if (((EditText) findViewById(R.id.good_six_et)) != null && TextUtils.isEmpty(((EditText) findViewById(R.id.good_six_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_six_et)).setText(goodsId);
                    return;
                }
                if (((EditText) findViewById(R.id.good_seven_et)) != null && TextUtils.isEmpty(((EditText) findViewById(R.id.good_seven_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_seven_et)).setText(goodsId);
                    isFull = true;
                }
                break;
            // Capacity 8: the eighth box sets isFull.
            case 8:
                if (((EditText) findViewById(R.id.good_fir_et)) != null && TextUtils.isEmpty(((EditText) findViewById(R.id.good_fir_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_fir_et)).setText(goodsId);
                    return;
                }
                if (((EditText) findViewById(R.id.good_sec_et)) != null && TextUtils.isEmpty(((EditText) findViewById(R.id.good_sec_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_sec_et)).setText(goodsId);
                    return;
                }
                if (((EditText) findViewById(R.id.good_thr_et)) != null && TextUtils.isEmpty(((EditText) findViewById(R.id.good_thr_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_thr_et)).setText(goodsId);
                    return;
                }
                if (((EditText) findViewById(R.id.good_four_et)) != null && TextUtils.isEmpty(((EditText) findViewById(R.id.good_four_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_four_et)).setText(goodsId);
                    return;
                }
                if (((EditText) findViewById(R.id.good_five_et)) != null && TextUtils.isEmpty(((EditText) findViewById(R.id.good_five_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_five_et)).setText(goodsId);
                    return;
                }
                if (((EditText) findViewById(R.id.good_six_et)) != null && TextUtils.isEmpty(((EditText) findViewById(R.id.good_six_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_six_et)).setText(goodsId);
                    return;
                }
                if (((EditText) findViewById(R.id.good_seven_et)) != null && TextUtils.isEmpty(((EditText) findViewById(R.id.good_seven_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_seven_et)).setText(goodsId);
                    return;
                }
                if (((EditText) findViewById(R.id.good_eight_et)) != null && TextUtils.isEmpty(((EditText) findViewById(R.id.good_eight_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_eight_et)).setText(goodsId);
                    isFull = true;
                }
                break;
            // Capacity 9: the ninth box sets isFull.
            case 9:
                if (((EditText) findViewById(R.id.good_fir_et)) != null && TextUtils.isEmpty(((EditText) findViewById(R.id.good_fir_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_fir_et)).setText(goodsId);
                    return;
                }
                if (((EditText) findViewById(R.id.good_sec_et)) != null && TextUtils.isEmpty(((EditText) findViewById(R.id.good_sec_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_sec_et)).setText(goodsId);
                    return;
                }
                if (((EditText) findViewById(R.id.good_thr_et)) != null && TextUtils.isEmpty(((EditText) findViewById(R.id.good_thr_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_thr_et)).setText(goodsId);
                    return;
                }
                if (((EditText) findViewById(R.id.good_four_et)) != null && TextUtils.isEmpty(((EditText) findViewById(R.id.good_four_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_four_et)).setText(goodsId);
                    return;
                }
                if (((EditText) findViewById(R.id.good_five_et)) != null && TextUtils.isEmpty(((EditText) findViewById(R.id.good_five_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_five_et)).setText(goodsId);
                    return;
                }
                if (((EditText) findViewById(R.id.good_six_et)) != null && TextUtils.isEmpty(((EditText) findViewById(R.id.good_six_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_six_et)).setText(goodsId);
                    return;
                }
                if (((EditText) findViewById(R.id.good_seven_et)) != null && TextUtils.isEmpty(((EditText) findViewById(R.id.good_seven_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_seven_et)).setText(goodsId);
                    return;
                }
                if (((EditText) findViewById(R.id.good_eight_et)) != null && TextUtils.isEmpty(((EditText) findViewById(R.id.good_eight_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_eight_et)).setText(goodsId);
                    return;
                }
                if (((EditText) findViewById(R.id.good_ninth_et)) != null && TextUtils.isEmpty(((EditText) findViewById(R.id.good_ninth_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_ninth_et)).setText(goodsId);
                    isFull = true;
                }
                break;
            // Capacity 10: the tenth box sets isFull.
            case 10:
                if (((EditText) findViewById(R.id.good_fir_et)) != null && TextUtils.isEmpty(((EditText) findViewById(R.id.good_fir_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_fir_et)).setText(goodsId);
                    return;
                }
                if (((EditText) findViewById(R.id.good_sec_et)) != null && TextUtils.isEmpty(((EditText) findViewById(R.id.good_sec_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_sec_et)).setText(goodsId);
                    return;
                }
                if (((EditText) findViewById(R.id.good_thr_et)) != null && TextUtils.isEmpty(((EditText) findViewById(R.id.good_thr_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_thr_et)).setText(goodsId);
                    return;
                }
                if (((EditText) findViewById(R.id.good_four_et)) != null && TextUtils.isEmpty(((EditText) findViewById(R.id.good_four_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_four_et)).setText(goodsId);
                    return;
                }
                if (((EditText) findViewById(R.id.good_five_et)) != null && TextUtils.isEmpty(((EditText) findViewById(R.id.good_five_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_five_et)).setText(goodsId);
                    return;
                }
                if (((EditText) findViewById(R.id.good_six_et)) != null && TextUtils.isEmpty(((EditText) findViewById(R.id.good_six_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_six_et)).setText(goodsId);
                    return;
                }
                if (((EditText) findViewById(R.id.good_seven_et)) != null && TextUtils.isEmpty(((EditText) findViewById(R.id.good_seven_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_seven_et)).setText(goodsId);
                    return;
                }
                if (((EditText) findViewById(R.id.good_eight_et)) != null && TextUtils.isEmpty(((EditText) findViewById(R.id.good_eight_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_eight_et)).setText(goodsId);
                    return;
                }
                if (((EditText) findViewById(R.id.good_ninth_et)) != null && TextUtils.isEmpty(((EditText) findViewById(R.id.good_ninth_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_ninth_et)).setText(goodsId);
                    return;
                }
                if (((EditText) findViewById(R.id.good_ten_et)) != null && TextUtils.isEmpty(((EditText) findViewById(R.id.good_ten_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_ten_et)).setText(goodsId);
                    isFull = true;
                }
                break;
            // Capacity 11, the largest handled; the eleventh box sets isFull. A larger capacity
            // matches no case, so scans change no box.
            case 11:
                if (((EditText) findViewById(R.id.good_fir_et)) != null && TextUtils.isEmpty(((EditText) findViewById(R.id.good_fir_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_fir_et)).setText(goodsId);
                    return;
                }
                if (((EditText) findViewById(R.id.good_sec_et)) != null && TextUtils.isEmpty(((EditText) findViewById(R.id.good_sec_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_sec_et)).setText(goodsId);
                    return;
                }
                if (((EditText) findViewById(R.id.good_thr_et)) != null && TextUtils.isEmpty(((EditText) findViewById(R.id.good_thr_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_thr_et)).setText(goodsId);
                    return;
                }
                if (((EditText) findViewById(R.id.good_four_et)) != null && TextUtils.isEmpty(((EditText) findViewById(R.id.good_four_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_four_et)).setText(goodsId);
                    return;
                }
                if (((EditText) findViewById(R.id.good_five_et)) != null && TextUtils.isEmpty(((EditText) findViewById(R.id.good_five_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_five_et)).setText(goodsId);
                    return;
                }
                if (((EditText) findViewById(R.id.good_six_et)) != null && TextUtils.isEmpty(((EditText) findViewById(R.id.good_six_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_six_et)).setText(goodsId);
                    return;
                }
                if (((EditText) findViewById(R.id.good_seven_et)) != null && TextUtils.isEmpty(((EditText) findViewById(R.id.good_seven_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_seven_et)).setText(goodsId);
                    return;
                }
                if (((EditText) findViewById(R.id.good_eight_et)) != null && TextUtils.isEmpty(((EditText) findViewById(R.id.good_eight_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_eight_et)).setText(goodsId);
                    return;
                }
                if (((EditText) findViewById(R.id.good_ninth_et)) != null && TextUtils.isEmpty(((EditText) findViewById(R.id.good_ninth_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_ninth_et)).setText(goodsId);
                    return;
                }
                if (((EditText) findViewById(R.id.good_ten_et)) != null && TextUtils.isEmpty(((EditText) findViewById(R.id.good_ten_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_ten_et)).setText(goodsId);
                    return;
                }
                if (((EditText) findViewById(R.id.good_eleven_et)) != null && TextUtils.isEmpty(((EditText) findViewById(R.id.good_eleven_et)).getText().toString())) {
                    ((EditText) findViewById(R.id.good_eleven_et)).setText(goodsId);
                    isFull = true;
                }
                break;
        }
    }
}
