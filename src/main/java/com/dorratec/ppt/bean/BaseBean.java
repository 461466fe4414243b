/*
 * Response envelope with an integer code, a message and an untyped data payload that callers must
 * cast or convert.
 */
package com.dorratec.ppt.bean;

public class BaseBean {
    private int code;
    private String msg;
    private Object data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }
}
