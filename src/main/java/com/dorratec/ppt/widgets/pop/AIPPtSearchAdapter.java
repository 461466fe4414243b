/*
 * Adapter for a grid of selectable options in which each cell shows a name and, when the item
 * carries a value, a colour swatch parsed from it. One index is the current selection. Its cell
 * gets a highlight text colour and background, and getCurrentItem returns the item at that index.
 */
package com.dorratec.ppt.widgets.pop;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.dorratec.ppt.R;
import com.dorratec.ppt.base.BaseRecyclerAdapter;
import com.dorratec.ppt.base.RecyclerViewHolder;
import com.dorratec.ppt.bean.LocalVo;
import com.dorratec.ppt.databinding.ItemAiPptSearchBinding;

public class AIPPtSearchAdapter extends BaseRecyclerAdapter<LocalVo> {


    /**
     * Starts at 0, so the first item is selected until setCurrentIndex is called; an index of -1
     * highlights no cell.
     */
    private int currentIndex = 0;


    public AIPPtSearchAdapter(Context context) {
        super(context, null);
    }

    @Override
    public ViewBinding createItemBinding(ViewGroup parent) {
        return ItemAiPptSearchBinding.inflate(LayoutInflater.from(getmContext()), parent, false);
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, LocalVo o) {
        View view = holder.getView(R.id.view);

        // A value that is not a parseable colour string leaves the swatch visible without a new
        // background, since the exception is only logged.
        view.setVisibility(TextUtils.isEmpty(o.getValue())? View.GONE:View.VISIBLE);
        if (!TextUtils.isEmpty(o.getValue())) {
            try {
                view.setBackgroundColor(Color.parseColor(o.getValue()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        holder.setText(R.id.tv_name, o.getString());
        holder.getTextView(R.id.tv_name).setTextColor(ContextCompat.getColor(getmContext(), currentIndex == position ? R.color.text_color7 : R.color.white));
        holder.getView(R.id.ly_view).setBackground(ContextCompat.getDrawable(getmContext(), currentIndex == position ? R.drawable.res_aidraw_style_radio_8_bg : R.drawable.res_card_list_bg));

    }


    /**
     * Does not refresh the list; callers follow it with postChange or set it before the data is
     * bound.
     */
    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public LocalVo getCurrentItem() {
        return getItem(currentIndex);
    }
}
