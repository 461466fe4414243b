/*
 * Centered confirm/cancel dialog with a content message and an optional title, both rendered from
 * HTML. Each button calls the matching listener method, if one was given, and then dismisses.
 */
package com.dorratec.ppt.widgets.pop;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.dorratec.ppt.R;
import com.dorratec.ppt.widgets.pop.listener.ConfirmCancelListener;

public class ConfirmCancelCenterPopup extends CenterPopupView {

    private ConfirmCancelListener mConfirmCancelListener;
    private String mContent;
    private String title;

    /**
     * Leaves title null, so the title view keeps whatever visibility the layout gives it.
     */
    public ConfirmCancelCenterPopup(Context context, String content, ConfirmCancelListener confirmCancelListener) {
        super(context);
        this.mConfirmCancelListener = confirmCancelListener;
        this.mContent = content;
    }

    public ConfirmCancelCenterPopup(Context context, String title, String content, ConfirmCancelListener confirmCancelListener) {
        super(context);
        this.mConfirmCancelListener = confirmCancelListener;
        this.mContent = content;
        this.title = title;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.base_confirm_cancel_center_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // Only a non-empty title makes the title view visible; null and "" both skip it.
        if(!TextUtils.isEmpty(title)){
            TextView tv_title=findViewById(R.id.tv_title);
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(Html.fromHtml(title));
        }


        TextView tv_content = findViewById(R.id.tv_content);
        // Content is always parsed as HTML, so tags such as <b> render and a literal < must be
        // escaped.
        tv_content.setText(Html.fromHtml(mContent));
        // The listener is optional; the dialog closes on either button regardless.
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
