/*
 * Wraps an access token. The no-argument constructor leaves it null, and the other constructor
 * sets it directly.
 */
package com.dorratec.ppt.bean;

public class LoginTokenBean {
    private String access_token;

    public LoginTokenBean() {
    }

    public LoginTokenBean(String access_token) {
        this.access_token = access_token;
    }

    public String getAccess_token() {
        return access_token;
    }
}
