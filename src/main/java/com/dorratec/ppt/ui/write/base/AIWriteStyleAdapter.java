/*
 * Recycler adapter for a grid of style names with one highlighted entry, tracked by a single index
 * rather than by a flag on each item.
 */
package com.dorratec.ppt.ui.write.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.viewbinding.ViewBinding;

import com.dorratec.ppt.R;
import com.dorratec.ppt.base.BaseRecyclerAdapter;
import com.dorratec.ppt.base.RecyclerViewHolder;
import com.dorratec.ppt.bean.AiWriteStyleBean;
import com.dorratec.ppt.databinding.ItemAiWriteStyleBinding;

public class AIWriteStyleAdapter extends BaseRecyclerAdapter<AiWriteStyleBean> {

    /**
     * Starts at 0, so the first item is highlighted; -1 means nothing is selected. setCurrentIndex
     * does not redraw, so callers follow it with postChange.
     */
    private int currentIndex = 0;

    public AIWriteStyleAdapter(Context context) {
        super(context, null);
    }

    @Override
    public ViewBinding createItemBinding(ViewGroup parent) {
        return ItemAiWriteStyleBinding.inflate(LayoutInflater.from(getmContext()), parent, false);
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, AiWriteStyleBean item) {
        CheckedTextView mName = (CheckedTextView) holder.getView(R.id.tv_name);
        mName.setText(item.getName());
        mName.setChecked(position == currentIndex);
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public String getCurrentStyle() {
        // Returns the name at the selected index, or an empty string for any negative index.
        return currentIndex >= 0 ? getItem(currentIndex).getName(): "";
    }
}
