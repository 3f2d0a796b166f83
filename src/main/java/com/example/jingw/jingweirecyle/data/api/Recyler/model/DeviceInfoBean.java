/*
 * Holds a reply that carries one device's full record rather than a list. It has the same flag,
 * code, message and total as the list replies, plus a single ContentBean. That record adds
 * location, signal, firmware, IccId, company and house fields to the row shape used for device
 * lists. All accessors read and write fields directly with no validation, so whatever is set is
 * exactly what is read back.
 */
package com.example.jingw.jingweirecyle.data.api.Recyler.model;

public class DeviceInfoBean {

    private boolean result;
    private String code;
    private String msg;
    /**
     * total sits beside a single content object and is not derived from it; it keeps whatever
     * value is set, 0 by default.
     */
    private int total;
    /**
     * content is null until set, so calling getContent().getName() on a fresh instance throws
     * NullPointerException.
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
     * This ContentBean is a separate type from DeviceBean.ContentBean despite the shared simple
     * name. Objects of one cannot be assigned to the other, and code that imports both must
     * qualify them.
     */
    public static class ContentBean {

        private String Id;
        private String Name;
        private String CommpanyId;
        private String EquipmentModel;
        private String EquipmentNo;
        private String EquipmentType;
        private String IccId;
        /**
         * The double field named Long obscures the java.lang.Long type inside this class. An
         * expression such as Long.valueOf(x) written here resolves to the field and fails to
         * compile, so the wrapper type must be written fully qualified.
         */
        private double Long;
        /**
         * Long and Lat are primitive doubles that default to 0.0, so an unset position reads as
         * 0.0, 0.0 rather than as absent.
         */
        private double Lat;
        /**
         * SignalIntensity has no range check; any int set, including a negative one, is returned
         * unchanged.
         */
        private int SignalIntensity;
        private String FirmwareVersion;
        private String HandshakeTime;
        private String Address;
        private int RecodeState;
        private String HouseName;
        private String HouseId;
        /**
         * RecodeStateStr and HandshakeTimeStr are stored apart from RecodeState and HandshakeTime,
         * and setting one field of a pair leaves its partner untouched.
         */
        private String RecodeStateStr;
        private String HandshakeTimeStr;

        public String getEquipmentModel() {
            return EquipmentModel;
        }

        /**
         * The parameter is lower-camel case, unlike the other setters, so the assignment needs no
         * this. prefix. Renaming the parameter to EquipmentModel would make this line assign the
         * parameter to itself and leave the field unchanged.
         */
        public void setEquipmentModel(String equipmentModel) {
            EquipmentModel = equipmentModel;
        }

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
