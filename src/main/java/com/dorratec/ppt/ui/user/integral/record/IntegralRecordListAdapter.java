/*
 * Binds points-record entries to list rows. Each row shows a label derived from the record's
 * change type, the direction followed by the amount, and the action time. The divider view is
 * hidden on the last row. The constructor passes null as the initial data to the base adapter.
 */
package com.dorratec.ppt.ui.user.integral.record;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.dorratec.ppt.R;
import com.dorratec.ppt.base.BaseRecyclerAdapter;
import com.dorratec.ppt.base.RecyclerViewHolder;
import com.dorratec.ppt.bean.AiTxStyleParamBean;
import com.dorratec.ppt.bean.IntegralRecordBean;
import com.dorratec.ppt.databinding.ItemUserIntegralRecordListBinding;

public class IntegralRecordListAdapter extends BaseRecyclerAdapter<IntegralRecordBean> {

    public IntegralRecordListAdapter(Context mContext) {
        super(mContext, null);
    }

    @Override
    public ViewBinding createItemBinding(ViewGroup parent) {
        return ItemUserIntegralRecordListBinding.inflate(LayoutInflater.from(getmContext()),parent,false);
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, IntegralRecordBean item) {
        holder.setText(R.id.tv_name,getRecordType(item.getChangeType(),item.getCreationType()));
        holder.setText(R.id.tv_record,item.getDirection()+item.getAmount());
        holder.setText(R.id.tv_time,item.getActionTime());
        // Compares the position against the current data set size, so only the final row loses its
        // separator; with three items, position 2 is hidden and positions 0 and 1 keep it.
        holder.getView(R.id.view_solid).setVisibility(position == getDataSet().size()-1?View.GONE:View.VISIBLE);
    }

    /**
     * Maps a change type to a Chinese display label. Only "consume" depends on creationType, which
     * is resolved through AiTxStyleParamBean.getTypeValue. Any type not listed falls through to
     * the 未知 label.
     */
    private String getRecordType(String changeType,String creationType) {
        switch (changeType) {
            case "give":
                return "赠送";
            case "buy":
                return "购买";
            case "reject":
                return "退还";
            case "reward":
                return "奖励";
            case "consume":
                return AiTxStyleParamBean.getTypeValue(creationType);
        }
        return "未知";

    }
}
