/*
 * Shows each VIP perk as a local image with a label, taking the drawable id and text from a
 * LocalVo; every row uses the same item layout.
 */
package com.dorratec.ppt.ui.user.vip;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.dorratec.ppt.R;
import com.dorratec.ppt.base.BaseRecyclerAdapter;
import com.dorratec.ppt.base.RecyclerViewHolder;
import com.dorratec.ppt.bean.LocalVo;
import com.dorratec.ppt.databinding.ItemVipTequanBinding;
import com.dorratec.ppt.util.GlideUtils;

public class VipTeQuanAdapter extends BaseRecyclerAdapter<LocalVo> {
    public VipTeQuanAdapter(Context mContext) {
        super(mContext, null);
    }

    @Override
    public ViewBinding createItemBinding(ViewGroup parent) {
        return ItemVipTequanBinding.inflate(LayoutInflater.from(getmContext()), parent, false);
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, LocalVo data) {
        // The image is loaded from a local resource id through GlideUtils, not from a URL.
        GlideUtils.loadLocalImage(getmContext(), data.getDrawableId(), holder.getImageView(R.id.img_pic));
        holder.setText(R.id.tv_name, data.getString());
    }
}
