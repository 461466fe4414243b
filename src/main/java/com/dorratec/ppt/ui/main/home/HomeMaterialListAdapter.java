/*
 * Adapter for the home material grid; it inflates one template item per entry and binds its
 * subject text and a rounded cover image.
 */
package com.dorratec.ppt.ui.main.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.dorratec.ppt.R;
import com.dorratec.ppt.base.BaseRecyclerAdapter;
import com.dorratec.ppt.base.RecyclerViewHolder;
import com.dorratec.ppt.bean.AiPPtMaterialBean;
import com.dorratec.ppt.databinding.ItemAiPptTemplatesBinding;
import com.dorratec.ppt.util.GlideUtils;

public class HomeMaterialListAdapter extends BaseRecyclerAdapter<AiPPtMaterialBean> {

    public HomeMaterialListAdapter(Context context) {
        super(context, null);
    }

    @Override
    public ViewBinding createItemBinding(ViewGroup parent) {
        return ItemAiPptTemplatesBinding.inflate(LayoutInflater.from(this.getmContext()), parent, false);
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, AiPPtMaterialBean item) {
        holder.setText(R.id.tv_name, item.getSubject());
        // The cover URL carries, as a token query parameter, the value HomePresenter last stored
        // statically, so images rely on queryMaterial having fetched a token first.
        GlideUtils.loadRadiusImageNoWH(this.getmContext(), item.getCoverUrl() + "?token=" + HomePresenter.getToken(), holder.getImageView(R.id.img_pic), 20);
    }

}
