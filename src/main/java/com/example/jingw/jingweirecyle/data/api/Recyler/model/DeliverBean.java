/*
 * List result holding result, code, msg, a total and a list of ContentBean records. Each record
 * has several Id and Name fields, a Weight, a LaunchTime with its text form, point fields and
 * three boolean flags, plus an isSelect flag with its own accessors. Accessors neither validate
 * nor copy, so any value read back is the last one set or the Java default.
 */
package com.example.jingw.jingweirecyle.data.api.Recyler.model;

import java.util.List;

public class DeliverBean {

    private boolean result;
    private String code;
    private String msg;
    /**
     * total is independent of content; nothing here keeps it equal to content.size().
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
     * Returns the stored list itself, so a change made through one reference, such as toggling
     * isSelect on an element, is visible to every holder of the same list.
     */
    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    /**
     * Static nested record type. A new instance has every String null, every number 0 or 0.0 and
     * every flag false until its setters run.
     */
    public static class ContentBean {

        private String Id;
        private String CommpanyId;
        private String ClassificationBucketId;
        private String ClassificationBucketName;
        private String ClassificationBucketDetailId;
        private String BaseId;
        private String BaseName;
        private String UserId;
        private String UserName;
        private String CardNo;
        /**
         * Weight is a double and GetPoints an int, stored separately. Nothing here derives points
         * from Weight, Unit or UnitPoint, so changing Weight leaves GetPoints as it was.
         */
        private double Weight;
        private String LaunchTime;
        private int GetPoints;
        /**
         * IsCheck, IsPass and IsGrant are independent booleans that default to false, and no
         * setter enforces an order between them; for example, IsPass can be true while IsCheck is
         * false. Their getters are named isIsCheck, isIsPass and isIsGrant.
         */
        private boolean IsCheck;
        private boolean IsPass;
        private boolean IsGrant;
        /**
         * HouseId and UserHouseId are separate Strings with no check that they match.
         */
        private String HouseId;
        private String UserHouseId;
        private int Score;
        private String RatioId;
        /**
         * GetPointType, Unit and UnitPoint are ints whose codes are not defined here; an unset one
         * reads 0.
         */
        private int GetPointType;
        private int Unit;
        private int UnitPoint;
        private String HouseName;
        /**
         * LaunchTimeStr is set apart from LaunchTime, so changing one leaves the other unchanged.
         */
        private String LaunchTimeStr;
        /**
         * The only field here with a lower-case name; it starts false on each new record.
         * setSelect changes just this record, so selecting all records means looping over the
         * list.
         */
        private boolean isSelect;

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getCommpanyId() {
            return CommpanyId;
        }

        public void setCommpanyId(String CommpanyId) {
            this.CommpanyId = CommpanyId;
        }

        public String getClassificationBucketId() {
            return ClassificationBucketId;
        }

        public void setClassificationBucketId(String ClassificationBucketId) {
            this.ClassificationBucketId = ClassificationBucketId;
        }

        public String getClassificationBucketName() {
            return ClassificationBucketName;
        }

        public void setClassificationBucketName(String ClassificationBucketName) {
            this.ClassificationBucketName = ClassificationBucketName;
        }

        public String getClassificationBucketDetailId() {
            return ClassificationBucketDetailId;
        }

        public void setClassificationBucketDetailId(String ClassificationBucketDetailId) {
            this.ClassificationBucketDetailId = ClassificationBucketDetailId;
        }

        public String getBaseId() {
            return BaseId;
        }

        public void setBaseId(String BaseId) {
            this.BaseId = BaseId;
        }

        public String getBaseName() {
            return BaseName;
        }

        public void setBaseName(String BaseName) {
            this.BaseName = BaseName;
        }

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String UserId) {
            this.UserId = UserId;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public String getCardNo() {
            return CardNo;
        }

        public void setCardNo(String CardNo) {
            this.CardNo = CardNo;
        }

        public double getWeight() {
            return Weight;
        }

        public void setWeight(double Weight) {
            this.Weight = Weight;
        }

        public String getLaunchTime() {
            return LaunchTime;
        }

        public void setLaunchTime(String LaunchTime) {
            this.LaunchTime = LaunchTime;
        }

        public int getGetPoints() {
            return GetPoints;
        }

        public void setGetPoints(int GetPoints) {
            this.GetPoints = GetPoints;
        }

        public boolean isIsCheck() {
            return IsCheck;
        }

        public void setIsCheck(boolean IsCheck) {
            this.IsCheck = IsCheck;
        }

        public boolean isIsPass() {
            return IsPass;
        }

        public void setIsPass(boolean IsPass) {
            this.IsPass = IsPass;
        }

        public boolean isIsGrant() {
            return IsGrant;
        }

        public void setIsGrant(boolean IsGrant) {
            this.IsGrant = IsGrant;
        }

        public String getHouseId() {
            return HouseId;
        }

        public void setHouseId(String HouseId) {
            this.HouseId = HouseId;
        }

        public String getUserHouseId() {
            return UserHouseId;
        }

        public void setUserHouseId(String UserHouseId) {
            this.UserHouseId = UserHouseId;
        }

        public int getScore() {
            return Score;
        }

        public void setScore(int Score) {
            this.Score = Score;
        }

        public String getRatioId() {
            return RatioId;
        }

        public void setRatioId(String RatioId) {
            this.RatioId = RatioId;
        }

        public int getGetPointType() {
            return GetPointType;
        }

        public void setGetPointType(int GetPointType) {
            this.GetPointType = GetPointType;
        }

        public int getUnit() {
            return Unit;
        }

        public void setUnit(int Unit) {
            this.Unit = Unit;
        }

        public int getUnitPoint() {
            return UnitPoint;
        }

        public void setUnitPoint(int UnitPoint) {
            this.UnitPoint = UnitPoint;
        }

        public String getHouseName() {
            return HouseName;
        }

        public void setHouseName(String HouseName) {
            this.HouseName = HouseName;
        }

        public String getLaunchTimeStr() {
            return LaunchTimeStr;
        }

        public void setLaunchTimeStr(String LaunchTimeStr) {
            this.LaunchTimeStr = LaunchTimeStr;
        }
    }
}
