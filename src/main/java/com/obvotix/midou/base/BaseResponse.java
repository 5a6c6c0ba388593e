package com.obvotix.midou.base;

/**
 * The code and message that every reply of the API carries: 200 success, 3 a frozen account.
 */
public class BaseResponse {
    /**
     * There are no setters, so code and msg stay 0 and null unless a parsed reply fills them.
     */
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
