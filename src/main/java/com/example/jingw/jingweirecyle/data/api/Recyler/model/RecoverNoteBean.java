/*
 * Holds a response with a result flag, message, code, an int total and a list of record objects,
 * each record a flat set of ids, names, times, amounts and int state codes. Every member is a
 * private field behind an unchecked getter/setter pair, so the class keeps no rule between fields:
 * total is not derived from the list, and each numeric code and its string counterpart are stored
 * separately. Unlike LoginBean, neither class here implements Serializable.
 */
package com.example.jingw.jingweirecyle.data.api.Recyler.model;

import java.util.List;

public class RecoverNoteBean {

    private boolean result;
    private String msg;
    private String code;
    /**
     * Nothing links total to content.size(); for example total 25 with a list of 10 records, or
     * with a null list, is an ordinary state, so the two values cannot stand in for each other.
     */
    private int total;
    /**
     * Null until set, and the getter returns the stored list itself, so iterating getContent()
     * needs a null check and any edit made through the returned list changes this bean.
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
     * Primitive fields in each record default to 0 or 0.0 when never set, which cannot be told
     * apart from an explicit zero; every reference field defaults to null.
     */
    public static class ContentBean {

        private String Id;
        private String CompanyId;
        private String HouseId;
        private String RecoveryUserId;
        private String GarbageTypeId;
        private double GarbageWeight;
        private String CardNo;
        private String RecoveryTime;
        /**
         * Declared as Object, so any value type can be stored here, and a reader must test the
         * runtime type with instanceof before casting it.
         */
        private Object ImgUrl;
        private String CreateUserId;
        private String CreateUserName;
        private String CreateTime;
        private String EditUserId;
        private String EditUserName;
        private String EditTime;
        private int ManageBarId;
        private int Unit;
        /**
         * GetMoney and ActualMoney, and GetPoint and Actualpoint, sit side by side with no code
         * relating them; for example setting GetMoney to 12.5 leaves ActualMoney at whatever value
         * it held before.
         */
        private double GetMoney;
        private int GetPoint;
        private double ActualMoney;
        private int Actualpoint;
        private String RuleId;
        private String RuleName;
        /**
         * PayType, IsPay and OrderState are plain ints with no range check, and the class never
         * derives PayTypeStr or OrderStateStr from them, so updating a code leaves its string form
         * unchanged.
         */
        private int PayType;
        private int IsPay;
        private int OrderState;
        private String HouseName;
        private String RecoveryUserName;
        /**
         * Typed Object like ImgUrl, unlike the String-typed HouseName and RecoveryUserName next to
         * it, so it needs the same type check before use.
         */
        private Object GarbageTypeName;
        private String ManageBarName;
        private String PayTypeStr;
        private String OrderStateStr;
        /**
         * Stored apart from RecoveryTime; setRecoveryTime does not touch this field, so after
         * changing one the other still holds its old value until it is set too.
         */
        private String RecoveryTimeStr;
        /**
         * Also typed Object, so anything can be stored and readers must check the type before
         * casting.
         */
        private Object Resources;

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getCompanyId() {
            return CompanyId;
        }

        public void setCompanyId(String CompanyId) {
            this.CompanyId = CompanyId;
        }

        public String getHouseId() {
            return HouseId;
        }

        public void setHouseId(String HouseId) {
            this.HouseId = HouseId;
        }

        public String getRecoveryUserId() {
            return RecoveryUserId;
        }

        public void setRecoveryUserId(String RecoveryUserId) {
            this.RecoveryUserId = RecoveryUserId;
        }

        public String getGarbageTypeId() {
            return GarbageTypeId;
        }

        public void setGarbageTypeId(String GarbageTypeId) {
            this.GarbageTypeId = GarbageTypeId;
        }

        public double getGarbageWeight() {
            return GarbageWeight;
        }

        public void setGarbageWeight(double GarbageWeight) {
            this.GarbageWeight = GarbageWeight;
        }

