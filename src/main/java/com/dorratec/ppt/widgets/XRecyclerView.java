/*
 * Subclass of the library's pull-to-refresh list that applies one look in every constructor. The
 * refresh header loses its time line, the header and footer share one progress style, and a custom
 * arrow icon is used. Status texts turn white, the footer gets new loading text, and the footer
 * sits 20px below the list.
 */
package com.dorratec.ppt.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jcodecraeer.xrecyclerview.ArrowRefreshHeader;
import com.jcodecraeer.xrecyclerview.LoadingMoreFooter;
import com.dorratec.ppt.R;

import java.util.ArrayList;

public class XRecyclerView extends com.jcodecraeer.xrecyclerview.XRecyclerView {

    public XRecyclerView(Context context) {
        super(context);
        init(context);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        ArrowRefreshHeader refreshHeader = getDefaultRefreshHeaderView();
        refreshHeader.setRefreshTimeVisible(false);
        setRefreshProgressStyle(14);
        setLoadingMoreProgressStyle(14);
        setArrowImageView(R.mipmap.icon_refresh);

        TextView refreshTextView = refreshHeader.findViewById(com.jcodecraeer.xrecyclerview.R.id.refresh_status_textview);
        refreshTextView.setTextColor(ContextCompat.getColor(context, R.color.white));

        LoadingMoreFooter loadingMoreFooter = getDefaultFootView();
        ArrayList<View> views = new ArrayList<>();
        // The footer's text view is found by the text it currently shows, so this must run before
        // setFootViewText changes that text. If nothing matches, the color is left as is.
        loadingMoreFooter.findViewsWithText(views, "正在加载...", FIND_VIEWS_WITH_TEXT);
        if (!views.isEmpty()) {
            TextView textView = (TextView) views.get(0);
            textView.setTextColor(ContextCompat.getColor(context, R.color.white));
        }

        setFootViewText("正在拼命加载中", "");

        View footView = getFootView();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // setMargins takes pixels, so the gap is 20px whatever the screen density.
        layoutParams.setMargins(0, 20, 0, 0);
        footView.setLayoutParams(layoutParams);
    }
}
