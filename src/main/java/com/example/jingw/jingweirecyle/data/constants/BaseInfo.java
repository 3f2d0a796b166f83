/*
 * Holds a debug switch and the HTTP endpoint addresses the app calls. Nearly every endpoint is
 * PREFIX_URL joined with a path under /Public, /App or /Manage. Every piece is a compile-time
 * constant, so the joined strings are fixed when this class compiles, and Java copies such
 * constants into each class that reads them. Moving to another host therefore means changing
 * PREFIX_URL and recompiling every class that uses these fields, not just this one.
 */
package com.example.jingw.jingweirecyle.data.constants;

public class BaseInfo {

    /**
     * As a compile-time constant, any branch that tests it is settled when the calling class is
     * compiled, so changing it needs those callers rebuilt too.
     */
    public static final boolean isDebug = false;//调试模式

    /**
     * URL and TEST_URL are two base hosts, and only the one assigned to PREFIX_URL feeds the
     * endpoint constants below.
     */
    public static final String URL = "http://203.0.113.10:5558";
    public static final String TEST_URL = "http://203.0.113.20:9003";
    /**
     * This is the single switch point for the base host: every APP_ constant below is built from
     * it, so assigning TEST_URL here moves all of them together.
     */
    public static final String PREFIX_URL = URL;

    /**
     * This is a complete address of its own and is not built from PREFIX_URL, so changing the base
     * host leaves it untouched.
     */
    public static final String PUBLIC_NETWORK_IP = "http://pv.sohu.com/cityjson/";

