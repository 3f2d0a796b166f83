/*
 * Holds a reply for one exchange order together with its line items. It has a flag, a code and a
 * message, but no total, unlike the list replies, plus one ContentBean for the order. The order
 * record carries buyer, creator, house, money and point amounts, numeric pay and state codes with
 * text counterparts, and a typed list of OrderDetailListBean lines. Data moves only through
 * setters into fields and getters back out. Nothing computes order totals from the lines or keeps
 * the code and text fields in step.
 */
package com.example.jingw.jingweirecyle.data.api.Recyler.model;

import java.util.List;

//订单详情
public class ExchangeGoodDetailBean {

    /**
     * result defaults to false, so an instance whose flag was never set reads as unsuccessful.
     */
    private boolean result;
    private String code;
    private String msg;
    /**
     * content is a single order and is null until set, so reading its fields without a null check
     * throws on an empty reply.
     */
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
     * Order record. Here OrderDetailList is a typed List, whereas the row of the same name in the
     * order list reply holds it as Object.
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
         * CreateTime and CreateTimeStr are both Strings set independently. Neither is parsed here,
         * so any format is accepted and returned unchanged.
         */
        private String CreateTime;
        /**
         * Money amounts are doubles, so sums are binary approximations: 0.1 + 0.2 evaluates to
         * 0.30000000000000004. This matters when totalling or comparing amounts for equality.
         */
        private double ActualMoney;
        /**
         * Point amounts are ints, so adding values past 2147483647 wraps around to a negative
         * number.
         */
        private int ActualPoint;
        /**
         * PayType, OrderState and IsPay are int codes kept next to PayTypeStr, OrderStateStr and
         * IsPayStr. This class maps neither way between them, and IsPay accepts any integer, not
         * just two values.
         */
        private int PayType;
        private int OrderState;
        private int IsPay;
        private String HouseId;
        private String HouseName;
        /**
         * GoodsMoney and ActualMoney, like GoodsPoint and ActualPoint, have no computed relation.
         * GoodsMoney 20.0 with ActualMoney 18.5 is stored as two values, and no difference is
         * derived.
         */
        private double GoodsMoney;
        private int GoodsPoint;
        private String OrderFrom;
        private String PayTypeStr;
        private String OrderStateStr;
        private String IsPayStr;
        private String CreateTimeStr;
        /**
         * OrderDetailList is null until set, and the getter hands back the stored list itself, so
         * changes through any holder of that reference are shared.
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

        public List<OrderDetailListBean> getOrderDetailList() {
            return OrderDetailList;
        }

        public void setOrderDetailList(List<OrderDetailListBean> OrderDetailList) {
            this.OrderDetailList = OrderDetailList;
        }

        /**
         * One line of an order. OrderId is a plain String with no link back to the enclosing
         * ContentBean, and nothing checks that it matches that order's Id.
         */
        public static class OrderDetailListBean {

            private String Id;
            private String OrderId;
            private String GoodsId;
            private String GoodsName;
            /**
             * Per-line amounts are not multiplied by GoodsCount here. A line with GoodsMoney 5.0
             * and GoodsCount 3 stores both numbers, and a line total such as 15.0 has to be
             * computed by whoever reads it.
             */
            private double GoodsMoney;
            private int GoodsPoint;
            private double ActualMoney;
            private int ActualPoint;
            /**
             * GoodsCount is an int that defaults to 0 and keeps negative values unchanged.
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
