/*
 * Response holder with only a success flag, a code and a message, plus getters and setters. The
 * audit, goods-edit and logout result types extend it without adding fields.
 */
package com.example.jingw.jingweirecyle.data.api.Recyler.model;

/**
 * 只带结果的返回：货道上货、扫码上货、清空货道等
 */
public class ChangeGoodsBean {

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
