// Stand-in for XRecyclerView (not served by any registry): pull-to-refresh / load-more RecyclerView.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

// 加载更多尾部（列表的最后一项）
public class LoadingMoreFooter extends LinearLayout {
    final TextView text;
    String loadingHint = "正在加载...";
    String noMoreHint = "没有了";

    public LoadingMoreFooter(Context context) {
        super(context);
        text = new TextView(context);
        text.setText(loadingHint);
        addView(text);
    }
}
