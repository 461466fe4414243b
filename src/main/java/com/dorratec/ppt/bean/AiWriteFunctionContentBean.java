/*
 * Read-only entry holding a name, an icon, a free flag and a writeType string.
 */
package com.dorratec.ppt.bean;

public class AiWriteFunctionContentBean {
    private String name;
    private String icon;
    private boolean free;
    private String writeType;

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public boolean isFree() {
        return free;
    }

    public String getWriteType() {
        return writeType;
    }
}
