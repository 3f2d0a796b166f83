/*
 * Plain mutable data holder: an outer object carries a result flag, a code, a message, a total
 * count and a list of nested ContentBean records, and each field is reached through its getter and
 * setter pair. No method validates, copies or derives anything. Each value read back is therefore
 * exactly the last one set, or the Java default (false, 0, 0.0 or null) if it was never set. Field
 * names keep their capitalised spelling, and the accessor names follow from them.
 */
package com.example.jingw.jingweirecyle.data.api.Recyler.model;

import java.util.List;

public class AllDeviceBean {

    private boolean result;
    private String code;
    private String msg;
    /**
     * total is stored apart from content, and nothing here ties the two together, so total need
     * not equal content.size(); use the list's size when the number of records actually held
     * matters.
     */
    private int total;
    /**
     * Stays null until setContent is called, so callers must check for null before iterating.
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

    /**
     * Returns the stored list itself, not a copy, so any change a caller makes to it is seen by
     * every other holder of this bean.
     */
    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    /**
     * One record of the content list; being a static nested class, it can be created without an
     * outer AllDeviceBean instance. Id is a String here, while BucketInfoBean's ContentBean keeps
     * Id as an int.
     */
    public static class ContentBean {

        private String Id;
        private String Name;
        private String CommpanyId;
        private String EquipmentNo;
        private String EquipmentType;
        private String IccId;
        /**
         * A field named Long obscures java.lang.Long inside this class. An expression such as
         * Long.valueOf(x) written here resolves against this double field and will not compile, so
         * the wrapper type must be written as java.lang.Long in full.
         */
        private double Long;
        private double Lat;
        private int SignalIntensity;
        private String FirmwareVersion;
        private String HandshakeTime;
        private String Address;
        private String HouseId;
        /**
         * RecodeState and RecodeStateStr are separate fields, and setting one does not update the
         * other, so code that changes the number must also set the text when both are shown; the
         * same holds for HandshakeTime and HandshakeTimeStr.
         */
        private int RecodeState;
        private String HouseName;
        private String RecodeStateStr;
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
