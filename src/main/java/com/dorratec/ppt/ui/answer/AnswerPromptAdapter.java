/*
 * Fills the prompt-suggestion list at the top of the chat with one row per LocalVo. AnswerAdapter
 * creates it, supplies the data from LocalVo.getAnswerPromptData() and posts the tapped item on
 * the EventBus.
 */
package com.dorratec.ppt.ui.answer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.dorratec.ppt.R;
import com.dorratec.ppt.base.BaseRecyclerAdapter;
import com.dorratec.ppt.base.RecyclerViewHolder;
import com.dorratec.ppt.bean.LocalVo;
import com.dorratec.ppt.databinding.ItemAnswerPromptViewBinding;

public class AnswerPromptAdapter extends BaseRecyclerAdapter<LocalVo> {

    protected AnswerPromptAdapter(Context mContext) {
        super(mContext, null);
    }

    @Override
    public ViewBinding createItemBinding(ViewGroup parent) {
        return ItemAnswerPromptViewBinding.inflate(LayoutInflater.from(getmContext()), parent, false);
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, LocalVo localVo) {
        // Each row shows only the LocalVo's string, the same text that is sent as the question
        // when the row is tapped.
        holder.setText(R.id.tv_title, localVo.getString());
    }

}
