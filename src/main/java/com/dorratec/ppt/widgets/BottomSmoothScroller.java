/*
 * Smooth scroller that aligns the target item with the end edge of the list on both axes, so a
 * scrolled-to row lands at the bottom, or at the right in horizontal lists.
 */
package com.dorratec.ppt.widgets;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

public class BottomSmoothScroller extends LinearSmoothScroller {

    public BottomSmoothScroller(Context context) {
        super(context);
    }

    @Override
    protected int getVerticalSnapPreference() {
        return LinearSmoothScroller.SNAP_TO_END;
    }

    @Override
    protected int getHorizontalSnapPreference() {
        return SNAP_TO_END;
    }
}
