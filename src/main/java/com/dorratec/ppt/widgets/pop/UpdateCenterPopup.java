/*
 * Presents an update notice built from an UpdateEntity: the title embeds the version name, the
 * body shows the description, and isCompel decides whether the user may back out. Both buttons
 * report to a ConfirmCancelListener, guarded by ValidUtils.isValid. onCreate dereferences
 * updateEntity directly, so a non-null entity must be passed to the constructor.
 */
package com.dorratec.ppt.widgets.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.dorratec.ppt.R;
import com.dorratec.ppt.bean.UpdateEntity;
import com.dorratec.ppt.util.ValidUtils;
import com.dorratec.ppt.widgets.pop.listener.ConfirmCancelListener;

public class UpdateCenterPopup extends CenterPopupView {

    private ConfirmCancelListener mConfirmCancelListener;

    private UpdateEntity updateEntity;

    public UpdateCenterPopup(Context context, UpdateEntity updateEntity, ConfirmCancelListener confirmCancelListener) {
        super(context);
        mConfirmCancelListener = confirmCancelListener;
        this.updateEntity = updateEntity;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.base_update_center_popup;//返回我们自定义布局的layoutId
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        ((TextView) findViewById(R.id.tv_title)).setText(String.format("发现新版本V%s", updateEntity.getVersionName()));
        ((TextView) findViewById(R.id.tv_content)).setText(updateEntity.getDescription());
        // When isCompel is true the cancel button is GONE, which leaves confirm as the only button
        // wired here that the user can reach.
        findViewById(R.id.tv_cancel).setVisibility(updateEntity.isCompel() ? GONE : VISIBLE);
        findViewById(R.id.tv_confirm).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ValidUtils.isValid(mConfirmCancelListener)) {
                    mConfirmCancelListener.onConfirm();
                }
                // For a compelled update, confirm does not dismiss, so the popup stays open and
                // each further tap calls onConfirm again. Otherwise it closes after the listener
                // runs.
                if (!updateEntity.isCompel()) {
                    dismiss();
                }
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ValidUtils.isValid(mConfirmCancelListener)) {
                    mConfirmCancelListener.onCancel();
                }
                dismiss();
            }
        });
    }

}
