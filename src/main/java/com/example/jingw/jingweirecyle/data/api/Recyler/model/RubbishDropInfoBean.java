/*
 * Holds a response with a result flag, message, code and a single record object of ids, names, a
 * card number, a double weight, a time in raw and string form, several int point values and three
 * boolean flags. Accessors are unchecked pass-throughs, and the record stays null until setContent
 * is called, so readers must check getContent() before chaining. The class is not Serializable and
 * has no total field, unlike the list-bearing RecoverNoteBean.
 */
package com.example.jingw.jingweirecyle.data.api.Recyler.model;

public class RubbishDropInfoBean {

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

    /**
     * Every primitive field here starts at 0, 0.0 or false and every reference at null, so an
     * unset field reads the same as one set to those values.
     */
    public static class ContentBean {

        private String Id;
        /**
         * The field and its accessors are spelled CommpanyId, while RecoverNoteBean spells its
         * field CompanyId, so code copying values between the two must call each class's own
         * accessor names.
         */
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
         * Weight is a double while GetPoints, Score, Unit and UnitPoint are ints, and the class
         * computes nothing from them; for example changing Weight from 2.0 to 3.0 leaves GetPoints
         * at its old value.
         */
        private double Weight;
        private String LaunchTime;
        private int GetPoints;
        /**
         * The three flags default to false, so a record whose flags were never set reads the same
         * as one set to false explicitly.
         */
        private boolean IsCheck;
        private boolean IsPass;
        private boolean IsGrant;
        private String HouseId;
        /**
         * Typed Object, unlike the String HouseId just above, so any value may be stored and
         * readers must check its runtime type before casting.
         */
        private Object UserHouseId;
        private int Score;
        private String RatioId;
        private int GetPointType;
        private int Unit;
        private int UnitPoint;
        private String HouseName;
        /**
         * Held separately from LaunchTime; neither setter updates the other, so both must be set
         * to keep them in step.
         */
        private String LaunchTimeStr;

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

        /**
         * Boolean accessors are is plus the field name, giving isIsCheck, isIsPass and isIsGrant;
         * java.beans introspection would report these properties as isCheck, isPass and isGrant.
         */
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

        public Object getUserHouseId() {
            return UserHouseId;
        }

        public void setUserHouseId(Object UserHouseId) {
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
