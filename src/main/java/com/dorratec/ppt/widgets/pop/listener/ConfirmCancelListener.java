/*
 * Two-button callback: one method for confirm, one for cancel.
 */
package com.dorratec.ppt.widgets.pop.listener;

public interface ConfirmCancelListener {
    void onConfirm();

    void onCancel();
}
