/*
 * Wraps one row view and caches its child views by id, so repeated binds of a recycled row skip
 * the view-tree search. Typed getters cast the cached view, and setters return the holder so calls
 * can be chained.
 */
package com.dorratec.ppt.base;

import android.content.Context;
import android.text.Spanned;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewHolder extends RecyclerView.ViewHolder {
    private SparseArray<View> mViews;
    private Context mContext;

    /**
     * This constructor leaves mContext null.
     */
    public RecyclerViewHolder(View itemView) {
        super(itemView);
        mViews = new SparseArray<>();
    }

    public RecyclerViewHolder(Context mContext, View view) {
        super(view);
        this.mContext = mContext;
        mViews = new SparseArray<>();
    }

    /**
     * Looks up a view in the item layout by id, caching it in a SparseArray.
     */
    private <T extends View> T findViewById(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            // The tree is searched only on a cache miss; a missing id gives null, which does not
            // count as a hit, so it is looked up again next time.
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // Unchecked: the real cast happens at the caller's assignment, so a wrong view type throws
        // ClassCastException there.
        return (T) view;
    }

    public View getView(int viewId) {
        return findViewById(viewId);
    }

    public TextView getTextView(int viewId) {
        return (TextView) getView(viewId);
    }

    public Button getButton(int viewId) {
        return (Button) getView(viewId);
    }

    public ImageView getImageView(int viewId) {
        return (ImageView) getView(viewId);
    }

    public ImageButton getImageButton(int viewId) {
        return (ImageButton) getView(viewId);
    }

    public EditText getEditText(int viewId) {
        return (EditText) getView(viewId);
    }

    public RecyclerViewHolder setText(int viewId, String value) {
        TextView textView = findViewById(viewId);
        textView.setText(value);
        return this;
    }

    public RecyclerViewHolder setText(int viewId, Spanned value) {
        TextView textView = findViewById(viewId);
        textView.setText(value);
        return this;
    }

    /**
     * The int is a string resource id, as TextView.setText(int) takes it, not a number to display;
     * pass String.valueOf for numbers.
     */
    public RecyclerViewHolder setText(int viewId, int value) {
        TextView textView = findViewById(viewId);
        textView.setText(value);
        return this;
    }

    /**
     * value is a drawable resource id.
     */
    public RecyclerViewHolder setBackground(int viewId, int value) {
        View view = findViewById(viewId);
        view.setBackgroundResource(value);
        return this;
    }

    public RecyclerViewHolder setClickListener(int viewId, View.OnClickListener listener) {
        View view = findViewById(viewId);
        view.setOnClickListener(listener);
        return this;
    }
}
