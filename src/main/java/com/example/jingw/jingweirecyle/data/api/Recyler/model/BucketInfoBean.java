/*
 * Same envelope shape as the list result, with a result flag, code and msg, but content here is a
 * single nested ContentBean rather than a list, so callers read one record directly and must
 * handle a null content. The nested record repeats the list record's fields and adds
 * EquipmentModel, BucketCount and UnCheckCount, while Id becomes an int. All members are plain
 * getter and setter pairs with no checks, so values read back unchanged, or as Java defaults when
 * never set.
 */
package com.example.jingw.jingweirecyle.data.api.Recyler.model;

public class BucketInfoBean {

    private boolean result;
    private String code;
    private String msg;
    /**
     * Null until setContent is called; getContent hands back this same object, so edits made
     * through it change this bean.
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

    public static class ContentBean {

        /**
         * An int, so an unset Id reads as 0 and cannot be told apart from a real 0.
         * AllDeviceBean's record keeps Id as a String, so matching the two needs a conversion such
         * as String.valueOf.
         */
        private int Id;
        private String Name;
        private String EquipmentModel;
        private String CommpanyId;
        private String EquipmentNo;
        private String EquipmentType;
        private String IccId;
        /**
         * As in AllDeviceBean, the field named Long obscures java.lang.Long within this class, so
         * the wrapper type must be written fully qualified here.
         */
        private double Long;
        private double Lat;
        private int SignalIntensity;
        private String FirmwareVersion;
        /**
         * BucketCount and UnCheckCount are plain ints with no relation enforced between them; the
         * setters accept any int, including a negative one.
         */
        private int BucketCount;
        private String HandshakeTime;
        private String Address;
        private String HouseId;
        /**
         * RecodeState and RecodeStateStr, like HandshakeTime and HandshakeTimeStr, are independent
         * pairs: no setter keeps one in step with the other.
         */
        private int RecodeState;
        private int UnCheckCount;
        private String HouseName;
        private String RecodeStateStr;
        private String HandshakeTimeStr;

        public String getEquipmentModel() {
            return EquipmentModel;
        }

        public void setEquipmentModel(String EquipmentModel) {
            this.EquipmentModel = EquipmentModel;
        }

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

        /**
         * Returns 0 when the count was never set, the same as a real count of zero.
         */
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
