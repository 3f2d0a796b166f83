/*
 * Wraps the recycling back end's Retrofit service calls and tracks each request in flight so that
 * it can be cancelled. Every public method follows one path: build a fresh Call from the service
 * interface, register it under a fixed key through putCall, then enqueue it so the response
 * arrives later on the caller's Callback. putCall keeps at most one Call per key and cancels the
 * earlier one when the same request is issued again. The owner calls onHostDestroy when its host
 * goes away, which cancels everything still tracked and drops the map.
 */
package com.example.jingw.jingweirecyle.data.api;

import com.example.jingw.jingweirecyle.data.api.Recyler.RecylerServices;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.AllDeviceBean;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.BucketInfoBean;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.BucketTypeBean;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.BuyGoodBean;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.ChangeGoodsBean;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.CheckResultSubmitBean;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.CheckUserBean;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.CodeBean;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.DeliverBean;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.DeviceBean;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.DeviceInfoBean;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.EditGoodBean;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.EnviromentProtectDeviceBean;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.ExchangeGoodDetailBean;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.ExchangeGoodListBean;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.ExitLoginBean;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.GoodBean;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.GoodDetailInfoBean;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.GoodsFirstBean;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.LocationBean;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.LoginBean;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.PointBean;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.RecoverFirstClassifyBean;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.RecoverNoteBean;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.RecoverSecondClassifyBean;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.RegisterDeviceBean;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.RubbishDropInfoBean;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.RubbishPointBean;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.RubbishTypeBean;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.SearchBucketInfoBean;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.SearchDeviceInfoBean;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.SearchRecoverBean;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.SearchRecoverListBean;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.SubmitCheckResultBean;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.SubmitRubbishRecoverBean;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.UpdateAppBean;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.UploadImageBean;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.UserInfoBean;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.WayListBean;
import com.example.jingw.jingweirecyle.impl.LifecycleManager;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Instances are independent: each has its own call map, so cancellation in putCall and
 * onHostDestroy only reaches calls started through the same instance.
 */
public class NetWork implements LifecycleManager {
    /**
     * Maps a key to the most recent Call made under it; in every method here the key is that
     * wrapper method's own name, so different methods never cancel each other. Entries are not
     * removed when a call finishes, only when replaced or on destroy. The field is set to null by
     * onHostDestroy and recreated lazily by putCall.
     */
    private Map<String, Call> mCallMap = new HashMap<>();

    //禁止外部实例化
    private NetWork() {

    }

    /**
     * Returns a new instance on every call rather than a shared one, so each host gets its own
     * tracking map and its own cancellation scope.
     */
    public static NetWork newInstance() {
        return new NetWork();
    }

    /**
     * Builds a new service implementation from RetrofitUtil's Retrofit object on each request;
     * nothing is cached in this class.
     */
    private RecylerServices getRecyler() {
        return RetrofitUtil.getRecyleRetrofit().create(RecylerServices.class);
    }

    /**
     * Cancels every tracked Call, then clears the map and sets it to null. Calls that already
     * finished are cancelled too, where cancel has no effect. A pending call that Retrofit cancels
     * is reported to its Callback's onFailure, so callers' failure handlers can still run after
     * this returns.
     */
    @Override
    public void onHostDestroy() {
        // The null check matters for a repeated destroy, which finds the map already nulled by the
        // first one.
        if (mCallMap != null && mCallMap.size() > 0) {
            for (Call call : mCallMap.values()) {
                call.cancel();
            }
            mCallMap.clear();
        }
        // Requests made after this point still run, because putCall builds a fresh map, but they
        // are only cancelled by a further onHostDestroy.
        mCallMap = null;
    }

