/*
 * Response shape for an image upload: a result flag, a code, a message and one content object that
 * holds a single Id string.
 */
package com.example.jingw.jingweirecyle.data.api.Recyler.model;

/**
 * 图片上传结果
 */
public class UploadImageBean {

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
         * Read from the JSON key Id with a capital I; it stays null when the JSON has no such key.
         */
        private String Id;

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }
    }
}
