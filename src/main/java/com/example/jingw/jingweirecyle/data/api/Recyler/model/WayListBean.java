/*
 * Holds one reply envelope: a success flag, a code, a message and a list of content rows. Each row
 * carries goods details, counts, a price, points, lock and bag values and a list of QR code
 * strings. It is a plain mutable holder with no checks, and every getter hands back the stored
 * value or reference, so callers and setters share the same list objects.
 */
package com.example.jingw.jingweirecyle.data.api.Recyler.model;

import java.util.List;

public class WayListBean {

    /**
     * Defaults to false until set, so a bean that was never filled in reads as unsuccessful.
     */
    private boolean result;
    private String code;
    private String msg;
    /**
     * Stays null until set; getContent returns this same list, so adding to what it returns
     * changes the bean itself.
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

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    /**
     * One content row; its field names start with capital letters, so any mapping done by field
     * name has to use these exact spellings.
     */
    public static class ContentBean {

        private String Id;
        /**
         * Unset int fields such as WayNo, GoodsCount and TotalCount read as 0, which cannot be
         * told apart from a real zero.
         */
        private int WayNo;
        private String GoodsId;
        private String GoodsName;
        private int GoodsCount;
        private String QrCodeId;
        private int TotalCount;
        /**
         * A double, so a price such as 0.1 is held only approximately and sums of prices can drift
         * by tiny amounts.
         */
        private double GoodsPrice;
        private int RequirePoint;
        /**
         * IsLock and IsLockStr are stored separately, and setting one never updates the other;
         * BagType and BagTypeStr behave the same way.
         */
        private boolean IsLock;
        private String IsLockStr;
        private int BagType;
        private String BagTypeStr;
        /**
         * Held by reference: getQrcodeList returns this list itself, and setQrcodeList stores the
         * caller's list without copying it.
         */
        private List<String> QrcodeList;

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public int getWayNo() {
            return WayNo;
        }

        public void setWayNo(int WayNo) {
            this.WayNo = WayNo;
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

        public int getGoodsCount() {
            return GoodsCount;
        }

        public void setGoodsCount(int GoodsCount) {
            this.GoodsCount = GoodsCount;
        }

        public String getQrCodeId() {
            return QrCodeId;
        }

        public void setQrCodeId(String QrCodeId) {
            this.QrCodeId = QrCodeId;
        }

        public int getTotalCount() {
            return TotalCount;
        }

        public void setTotalCount(int TotalCount) {
            this.TotalCount = TotalCount;
        }

        public double getGoodsPrice() {
            return GoodsPrice;
        }

        public void setGoodsPrice(double GoodsPrice) {
            this.GoodsPrice = GoodsPrice;
        }

        public int getRequirePoint() {
            return RequirePoint;
        }

        public void setRequirePoint(int RequirePoint) {
            this.RequirePoint = RequirePoint;
        }

        public boolean isIsLock() {
            return IsLock;
        }

        public void setIsLock(boolean IsLock) {
            this.IsLock = IsLock;
        }

        public String getIsLockStr() {
            return IsLockStr;
        }

        public void setIsLockStr(String IsLockStr) {
            this.IsLockStr = IsLockStr;
        }

        public int getBagType() {
            return BagType;
        }

        public void setBagType(int BagType) {
            this.BagType = BagType;
        }

        public String getBagTypeStr() {
            return BagTypeStr;
        }

        public void setBagTypeStr(String BagTypeStr) {
            this.BagTypeStr = BagTypeStr;
        }

        public List<String> getQrcodeList() {
            return QrcodeList;
        }

        public void setQrcodeList(List<String> QrcodeList) {
            this.QrcodeList = QrcodeList;
        }
    }
}
