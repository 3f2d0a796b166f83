/*
 * Response shape for one rubbish bag's type: a result flag, a code, a message and a single content
 * object holding a key and a value. Unlike the category list beans, content here is one object and
 * not a list, so a JSON array in that place makes Gson fail to parse the response.
 */
package com.example.jingw.jingweirecyle.data.api.Recyler.model;

/**
 * 垃圾袋的垃圾类型
 */
public class RubbishTypeBean {

    private boolean result;
    private String code;
    private String msg;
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

    public static class ContentBean {

        /**
         * Field names match the JSON keys case for case under Gson's default naming.
         */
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
