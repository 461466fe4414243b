/*
 * Binds template cards for the grid and tracks a single selected index, which drives both the
 * highlight and the result returned by getCurrentTemp. The index starts at 0, so the first card is
 * selected until the activity sets another.
 */
package com.dorratec.ppt.ui.ppt.templates;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.dorratec.ppt.R;
import com.dorratec.ppt.base.BaseRecyclerAdapter;
import com.dorratec.ppt.base.RecyclerViewHolder;
import com.dorratec.ppt.bean.AiPPtTemplatesBean;
import com.dorratec.ppt.databinding.ItemAiPptTemplatesBinding;
import com.dorratec.ppt.util.GlideUtils;

public class PPTTemplatesListAdapter extends BaseRecyclerAdapter<AiPPtTemplatesBean> {
    private int currentIndex;
    public PPTTemplatesListAdapter(Context context) {
        super(context, null);
    }

    @Override
    public ViewBinding createItemBinding(ViewGroup parent) {
        return ItemAiPptTemplatesBinding.inflate(LayoutInflater.from(getmContext()), parent, false);
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, AiPPtTemplatesBean item) {
        // An empty subject falls back to a fixed default title.
        holder.setText(R.id.tv_name, TextUtils.isEmpty(item.getSubject()) ? "创意时尚演示模板" : item.getSubject());
        String url = item.getCoverUrl();
        // The cover image request carries the read-only token cached statically by the presenter,
        // so cards bind with whatever token the presenter last fetched.
        GlideUtils.loadRadiusImageNoWH(getmContext(),  url + "?token=" + PPTTemplatesListPresenter.getToken(), holder.getImageView(R.id.img_pic), 20);
        holder.getTextView(R.id.tv_name).setTextColor(ContextCompat.getColor(getmContext(), currentIndex == position ? R.color.text_color7 : R.color.white));
        holder.getView(R.id.ly_view).setBackground(ContextCompat.getDrawable(getmContext(), currentIndex == position ? R.drawable.res_aidraw_style_radio_8_bg : R.color.colorTransparent));
    }

    // 列表重新加载时选中项回到第一个
    @Override
    public void clear() {
        super.clear();
        currentIndex = 0;
    }

    /**
     * Only stores the index; the caller must trigger a redraw, as the activity does with
     * postChange.
     */
    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public AiPPtTemplatesBean getCurrentTemp() {
        return getItem(currentIndex);
    }
}
