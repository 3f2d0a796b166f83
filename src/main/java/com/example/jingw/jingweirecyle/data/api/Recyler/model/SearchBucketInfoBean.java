/*
 * Holds a response with a result flag, message, code and one record of equipment-style fields: an
 * int Id, name and number strings, a double pair named Long and Lat, int signal and count values,
 * a handshake time and a state code each with a string form, and an address. Every accessor is an
 * unchecked pass-through, and the record is null until setContent is called. The record repeats
 * most of SearchDeviceInfoBean.ContentBean but adds BucketCount and UnCheckCount and types Id as
 * int instead of String.
 */
package com.example.jingw.jingweirecyle.data.api.Recyler.model;

public class SearchBucketInfoBean {

    private boolean result;
    private String msg;
    private String code;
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

        /**
         * Being an int, an unset Id reads 0, whereas the String Id in SearchDeviceInfoBean reads
         * null; copying an Id between the two types needs an explicit conversion.
         */
        private int Id;
        private String Name;
        private String CommpanyId;
        private String EquipmentNo;
        private String EquipmentType;
        private String IccId;
        /**
         * Inside ContentBean the simple name Long used in an expression refers to this double
         * field rather than java.lang.Long, so code added here must write java.lang.Long in full,
         * for example java.lang.Long.parseLong.
         */
        private double Long;
        private double Lat;
        private int SignalIntensity;
        private String FirmwareVersion;
        /**
         * BucketCount and UnCheckCount both default to 0, and nothing checks them against each
         * other, so a record may hold an UnCheckCount larger than BucketCount.
         */
        private int BucketCount;
        private String HandshakeTime;
        private String Address;
        private String HouseId;
        private int RecodeState;
        private int UnCheckCount;
        private String HouseName;
        /**
         * RecodeStateStr and HandshakeTimeStr are stored apart from RecodeState and HandshakeTime;
         * setting the raw value leaves the string form unchanged until its own setter is called.
         */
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
