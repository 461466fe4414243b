/*
 * One read-only integral record: change type, creation type, direction, amount and action time.
 * All five are strings, so amount must be parsed before any arithmetic.
 */
package com.dorratec.ppt.bean;

public class IntegralRecordBean {
    private String changeType;
    private String creationType;
    private String direction;
    private String amount;
    private String actionTime;

    public String getChangeType() {
        return changeType;
    }

    public String getCreationType() {
        return creationType;
    }

    public String getDirection() {
        return direction;
    }

    public String getAmount() {
        return amount;
    }

    public String getActionTime() {
        return actionTime;
    }
}
