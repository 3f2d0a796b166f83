package com.example.jingw.jingweirecyle.data.api.Recyler.model;

/**
 * 巡检评分提交结果
 */
public class SubmitCheckResultBean {

    private boolean result;
    private String code;
    private String msg;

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
}
