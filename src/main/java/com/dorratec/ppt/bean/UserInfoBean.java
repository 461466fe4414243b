/*
 * User profile with id, nickname, avatar, expiration date, integral balance, an int question value
 * and a VIP flag. integral is the only field with a setter, so it alone can change locally after
 * loading.
 */
package com.dorratec.ppt.bean;

public class UserInfoBean {
    private long id;
    private String nickname;
    private String avatar;
    private String expirationDate;
    private int integral;
    private int question;
    private boolean vip;

    public long getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public int getQuestion() {
        return question;
    }

    public boolean isVip() {
        return vip;
    }
}