    /**
     * 回收员登录
     *
     * @param phoneNumber
     * @param password
     * @param callback
     */
    public void loginApp(String phoneNumber, String password, Callback<LoginBean> callback) {
        Call<LoginBean> call = getRecyler().loginApp(phoneNumber, password);
        // Registering before enqueue means that a second loginApp issued while this one is pending
        // cancels this one, and its callback sees a failure instead of a response.
        putCall("loginApp", call);
        // enqueue returns at once; the Callback runs later on Retrofit's callback executor, which
        // on Android is the main thread by default.
        call.enqueue(callback);
    }

    /**
     * Uses a different key from searchRecoverNew and searchRecoverList, so these lookups can be in
     * flight together; only repeats of this same method cancel each other.
     */
    public void searchRecover(String token, String recoverNo, Callback<SearchRecoverBean> callback) {
        Call<SearchRecoverBean> call = getRecyler().searchRecover(token, recoverNo);
        putCall("searchRecover", call);
        call.enqueue(callback);
    }

    /**
     * tel and entityNo are forwarded in that order after the token; both are Strings, so swapping
     * them still compiles.
     */
    public void searchRecoverList(String token, String tel,String entityNo, Callback<SearchRecoverListBean> callback) {
        Call<SearchRecoverListBean> call = getRecyler().searchRecoverList(token, tel,entityNo);
        putCall("searchRecoverList", call);
        call.enqueue(callback);
    }

    /**
     * 获取一级分类
     *
     * @param token
     * @param callback
     */
    public void getRubbishFirstType(String token, Callback<RecoverFirstClassifyBean> callback) {
        Call<RecoverFirstClassifyBean> call = getRecyler().getRubbishFirstType(token);
        putCall("getRubbishFirstType", call);
        call.enqueue(callback);
    }

    /**
     * 获取二级分类
     *
     * @param token
     * @param houseId
     * @param callback
     */
    public void getRubbishSecondType(String token, String houseId, String firstKey, Callback<RecoverSecondClassifyBean> callback) {
        Call<RecoverSecondClassifyBean> call = getRecyler().getRubbishSecondType(token, houseId, firstKey);
        putCall("getRubbishSecondType", call);
        call.enqueue(callback);
    }

    /**
     * 计算积分
     *
     * @param token
     * @param ruleId
     * @param weight
     * @param callback
     */
    public void calculatePoint(String token, String ruleId, float weight, Callback<PointBean> callback) {
        // weight is passed as a float here, while submitRubbish takes weight and point as Strings,
        // so callers convert between the two forms themselves.
        Call<PointBean> call = getRecyler().calculatePoint(token, ruleId, weight);
        putCall("calculatePoint", call);
        call.enqueue(callback);
    }

    /**
     * 提交回收的垃圾
     *
     * @param token
     * @param id
     * @param houseId
     * @param weight
     * @param ruleId
     * @param point
     * @param cardNo
     * @param imageResourceIds
     * @param callback
     */
    public void submitRubbish(String token, String id, String houseId, String weight, String ruleId, String point, String cardNo, String imageResourceIds, Callback<SubmitRubbishRecoverBean> callback) {
        // imageResourceIds is a single String forwarded as is, so any joining of several ids
        // happens before this call. A second submitRubbish before the first answers cancels the
        // first, and only the later request's callback receives a response.
        Call<SubmitRubbishRecoverBean> call = getRecyler().submitRubbish(token, id, houseId, weight, ruleId, point, cardNo, imageResourceIds);
        putCall("submitRubbish", call);
        call.enqueue(callback);
    }


    /**
     * 退出回收员登录
     *
     * @param token
     * @param callback
     */
    public void exitLogin(String token, Callback<ExitLoginBean> callback) {
        // Repeats cancel here as well: two logout calls in quick succession leave only the second
        // request's response delivered.
        Call<ExitLoginBean> call = getRecyler().exitLogin(token);
        putCall("exitLogin", call);
        call.enqueue(callback);
    }

