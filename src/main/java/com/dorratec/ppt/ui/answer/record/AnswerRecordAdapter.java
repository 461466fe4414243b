/*
 * Adapter for the record list: each row is inflated from the record-item binding, and its title
 * text view is filled from the record's title.
 */
package com.dorratec.ppt.ui.answer.record;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.dorratec.ppt.R;
import com.dorratec.ppt.base.BaseRecyclerAdapter;
import com.dorratec.ppt.base.RecyclerViewHolder;
import com.dorratec.ppt.bean.AnswerRecordBaseBean;
import com.dorratec.ppt.databinding.ItemAnswerRecordListBinding;

public class AnswerRecordAdapter extends BaseRecyclerAdapter<AnswerRecordBaseBean> {

    public AnswerRecordAdapter(Context context) {
        super(context, null);
    }

    @Override
    public ViewBinding createItemBinding(ViewGroup parent) {
        // attachToRoot is false so that the RecyclerView, not this call, attaches the inflated row
        // to the parent.
        return ItemAnswerRecordListBinding.inflate(LayoutInflater.from(getmContext()), parent, false);
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, AnswerRecordBaseBean item) {
        holder.setText(R.id.tv_title, item.getTitle());
    }
}