        public String getCardNo() {
            return CardNo;
        }

        public void setCardNo(String CardNo) {
            this.CardNo = CardNo;
        }

        public String getRecoveryTime() {
            return RecoveryTime;
        }

        public void setRecoveryTime(String RecoveryTime) {
            this.RecoveryTime = RecoveryTime;
        }

        public Object getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(Object ImgUrl) {
            this.ImgUrl = ImgUrl;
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

        public String getEditUserId() {
            return EditUserId;
        }

        public void setEditUserId(String EditUserId) {
            this.EditUserId = EditUserId;
        }

        public String getEditUserName() {
            return EditUserName;
        }

        public void setEditUserName(String EditUserName) {
            this.EditUserName = EditUserName;
        }

        public String getEditTime() {
            return EditTime;
        }

        public void setEditTime(String EditTime) {
            this.EditTime = EditTime;
        }

        public int getManageBarId() {
            return ManageBarId;
        }

        public void setManageBarId(int ManageBarId) {
            this.ManageBarId = ManageBarId;
        }

        public int getUnit() {
            return Unit;
        }

        public void setUnit(int Unit) {
            this.Unit = Unit;
        }

        /**
         * Accessor names are get plus the field name, which yields getGetMoney and getGetPoint;
         * java.beans introspection would report these properties as getMoney and getPoint.
         */
        public double getGetMoney() {
            return GetMoney;
        }

        public void setGetMoney(double GetMoney) {
            this.GetMoney = GetMoney;
        }

        public int getGetPoint() {
            return GetPoint;
        }

        public void setGetPoint(int GetPoint) {
            this.GetPoint = GetPoint;
        }

        public double getActualMoney() {
            return ActualMoney;
        }

        public void setActualMoney(double ActualMoney) {
            this.ActualMoney = ActualMoney;
        }

        /**
         * The accessor keeps the field's lowercase p, so the property is reached as getActualpoint
         * and does not match getGetPoint letter for letter.
         */
        public int getActualpoint() {
            return Actualpoint;
        }

        public void setActualpoint(int Actualpoint) {
            this.Actualpoint = Actualpoint;
        }

        public String getRuleId() {
            return RuleId;
        }

        public void setRuleId(String RuleId) {
            this.RuleId = RuleId;
        }

        public String getRuleName() {
            return RuleName;
        }

        public void setRuleName(String RuleName) {
            this.RuleName = RuleName;
        }

        public int getPayType() {
            return PayType;
        }

        public void setPayType(int PayType) {
            this.PayType = PayType;
        }

        public int getIsPay() {
            return IsPay;
        }

        public void setIsPay(int IsPay) {
            this.IsPay = IsPay;
        }

        public int getOrderState() {
            return OrderState;
        }

        public void setOrderState(int OrderState) {
            this.OrderState = OrderState;
        }

        public String getHouseName() {
            return HouseName;
        }

        public void setHouseName(String HouseName) {
            this.HouseName = HouseName;
        }

        public String getRecoveryUserName() {
            return RecoveryUserName;
        }

        public void setRecoveryUserName(String RecoveryUserName) {
            this.RecoveryUserName = RecoveryUserName;
        }

        public Object getGarbageTypeName() {
            return GarbageTypeName;
        }

        public void setGarbageTypeName(Object GarbageTypeName) {
            this.GarbageTypeName = GarbageTypeName;
        }

        public String getManageBarName() {
            return ManageBarName;
        }

        public void setManageBarName(String ManageBarName) {
            this.ManageBarName = ManageBarName;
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

        public String getRecoveryTimeStr() {
            return RecoveryTimeStr;
        }

        public void setRecoveryTimeStr(String RecoveryTimeStr) {
            this.RecoveryTimeStr = RecoveryTimeStr;
        }

        public Object getResources() {
            return Resources;
        }

        public void setResources(Object Resources) {
            this.Resources = Resources;
        }
    }
}