    /**
     * 回收记录
     *
     * @param token
     * @param pageSize
     * @param pageNum
     * @param callback
     */
    public void getRubbishRecoverList(String token, int pageSize, int pageNum,String keyword, Callback<RecoverNoteBean> callback) {
        // Argument order is pageSize, then pageNum, then keyword, matching the service call; both
        // page values are int, so a swapped pair would still compile.
        Call<RecoverNoteBean> call = getRecyler().getRubbishRecoverList(token, pageSize, pageNum,keyword);
        putCall("getRubbishRecoverList", call);
        call.enqueue(callback);
    }

    /**
     * 获取用户信息
     *
     * @param token
     * @param callback
     */
    public void getUserInfo(String token, Callback<UserInfoBean> callback) {
        Call<UserInfoBean> call = getRecyler().getUserInfo(token);
        putCall("getUserInfo", call);
        call.enqueue(callback);
    }

    /**
     * 垃圾标签跳转
     *
     * @param token
     * @param entino
     * @param callback
     */
    public void searchRecoverByEntino(String token, String entino, Callback<CodeBean> callback) {
        // Delegates to the service method spelled searchRecoverByEntiyno; the tracking key follows
        // this wrapper's spelling.
        Call<CodeBean> call = getRecyler().searchRecoverByEntiyno(token, entino);
        putCall("searchRecoverByEntino", call);
        call.enqueue(callback);
    }

    /**
     * 获取物品类型
     *
     * @param token
     * @param callback
     */
    public void getGoodsType(String token, Callback<GoodsFirstBean> callback) {
        Call<GoodsFirstBean> call = getRecyler().getGoodsType(token);
        putCall("getGoodsType", call);
        call.enqueue(callback);
    }

    /**
     * 获取道具回收商城列表
     *
     * @param token
     * @param houseId
     * @param callback
     */
    public void getGoodsDetail(String token, String houseId, int productType, int pageSize, int pageNum, Callback<GoodBean> callback) {
        // productType, pageSize and pageNum are all ints passed by position in that order after
        // houseId.
        Call<GoodBean> call = getRecyler().getGoodsDetail(token, houseId, productType, pageSize, pageNum);
        putCall("getGoodsDetail", call);
        call.enqueue(callback);
    }
    /**
     *
     *垃圾标签跳转的接口
     *
     * @param token
     * @param recoverNo
     * @param callback
     */
    public void searchRecoverByEntinoNew(String token, String recoverNo, Callback<CodeBean> callback) {
        // Has its own key, separate from searchRecoverByEntino, so the two label lookups do not
        // cancel each other.
        Call<CodeBean> call = getRecyler().searchRecoverByEntiynoNew(token, recoverNo);
        putCall("searchRecoverByEntinoNew", call);
        call.enqueue(callback);
    }

    /**
     *
     *     获取垃圾分类
     * @param token
     * @param recoverNo
     * @param callback
     */
    public void searchRecoverNew(String token, String recoverNo, Callback<SearchRecoverBean> callback) {
        Call<SearchRecoverBean> call = getRecyler().searchRecoverNew(token, recoverNo);
        putCall("searchRecoverNew", call);
        call.enqueue(callback);
    }

    /**
     * 物品购买
     *
     * @param token
     * @param id
     * @param cardNo
     * @param houseId
     * @param orderDetailList
     * @param callback
     */
    public void buyGood(String token, String id, String cardNo, String houseId, String orderDetailList, Callback<BuyGoodBean> callback) {
        // orderDetailList is a single String, so any list of order lines is turned into text by
        // the caller before this call.
        Call<BuyGoodBean> call = getRecyler().buyGood(token, id, cardNo, houseId, orderDetailList);
        putCall("buyGood", call);
        call.enqueue(callback);
    }

