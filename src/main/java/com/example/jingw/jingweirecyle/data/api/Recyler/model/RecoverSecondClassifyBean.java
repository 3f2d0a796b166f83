package com.example.jingw.jingweirecyle.data.api.Recyler.model;

import java.util.List;

/**
 * 人工回收二级分类（回收规则）
 */
public class RecoverSecondClassifyBean {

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

        private String DicKey;
        private String DicValue;
        private String DicColor;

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

        public String getDicColor() {
            return DicColor;
        }

        public void setDicColor(String DicColor) {
            this.DicColor = DicColor;
        }
    }
}