    /**
     * Login and logout (APP_EXIT_LOGIN_URL) sit under /Public, while all the other APP_ endpoints
     * sit under /App or /Manage.
     */
    public static final String APP_LOGIN_URL = PREFIX_URL  + "/Public/ManageLogin";
    /**
     * Not to be confused with APP_USER_INFO below, which points at a different path under /Manage.
     */
    public static final String APP_USER_INFO_URL = PREFIX_URL+"/App/GetAppInfo";
    public static final String APP_GET_GOODS_DETAIL = PREFIX_URL + "/App/GetProductPageList";
    public static final String APP_GET_GOODS_FIRST_TYPE = PREFIX_URL +"/App/GetProductTypeSelect";
    public static final String APP_SELECT_GOOD_URL = PREFIX_URL + "/App/GetEquipmentProductSelect" ;
    //获取所有仓道数
    public static final String APP_GET_WAY_LIST_URL = PREFIX_URL + "/App/GetEquipmentWayList";
    public static final String APP_USER_INFO = PREFIX_URL +"/Manage/GetUserInfo";
    /**
     * This constant and APP_NEW_SEARCH_RECOVER_BY_ENTINO share the action GetUserInfoByEntityNo
     * and differ only in the /Manage versus /App segment. The two GetUserInfoById constants that
     * follow differ the same way, so the constant a caller picks decides which area answers.
     */
    public static final String APP_SEARCH_RECOVER_BY_ENTINO = PREFIX_URL+"/Manage/GetUserInfoByEntityNo";
    public static final String APP_NEW_SEARCH_RECOVER_BY_ENTINO = PREFIX_URL+"/App/GetUserInfoByEntityNo";
    public static final String APP_SEARCH_RECOVRRY_URL = PREFIX_URL +  "/Manage/GetUserInfoById";
    public static final String APP_NEW_SEARCH_RECOVRRY_URL = PREFIX_URL +  "/App/GetUserInfoById";
    public static final String APP_SEARCH_RECOVRRY_LIST_URL = PREFIX_URL + "/Manage/GetUserInfoListByKey";
    /**
     * The ArtificialRecovery paths here all live under /Manage: the list, the save, the point
     * result and the first and second rule selects.
     */
    public static final String APP_RECOVER_LIST_URL = PREFIX_URL + "/Manage/ArtificialRecoveryList";
    public static final String APP_SUBMIT_URL = PREFIX_URL +"/Manage/SaveArtificialRecovery";
    public static final String APP_CALCULATE_POINT_URL = PREFIX_URL + "/Manage/GetArtificialRecoveryRuleResult";
    public static final String APP_RECOVRRY_FIRST_TYPE_URL = PREFIX_URL +"/Manage/GetArtificialRecoveryRuleFirstSelect";
    public static final String APP_RECOVRRY_SECOND_TYPE_URL = PREFIX_URL + "/Manage/GetArtificialRecoveryRuleSecondSelect";
    //兑换详情
    public static final String APP_EXCHANGE_DETAIL_URL = PREFIX_URL + "/App/GetManageOrder";
    //兑换列表
    public static final String APP_EXCHANGE_LIST_URL = PREFIX_URL + "/App/GetManageOrderPageList";
    //设备列表
    public static final String APP_DEVICE_LIST_URL = PREFIX_URL+"/App/GetEquipmentPageList";
    /**
     * Uses the same paged-list style as APP_DEVICE_LIST_URL but a different action, so the two
     * lists come from separate endpoints.
     */
    public static final String APP_WHOLE_DEVICE_LIST_URL = PREFIX_URL+"/App/GetUnionEquipmentPageList";
    //兑换设备类型选择
    public static final String APP_DEVICE_TYPE_URL = PREFIX_URL+"/App/GetExchangeEquipmentType";
    //兑换设备型号选择
    public static final String APP_DEVICE_MODEL_URL = PREFIX_URL+"/App/GetExchangeEquipmentModel";
    //兑换设备详情
    public static final String APP_DEVICE_DETAILS_INFO_URL = PREFIX_URL + "/App/GetExchangeEquipmentInfo";
    //兑换设备提交
    public static final String APP_DEVICE_SAVE_URL = PREFIX_URL + "/App/SaveExchangeEquipment";
    //仓道信息详情
    public static final String APP_GOODS_DETAILS_URL = PREFIX_URL + "/App/GetEquipmentWay";
    //编辑每个仓道商品信息
    public static final String APP_EDIT_GOODS_URL = PREFIX_URL +"/App/EditWayGoodsCount";
    //编辑每个仓道锁状态
    public static final String APP_EDIT_GOODS_TYPE_URL = PREFIX_URL +"/App/EditWayGoods";
    //编辑每个仓道商品二维码
    public static final String APP_SCAN_GOODS_URL = PREFIX_URL +"/App/EditWayGoodsQrcode";
    //清除仓道商品信息
    public static final String APP_CLEAN_GOODS_URL = PREFIX_URL + "/App/ResetEquipmentWay";
    //值班退出登录
    public static final String APP_EXIT_LOGIN_URL = PREFIX_URL +"/Public/LoginOut";
    //垃圾桶型号
    public static final String APP_BUCKET_MODEL_URL = PREFIX_URL +"/App/GetBucketEquipmentModel";
    //垃圾桶类型
    public static final String APP_BUCKET_TYPE_URL = PREFIX_URL +"/App/GetBucketEquipmentType";
    //垃圾桶信息
    public static final String APP_BUCKET_INFO_URL = PREFIX_URL +"/App/GetBucketEquipmentInfo";
    //保存现存的垃圾桶信息
    public static final String APP_SAVE_BUCKET_URL = PREFIX_URL +"/App/SaveClassificationBucket";
    //搜索使用状态的垃圾桶是否存在
    public static final String APP_SEARCH_BUCKET_ENABLE = PREFIX_URL +"/App/GetBucketEquipmentInfoByEquipmentNo";
    //搜索可用兑换机器
    public static final String APP_SEARCH_DEVICE_ENABLE = PREFIX_URL +"/App/GetExchangeEquipmentInfoByEquipmentNo";
    //统一获取垃圾桶列表
    public static final String APP_ENVIROMENT_PROTECT_DEVICE_LIST = PREFIX_URL +"/App/GetBucketEquipmentPageList";
    //获取垃圾投放记录
    public static final String APP_DELIVER_URL = PREFIX_URL +"/App/GetBucketLaunchPageList";
    //查看垃圾投放详情
    public static final String APP_RUBBISH_DROP_INFO_URL = PREFIX_URL +"/App/GetBucketLaunch";
    /**
     * Declared among /App entries but points under /Manage, like the other ArtificialRecovery
     * paths.
     */
    public static final String APP_ARTIFICAL_RECOVRRY_URL = PREFIX_URL +"/Manage/GetArtificialRecovery";
    //垃圾桶投放后检测确定按钮
    public static final String APP_SUBMIT_CHECK_RESULT_URL = PREFIX_URL +"/App/BucketLaunchCheckBatch";
    //干湿垃圾检测结果提交
    public static final String APP_SUBMIT_WET_DRY_CHECK_RESULT = PREFIX_URL + "/App/BucketLaunchCheckQrcode";
    //上传检测图片
    public static final String APP_UPLOAD_CHECK_IMAGE = PREFIX_URL + "/App/UploadCheckImg";

    //干湿垃圾兑换设备查看用户信息
    public static final String APP_WET_DRY_USE_INFO_URL = PREFIX_URL +"/App/GetUserInfoByBagQrcode";
    //获取二维码积分
    public static final String APP_WET_DRY_RUBBISH_POINT = PREFIX_URL +"/App/GetQrcodePoint";
    //获取垃圾类型
    public static final String APP_WET_DRY_RUBBISH_TYPE = PREFIX_URL +"/App/GetGarbageTypeByQrcode";
    //直接购买商品
    public static final String APP_BUY_GOODS_URL = PREFIX_URL +"/App/SaveManageOrder";
}