    /**
     * 出售道具列表
     *
     * @param token
     * @param pageSize
     * @param pageNum
     * @param keyword
     * @param callback
     */
    public void getGoodSellList(String token, int pageSize, int pageNum, String keyword, Callback<ExchangeGoodListBean> callback) {
        // Paging follows the same pageSize-then-pageNum order as getRubbishRecoverList.
        Call<ExchangeGoodListBean> call = getRecyler().getGoodSellList(token, pageSize, pageNum, keyword);
        putCall("getGoodSellList", call);
        call.enqueue(callback);
    }

    /**
     * 出售道具详情
     *
     * @param token
     * @param code
     * @param callback
     */
    public void getGoodSellDetail(String token, String code, Callback<ExchangeGoodDetailBean> callback) {
        Call<ExchangeGoodDetailBean> call = getRecyler().getGoodSellDetail(token, code);
        putCall("getGoodSellDetail", call);
        call.enqueue(callback);
    }

    /**
     * 获取点位
     *
     * @param token
     * @param callback
     */
    public void getLocation(String token, Callback<LocationBean> callback) {
        Call<LocationBean> call = getRecyler().getLocation(token);
        putCall("getLocation", call);
        call.enqueue(callback);
    }

    /**
     * 获取箱子所对应的垃圾类型
     *
     * @param token
     * @param qrcodeId
     * @param callback
     */
    public void getRubbishType(String token, String qrcodeId, Callback<RubbishTypeBean> callback) {
        Call<RubbishTypeBean> call = getRecyler().getRubbishType(token, qrcodeId);
        putCall("getRubbishType", call);
        call.enqueue(callback);
    }

    /**
     * 检查员首页用户信息
     *
     * @param token
     * @param id
     * @param callback
     */
    public void getCheckUserInfo(String token, String id, Callback<CheckUserBean> callback) {
        Call<CheckUserBean> call = getRecyler().getCheckUserInfo(token, id);
        putCall("getCheckUserInfo", call);
        call.enqueue(callback);
    }

    public void getRubbishPoint(String token, String qrcodeId, String houseId, String score, Callback<RubbishPointBean> callback) {
        // score is a String here but an int in submitCheckResult, so callers convert the value
        // between the two forms.
        Call<RubbishPointBean> call = getRecyler().getRubbishPoint(token, qrcodeId, houseId, score);
        putCall("getRubbishPoint", call);
        call.enqueue(callback);
    }

    /**
     * 获取验真的图片的地址
     *
     * @param params
     * @param callback
     */
    public void uploadCheckImage(Map<String, RequestBody> params, Callback<UploadImageBean> callback) {
        // Unlike the other requests, no token is passed as its own argument; whatever the server
        // needs travels inside params, a map of RequestBody values keyed by name.
        Call<UploadImageBean> call = getRecyler().uploadCheckImage(params);
        putCall("uploadCheckImage", call);
        call.enqueue(callback);
    }

    /**
     * 提交验真的结果
     *
     * @param token
     * @param qrcodeId
     * @param houseId
     * @param score
     * @param imageResourceIds
     * @param callback
     */
    public void submitCheckResult(String token, String qrcodeId, String houseId, int score, String imageResourceIds, Callback<SubmitCheckResultBean> callback) {
        // The fifth service argument is fixed to true, so callers of this wrapper cannot send a
        // false value for it.
        Call<SubmitCheckResultBean> call = getRecyler().submitCheckResult(token, qrcodeId, houseId, score, true, imageResourceIds);
        putCall("submitCheckResult", call);
        call.enqueue(callback);
    }

    /**
     * 环保经理跳转回收管理最新接口
     *
     * @param token
     * @param pageSize
     * @param page
     */
    public void getEnviromentProtectDeviceList(String token, int pageSize, int page, String keyword, Callback<EnviromentProtectDeviceBean> callback) {
        // A fixed "5" is appended as the last argument, which callers of this wrapper cannot
        // change.
        Call<EnviromentProtectDeviceBean> call = getRecyler().getEnviromentProtectDeviceList(token, pageSize, page, keyword, "5");
        putCall("getEnviromentProtectDeviceList", call);
        call.enqueue(callback);
    }

