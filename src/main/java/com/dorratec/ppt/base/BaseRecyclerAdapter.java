/*
 * Generic RecyclerView adapter over a list of items. Subclasses create each row's binding and fill
 * it in bindData, while the base class handles click wiring, partial rebinds and list edits. Most
 * edit methods change the list without notifying, so callers follow them with postChange;
 * removeItem and replaceData notify by themselves.
 */
package com.dorratec.ppt.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {

    private List<T> mData;
    private final Context mContext;
    private OnItemClickListener mClickListener;
    private OnItemLongClickListener mLongClickListener;
    private View mView;
    private LayoutInflater mInflater;

    protected BaseRecyclerAdapter(Context context, List<T> list) {
        // A null list becomes an empty ArrayList, so add can append from the start.
        mData = list == null ? new ArrayList<>() : list;
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    public abstract ViewBinding createItemBinding(ViewGroup parent);

    public abstract void bindData(RecyclerViewHolder holder, int position, T item);

    public void bindDataItem(RecyclerViewHolder holder, int position, T item) {

    }

    public interface OnItemClickListener {
        void onItemClick(View view, int layoutPosition);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int layoutPosition);
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Override the two-argument createItemBinding to inflate a different row for each view
        // type; by default it ignores the type.
        RecyclerViewHolder holder = new RecyclerViewHolder(mContext, createItemBinding(parent, viewType).getRoot());
        // Listeners are attached only when a holder is created, so they must be set before the
        // list first shows rows. The position is read at click time, so it reflects any moves
        // since binding.
        if (mClickListener != null) {
            holder.itemView.setOnClickListener(v -> mClickListener.onItemClick(holder.itemView, holder.getLayoutPosition()));
        }
        if (mLongClickListener != null) {
            holder.itemView.setOnLongClickListener(v -> {
                mLongClickListener.onItemLongClick(holder.itemView, holder.getLayoutPosition());
                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
            });
        }
        if (mView == null)
            mView = holder.itemView;
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position, List payloads) {
        // A non-empty payload, as from notifyItemChanged with a payload, is routed to
        // bindDataItem, which does nothing unless overridden.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            bindDataItem(holder, position, mData.get(position));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        bindData(holder, position, mData.get(position));
    }

    protected Context getmContext() {
        return mContext;
    }

    protected void setBackground(View view, @DrawableRes int background) {
        view.setBackground(ContextCompat.getDrawable(mContext, background));
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Takes the given list itself as the backing list; null is ignored and the old list is kept.
     */
    public void update(List<T> list) {
        if (list != null)
            mData = list;
    }

    /**
     * Appends in place, so the list last passed to update grows as well.
     */
    public void add(List<T> list) {
        if (mData == null) {
            throw new NullPointerException("DataSet is NULL, call 'update' first !");
        }
        mData.addAll(list);
    }

    public void clear() {
        if (mData != null)
            mData.clear();
    }

    /**
     * After the removal, the rows from position onward are rebound so their shown positions stay
     * right. For example, removing index 2 of 5 leaves 4 rows and rebinds 2 rows starting at 2.
     * Removing the last row needs no rebinding.
     */
    public void removeItem(int position) {
        mData.remove(position);
        notifyItemRemoved(position);
        if (position != mData.size()) {
            notifyItemRangeChanged(position, mData.size() - position);
        }
    }

    public List<T> getDataSet() {
        return mData;
    }

    public void replaceData(T ori, T repl) {
        // The index is read before removal so that repl lands in ori's slot; ori must be in the
        // list.
        int index = mData.indexOf(ori);
        mData.remove(ori);
        mData.add(index, repl);
        postChange();
    }

    public void postChange() {
        notifyDataSetChanged();
    }

    public void postChange(int position) {
        notifyItemChanged(position);
    }

    /**
     * Unlike removeItem, this sends no notification.
     */
    public void remove(int position) {
        if (mData == null) return;
        mData.remove(position);
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    /**
     * Setup the item click listener.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        mClickListener = listener;
    }

    /**
     * Setup the item long click listener.
     */
    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mLongClickListener = listener;
    }

    public ViewBinding createItemBinding(ViewGroup parent, int viewType) {
        return createItemBinding(parent);
    }
}
