/*
 * Holds a list reply for a further kind of device, using the same flag, code, message, total and
 * content layout as the device list reply. Each row adds BucketCount and UnCheckCount to the
 * fields of the single-device record, and its Id is numeric. Accessors are plain field reads and
 * writes, so the reply is only as consistent as the values put into it.
 */
package com.example.jingw.jingweirecyle.data.api.Recyler.model;

import java.util.List;

//环保回收机
public class EnviromentProtectDeviceBean {

    private boolean result;
    private String code;
    private String msg;
    /**
     * total is independent of content; a total of 30 beside 12 rows is kept as both numbers, with
     * no check between them.
     */
    private int total;
    /**
     * content starts null, and the getter returns the stored reference itself. Callers that
     * iterate it need a null check, and any change to the returned list alters this object's
     * state.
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
     * In this per-row record Id is an int, unlike the String Id of DeviceBean.ContentBean and
     * DeviceInfoBean.ContentBean. Moving an Id between these types needs an explicit conversion
     * such as String.valueOf or Integer.parseInt, and Integer.parseInt throws
     * NumberFormatException on non-numeric text.
     */
    public static class ContentBean {

        /**
         * An int Id defaults to 0, so an Id that was never set cannot be told apart from a real Id
         * of 0.
         */
        private int Id;
        private String Name;
        private String CommpanyId;
        private String EquipmentNo;
        private String EquipmentType;
        private String IccId;
        /**
         * This double field named Long hides the java.lang.Long type for simple-name use within
         * ContentBean, so the wrapper must be written as java.lang.Long here.
         */
        private double Long;
        private double Lat;
        private int SignalIntensity;
        private String FirmwareVersion;
        private String HandshakeTime;
        private String Address;
        /**
         * BucketCount and UnCheckCount are each stored exactly as set, with no bounds and no link
         * between them; a value of -1 is kept as -1.
         */
        private int BucketCount;
        /**
         * RecodeState sits next to RecodeStateStr with no mapping either way, so updating the int
         * does not refresh the text.
         */
        private int RecodeState;
        private int UnCheckCount;
        private String HouseId;
        private String HouseName;
        private String RecodeStateStr;
        private String HandshakeTimeStr;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getCommpanyId() {
            return CommpanyId;
        }

        public void setCommpanyId(String CommpanyId) {
            this.CommpanyId = CommpanyId;
        }

        public String getEquipmentNo() {
            return EquipmentNo;
        }

        public void setEquipmentNo(String EquipmentNo) {
            this.EquipmentNo = EquipmentNo;
        }

        public String getEquipmentType() {
            return EquipmentType;
        }

        public void setEquipmentType(String EquipmentType) {
            this.EquipmentType = EquipmentType;
        }

        public String getIccId() {
            return IccId;
        }

        public void setIccId(String IccId) {
            this.IccId = IccId;
        }

        public double getLong() {
            return Long;
        }

        public void setLong(double Long) {
            this.Long = Long;
        }

        public double getLat() {
            return Lat;
        }

        public void setLat(double Lat) {
            this.Lat = Lat;
        }

        public int getSignalIntensity() {
            return SignalIntensity;
        }

        public void setSignalIntensity(int SignalIntensity) {
            this.SignalIntensity = SignalIntensity;
        }

        public String getFirmwareVersion() {
            return FirmwareVersion;
        }

        public void setFirmwareVersion(String FirmwareVersion) {
            this.FirmwareVersion = FirmwareVersion;
        }

        public int getBucketCount() {
            return BucketCount;
        }

        public void setBucketCount(int BucketCount) {
            this.BucketCount = BucketCount;
        }

        public String getHandshakeTime() {
            return HandshakeTime;
        }

        public void setHandshakeTime(String HandshakeTime) {
            this.HandshakeTime = HandshakeTime;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public String getHouseId() {
            return HouseId;
        }

        public void setHouseId(String HouseId) {
            this.HouseId = HouseId;
        }

        public int getRecodeState() {
            return RecodeState;
        }

        public void setRecodeState(int RecodeState) {
            this.RecodeState = RecodeState;
        }

        public int getUnCheckCount() {
            return UnCheckCount;
        }

        public void setUnCheckCount(int UnCheckCount) {
            this.UnCheckCount = UnCheckCount;
        }

        public String getHouseName() {
            return HouseName;
        }

        public void setHouseName(String HouseName) {
            this.HouseName = HouseName;
        }

        public String getRecodeStateStr() {
            return RecodeStateStr;
        }

        public void setRecodeStateStr(String RecodeStateStr) {
            this.RecodeStateStr = RecodeStateStr;
        }

        public String getHandshakeTimeStr() {
            return HandshakeTimeStr;
        }

        public void setHandshakeTimeStr(String HandshakeTimeStr) {
            this.HandshakeTimeStr = HandshakeTimeStr;
        }
    }
}
