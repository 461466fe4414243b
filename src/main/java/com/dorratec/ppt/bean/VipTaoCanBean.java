package com.dorratec.ppt.bean;

import java.math.BigDecimal;

/**
 * Read-only package offer with type, title, price, old price, integral amount and coupon.
 */
public class VipTaoCanBean {
    private String type;
    private String title;
    /**
     * price is a BigDecimal, which keeps decimal amounts exact, while oldPrice is a string.
     * Comparing the two requires converting oldPrice first.
     */
    private BigDecimal price;
    private String oldPrice;
    private long integral;
    private String coupon;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public String getOldPrice() {
        return oldPrice;
    }

    public long getIntegral() {
        return integral;
    }

    public String getCoupon() {
        return coupon;
    }
}