    /**
     * 环保经理跳转投运管理最新请求
     *
     * @param token
     * @param pageSize
     * @param page
     */
    public void getDeliverList(String token, int pageSize, int page, String keyword, String equipmentId, Callback<DeliverBean> callback) {
        // equipmentId is forwarded after keyword, so it narrows a list whose paging works like
        // getEnviromentProtectDeviceList.
        Call<DeliverBean> call = getRecyler().getDeliverList(token, pageSize, page, keyword, equipmentId);
        putCall("getDeliverList", call);
        call.enqueue(callback);
    }

    /**
     * 环保经理跳转投运页面
     *
     * @param token
     *@param cleId
     */
    public void getRubbishDropInfo(String token, String cleId, Callback<RubbishDropInfoBean> callback) {
        Call<RubbishDropInfoBean> call = getRecyler().getRubbishDropInfo(token, cleId);
        putCall("getRubbishDropInfo", call);
        call.enqueue(callback);
    }

    /**
     * 环保经理验真提交
     *
     * @param token
     * @param id
     * @param status
     * @param callback
     */
    public void submitRecoverCheckResult(String token, String id, boolean status, Callback<CheckResultSubmitBean> callback) {
        // Unlike submitCheckResult, the boolean here comes from the caller rather than being
        // fixed.
        Call<CheckResultSubmitBean> call = getRecyler().submitRecoverCheckResult(token, id, status);
        putCall("submitRecoverCheckResult", call);
        call.enqueue(callback);
    }

    /**
     * 设备管理列表
     *
     * @param token
     * @param pageSize
     * @param page
     * @param keyword
     * @param callback
     */
    public void getDeviceList(String token, int pageSize, int page, String keyword, Callback<DeviceBean> callback) {
        Call<DeviceBean> call = getRecyler().getDeviceList(token, pageSize, page, keyword);
        putCall("getDeviceList", call);
        call.enqueue(callback);
    }

    /**
     * getPostDeviceList, getExchangeDeviceList and getWholeDeviceList share one signature and the
     * AllDeviceBean result; they differ only in the service method and the key, so each can run
     * alongside the others.
     */
    public void getPostDeviceList(String token, int pageSize, int page, String keyword, Callback<AllDeviceBean> callback) {
        Call<AllDeviceBean> call = getRecyler().getPostDeviceList(token, pageSize, page, keyword);
        putCall("getPostDeviceList", call);
        call.enqueue(callback);
    }

    public void getExchangeDeviceList(String token, int pageSize, int page, String keyword, Callback<AllDeviceBean> callback) {
        Call<AllDeviceBean> call = getRecyler().getExchangeDeviceList(token, pageSize, page, keyword);
        putCall("getExchangeDeviceList", call);
        call.enqueue(callback);
    }

    public void getWholeDeviceList(String token, int pageSize, int page, String keyword, Callback<AllDeviceBean> callback) {
        Call<AllDeviceBean> call = getRecyler().getWholeDeviceList(token, pageSize, page, keyword);
        putCall("getWholeDeviceList", call);
        call.enqueue(callback);
    }

    /**
     * 获取取件方式
     *
     * @param token
     * @param equipmentId
     * @param callback
     */
    public void getWayList(String token, String equipmentId, Callback<WayListBean> callback) {
        // The result lists ways for one equipmentId; a second call for another equipment before
        // the first answers cancels the first.
        Call<WayListBean> call = getRecyler().getWayList(token, equipmentId);
        putCall("getWayList", call);
        call.enqueue(callback);
    }

    /**
     * 获取物品详情
     *
     * @param token
     * @param wayId
     * @param callback
     */
    public void getGoodLineDetails(String token, String wayId, Callback<GoodDetailInfoBean> callback) {
        Call<GoodDetailInfoBean> call = getRecyler().getGoodLineDetails(token, wayId);
        putCall("getGoodLineDetails", call);
        call.enqueue(callback);
    }

