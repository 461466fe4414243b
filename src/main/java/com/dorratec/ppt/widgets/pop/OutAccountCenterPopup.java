/*
 * Shows a centered two-button popup whose text comes from its layout, and forwards a confirm or a
 * cancel tap to one ConfirmCancelListener.
 */
package com.dorratec.ppt.widgets.pop;

import android.content.Context;

import com.lxj.xpopup.core.CenterPopupView;
import com.dorratec.ppt.R;
import com.dorratec.ppt.widgets.pop.listener.ConfirmCancelListener;

public class OutAccountCenterPopup extends CenterPopupView {


    private ConfirmCancelListener mConfirmCancelListener;

    public OutAccountCenterPopup(Context context, ConfirmCancelListener confirmCancelListener) {
        super(context);
        mConfirmCancelListener = confirmCancelListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.base_out_account_center_popup;//返回我们自定义布局的layoutId
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        // Each button calls its listener method first and then dismisses. With a null listener,
        // both buttons just close the popup.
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
