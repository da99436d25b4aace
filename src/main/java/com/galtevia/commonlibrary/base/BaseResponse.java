/*
 * Read-only response envelope: only code 200 counts as success, and data can still be null on
 * success, which RxHelper replaces with an empty string.
 */
package com.galtevia.commonlibrary.base;

/**
 * 描述：接口返回的外层 {"code":200,"msg":"","data":...}
 */
public class BaseResponse<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return code == 200;
    }
}