    public void cleanGood(String token, String wayId, Callback<ChangeGoodsBean> callback) {
        // cleanGood, editGood and scanGood all return ChangeGoodsBean but use separate keys, so a
        // clean, an edit and a scan can overlap without cancelling one another.
        Call<ChangeGoodsBean> call = getRecyler().cleanGood(token, wayId);
        putCall("cleanGood", call);
        call.enqueue(callback);
    }

    /**
     * 购物车修改物品数量
     *
     * @param token
     * @param wayId
     * @param count
     * @param callback
     */
    public void editGood(String token, String wayId, int count, Callback<ChangeGoodsBean> callback) {
        // Rapid edits cancel each other: setting count to 2 and then to 3 before the first reply
        // arrives cancels the count-2 Call, so only the count-3 response reaches a callback.
        Call<ChangeGoodsBean> call = getRecyler().editGood(token, wayId, count);
        putCall("editGood", call);
        call.enqueue(callback);
    }

    /**
     * 扫描添加购物车
     *
     * @param token
     * @param wayId
     * @param qrcodeId
     * @param callback
     */
    public void scanGood(String token, String wayId, String qrcodeId, Callback<ChangeGoodsBean> callback) {
        Call<ChangeGoodsBean> call = getRecyler().scanGood(token, wayId, qrcodeId);
        putCall("scanGood", call);
        call.enqueue(callback);
    }

    /**
     * getBucketType, getDeviceType, getBucketModel, getDeviceModel and getGoodType all decode into
     * BucketTypeBean, so one result handler on the caller side can serve each of them.
     */
    public void getBucketType(String token, Callback<BucketTypeBean> callback) {
        Call<BucketTypeBean> call = getRecyler().getBucketType(token);
        putCall("getBucketType", call);
        call.enqueue(callback);
    }

    public void getDeviceType(String token, Callback<BucketTypeBean> callback) {
        Call<BucketTypeBean> call = getRecyler().getDeviceType(token);
        putCall("getDeviceType", call);
        call.enqueue(callback);
    }


    /**
     * 扫描箱子注册
     * @param token
     * @param equipmentNo
     * @param name
     * @param equipmentType
     * @param houseId
     * @param address
     * @param lat
     * @param longitude
     * @param id
     * @param equipmentModel
     * @param callback
     */
    public void registerBucket(String token, String equipmentNo, String name, String equipmentType, int houseId, String address, float lat, float longitude, int id, String equipmentModel, Callback<RegisterDeviceBean> callback) {
        // id is an int here but a String in registerDevice, and lat and longitude are floats in
        // both, so location values are converted to float before the call.
        Call<RegisterDeviceBean> call = getRecyler().registerBucket(token, equipmentNo, name, equipmentType, houseId, address, lat, longitude, id, equipmentModel);
        putCall("registerBucket", call);
        call.enqueue(callback);
    }

    /**
     * 扫描设备注册
     * @param token
     * @param equipmentNo
     * @param name
     * @param equipmentType
     * @param houseId
     * @param address
     * @param lat
     * @param longitude
     * @param id
     * @param equipmentModel
     * @param callback
     */
    public void registerDevice(String token, String equipmentNo, String name, String equipmentType, int houseId, String address, float lat, float longitude, String id, String equipmentModel, Callback<RegisterDeviceBean> callback) {
        // Uses its own key, so a device registration and a bucket registration can be pending at
        // once without cancelling each other.
        Call<RegisterDeviceBean> call = getRecyler().registerDevice(token, equipmentNo, name, equipmentType, houseId, address, lat, longitude, id, equipmentModel);
        putCall("registerDevice", call);
        call.enqueue(callback);
    }

