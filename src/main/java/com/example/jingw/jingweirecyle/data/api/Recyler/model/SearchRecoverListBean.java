/*
 * Response shape for a resident search that can return many matches: a result flag, a code, a
 * message and a list of residents whose entries reuse the CheckUserBean resident fields.
 */
package com.example.jingw.jingweirecyle.data.api.Recyler.model;

import java.util.List;

/**
 * 居民列表
 */
public class SearchRecoverListBean {

    private boolean result;
    private String code;
    private String msg;
    /**
     * Gson leaves this null when the JSON has no content key, so check it before iterating;
     * ListUtil.isEmpty treats null and empty alike.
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

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    // 列表里的居民与 CheckUserBean 的居民字段相同
    public static class ContentBean extends CheckUserBean.ContentBean {
    }
}
