/*
 * Binds each presentation to a grid card showing cover, name and creation time, and asks for
 * confirmation before deleting. The cover URL carries the read-only token cached statically by
 * AiPPTListPresenter, so images are requested with whatever token the last list query stored.
 */
package com.dorratec.ppt.ui.ppt.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.dorratec.ppt.R;
import com.dorratec.ppt.base.BaseRecyclerAdapter;
import com.dorratec.ppt.base.RecyclerViewHolder;
import com.dorratec.ppt.bean.AiPPtBean;
import com.dorratec.ppt.databinding.ItemAiPptListBinding;
import com.dorratec.ppt.util.ActivityUtility;
import com.dorratec.ppt.util.GlideUtils;
import com.dorratec.ppt.widgets.pop.listener.ConfirmCancelListener;

public class AiPPTListAdapter extends BaseRecyclerAdapter<AiPPtBean> {

    /**
     * Receives confirmed deletions; when null, confirming does nothing.
     */
    private ItemDelete itemDelete;

    public AiPPTListAdapter(Context context, ItemDelete itemDelete) {
        super(context, null);
        this.itemDelete = itemDelete;
    }

    @Override
    public ViewBinding createItemBinding(ViewGroup parent) {
        return ItemAiPptListBinding.inflate(LayoutInflater.from(getmContext()), parent, false);
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, AiPPtBean item) {
        // Example: a cover URL ".../c.png" becomes ".../c.png?token=" followed by the cached
        // token; 20 is the corner radius argument.
        GlideUtils.loadRadiusImageNoWH(getmContext(), item.getCoverUrl() + "?token=" + AiPPTListPresenter.getToken(), holder.getImageView(R.id.img_pic), 20);
        holder.setText(R.id.tv_name, item.getName());
        holder.setText(R.id.tv_time, item.getCreateTime());
        holder.setClickListener(R.id.img_opera, v -> {
            ActivityUtility.showDialog(getmContext(), "确认删除作品：" + item.getName() + "？", new ConfirmCancelListener() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onConfirm() {
                    if (itemDelete != null) {
                        // The position is the one captured when this row was bound.
                        itemDelete.onDelete(item.getId(), position);
                    }
                }
            });
        });
    }

    public interface ItemDelete {
        void onDelete(int pptId, int position);
    }
}
