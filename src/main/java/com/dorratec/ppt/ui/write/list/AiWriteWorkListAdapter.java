/*
 * Supplies the rows for the saved-works list. Each row inflates its item binding and shows only
 * the item's title in tv_title.
 */
package com.dorratec.ppt.ui.write.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.dorratec.ppt.R;
import com.dorratec.ppt.base.BaseRecyclerAdapter;
import com.dorratec.ppt.base.RecyclerViewHolder;
import com.dorratec.ppt.bean.AiWriteWorkBean;
import com.dorratec.ppt.databinding.ItemAiWriteWorkBinding;

public class AiWriteWorkListAdapter extends BaseRecyclerAdapter<AiWriteWorkBean> {

    public AiWriteWorkListAdapter(Context context) {
        super(context, null);
    }

    @Override
    public ViewBinding createItemBinding(ViewGroup parent) {
        // Inflates with attachToRoot false, because the RecyclerView attaches the row itself.
        return ItemAiWriteWorkBinding.inflate(LayoutInflater.from(getmContext()), parent, false);
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, AiWriteWorkBean itemBean) {

        holder.setText(R.id.tv_title, itemBean.getTitle());
    }
}
