/*
 * VIP popup callbacks: pay with two type strings, or cancel.
 */
package com.dorratec.ppt.widgets.pop.listener;

public interface VipDialogListener {
    void onPay(String type, String payType);

    void onCancel();
}
