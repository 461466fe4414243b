/*
 * Centered yes/no popup: confirm and cancel each call the matching listener method when one was
 * given, then close the popup. The popup itself does no clearing.
 */
package com.dorratec.ppt.widgets.pop;

import android.content.Context;

import com.lxj.xpopup.core.CenterPopupView;
import com.dorratec.ppt.R;
import com.dorratec.ppt.widgets.pop.listener.ConfirmCancelListener;

public class ClearCacheCenterPopup extends CenterPopupView {
    private ConfirmCancelListener mConfirmCancelListener;


    public ClearCacheCenterPopup(Context context, ConfirmCancelListener confirmCancelListener) {
        super(context);
        mConfirmCancelListener = confirmCancelListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.base_clear_cache_center_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The listener runs before dismiss, so its work starts while the popup is still shown.
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            if (mConfirmCancelListener != null) {
                mConfirmCancelListener.onConfirm();
            }
            dismiss();
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            if (mConfirmCancelListener != null) {
                mConfirmCancelListener.onCancel();
            }
            dismiss();
        });
    }
}
