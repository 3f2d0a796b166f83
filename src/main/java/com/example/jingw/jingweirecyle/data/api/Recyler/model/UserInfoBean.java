/*
 * Holds the same shape as LoginBean: a result flag, message, code and a nested content object of
 * account strings with a list of DicKey/DicValue pairs. Neither this class nor its nested classes
 * implement Serializable, so an instance cannot go through Java serialization. The two types share
 * no supertype, so turning one into the other means copying field by field.
 */
package com.example.jingw.jingweirecyle.data.api.Recyler.model;

import java.util.List;

public class UserInfoBean {

    private boolean result;
    private String msg;
    private String code;
    /**
     * Null until setContent is called, so getContent().getHouseList() throws NullPointerException
     * on a bean whose content was never set.
     */
    private ContentBean content;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public static class ContentBean {

        private String AppUserToken;
        private String UserName;
        private String Phone;
        private String DeptName;
        private String UserAccount;
        /**
         * Stored and returned as the same reference with no copy, and null is accepted, so callers
         * must treat a null list and an empty list as two separate states.
         */
        private List<HouseListBean> HouseList;

        public String getAppUserToken() {
            return AppUserToken;
        }

        public void setAppUserToken(String AppUserToken) {
            this.AppUserToken = AppUserToken;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public String getPhone() {
            return Phone;
        }

        public void setPhone(String Phone) {
            this.Phone = Phone;
        }

        public String getDeptName() {
            return DeptName;
        }

        public void setDeptName(String DeptName) {
            this.DeptName = DeptName;
        }

        public String getUserAccount() {
            return UserAccount;
        }

        public void setUserAccount(String UserAccount) {
            this.UserAccount = UserAccount;
        }

        public List<HouseListBean> getHouseList() {
            return HouseList;
        }

        public void setHouseList(List<HouseListBean> HouseList) {
            this.HouseList = HouseList;
        }

        /**
         * Each entry holds two independent strings, and nothing enforces unique DicKey values
         * across the list, so duplicate keys are kept exactly as given.
         */
        public static class HouseListBean {

            private String DicKey;
            private String DicValue;

            public String getDicKey() {
                return DicKey;
            }

            public void setDicKey(String DicKey) {
                this.DicKey = DicKey;
            }

            public String getDicValue() {
                return DicValue;
            }

            public void setDicValue(String DicValue) {
                this.DicValue = DicValue;
            }
        }
    }
}
