/*
 * Keeps at most one progress dialog in a static field. Showing a new dialog first dismisses the
 * previous one, and hiding also clears the reference.
 */
package com.dorratec.ppt.util;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 全局加载框
 */
public class DialogUtils {

    private static ProgressDialog progressDialog;

    public static void showProgress(Context context, String msg) {
        hideProgress();
        // The context must be able to show a window, such as an activity. The static field keeps
        // this dialog, and through it the context, until hideProgress runs.
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(msg);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    public static void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }
}
