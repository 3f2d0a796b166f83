/*
 * A Retrofit contract for the recycling service. It covers login and logout, user and jurisdiction
 * lookups, registering and listing buckets and drop-off, vending and combined devices, manual
 * recovery with rule lookup and point calculation, clearance inspection, orders, goods and machine
 * lanes. Nearly every method is a form-encoded POST to an absolute URL on one host and port, and
 * Retrofit uses that URL in place of any base URL, so moving the server means editing each
 * annotation. Every method except loginApp, uploadCheckImage and downloadFile takes a token form
 * field. The upload carries its token inside the part map built by UploadCheckImageParams, and
 * files come back through a streamed GET.
 */
package com.example.jingw.jingweirecyle.data.api.Recyler;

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

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface RecylerServices {

    /**
     * 登陆
     */
    @POST("http://203.0.113.1:5558/Public/ManageLogin")
    @FormUrlEncoded
    Call<LoginBean> loginApp(@Field("username") String username,
                             @Field("userpwd") String userPwd);

    //退出登录
    @POST("http://203.0.113.1:5558/Public/LoginOut")
    @FormUrlEncoded
    Call<ExitLoginBean> exitLogin(@Field("token") String token);

    //更新
    @POST("http://203.0.113.1:5558/App/GetAppInfo")
    @FormUrlEncoded
    Call<UpdateAppBean> updateApp(@Field("token") String token);

    //获取用户信息
    @POST("http://203.0.113.1:5558/Manage/GetUserInfo")
    @FormUrlEncoded
    Call<UserInfoBean> getUserInfo(@Field("token") String token);

    //获取当前用户辖区列表
    @POST("http://203.0.113.1:5558/App/GetHouseSelect")
    @FormUrlEncoded
    Call<LocationBean> getLocation(@Field("token") String token);

    //获取垃圾桶类型
    @POST("http://203.0.113.1:5558/App/GetBucketEquipmentType")
    @FormUrlEncoded
    Call<BucketTypeBean> getBucketType(@Field("token") String token);

    //获取垃圾桶型号
    @POST("http://203.0.113.1:5558/App/GetBucketEquipmentModel")
    @FormUrlEncoded
    Call<BucketTypeBean> getBucketModel(@Field("token") String token);

    //注册垃圾桶
    @POST("http://203.0.113.1:5558/App/SaveClassificationBucket")
    @FormUrlEncoded
    Call<RegisterDeviceBean> registerBucket(@Field("token") String token,
                                            @Field("EquipmentNo") String equipmentNo,
                                            @Field("Name") String name,
                                            @Field("EquipmentType") String equipmentType,
                                            @Field("HouseId") int houseId,
                                            @Field("Address") String address,
                                            @Field("Lat") float lat,
                                            @Field("Long") float longitude,
                                            @Field("Id") int id,
                                            @Field("EquipmentModel") String bucketModel);

    //获取垃圾桶列表
    @POST("http://203.0.113.1:5558/App/GetEquipmentPageList")
    @FormUrlEncoded
    Call<DeviceBean> getDeviceList(@Field("token") String token,
                                   @Field("pagecount") int pagecount,
                                   @Field("page") int page,
                                   @Field("key") String key);

    //通过二维码获取垃圾桶详情
    @POST("http://203.0.113.1:5558/App/GetBucketEquipmentInfo")
    @FormUrlEncoded
    Call<BucketInfoBean> getBucketDeviceInfo(@Field("token") String token,
                                             @Field("equipmentId") String equipmentId);

    //通过编号获取信息
    @POST("http://203.0.113.1:5558/App/GetBucketEquipmentInfoByEquipmentNo")
    @FormUrlEncoded
    Call<SearchBucketInfoBean> searchBucketInfo(@Field("token") String token,
                                                @Field("equipmentNo") String equipmentNo);

    //获取垃圾清运记录列表
    @POST("http://203.0.113.1:5558/App/GetBucketLaunchPageList")
    @FormUrlEncoded
    Call<DeliverBean> getDeliverList(@Field("token") String token,
                                     @Field("pagecount") int pagecount,
                                     @Field("page") int page,
                                     @Field("key") String key,
                                     @Field("equipmentId") String equipmentId);

    //注册投放设备
    @POST("http://203.0.113.1:5558/App/SaveExchangeEquipment")
    @FormUrlEncoded
    Call<RegisterDeviceBean> registerDevice(@Field("token") String token,
                                            @Field("EquipmentNo") String equipmentNo,
                                            @Field("Name") String name,
                                            @Field("EquipmentType") String equipmentType,
                                            @Field("HouseId") int houseId,
                                            @Field("Address") String address,
                                            @Field("Lat") float lat,
                                            @Field("Long") float longitude,
                                            @Field("Id") String id,
                                            @Field("EquipmentModel") String bucketModel);

    //获取投放点型号
    @POST("http://203.0.113.1:5558/App/GetExchangeEquipmentModel")
    @FormUrlEncoded
    Call<BucketTypeBean> getDeviceModel(@Field("token") String token);

    //获取投放点类型
    @POST("http://203.0.113.1:5558/App/GetExchangeEquipmentType")
    @FormUrlEncoded
    Call<BucketTypeBean> getDeviceType(@Field("token") String token);

    //获取环保设备列表
    @POST("http://203.0.113.1:5558/App/GetBucketEquipmentPageList")
    @FormUrlEncoded
    Call<EnviromentProtectDeviceBean> getEnviromentProtectDeviceList(@Field("token") String token,
                                                                     @Field("pagecount") int pagecount,
                                                                     @Field("page") int page,
                                                                     @Field("key") String key,
                                                                     @Field("type") String type);

    //获取投放点列表
    @POST("http://203.0.113.1:5558/App/GetExchangeEquipmentPageList")
    @FormUrlEncoded
    Call<AllDeviceBean> getExchangeDeviceList(@Field("token") String token,
                                              @Field("pagecount") int pagecount,
                                              @Field("page") int page,
                                              @Field("key") String key);

    //通过二维码获取设备信息
    @POST("http://203.0.113.1:5558/App/GetExchangeEquipmentInfo")
    @FormUrlEncoded
    Call<DeviceInfoBean> getDeviceInfo(@Field("token") String token,
                                       @Field("equipmentId") String equipmentId);

    //通过编号获取设备信息
    @POST("http://203.0.113.1:5558/App/GetExchangeEquipmentInfoByEquipmentNo")
    @FormUrlEncoded
    Call<SearchDeviceInfoBean> searchDeviceInfo(@Field("token") String token,
                                                @Field("equipmentNo") String equipmentNo);

    //获取换购设备列表
    @POST("http://203.0.113.1:5558/App/GetBagEquipmentPageList")
    @FormUrlEncoded
    Call<AllDeviceBean> getPostDeviceList(@Field("token") String token,
                                          @Field("pagecount") int pagecount,
                                          @Field("page") int page,
                                          @Field("key") String key);

    //获取综合设备列表
    @POST("http://203.0.113.1:5558/App/GetUnionEquipmentPageList")
    @FormUrlEncoded
    Call<AllDeviceBean> getWholeDeviceList(@Field("token") String token,
                                           @Field("pagecount") int pagecount,
                                           @Field("page") int page,
                                           @Field("key") String key);

    //获取换购点收货商品列表
    @POST("http://203.0.113.1:5558/App/GetManageOrderPageList")
    @FormUrlEncoded
    Call<ExchangeGoodListBean> getGoodSellList(@Field("token") String token,
                                               @Field("pagecount") int pagecount,
                                               @Field("page") int page,
                                               @Field("key") String key);

    //获取换购点订单详情
    @POST("http://203.0.113.1:5558/App/GetManageOrder")
    @FormUrlEncoded
    Call<ExchangeGoodDetailBean> getGoodSellDetail(@Field("token") String token,
                                                   @Field("Id") String id);

    //订单发货
    @POST("http://203.0.113.1:5558/App/SaveManageOrder")
    @FormUrlEncoded
    Call<BuyGoodBean> buyGood(@Field("token") String token,
                              @Field("Id") String id,
                              @Field("CardNo") String cardNo,
                              @Field("HouseId") String houseId,
                              @Field("OrderDetailList") String orderDetailList);


    //获取规则一级类型
    @POST("http://203.0.113.1:5558/Manage/GetArtificialRecoveryRuleFirstSelect")
    @FormUrlEncoded
    Call<RecoverFirstClassifyBean> getRubbishFirstType(@Field("token") String token);

    //获取规则二级类型
    @POST("http://203.0.113.1:5558/Manage/GetArtificialRecoveryRuleSecondSelect")
    @FormUrlEncoded
    Call<RecoverSecondClassifyBean> getRubbishSecondType(@Field("token") String token,
                                                         @Field("houseId") String houseId,
                                                         @Field("firstKey") String firstKey);

    //计算换购点
    @POST("http://203.0.113.1:5558/Manage/GetArtificialRecoveryRuleResult")
    @FormUrlEncoded
    Call<PointBean> calculatePoint(@Field("token") String token,
                                   @Field("ruleId") String ruleId,
                                   @Field("weight") float weight);

    //人工回收列表
    @POST("http://203.0.113.1:5558/Manage/ArtificialRecoveryList")
    @FormUrlEncoded
    Call<RecoverNoteBean> getRubbishRecoverList(@Field("token") String token,
                                                @Field("pagecount") int pagecount,
                                                @Field("page") int page,
                                                @Field("key") String key);

    //根据二维码获取垃圾种类及规则
    @POST("http://203.0.113.1:5558/App/GetGarbageTypeByQrcode")
    @FormUrlEncoded
    Call<RubbishTypeBean> getRubbishType(@Field("token") String token,
                                         @Field("qrcodeId") String qrcodeId);

    //根据二维码获取垃圾兑换点
    @POST("http://203.0.113.1:5558/App/GetQrcodePoint")
    @FormUrlEncoded
    Call<RubbishPointBean> getRubbishPoint(@Field("token") String token,
                                           @Field("qrcodeId") String qrcodeId,
                                           @Field("houseId") String houseId,
                                           @Field("score") String score);

    //提交回收信息new
    @FormUrlEncoded
    @POST("http://203.0.113.1:5558/Manage/SaveArtificialRecovery")
    Call<SubmitRubbishRecoverBean> submitRubbish(@Field("token") String token,
                                                 @Field("Id") String id,
                                                 @Field("HouseId") String houseId,
                                                 @Field("GarbageWeight") String weight,
                                                 @Field("RuleId") String ruleId,
                                                 @Field("Actualpoint") String point,
                                                 @Field("CardNo") String cardNo,
                                                 @Field("resourceIdStr") String imageResourceIds);

    //根据二维码获取清运审验信息
    @POST("http://203.0.113.1:5558/App/GetUserInfoByBagQrcode")
    @FormUrlEncoded
    Call<CheckUserBean> getCheckUserInfo(@Field("token") String token,
                                         @Field("qrcodeId") String qrcodeId);

    //上传审验图片
    @Multipart
    @POST("http://203.0.113.1:5558/App/UploadCheckImg")
    Call<UploadImageBean> uploadCheckImage(@PartMap Map<String, RequestBody> params);

    //提交清运审验信息
    @POST("http://203.0.113.1:5558/App/BucketLaunchCheckQrcode")
    @FormUrlEncoded
    Call<SubmitCheckResultBean> submitCheckResult(@Field("token") String token,
                                                  @Field("qrcodeId") String qrcodeId,
                                                  @Field("houseId") String houseId,
                                                  @Field("score") int score,
                                                  @Field("isPass") Boolean isPass,
                                                  @Field("resourceIdStr") String imageResourceIds);

    //提交批量清运审验信息
    @POST("http://203.0.113.1:5558/App/BucketLaunchCheckBatch")
    @FormUrlEncoded
    Call<CheckResultSubmitBean> submitRecoverCheckResult(@Field("token") String token,
                                                         @Field("idList") String idList,
                                                         @Field("isPass") boolean isPass);

    //根据二维码获取垃圾清运单
    @POST("http://203.0.113.1:5558/App/GetBucketLaunch")
    @FormUrlEncoded
    Call<RubbishDropInfoBean> getRubbishDropInfo(@Field("token") String token,
                                                 @Field("id") String id);

    //根据电话获取居民列表
    @POST("http://203.0.113.1:5558/Manage/GetUserInfoListByKey")
    @FormUrlEncoded
    Call<SearchRecoverListBean> searchRecoverList(@Field("token") String token,
                                                  @Field("tel") String tel,
                                                  @Field("entityNo") String qrcodeId);

    //根据唯一编码获取居民信息new
    @POST("http://203.0.113.1:5558/App/GetUserInfoByEntityNo")
    @FormUrlEncoded
    Call<CodeBean> searchRecoverByEntiynoNew(@Field("token") String token,
                                             @Field("entityNo") String entityNo);

    //通过id获取人工回收信息new
    @POST("http://203.0.113.1:5558/App/GetUserInfoById")
    @FormUrlEncoded
    Call<SearchRecoverBean> searchRecoverNew(@Field("token") String token,
                                             @Field("id") String id);

    //根据唯一编码获取居民信息
    @POST("http://203.0.113.1:5558/Manage/GetUserInfoByEntityNo")
    @FormUrlEncoded
    Call<CodeBean> searchRecoverByEntiyno(@Field("token") String token,
                                          @Field("entityNo") String entityNo);

    //通过id获取人工回收信息
    @POST("http://203.0.113.1:5558/Manage/GetUserInfoById")
    @FormUrlEncoded
    Call<SearchRecoverBean> searchRecover(@Field("token") String token,
                                          @Field("id") String id);

    //商品类型
    @POST("http://203.0.113.1:5558/App/GetEquipmentProductSelect")
    @FormUrlEncoded
    Call<BucketTypeBean> getGoodType(@Field("token") String token,
                                     @Field("equipmentId") String equipmentId);

    //商品详情
    @POST("http://203.0.113.1:5558/App/GetProductPageList")
    @FormUrlEncoded
    Call<GoodBean> getGoodsDetail(@Field("token") String token,
                                  @Field("houseId") String houseId,
                                  @Field("productType") int productType,
                                  @Field("pagecount") int pageAll,
                                  @Field("page") int page);

    //商品一级类型
    @POST("http://203.0.113.1:5558/App/GetProductTypeSelect")
    @FormUrlEncoded
    Call<GoodsFirstBean> getGoodsType(@Field("token") String token);

    //获取设备货道列表
    @POST("http://203.0.113.1:5558/App/GetEquipmentWayList")
    @FormUrlEncoded
    Call<WayListBean> getWayList(@Field("token") String token,
                                 @Field("equipmentId") String equipmentId);

    //获取设备货道详情
    @POST("http://203.0.113.1:5558/App/GetEquipmentWay")
    @FormUrlEncoded
    Call<GoodDetailInfoBean> getGoodLineDetails(@Field("token") String token,
                                                @Field("wayId") String wayId);

    //修改货道库存信息
    @POST("http://203.0.113.1:5558/App/EditWayGoodsCount")
    @FormUrlEncoded
    Call<ChangeGoodsBean> editGood(@Field("token") String token,
                                   @Field("wayId") String wayId,
                                   @Field("count") int count);

    //扫商品二维码
    @POST("http://203.0.113.1:5558/App/EditWayGoodsQrcode")
    @FormUrlEncoded
    Call<ChangeGoodsBean> scanGood(@Field("token") String token,
                                   @Field("wayId") String wayId,
                                   @Field("qrcodeId") String qrcodeId);

    //清空货品
    @POST("http://203.0.113.1:5558/App/ResetEquipmentWay")
    @FormUrlEncoded
    Call<ChangeGoodsBean> cleanGood(@Field("token") String token,
                                    @Field("wayId") String wayId);

    //修改货道货品
    @POST("http://203.0.113.1:5558/App/EditWayGoods")
    @FormUrlEncoded
    Call<EditGoodBean> editGoodType(@Field("token") String token,
                                    @Field("wayId") String wayId,
                                    @Field("goodsId") String goodsId);

    //通过默认渠道直接下载
    @Streaming
    @Headers({"Accept-Encoding: identity"})
    @GET
    Call<ResponseBody> downloadFile(@Url String fileUrl);
}
