/*
 * Holds a list reply of exchange orders: the flag, code, message, total and a list of order rows.
 * Each row has the same order fields as the single-order detail reply, except that OrderDetailList
 * is typed as plain Object. All members are field-backed accessors with no checks. List size,
 * total and row contents are each exactly what was set.
 */
package com.example.jingw.jingweirecyle.data.api.Recyler.model;

import java.util.List;

//兑换记录的订单列表
public class ExchangeGoodListBean {

    private boolean result;
    private String code;
    private String msg;
    /**
     * total is kept apart from content; with total 40 and a 20-row list, both values stay as given
     * and nothing compares them.
     */
    private int total;
    /**
     * content is null until set, and the getter returns the same list instance that the setter
     * received.
     */
    private List<ContentBean> content;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    /**
     * This order row type is distinct from ExchangeGoodDetailBean.ContentBean even though most
     * fields match. An object of one cannot be passed where the other is expected, so moving data
     * between them means copying field by field.
     */
    public static class ContentBean {

        private String Id;
        private String OrderNo;
        private String CompanyId;
        private String BuyUserId;
        private String BuyUserName;
        private String CardNo;
        private String CreateUserId;
        private String CreateUserName;
        /**
         * CreateTime is an unparsed String, and CreateTimeStr beside it is set on its own, so
         * changing one leaves the other as it was.
         */
        private String CreateTime;
        /**
         * ActualMoney and GoodsMoney are doubles, so fractional amounts are approximate.
         * ActualPoint and GoodsPoint are ints that wrap to negative past 2147483647.
         */
        private double ActualMoney;
        private int ActualPoint;
        /**
         * PayType, OrderState and IsPay are stored as raw ints, and their Str counterparts are
         * separate fields that are never filled from them here.
         */
        private int PayType;
        private int OrderState;
        private int IsPay;
        private String HouseId;
        private String HouseName;
        private double GoodsMoney;
        private int GoodsPoint;
        private String OrderFrom;
        /**
         * OrderDetailList is declared Object, so it accepts any value. Code that reads it has to
         * test the runtime type with instanceof before casting, or a ClassCastException follows.
         */
        private Object OrderDetailList;
        private String PayTypeStr;
        private String OrderStateStr;
        private String IsPayStr;
        private String CreateTimeStr;

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getOrderNo() {
            return OrderNo;
        }

        public void setOrderNo(String OrderNo) {
            this.OrderNo = OrderNo;
        }

        public String getCompanyId() {
            return CompanyId;
        }

        public void setCompanyId(String CompanyId) {
            this.CompanyId = CompanyId;
        }

        public String getBuyUserId() {
            return BuyUserId;
        }

        public void setBuyUserId(String BuyUserId) {
            this.BuyUserId = BuyUserId;
        }

        public String getBuyUserName() {
            return BuyUserName;
        }

        public void setBuyUserName(String BuyUserName) {
            this.BuyUserName = BuyUserName;
        }

        public String getCardNo() {
            return CardNo;
        }

        public void setCardNo(String CardNo) {
            this.CardNo = CardNo;
        }

        public String getCreateUserId() {
            return CreateUserId;
        }

        public void setCreateUserId(String CreateUserId) {
            this.CreateUserId = CreateUserId;
        }

        public String getCreateUserName() {
            return CreateUserName;
        }

        public void setCreateUserName(String CreateUserName) {
            this.CreateUserName = CreateUserName;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public double getActualMoney() {
            return ActualMoney;
        }

        public void setActualMoney(double ActualMoney) {
            this.ActualMoney = ActualMoney;
        }

        public int getActualPoint() {
            return ActualPoint;
        }

        public void setActualPoint(int ActualPoint) {
            this.ActualPoint = ActualPoint;
        }

        public int getPayType() {
            return PayType;
        }

        public void setPayType(int PayType) {
            this.PayType = PayType;
        }

        public int getOrderState() {
            return OrderState;
        }

        public void setOrderState(int OrderState) {
            this.OrderState = OrderState;
        }

        public int getIsPay() {
            return IsPay;
        }

        public void setIsPay(int IsPay) {
            this.IsPay = IsPay;
        }

        public String getHouseId() {
            return HouseId;
        }

        public void setHouseId(String HouseId) {
            this.HouseId = HouseId;
        }

        public String getHouseName() {
            return HouseName;
        }

        public void setHouseName(String HouseName) {
            this.HouseName = HouseName;
        }

        public double getGoodsMoney() {
            return GoodsMoney;
        }

        public void setGoodsMoney(double GoodsMoney) {
            this.GoodsMoney = GoodsMoney;
        }

        public int getGoodsPoint() {
            return GoodsPoint;
        }

        public void setGoodsPoint(int GoodsPoint) {
            this.GoodsPoint = GoodsPoint;
        }

        public String getOrderFrom() {
            return OrderFrom;
        }

        public void setOrderFrom(String OrderFrom) {
            this.OrderFrom = OrderFrom;
        }

        /**
         * Returns the stored value as Object with no conversion; null means it was never set or
         * was set to null.
         */
        public Object getOrderDetailList() {
            return OrderDetailList;
        }

        public void setOrderDetailList(Object OrderDetailList) {
            this.OrderDetailList = OrderDetailList;
        }

        public String getPayTypeStr() {
            return PayTypeStr;
        }

        public void setPayTypeStr(String PayTypeStr) {
            this.PayTypeStr = PayTypeStr;
        }

        public String getOrderStateStr() {
            return OrderStateStr;
        }

        public void setOrderStateStr(String OrderStateStr) {
            this.OrderStateStr = OrderStateStr;
        }

        public String getIsPayStr() {
            return IsPayStr;
        }

        public void setIsPayStr(String IsPayStr) {
            this.IsPayStr = IsPayStr;
        }

        public String getCreateTimeStr() {
            return CreateTimeStr;
        }

        public void setCreateTimeStr(String CreateTimeStr) {
            this.CreateTimeStr = CreateTimeStr;
        }
    }
}
