/*
 * Read-only update information: a version name, a description and a compel flag read through
 * isCompel.
 */
package com.dorratec.ppt.bean;

public class UpdateEntity {
    private String versionName;
    private String description;
    private boolean compel;

    public String getVersionName() {
        return versionName;
    }

    public String getDescription() {
        return description;
    }

    public boolean isCompel() {
        return compel;
    }
}
