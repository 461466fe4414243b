// Stand-in for XRecyclerView (not served by any registry): pull-to-refresh / load-more RecyclerView.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

// 下拉刷新头：箭头和状态文字（列表的第一项）
public class ArrowRefreshHeader extends LinearLayout {
    private final ImageView arrow;

    /**
     * The status text never changes here, while XRecyclerView's header updates it with the pull
     * state.
     */
    public ArrowRefreshHeader(Context context) {
        super(context);
        arrow = new ImageView(context);
        addView(arrow);
        TextView status = new TextView(context);
        status.setId(R.id.refresh_status_textview);
        status.setText("下拉刷新");
        addView(status);
    }

    // 没有刷新时间一栏
    public void setRefreshTimeVisible(boolean show) {
    }

    public void setArrowImageView(int resId) {
        arrow.setImageResource(resId);
    }
}
