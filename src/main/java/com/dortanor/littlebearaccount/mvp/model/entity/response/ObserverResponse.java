package com.dortanor.littlebearaccount.mvp.model.entity.response;

import com.google.gson.JsonElement;

/**
 * Envelope of every backend answer: {"code": 200, "msg": "...", "data": ...}. code SUCCESS means
 * the request worked and data holds the payload; any other code is a failure described by msg.
 * data stays a JSON tree so that ErrorHandleSubscriberHelper can read it into the caller's type.
 */
public class ObserverResponse {
    public static final int SUCCESS = 200;

    private int code;
    private String msg;
    private JsonElement data;

    public boolean isSuccess() {
        return code == SUCCESS;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public JsonElement getData() {
        return data;
    }

    public void setData(JsonElement data) {
        this.data = data;
    }
}
