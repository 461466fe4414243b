/*
 * Binds each template record to a grid cell. The cell shows the record's subject as its name, or a
 * fixed default title when the subject is empty. It also loads the cover image with rounded
 * corners, adding the token last stored by TemplatesListPresenter to the URL as a query parameter.
 */
package com.dorratec.ppt.ui.main.template;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.dorratec.ppt.R;
import com.dorratec.ppt.base.BaseRecyclerAdapter;
import com.dorratec.ppt.base.RecyclerViewHolder;
import com.dorratec.ppt.bean.AiPPtMaterialBean;
import com.dorratec.ppt.databinding.ItemAiPptTemplatesBinding;
import com.dorratec.ppt.util.GlideUtils;

public class TemplatesListAdapter extends BaseRecyclerAdapter<AiPPtMaterialBean> {

    public TemplatesListAdapter(Context mContext) {
        super(mContext, null);
    }

    @Override
    public ViewBinding createItemBinding(ViewGroup parent) {
        // Inflates with the parent but does not attach, so the RecyclerView adds the row itself.
        return ItemAiPptTemplatesBinding.inflate(LayoutInflater.from(getmContext()), parent, false);
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, AiPPtMaterialBean bean) {
        holder.setText(R.id.tv_name, TextUtils.isEmpty(bean.getSubject()) ? "创意时尚演示模板" : bean.getSubject());
        GlideUtils.loadRadiusImageNoWH(getmContext(), bean.getCoverUrl() + "?token=" + TemplatesListPresenter.getToken(), holder.getImageView(R.id.img_pic), 20);
    }
}
