/*
 * Single-action callback, called when the user confirms.
 */
package com.dorratec.ppt.widgets.pop.listener;

public interface ConfirmListener {
    void onConfirm();
}
