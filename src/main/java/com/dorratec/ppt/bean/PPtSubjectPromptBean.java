/*
 * Holds one placeholder string, exposed read-only.
 */
package com.dorratec.ppt.bean;

public class PPtSubjectPromptBean {
    private String placeholder;

    public String getPlaceholder() {
        return placeholder;
    }
}
