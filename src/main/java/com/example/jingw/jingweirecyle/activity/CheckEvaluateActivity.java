/*
 * Runs the inspection-scoring screen for one rubbish bag: create reads the stored location, house
 * id and access token plus the bag id from the intent, then fires independent requests that fill
 * the user, rubbish-type and points text views. Tapping a score in the grid stores it in score and
 * asks the server again for the points that score gives. Picked photos are uploaded at once:
 * uploading counts pending requests, imageIds maps each path to its returned id, and resourceIdStr
 * collects those ids as colon-terminated text. Submit sends the score and the joined ids and is
 * refused while any upload is pending. The user, type, points and submit callbacks send the user
 * back to login after clearing the stored session on codes 20002 or 20003.
 */
package com.example.jingw.jingweirecyle.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.jingw.jingweirecyle.R;
import com.example.jingw.jingweirecyle.adapter.listview.GridAdapter;
import com.example.jingw.jingweirecyle.data.api.NetWork;
import com.example.jingw.jingweirecyle.data.api.Recyler.UploadCheckImageParams;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.CheckUserBean;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.ImageModel;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.RubbishPointBean;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.RubbishTypeBean;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.SubmitCheckResultBean;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.UploadImageBean;
import com.example.jingw.jingweirecyle.impl.ImageClickListener;
import com.example.jingw.jingweirecyle.util.ImageLoaderUtil;
import com.example.jingw.jingweirecyle.util.IntegerUtil;
import com.example.jingw.jingweirecyle.util.IntentUtil;
import com.example.jingw.jingweirecyle.util.SpUtils;
import com.example.jingw.jingweirecyle.util.ToastUtil;
import com.example.jingw.jingweirecyle.view.GlideImageLoader;
import com.example.jingw.jingweirecyle.view.ImageUploadView;
import com.example.jingw.jingweirecyle.view.MultiGridView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CheckEvaluateActivity extends BaseActivity  implements ImageClickListener {
    /**
     * Request code passed to startActivityForResult in addImageClickListener and matched in
     * onActivityResult; a result with any other request code is ignored there.
     */
    private static final int REQUEST_CODE_PHOTO = 0x79;

    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_loc)
    TextView toolbarLoc;
    @BindView(R.id.check_village_tv)
    TextView checkVillageTv;
    @BindView(R.id.check_card_number_tv)
    TextView checkCardNumberTv;
    @BindView(R.id.check_user_name_tv)
    TextView checkUserNameTv;
    @BindView(R.id.check_user_point_tv)
    TextView checkUserPointTv;
    @BindView(R.id.check_location_tv)
    TextView checkLocationTv;
    @BindView(R.id.rubbish_number_tv)
    TextView rubbishNumberTv;
    @BindView(R.id.rubbish_type_tv)
    TextView rubbishTypeTv;
    @BindView(R.id.rubbish_point_tv)
    TextView rubbishPointTv;
    @BindView(R.id.score_gv)
    MultiGridView scoreGv;
    @BindView(R.id.submit_result_tv)
    TextView submitResultTv;
    @BindView(R.id.iv_load)
    ImageUploadView ivLoad;

    private String houseId;
    private String rubbishBagId;
    /**
     * Text of the selected grid entry, one of "10" down to "1"; null until the first grid tap.
     */
    private String score;
    private String adress;
    private SpUtils spUtils;
    private String accessToken;
    private GridAdapter gridAdapter;
    private List<String> gridList;
    private ImagePicker imagePicker;
    /**
     * Uploaded ids, each followed by a colon, e.g. "12:34:"; submit drops the final colon and
     * delImageClickListener removes one id together with its colon.
     */
    private StringBuffer resourceIdStr;
    /**
     * A value is "" while its upload is pending or after it failed, and becomes the server id only
     * on success.
     */
    private Map<String, String> imageIds = new HashMap<>();//图片路径 -> 上传返回的id
    /**
     * Raised before each upload request and lowered in both of its callbacks, so it returns to
     * zero once every request has answered.
     */
    private int uploading;//上传中的图片数

    ImageItem mImageItem ;
    /**
     * Reused buffer: cleared on each picker result so that only the newly picked images are handed
     * to ivLoad.addImage.
     */
    private ArrayList<ImageModel> list = new ArrayList<>();



    /**
     * create reads the bag id back under the same RUBBISH_BAG_ID key, so the key here and there
     * must stay equal.
     */
    public static Intent getIntent(String rubbishBagId){
        Intent intent = IntentUtil.getIntent(CheckEvaluateActivity.class);
        intent.putExtra("RUBBISH_BAG_ID",rubbishBagId);
        return intent;
    }

    @Override
    protected boolean isTranslateBar() {
        return false;
    }

    @Override
    protected boolean isNeedEventBus() {
        return false;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_check_evaluate;
    }

    @Override
    protected void create(@Nullable Bundle savedInstanceState) {
        spUtils = new SpUtils(this);
        resourceIdStr = new StringBuffer();
        adress = spUtils.getString("LOCATION_ADRESS");
        houseId = spUtils.getString("LOCATION_ID");
        accessToken = spUtils.getString("ACCESS_TOKEN");
        rubbishBagId = getIntent().getStringExtra("RUBBISH_BAG_ID");

        toolbarLoc.setText(adress);
        toolbarTitle.setText("巡检评分");
        rubbishNumberTv.setText("垃圾袋编号：" + rubbishBagId);

        initData();
        scoreGv.setAdapter(gridAdapter);
        getUserInfo(accessToken,rubbishBagId);
        // score is still null here, so this first request passes a null score; its reply is shown
        // only until a grid tap sets score.
        getRubbishPoint(accessToken,rubbishBagId,houseId,score);
        getRubbishType(accessToken,rubbishBagId);

        //初始化图片选择
        initImagePicker();

        ivLoad.setImageClickListener(this)
                .setImageLoaderInterface(new ImageLoaderUtil())
                .setShowDel(true)
                .setOneLineShowNum(3)
                .setmPicSize(ImageUploadView.dp2px(this, 80.0F));


        // Each tap highlights the entry and requests the points again; several requests can be in
        // flight, and only the reply matching the latest tap is shown.
        scoreGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (gridAdapter != null) {
                    gridAdapter.setSelectPosition(position);
                }
                // The field is set before the request so the stale-reply check in getRubbishPoint
                // compares against this latest tap.
                score = gridList.get(position);
                getRubbishPoint(accessToken,rubbishBagId,houseId,score);
            }
        });


    }

    /**
     * i runs from 11 down to 2 and adds i - 1, so gridList is "10", "9", … "1": ten entries,
     * position 0 is "10" and position 9 is "1".
     */
    private void initData() {
        gridList = new ArrayList<>();
        for (int i = 11; i > 1; i--) {
            gridList.add("" + (i - 1));
        }
        gridAdapter = new GridAdapter(this, gridList);

    }

    /**
     * Bound by CheckEvaluateActivity_ViewBinding to the back and submit views and dispatched on
     * the clicked view's id.
     */
    @OnClick({R.id.toolbar_back, R.id.submit_result_tv})
    public void OnClick(View view){
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.submit_result_tv:
                // A pending upload would add its id after the submit had been sent, so submit
                // waits until uploading is back to zero.
                if (uploading > 0) {
                    ToastUtil.showShortToast("图片上传中，请稍候");
                    break;
                }
                // Drops the final colon, e.g. "12:34:" becomes "12:34"; with no uploaded ids the
                // value sent is null rather than an empty string.
                String resource = !TextUtils.isEmpty(resourceIdStr.toString()) ? resourceIdStr.toString().substring(0, resourceIdStr.toString().length() - 1):null;
                submitCheckResult(accessToken,rubbishBagId,houseId, IntegerUtil.parseInt(score),resource);
                break;
            default:
                break;
        }
    }

    /**
     * Fills the five user text views from the reply. A null body or a non-200 status is ignored
     * with no message; a false result is handled by its code, where 20001 only shows a toast,
     * 20002 and 20003 clear the stored login flag, token and location, commit, open LoginActivity
     * and close this screen, and other codes do nothing.
     */
    private void getUserInfo(String accessToken, String rubbishBagId) {
        NetWork.newInstance().getCheckUserInfo(accessToken, rubbishBagId, new Callback<CheckUserBean>() {

            @Override
            public void onResponse(Call<CheckUserBean> call, Response<CheckUserBean> response) {
                if (response.body() != null && response.code() == 200) {
                    if (response.body().isResult()) {
                        checkVillageTv.setText(response.body().getContent().getHouseName());
                        checkCardNumberTv.setText("卡号：" + response.body().getContent().getEntityNo());
                        checkUserNameTv.setText(response.body().getContent().getName());
                        checkUserPointTv.setText("总积分：" + response.body().getContent().getPoints());
                        checkLocationTv.setText("地址：" + response.body().getContent().getHouseAddress());
                    } else {
                        switch (response.body().getCode()) {
                            case "20001":
                                ToastUtil.showShortToast("未登录");
                                break;
                            case "20002":
                            case "20003":
                                ToastUtil.showShortToast("请重新登陆");
                                spUtils.putBoolean("IS_LOGIN", false);
                                spUtils.putString("ACCESS_TOKEN", null);
                                spUtils.putString("LOCATION_ID",null);
                                spUtils.putString("LOCATION_ADRESS",null);
                                // commit runs before LoginActivity starts, so the cleared values
                                // are already stored when the login screen reads them.
                                spUtils.commit();
                                IntentUtil.startActivityWithoutParam(CheckEvaluateActivity.this, LoginActivity.class);
                                finish();
                                break;
                            default:
                                break;
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<CheckUserBean> call, Throwable throwable) {
                ToastUtil.showShortToast("网络错误！");
            }
        });
    }


    /**
     * Shows the bag's rubbish type; null bodies, non-200 statuses and error codes are handled the
     * same way as in getUserInfo.
     */
    private void getRubbishType(String accessToken, String rubbishBagId) {
        NetWork.newInstance().getRubbishType(accessToken, rubbishBagId, new Callback<RubbishTypeBean>() {

            @Override
            public void onResponse(Call<RubbishTypeBean> call, Response<RubbishTypeBean> response) {
                if (response.body() != null && response.code() == 200) {
                    if (response.body().isResult()) {
                        rubbishTypeTv.setText("垃圾类型：" + response.body().getContent().getDicValue());
                    } else {
                        switch (response.body().getCode()) {
                            case "20001":
                                ToastUtil.showShortToast("未登录");
                                break;
                            case "20002":
                            case "20003":
                                ToastUtil.showShortToast("请重新登陆");
                                spUtils.putBoolean("IS_LOGIN", false);
                                spUtils.putString("ACCESS_TOKEN", null);
                                spUtils.putString("LOCATION_ID",null);
                                spUtils.putString("LOCATION_ADRESS",null);
                                spUtils.commit();
                                IntentUtil.startActivityWithoutParam(CheckEvaluateActivity.this, LoginActivity.class);
                                finish();
                                break;
                            default:
                                break;
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<RubbishTypeBean> call, Throwable throwable) {
                ToastUtil.showShortToast("网络错误！");
            }
        });
    }


    /**
     * Called once on open and again on every score tap. A response for a score other than the
     * one now selected is ignored.
     */
    private void getRubbishPoint(String accessToken, String rubbishBagId, String houseId, String score) {
        NetWork.newInstance().getRubbishPoint(accessToken, rubbishBagId, houseId, score, new Callback<RubbishPointBean>() {

            @Override
            public void onResponse(Call<RubbishPointBean> call, Response<RubbishPointBean> response) {
                if (response.body() != null && response.code() == 200) {
                    if (response.body().isResult()) {
                        // The score compared here is the one this request was sent with; e.g.
                        // tapping 8 and then 5 drops a late reply for 8. TextUtils.equals counts
                        // two nulls as equal, so the first null-score reply is shown while nothing
                        // is tapped.
                        if (!TextUtils.equals(score, CheckEvaluateActivity.this.score)) return;
                        rubbishPointTv.setText("本次积分：" + response.body().getContent().getPoint());
                    } else {
                        switch (response.body().getCode()) {
                            case "20001":
                                ToastUtil.showShortToast("未登录");
                                break;
                            case "20002":
                            case "20003":
                                ToastUtil.showShortToast("请重新登陆");
                                spUtils.putBoolean("IS_LOGIN", false);
                                spUtils.putString("ACCESS_TOKEN", null);
                                spUtils.putString("LOCATION_ID",null);
                                spUtils.putString("LOCATION_ADRESS",null);
                                spUtils.commit();
                                IntentUtil.startActivityWithoutParam(CheckEvaluateActivity.this, LoginActivity.class);
                                finish();
                                break;
                            default:
                                break;
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<RubbishPointBean> call, Throwable throwable) {
                ToastUtil.showShortToast("网络错误！");
            }
        });
    }


    /**
     * On success shows a toast and closes the screen; error codes are handled as in getUserInfo,
     * and a network failure leaves the screen open so submit can be tapped again.
     */
    private void submitCheckResult(String accessToken,String rubbishBagId,String houseId,int points,String resourceIds){
        NetWork.newInstance().submitCheckResult(accessToken, rubbishBagId, houseId,points,resourceIds, new Callback<SubmitCheckResultBean>() {

            @Override
            public void onResponse(Call<SubmitCheckResultBean> call, Response<SubmitCheckResultBean> response) {
                if (response.body() != null && response.code() == 200) {
                    if (response.body().isResult()) {
                        ToastUtil.showShortToast("提交成功");
                        // Closing only on success keeps the entered score and photos when the
                        // server refuses the submit.
                        finish();
                    } else {
                        switch (response.body().getCode()) {
                            case "20001":
                                ToastUtil.showShortToast("未登录");
                                break;
                            case "20002":
                            case "20003":
                                ToastUtil.showShortToast("请重新登陆");
                                spUtils.putBoolean("IS_LOGIN", false);
                                spUtils.putString("LOCATION_ID",null);
                                spUtils.putString("LOCATION_ADRESS",null);
                                spUtils.putString("ACCESS_TOKEN", null);
                                spUtils.commit();
                                IntentUtil.startActivityWithoutParam(CheckEvaluateActivity.this, LoginActivity.class);
                                finish();
                                break;
                            default:
                                break;
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<SubmitCheckResultBean> call, Throwable throwable) {
                ToastUtil.showShortToast("网络错误！");
            }
        });
    }

    /**
     * Uploads one image path. Only a successful result adds an id to resourceIdStr, so failed
     * uploads are left out of the submit. Submit is refused while any upload is pending.
     */
    private void uploadCheckImage(String accessToken,final String image){
        // Counted before the request is sent, so a submit tap before the reply arrives sees this
        // upload as pending.
        uploading++;
        // Marks the path as picked but without id yet; the callback stores an id only while this
        // key still exists, and delImageClickListener skips empty ids.
        imageIds.put(image, "");
        UploadCheckImageParams params = new UploadCheckImageParams();
        params.setAccess_token(accessToken);
        params.setCheckImage(image);
        NetWork.newInstance().uploadCheckImage(params.getRequestParams(), new Callback<UploadImageBean>() {


            @Override
            public void onResponse(Call<UploadImageBean> call, Response<UploadImageBean> response) {
                // Lowered whatever the outcome, including a null body or a non-200 status, so a
                // rejected upload never keeps submit blocked.
                uploading--;
                if (response.body() != null && response.code() == 200) {
                    if (response.body().isResult()) {
                        ToastUtil.showShortToast("图片上传成功！");
                        // Ids are added in the order responses arrive, which need not match the
                        // order the photos were picked. A photo deleted meanwhile adds none.
                        if (imageIds.containsKey(image)) {
                            imageIds.put(image, response.body().getContent().getId());
                            resourceIdStr.append(response.body().getContent().getId() + ":");//0000:1111:2222
                        }
                    } else {
                        ToastUtil.showShortToast("图片上传失败！");
                    }
                }
            }

            @Override
            public void onFailure(Call<UploadImageBean> call, Throwable throwable) {
                // Lowered here as well, so a request that fails on the network also stops counting
                // as pending.
                uploading--;
                ToastUtil.showShortToast("网络错误！");
            }
        });
    }


    /**
     * Must run before addImageClickListener, which uses imagePicker to set the select limit.
     */
    void initImagePicker(){
        imagePicker = ImagePicker.getInstance();
        // Single mode with cropping: the crop settings below take effect only when one image is
        // picked at a time.
        imagePicker.setMultiMode(false);

        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(true);        //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        imagePicker.setStyle(CropImageView.Style.CIRCLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);//保存文件的高度。单位像素
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results whose resultCode is ImagePicker.RESULT_CODE_ITEMS and whose request code is
        // REQUEST_CODE_PHOTO are handled; every result still reaches super below.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_PHOTO) {

                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null && images.size() > 0) {
                    mImageItem = images.get(0);
                    // Cleared so that models from an earlier pick are not passed to addImage a
                    // second time.
                    list.clear();
                    for (int i = 0; i < images.size(); i++) {
                        ImageModel imageModel = new ImageModel();
                        imageModel.setImg(images.get(i).path);
                        list.add(imageModel);
                        // Each image is a separate request, and this loop does not wait for them;
                        // submit is refused until they finish.
                        uploadCheckImage(accessToken,images.get(i).path);//上传图片到服务器
                    }
                    // Called once after the loop with this batch only; the uploads started above
                    // may still be pending.
                    ivLoad.addImage(list);
                }

            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Required by ImageClickListener; tapping a shown image does nothing on this screen.
     */
    @Override
    public void showImageClickListener(ArrayList<ImageModel> list, int position) {
    }

    @Override
    public void addImageClickListener() {
        // Caps the total at 9 images: with 3 already shown the picker may return at most 6.
        imagePicker.setSelectLimit(9-ivLoad.getImageList().size());
        Intent intent = new Intent(this, ImageGridActivity.class);
        intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true); // 是否是直接打开相机
        startActivityForResult(intent,REQUEST_CODE_PHOTO);
    }

    @Override
    public void delImageClickListener(int position) {
        // The photo's uploaded id, if any, is removed from resourceIdStr too.
        String id = imageIds.remove(ivLoad.getImageList().get(position).getImg());
        if (!TextUtils.isEmpty(id)) {
            // The leading colon lets ":id:" match the first id too and never the tail of a longer
            // id, and the index in the prefixed text equals the id's start in resourceIdStr. E.g.
            // "12:34:" becomes ":12:34:", ":34:" is found at 3, and deleting 3 to 6 leaves "12:".
            int i = (":" + resourceIdStr).indexOf(":" + id + ":");
            resourceIdStr.delete(i, i + id.length() + 1);
        }
        // Must stay last: the path above is read from the list before delImage removes that entry.
        ivLoad.delImage(position);
    }
}
