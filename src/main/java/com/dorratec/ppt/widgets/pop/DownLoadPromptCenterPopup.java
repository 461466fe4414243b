/*
 * Shows a centered confirm popup with a download-prompt layout, an optional HTML title and body,
 * and an image that slides downward in an endless loop. The constructors store the title, content
 * and listener, and onCreate applies them once the layout exists. A confirm tap calls the listener
 * first and then dismisses.
 */
package com.dorratec.ppt.widgets.pop;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.dorratec.ppt.R;
import com.dorratec.ppt.widgets.pop.listener.ConfirmListener;

public class DownLoadPromptCenterPopup extends CenterPopupView {

    private ConfirmListener mConfirmListener;
    private String mContent;
    private String title;

    public DownLoadPromptCenterPopup(Context context, String content, ConfirmListener confirmListener) {
        super(context);
        mConfirmListener = confirmListener;
        mContent = content;
    }

    public DownLoadPromptCenterPopup(Context context, String title, String content, ConfirmListener confirmListener) {
        super(context);
        mConfirmListener = confirmListener;
        mContent = content;
        this.title = title;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_download_prompt_popup;//返回我们自定义布局的layoutId
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        // The title is shown only when one was passed to the four-argument constructor and is
        // non-empty; markup in it is parsed by Html.fromHtml, so a literal '<' would be read as a
        // tag.
        if (!TextUtils.isEmpty(title)) {
            TextView tvTitle = findViewById(R.id.tv_title);
            tvTitle.setVisibility(VISIBLE);
            tvTitle.setText(Html.fromHtml(title));
        }
        if (!TextUtils.isEmpty(mContent)) {
            TextView textView = findViewById(R.id.tv_content);
            textView.setText(Html.fromHtml(mContent));
        }
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            if (mConfirmListener != null) {
                mConfirmListener.onConfirm();
            }
            dismiss();
        });
        ImageView imageButton = findViewById(R.id.img_touch);
        // The arguments are absolute pixel deltas: X stays at 0, and Y goes from the image's own
        // position to 500 pixels below it.
        TranslateAnimation animation = new TranslateAnimation(0, 0, 0, 500);
        animation.setDuration(1500);
        animation.setFillAfter(false);
        // Each 1500 ms cycle restarts from the top rather than reversing, because no repeat mode
        // is set. With INFINITE repeats, setFillAfter(false) only matters if the animation is
        // stopped, when the image is drawn back at its layout position.
        animation.setRepeatCount(Animation.INFINITE);
        imageButton.startAnimation(animation);
    }

}
