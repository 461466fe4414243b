/*
 * Shows a centered confirmation popup with an optional title and body, both rendered as HTML, and
 * reports a confirm tap to the listener. The constructors only store the strings and the listener;
 * onCreate applies them after the layout is inflated, so they must be set before the popup is
 * shown.
 */
package com.dorratec.ppt.widgets.pop;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.dorratec.ppt.R;
import com.dorratec.ppt.widgets.pop.listener.ConfirmListener;

public class ConfirmCenterPopup extends CenterPopupView {

    private ConfirmListener mConfirmListener;
    private String mContent;
    private String title;

    public ConfirmCenterPopup(Context context, String content, ConfirmListener confirmListener) {
        super(context);
        mConfirmListener = confirmListener;
        mContent = content;
    }

    public ConfirmCenterPopup(Context context, String title, String content, ConfirmListener confirmListener) {
        super(context);
        mConfirmListener = confirmListener;
        mContent = content;
        this.title = title;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.base_confirm_center_popup;//返回我们自定义布局的layoutId
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        // The title view is made visible only when a non-empty title came in through the
        // four-argument constructor; otherwise it keeps the visibility the layout gives it.
        if (!TextUtils.isEmpty(title)) {
            TextView tvTitle = findViewById(R.id.tv_title);
            tvTitle.setVisibility(VISIBLE);
            tvTitle.setText(Html.fromHtml(title));
        }
        if (!TextUtils.isEmpty(mContent)) {
            TextView textView = findViewById(R.id.tv_content);
            textView.setText(Html.fromHtml(mContent));
        }
        // The listener runs before dismiss, and a null listener still lets the popup close.
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            if (mConfirmListener != null) {
                mConfirmListener.onConfirm();
            }
            dismiss();
        });
    }

}
