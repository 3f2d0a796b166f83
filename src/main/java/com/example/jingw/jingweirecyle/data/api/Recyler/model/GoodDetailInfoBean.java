/*
 * Holds a reply for one goods record: a flag, a code and a message, plus one ContentBean. The
 * record ties a WayNo number and an equipment id to goods with counts, a price, required points, a
 * lock flag, a bag type with its text, and a list of strings. Accessors only store and return
 * fields, so counts, lock state and list are never cross-checked.
 */
package com.example.jingw.jingweirecyle.data.api.Recyler.model;

import java.util.List;

/**
 * Unlike the list replies there is no total field, and content defaults to null, so an unset reply
 * has nothing to read beyond result false.
 */
public class GoodDetailInfoBean {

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

    public static class ContentBean {

        private String Id;
        private String EquipmentId;
        /**
         * WayNo is an int that defaults to 0, with no range check on what is set.
         */
        private int WayNo;
        private String GoodsId;
        private String GoodsName;
        /**
         * GoodsCount and TotalCount are independent ints with no enforced relation; GoodsCount 12
         * with TotalCount 10 is stored as given.
         */
        private int GoodsCount;
        private String QrCodeId;
        private int TotalCount;
        /**
         * GoodsPrice is a double and RequirePoint an int; they are kept separately, and neither is
         * computed from the other.
         */
        private double GoodsPrice;
        private int RequirePoint;
        /**
         * The boolean IsLock defaults to false, and its getter is named isIsLock. IsLockStr is set
         * separately and does not follow it.
         */
        private boolean IsLock;
        private String IsLockStr;
        /**
         * BagType is a raw int, and BagTypeStr is filled on its own, never derived from it.
         */
        private int BagType;
        private String BagTypeStr;
        /**
         * QrcodeList is null until set and is returned by reference. Null and an empty list are
         * therefore different states, and callers must handle both.
         */
        private List<String> QrcodeList;

        public String getEquipmentId() {
            return EquipmentId;
        }

        /**
         * The lower-camel parameter lets the assignment omit this.; if both names were the same,
         * the field would not be written.
         */
        public void setEquipmentId(String equipmentId) {
            EquipmentId = equipmentId;
        }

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
