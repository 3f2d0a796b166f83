/*
 * Holds a response with a result flag, message, code, an int total and a single record of
 * equipment-style fields. Although total is present, content is one object rather than a list, so
 * total is not a count of what the bean holds; total 4 with one record, or with a null record, is
 * an ordinary state. Every accessor is an unchecked pass-through that stores or returns the field
 * as given.
 */
package com.example.jingw.jingweirecyle.data.api.Recyler.model;

public class SearchDeviceInfoBean {

    private boolean result;
    private String msg;
    private String code;
    private int total;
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

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    /**
     * Carries the same fields as SearchBucketInfoBean.ContentBean except BucketCount and
     * UnCheckCount, and types Id as String, so the two record types share no supertype and values
     * must be copied field by field.
     */
    public static class ContentBean {

        /**
         * A String, so an unset Id reads null rather than the 0 an unset int Id would give.
         */
        private String Id;
        private String Name;
        private String CommpanyId;
        private String EquipmentNo;
        private String EquipmentType;
        private String IccId;
        /**
         * Inside ContentBean the simple name Long in an expression refers to this double field,
         * not java.lang.Long, so any added code that needs the wrapper type must write
         * java.lang.Long in full.
         */
        private double Long;
        private double Lat;
        private int SignalIntensity;
        private String FirmwareVersion;
        private String HandshakeTime;
        private String Address;
        private String HouseId;
        /**
         * A plain int with no range check; RecodeStateStr is held separately and never derived
         * from it, so the two can disagree if only one is set.
         */
        private int RecodeState;
        private String HouseName;
        private String RecodeStateStr;
        /**
         * Like RecodeStateStr, this is stored apart from its raw counterpart HandshakeTime, and
         * setting either leaves the other as it was.
         */
        private String HandshakeTimeStr;

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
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
