/*
 * Response shape for the app version check: a result flag, a code, a message and a list whose
 * items each hold one string, BaseValue. The items carry no key, so a reader can tell the version
 * from the download address only by each item's index.
 */
package com.example.jingw.jingweirecyle.data.api.Recyler.model;

import java.util.List;

/**
 * 版本信息：第一项为最新版本号，第二项为下载地址
 */
public class UpdateAppBean {

    private boolean result;
    private String code;
    private String msg;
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

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public static class ContentBean {

        /**
         * Filled from the JSON key BaseValue, capital B included, under Gson's default naming.
         */
        private String BaseValue;

        public String getBaseValue() {
            return BaseValue;
        }

        public void setBaseValue(String BaseValue) {
            this.BaseValue = BaseValue;
        }
    }
}
