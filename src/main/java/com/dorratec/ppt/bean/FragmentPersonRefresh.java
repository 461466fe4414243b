/*
 * Carries a public login flag. getInstance makes a new object on every call and never returns a
 * shared one.
 */
package com.dorratec.ppt.bean;

public class FragmentPersonRefresh {
    public boolean login;
    public static FragmentPersonRefresh getInstance(boolean login) {
        return new FragmentPersonRefresh(login);
    }

    public FragmentPersonRefresh(boolean login) {
        this.login = login;
    }
}
