/*
 * Shows short or long toasts through AIPPTApp's context, so callers need no Context of their own.
 */
package com.dorratec.ppt.util;

import android.widget.Toast;

import com.dorratec.ppt.app.AIPPTApp;

public class ToastUtils {

    public static void showShort(String msg) {
        Toast.makeText(AIPPTApp.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(String msg) {
        Toast.makeText(AIPPTApp.getContext(), msg, Toast.LENGTH_LONG).show();
    }
}
