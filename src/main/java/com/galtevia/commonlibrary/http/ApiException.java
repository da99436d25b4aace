/*
 * Unchecked error that carries a numeric code and a message. The message is also kept as
 * displayMessage, which BaseActivity.handleThrowable shows as a toast when it is not empty.
 */
package com.galtevia.commonlibrary.http;

/**
 * 描述：接口返回 code != 200 时的错误
 */
public class ApiException extends RuntimeException {

    private final int code;
    private final String displayMessage;

    public ApiException(int code, String msg) {
        super(msg);
        this.code = code;
        this.displayMessage = msg;
    }

    public String getDisplayMessage() {
        return displayMessage;
    }
}
