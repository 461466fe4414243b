/*
 * Serializable, read-only set of payment parameters, all strings: app id, partner id, prepay id,
 * package value, nonce, timestamp and signature. Because it is Serializable it can be passed in an
 * Intent extra.
 */
package com.dorratec.ppt.bean;

import java.io.Serializable;

public class PayParamResultEntity implements Serializable {
    private String appid;
    private String partnerId;
    private String prepayId;
    private String packageVal;
    private String nonceStr;
    private String timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getPackageVal() {
        return packageVal;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
