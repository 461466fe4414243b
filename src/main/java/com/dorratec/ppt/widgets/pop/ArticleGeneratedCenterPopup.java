/*
 * Centered waiting popup that shows a message and spins a loading icon until it is dismissed. The
 * animator is created in onCreate and cancelled in dismiss, because it repeats forever and would
 * otherwise keep running.
 */
package com.dorratec.ppt.widgets.pop;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.dorratec.ppt.R;
import com.dorratec.ppt.widgets.pop.listener.ArticleGeneratedListener;

public class ArticleGeneratedCenterPopup extends CenterPopupView {
    private ArticleGeneratedListener mArticleGeneratedListener;
    private String mContent;
    private ObjectAnimator rotationAnimate;

    public ArticleGeneratedCenterPopup(Context context, String content, ArticleGeneratedListener articleGeneratedListener) {
        super(context);
        this.mArticleGeneratedListener = articleGeneratedListener;
        this.mContent = content;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.base_article_generated_center_popup;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Null until onCreate has run, so dismissing before creation skips the cancel.
        if (rotationAnimate != null) {
            rotationAnimate.cancel();
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tv_content = findViewById(R.id.tv_content);
        tv_content.setText(mContent);

        ImageView img_loading = findViewById(R.id.img_loading);
        // One full turn every 2000 ms, repeated without end; the linear interpolator keeps the
        // speed constant, so turns join without easing.
        rotationAnimate = ObjectAnimator.ofFloat(img_loading, "rotation", 0f, 360f);
        rotationAnimate.setDuration(2000);
        rotationAnimate.setRepeatCount(ValueAnimator.INFINITE);
        rotationAnimate.setInterpolator(new LinearInterpolator());
        rotationAnimate.start();
    }
}
