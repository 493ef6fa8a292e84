package com.bramerio.kj.model;

/**
 * 接口返回的数据格式: {"errorCode": 0, "msg": "...", "data": ...}。errorCode 0 means success,
 * 500 means the token is missing or expired.
 */
public class ResultResponse<T> {

    private int errorCode;

    private String msg;

    private T data;

    public boolean isSuccess() {
        return errorCode == 0;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
