/*
 * Holds one list-style reply about devices: a success flag, a code and a message, a count, and a
 * list of per-device rows. Every member is a plain field with a getter and a setter. Each accessor
 * stores or returns its value as given, with no checks, no copying and no derived state. Nothing
 * here ties the flag to whether content is filled, so a reader has to check both.
 */
package com.example.jingw.jingweirecyle.data.api.Recyler.model;

import java.util.List;

/**
 * Fields start at Java defaults: result false, code and msg null, total 0 and content null. A
 * freshly built instance therefore reads as a failed, empty reply.
 */
public class DeviceBean {

    private boolean result;
    private String code;
    private String msg;
    /**
     * total is stored apart from content and is never compared to content.size(). A total of 25
     * next to a list of 10 rows is kept exactly as given, so it must not be used as the list
     * length.
     */
    private int total;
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
     * Returns the same list instance that setContent stored, so a change made through either
     * reference shows up in the other, and an unset list comes back as null.
     */
    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    /**
     * One device row. RecodeState and RecodeStateStr are set separately, and so are HandshakeTime
     * and HandshakeTimeStr; nothing keeps either pair consistent, so updating one value leaves its
     * partner stale.
     */
    public static class ContentBean {

        private String Id;
        private String Name;
        private String EquipmentNo;
        private String EquipmentType;
        private String Address;
        private int RecodeState;
        private String HandshakeTime;
        private String HouseName;
        private String RecodeStateStr;
        private String HandshakeTimeStr;
        /**
         * FromTable is a primitive int that defaults to 0 when never set, so a stored 0 cannot be
         * told apart from a missing value.
         */
        private int FromTable;

        public int getFromTable() {
            return FromTable;
        }

        public void setFromTable(int FromTable) {
            this.FromTable = FromTable;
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

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public int getRecodeState() {
            return RecodeState;
        }

        public void setRecodeState(int RecodeState) {
            this.RecodeState = RecodeState;
        }

        public String getHandshakeTime() {
            return HandshakeTime;
        }

        public void setHandshakeTime(String HandshakeTime) {
            this.HandshakeTime = HandshakeTime;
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
