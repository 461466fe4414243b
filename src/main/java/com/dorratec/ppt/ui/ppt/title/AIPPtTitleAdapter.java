/*
 * Recycler adapter that shows a list of plain strings. Each row is inflated from the item layout,
 * and bindData writes that position's string into its tv_name view.
 */
package com.dorratec.ppt.ui.ppt.title;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.dorratec.ppt.R;
import com.dorratec.ppt.base.BaseRecyclerAdapter;
import com.dorratec.ppt.base.RecyclerViewHolder;
import com.dorratec.ppt.databinding.ItemAiPptTitleBinding;

public class AIPPtTitleAdapter extends BaseRecyclerAdapter<String> {

    public AIPPtTitleAdapter(Context mContext) {
        // Starts with no items; the owner fills the list later through update.
        super(mContext,null);
    }

    @Override
    public ViewBinding createItemBinding(ViewGroup parent) {
        // The view is inflated without attaching it to parent, because RecyclerView attaches item
        // views itself.
        return ItemAiPptTitleBinding.inflate(LayoutInflater.from(getmContext()),parent,false);
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, String item) {
        holder.setText(R.id.tv_name,item);
    }
}
