/*
 * Renders the outer list of the AI writing screen. Each row is one category bean, showing its name
 * and a nested three-column grid of that category's entries. On every bind, the row's inner
 * RecyclerView gets a new grid layout manager and a new AIWriteContentAdapter filled from the
 * bean's list, so the nested grid always matches the bean currently bound.
 */
package com.dorratec.ppt.ui.main.write;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorratec.ppt.R;
import com.dorratec.ppt.base.BaseRecyclerAdapter;
import com.dorratec.ppt.base.RecyclerViewHolder;
import com.dorratec.ppt.bean.AiWriteFunctionBaseBean;
import com.dorratec.ppt.databinding.ItemAiWriteBinding;
import com.dorratec.ppt.widgets.GridSpacingItemDecoration;

public class AIWriteAdapter extends BaseRecyclerAdapter<AiWriteFunctionBaseBean> {

    public AIWriteAdapter(Context mContext) {
        super(mContext, null);
    }

    @Override
    public ViewBinding createItemBinding(ViewGroup parent) {
        return ItemAiWriteBinding.inflate(LayoutInflater.from(getmContext()), parent, false);
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, AiWriteFunctionBaseBean baseBean) {
        holder.setText(R.id.tv_title, baseBean.getCategoryName());
        ((RecyclerView) holder.getView(R.id.recycler_content)).setLayoutManager(new GridLayoutManager(getmContext(), 3));
        // Rows are recycled, so the decoration is added only when none exists yet. Adding it on
        // every bind would stack the 30-unit spacing again and again.
        if (((RecyclerView) holder.getView(R.id.recycler_content)).getItemDecorationCount() == 0) {
            ((RecyclerView) holder.getView(R.id.recycler_content)).addItemDecoration(new GridSpacingItemDecoration(3, 30, false));
        }
        RecyclerView mRecyclerContent = ((RecyclerView) holder.getView(R.id.recycler_content));
        AIWriteContentAdapter contentAdapter = new AIWriteContentAdapter(getmContext());
        mRecyclerContent.setAdapter(contentAdapter);
        contentAdapter.update(baseBean.getList());
        contentAdapter.postChange();
    }
}
