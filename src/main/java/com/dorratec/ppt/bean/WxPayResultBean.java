/*
 * Wraps one integer payment status; getInstance just calls the public constructor.
 */
package com.dorratec.ppt.bean;

public class WxPayResultBean {
    public int status;

    public static WxPayResultBean getInstance(int status) {
        return new WxPayResultBean(status);
    }

    public WxPayResultBean(int status) {
        this.status = status;
    }
}
