/*
 * Read-only conversion result that keeps the file name and its extension separately.
 */
package com.dorratec.ppt.bean;

public class PPTConvertResultBean {
    private String filename;
    private String ext;

    public String getFilename() {
        return filename;
    }

    public String getExt() {
        return ext;
    }
}
