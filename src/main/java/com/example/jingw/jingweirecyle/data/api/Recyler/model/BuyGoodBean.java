/*
 * Holds one purchase result: an envelope with result, code and msg around a single ContentBean
 * order, which in turn owns a list of OrderDetailListBean lines. Both levels carry money as double
 * and points as int: the order as GoodsMoney/GoodsPoint and ActualMoney/ActualPoint, and each line
 * with the same names plus GoodsCount. Several values come with a text twin (PayType and
 * PayTypeStr, OrderState and OrderStateStr, IsPay and IsPayStr, CreateTime and CreateTimeStr), and
 * no setter keeps the two in step. Accessors neither validate nor copy, so lists and nested
 * objects are handed back by reference.
 */
package com.example.jingw.jingweirecyle.data.api.Recyler.model;

import java.util.List;

public class BuyGoodBean {

    private boolean result;
    private String code;
    private String msg;
    private ContentBean content;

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

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    /**
     * Order header. Nothing here computes the order totals from OrderDetailList: GoodsMoney,
     * GoodsPoint, ActualMoney and ActualPoint are stored as given, so they match the sums of the
     * lines only if whoever sets them makes it so.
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
        private String CreateTime;
        /**
         * ActualMoney and GoodsMoney are doubles, so adding amounts carries binary rounding; for
         * example 0.1 + 0.2 yields 0.30000000000000004. Round before display or before comparing
         * with ==.
         */
        private double ActualMoney;
        private int ActualPoint;
        /**
         * PayType, OrderState and IsPay are ints with no range check, and an unset one reads 0,
         * the same as a sent 0. Their codes are not defined in this class, and the matching Str
         * field is set separately.
         */
        private int PayType;
        private int OrderState;
        /**
         * IsPay is an int rather than a boolean, so a test must compare its value instead of using
         * it directly as a condition.
         */
        private int IsPay;
        private String HouseId;
        private String HouseName;
        private double GoodsMoney;
        private int GoodsPoint;
        private String OrderFrom;
        private String PayTypeStr;
        private String OrderStateStr;
        private String IsPayStr;
        private String CreateTimeStr;
        /**
         * Null until setOrderDetailList is called, so an order with no lines may give either null
         * or an empty list; handle both before iterating.
         */
        private List<OrderDetailListBean> OrderDetailList;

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

        /**
         * Returns the stored list itself, so adding or removing lines through it changes this
         * order without touching the header totals.
         */
        public List<OrderDetailListBean> getOrderDetailList() {
            return OrderDetailList;
        }

        public void setOrderDetailList(List<OrderDetailListBean> OrderDetailList) {
            this.OrderDetailList = OrderDetailList;
        }

        /**
         * One order line. Being a static nested class, it can be built without an order instance.
         * Nothing links OrderId to the enclosing ContentBean's Id; the line is tied to its order
         * only by sitting in that order's list.
         */
        public static class OrderDetailListBean {

            private String Id;
            private String OrderId;
            private String GoodsId;
            private String GoodsName;
            /**
             * Nothing here multiplies by GoodsCount: with GoodsMoney 2.5 and GoodsCount 4,
             * getGoodsMoney still returns 2.5, so any product of the two must be computed by the
             * caller.
             */
            private double GoodsMoney;
            private int GoodsPoint;
            private double ActualMoney;
            private int ActualPoint;
            /**
             * GoodsCount is an int with no lower-bound check, so zero or negative counts are
             * stored as given.
             */
            private int GoodsCount;

            public String getId() {
                return Id;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public String getOrderId() {
                return OrderId;
            }

            public void setOrderId(String OrderId) {
                this.OrderId = OrderId;
            }

            public String getGoodsId() {
                return GoodsId;
            }

            public void setGoodsId(String GoodsId) {
                this.GoodsId = GoodsId;
            }

            public String getGoodsName() {
                return GoodsName;
            }

            public void setGoodsName(String GoodsName) {
                this.GoodsName = GoodsName;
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

            public int getGoodsCount() {
                return GoodsCount;
            }

            public void setGoodsCount(int GoodsCount) {
                this.GoodsCount = GoodsCount;
            }
        }
    }
}
