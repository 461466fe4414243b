/*
 * Holds one points record for a user: purchase time, two expiry fields, whether the record is in
 * effect, and the original and remaining points. Every accessor is a plain getter or setter except
 * getExpirationDate, which substitutes a placeholder for a missing value.
 */
package com.dorratec.ppt.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class IntegralListBean implements Serializable {
    //购买时间
    private String buyTime;
    //过期时间
    private Object deadTime;
    //是否生效
    private boolean effect;
    //失效时间
    private String expirationDate;
    //积分
    private long integral;
    //剩余积分
    private long residueIntegral;
    //用户ID
    private long userId;

    public String getBuyTime() {
        return buyTime;
    }

    public void setBuyTime(String buyTime) {
        this.buyTime = buyTime;
    }

    /**
     * deadTime is typed Object, so a caller must check its runtime type before using it.
     */
    public Object getDeadTime() {
        return deadTime;
    }

    public void setDeadTime(Object deadTime) {
        this.deadTime = deadTime;
    }

    public boolean isEffect() {
        return effect;
    }

    public void setEffect(boolean effect) {
        this.effect = effect;
    }

    /**
     * TextUtils.isEmpty is true for null and for an empty string, so either case yields 无 and this
     * getter never returns null. The field itself keeps the raw value.
     */
    public String getExpirationDate() {
        return TextUtils.isEmpty(expirationDate)?"无":expirationDate;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public long getIntegral() {
        return integral;
    }

    public void setIntegral(long integral) {
        this.integral = integral;
    }

    /**
     * Nothing here ties residueIntegral to integral. The setters accept any long, including a
     * remainder larger than the original amount or a negative value.
     */
    public long getResidueIntegral() {
        return residueIntegral;
    }

    public void setResidueIntegral(long residueIntegral) {
        this.residueIntegral = residueIntegral;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
