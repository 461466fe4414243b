/*
 * Holds a payment result as a trade number plus payment parameters in two forms, an object in
 * wxParam and a raw string in zfbParam; serializing an instance with a non-null wxParam needs
 * PayParamResultEntity to be Serializable.
 */
package com.dorratec.ppt.bean;

import java.io.Serializable;

public class PayResultEntity implements Serializable {

    private String tradeNo;
    private PayParamResultEntity wxParam;
    private String zfbParam;

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public PayParamResultEntity getWxParam() {
        return wxParam;
    }

    public void setWxParam(PayParamResultEntity wxParam) {
        this.wxParam = wxParam;
    }

    public String getZfbParam() {
        return zfbParam;
    }

    public void setZfbParam(String zfbParam) {
        this.zfbParam = zfbParam;
    }
}
