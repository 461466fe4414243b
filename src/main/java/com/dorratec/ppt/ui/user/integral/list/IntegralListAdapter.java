/*
 * Binds one purchase record per row: buy time, points, expiry date and remaining points, each with
 * a label. The divider below a row is hidden on the last row.
 */
package com.dorratec.ppt.ui.user.integral.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.dorratec.ppt.R;
import com.dorratec.ppt.base.BaseRecyclerAdapter;
import com.dorratec.ppt.base.RecyclerViewHolder;
import com.dorratec.ppt.bean.IntegralListBean;
import com.dorratec.ppt.databinding.ItemUserIntegralListBinding;

/**
 * 购买记录适配器
 */
public class IntegralListAdapter extends BaseRecyclerAdapter<IntegralListBean> {
    public IntegralListAdapter(Context context) {
        super(context, null);
    }

    @Override
    public ViewBinding createItemBinding(ViewGroup parent) {
        return  ItemUserIntegralListBinding.inflate(LayoutInflater.from(getmContext()),parent,false);
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, IntegralListBean listBean) {
        holder.setText(R.id.tv_buy_time, listBean.getBuyTime());
        holder.setText(R.id.tv_name, "积分："+listBean.getIntegral());
        holder.setText(R.id.tv_gq_time, "过期时间："+listBean.getExpirationDate());
        holder.setText(R.id.tv_integral, "剩余积分："+listBean.getResidueIntegral());
        // With three rows, positions 0 and 1 show the divider and position 2 hides it, so no line
        // trails the list.
        holder.getView(R.id.view_solid).setVisibility(position==getDataSet().size()-1? View.GONE:View.VISIBLE);
    }
}
