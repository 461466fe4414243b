/*
 * Placeholder view for empty lists. It inflates its own layout and shows a hint text, taken from
 * the empty XML attribute or set later in code. Taps on its container are reported to an optional
 * listener.
 */
package com.dorratec.ppt.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorratec.ppt.R;

public class UITDEmptyView extends RelativeLayout {

    private TextView mTvText; //提示文字
    private RelativeLayout mContainer;
    private OnEmptyViewClickListener onEmptyViewClickListener;

    public UITDEmptyView(Context context) {
        this(context, null);
    }

    public UITDEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = View.inflate(context, R.layout.view_uitd_empty, this);
        mTvText = view.findViewById(R.id.tv_uitd_empty_text);
        mContainer = view.findViewById(R.id.rl_empty_container);

        // The array is recycled right after the single read; a missing attribute leaves the text
        // null.
        TypedArray tArray = context.obtainStyledAttributes(attrs, R.styleable.UITDEmptyView);
        mTvText.setText(tArray.getString(R.styleable.UITDEmptyView_empty));
        tArray.recycle();

        // The listener is read at click time, so it can be set after construction.
        mContainer.setOnClickListener(v -> {
            if (onEmptyViewClickListener != null) {
                onEmptyViewClickListener.onEmptyViewClicked();
            }
        });

    }

    /**
     * Delegates to the two-argument constructor, so defStyleAttr is not applied.
     */
    public UITDEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);
    }

    public void setOnEmptyViewClickListener(OnEmptyViewClickListener listener) {
        this.onEmptyViewClickListener = listener;
    }

    public void setEmptyContent(String content) {
        mTvText.setText(content);
    }

    public interface OnEmptyViewClickListener {
        void onEmptyViewClicked();
    }
}