    /**
     * 设备注册获取设备信息
     *
     * @param token
     * @param code
     * @param callback
     */
    public void getDeviceInfo(String token, String code, Callback<DeviceInfoBean> callback) {
        Call<DeviceInfoBean> call = getRecyler().getDeviceInfo(token, code);
        putCall("getDeviceInfo", call);
        call.enqueue(callback);
    }

    /**
     * 投运箱子
     *
     * @param token
     * @param recycledeviceid
     * @param callback
     */
    public void getBucketDeviceInfo(String token, String recycledeviceid, Callback<BucketInfoBean> callback) {
        // recycledeviceid is forwarded unchanged as the only lookup value after the token.
        Call<BucketInfoBean> call = getRecyler().getBucketDeviceInfo(token, recycledeviceid);
        putCall("getBucketDeviceInfo", call);
        call.enqueue(callback);
    }

    public void getBucketModel(String token, Callback<BucketTypeBean> callback) {
        Call<BucketTypeBean> call = getRecyler().getBucketModel(token);
        putCall("getBucketModel", call);
        call.enqueue(callback);
    }

    public void getDeviceModel(String token, Callback<BucketTypeBean> callback) {
        Call<BucketTypeBean> call = getRecyler().getDeviceModel(token);
        putCall("getDeviceModel", call);
        call.enqueue(callback);
    }

    public void getGoodType(String token, String equipmentId, Callback<BucketTypeBean> callback) {
        Call<BucketTypeBean> call = getRecyler().getGoodType(token, equipmentId);
        putCall("getGoodType", call);
        call.enqueue(callback);
    }

    /**
     *
     *修改物品种类
     * @param token
     * @param wayId
     * @param goodsId
     * @param callback
     */
    public void editGoodType(String token, String wayId, String goodsId, Callback<EditGoodBean> callback) {
        // goodsId replaces the item type for the given wayId; it has its own key, separate from
        // editGood, so changing type and changing count do not cancel each other.
        Call<EditGoodBean> call = getRecyler().editGoodType(token, wayId, goodsId);
        putCall("editGoodType", call);
        call.enqueue(callback);
    }

    public void searchBucketInfo(String token, String code, Callback<SearchBucketInfoBean> callback) {
        // searchBucketInfo and searchDeviceInfo take the same token and code pair but have
        // separate keys and result types, so both searches can be pending together.
        Call<SearchBucketInfoBean> call = getRecyler().searchBucketInfo(token, code);
        putCall("searchBucketInfo", call);
        call.enqueue(callback);
    }

    public void searchDeviceInfo(String token, String code, Callback<SearchDeviceInfoBean> callback) {
        Call<SearchDeviceInfoBean> call = getRecyler().searchDeviceInfo(token, code);
        putCall("searchDeviceInfo", call);
        call.enqueue(callback);
    }

    /**
     * 更新app
     *
     * @param callback
     */
    public void updateApp(Callback<UpdateAppBean> callback) {
        // Takes no token from the caller and passes a fixed literal as the only service argument.
        Call<UpdateAppBean> call = getRecyler().updateApp("");
        putCall("updateApp", call);
        call.enqueue(callback);
    }

    /**
     * Keeps one Call per key: any earlier Call under the same key is cancelled and removed before
     * the new one is stored, and this runs before the new Call is enqueued. Example: searchRecover
     * with "A", then with "B" before A answers; A's Call is cancelled, so only B's response
     * reaches a callback while A's callback gets onFailure.
     */
    private void putCall(String key, Call call) {
        // Recreates the map after onHostDestroy has nulled it, so requests made after destroy do
        // not throw.
        if (mCallMap == null) {
            mCallMap = new HashMap<>();
        }
        // The stored Call may already have finished; cancelling it then does nothing to a response
        // that was already delivered.
        if (mCallMap.get(key) != null) {
            mCallMap.get(key).cancel();
            mCallMap.remove(key);
        }
        mCallMap.put(key, call);
    }
}
