/*
 * Renders purchasable plans as cards and tracks the highlighted one by index. The item layout
 * depends on the item count when views are inflated, matching the activity's switch from a grid to
 * a horizontal list above three plans. getCurrentType returns the highlighted plan's type for the
 * order request.
 */
package com.dorratec.ppt.ui.user.vip;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.dorratec.ppt.R;
import com.dorratec.ppt.base.BaseRecyclerAdapter;
import com.dorratec.ppt.base.RecyclerViewHolder;
import com.dorratec.ppt.bean.VipTaoCanBean;
import com.dorratec.ppt.databinding.ItemVipTaocanListBinding;
import com.dorratec.ppt.databinding.ItemVipTaocanMoreListBinding;

public class VipTaoCanAdapter extends BaseRecyclerAdapter<VipTaoCanBean> {
    /**
     * Highlighted position. It starts at 0, so the first plan is selected by default, and changing
     * it does not refresh the list by itself.
     */
    private int currentIndex = 0;

    public VipTaoCanAdapter(Context mContext) {
        super(mContext, null);
    }

    @Override
    public ViewBinding createItemBinding(ViewGroup parent) {
        // Checked for each new view holder, so the layout follows the item count at the time views
        // are created.
        if (getItemCount() <= 3) {
            return ItemVipTaocanListBinding.inflate(LayoutInflater.from(getmContext()), parent, false);
        } else {
            return ItemVipTaocanMoreListBinding.inflate(LayoutInflater.from(getmContext()), parent, false);
        }
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, VipTaoCanBean data) {
        // Selection drives the card background and the text colours. Every attribute is set on
        // every bind, so recycled holders don't keep another card's state.
        boolean isSelect = (position == currentIndex);
        holder.getView(R.id.ly_parent).setBackgroundResource(isSelect ? R.mipmap.icon_vip_taocan_sel : R.mipmap.icon_vip_taocan_normal);
        holder.getView(R.id.ly_coupon).setVisibility(TextUtils.isEmpty(data.getCoupon()) ? View.INVISIBLE : View.VISIBLE);
        holder.getTextView(R.id.tv_taocan_jifen).setTextColor(ContextCompat.getColor(getmContext(), isSelect ? R.color.white : R.color.text_color14));
        holder.getTextView(R.id.tv_taocan_expand).setTextColor(ContextCompat.getColor(getmContext(), isSelect ? R.color.white : R.color.text_color14));
        holder.getTextView(R.id.tv_taocan_yuanjia).setTextColor(ContextCompat.getColor(getmContext(), isSelect ? R.color.text_color12 : R.color.text_color13));
        holder.getTextView(R.id.tv_taocan_price_unit).setTextColor(ContextCompat.getColor(getmContext(), isSelect ? R.color.text_color15 : R.color.text_color14));
        holder.getTextView(R.id.tv_taocan_price).setTextColor(ContextCompat.getColor(getmContext(), isSelect ? R.color.text_color15 : R.color.text_color14));
        holder.setText(R.id.tv_taocan_name, data.getTitle());
        holder.setText(R.id.tv_taocan_jifen, "含" + data.getIntegral() + "积分");
        // stripTrailingZeros then toPlainString shows 19.90 as 19.9 and 20.00 as 20, without
        // exponent notation.
        holder.setText(R.id.tv_taocan_price, data.getPrice().stripTrailingZeros().toPlainString());
        TextView origin = holder.getTextView(R.id.tv_taocan_yuanjia);
        origin.setVisibility(TextUtils.isEmpty(data.getOldPrice()) ? View.INVISIBLE : View.VISIBLE);
        origin.setText("原价" + data.getOldPrice());
        // The strike-through flag is OR'd into the existing paint flags, so it stays set across
        // rebinds.
        origin.setPaintFlags(origin.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public String getCurrentType() {
        // Returns an empty string when no plans are loaded; otherwise the type of the item at
        // currentIndex.
        return getDataSet().isEmpty() ? "" : getItem(currentIndex).getType();
    }
}
