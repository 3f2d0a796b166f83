/*
 * Holds a response made of a result flag, a message, a code and one nested content object, which
 * in turn holds account strings and a list of DicKey/DicValue pairs. Every field is private and
 * reached only through a getter/setter pair with no checks, so a getter returns exactly what was
 * last set, or false/null if nothing was. The outer class and both nested classes implement
 * Serializable, so the whole object graph can go through Java serialization as long as the list
 * instance stored in HouseList is itself serializable.
 */
package com.example.jingw.jingweirecyle.data.api.Recyler.model;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape; adding,
 * removing or retyping a field changes that value, and copies serialized before the change then
 * fail to deserialize.
 */
public class LoginBean implements Serializable {

    private boolean result;
    private String msg;
    private String code;
    /**
     * getContent returns null until setContent is called, so a chained call such as
     * getContent().getUserName() throws NullPointerException on a bean whose content was never
     * set.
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

    public static class ContentBean implements Serializable {

        private String AppUserToken;
        private String UserName;
        private String Phone;
        private String DeptName;
        private String UserAccount;
        /**
         * The setter stores the given list and the getter hands back that same reference without
         * copying, so adding or removing entries through either side changes what this bean holds;
         * null is stored as given.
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

        public static class HouseListBean implements Serializable {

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
