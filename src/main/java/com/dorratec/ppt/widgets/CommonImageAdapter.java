/*
 * Grid adapter for picked media that shows up to maxNum thumbnails plus a trailing add tile and
 * optional delete buttons. getItemCount decides how many cells exist, and onBindViewHolder draws
 * the cell at the position equal to the data size as the add tile, so the two must agree. A delete
 * notifies the listener first, then removes the item from the data set and posts a change.
 */
package com.dorratec.ppt.widgets;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.luck.picture.lib.entity.LocalMedia;
import com.dorratec.ppt.R;
import com.dorratec.ppt.base.BaseRecyclerAdapter;
import com.dorratec.ppt.base.RecyclerViewHolder;
import com.dorratec.ppt.databinding.ItemEditNineImageBinding;
import com.dorratec.ppt.util.ActivityUtility;
import com.dorratec.ppt.util.GlideUtils;

public class CommonImageAdapter extends BaseRecyclerAdapter<LocalMedia> {

    /**
     * When true, the cell at index getDataSet().size() is drawn as the add tile; the delete
     * handler sets it back to true.
     */
    public boolean isAdded = true;
    /**
     * Controls both whether delete icons show and whether getItemCount reserves a slot for the add
     * tile.
     */
    public boolean isDel = true;
    private ImageItemClickListener onDelete;
    private boolean isVideo = false;
    private int maxNum = 9;


    /**
     * Square cell edge in pixels: the screen width minus 48dp, split into three columns. For
     * example, 1080px at density 3 gives (1080 - 144) / 3 = 312.
     */
    private int itemImageWidth = 0;

    /**
     * The context must be an Activity, since the cell size is read from its window manager.
     */
    public CommonImageAdapter(Context context) {
        super(context, null);
        itemImageWidth = (((Activity) context).getWindowManager().getDefaultDisplay()
                .getWidth() - ActivityUtility.dip2px(context, 48)) / 3;
    }

    public CommonImageAdapter(Context context, int maxNum) {
        super(context, null);
        itemImageWidth = (((Activity) context).getWindowManager().getDefaultDisplay()
                .getWidth() - ActivityUtility.dip2px(context, 48)) / 3;
        this.maxNum = maxNum;
    }

    public void setOnDelete(ImageItemClickListener onDelete) {
        this.onDelete = onDelete;
    }


    @Override
    public ViewBinding createItemBinding(ViewGroup parent) {
        return ItemEditNineImageBinding.inflate(LayoutInflater.from(getmContext()), parent, false);
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, LocalMedia o) {

    }

    /**
     * Overrides the base binding completely, which is why bindData is empty.
     */
    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        FrameLayout fl_nine_image_frame = (FrameLayout) holder.getView(R.id.fl_nine_image_frame);
        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) fl_nine_image_frame.getLayoutParams();
        linearParams.height = itemImageWidth;
        linearParams.width = itemImageWidth;
        fl_nine_image_frame.setLayoutParams(linearParams);

        ImageView iv_delete = holder.getImageView(R.id.iv_edit_nine_image_delete);
        // The lambda captures position from this bind, and the listener hears of the deletion
        // before the item is removed.
        iv_delete.setOnClickListener(v -> {
            isAdded = true;
            if (onDelete != null)
                onDelete.onDeleteClicked(position);
            removeItem(position);
            postChange();
        });

        ImageView iv_image = holder.getImageView(R.id.iv_edit_nine_image);
        // With 4 items and maxNum 9, getItemCount gives 5, and position 4 reaches this branch as
        // the add tile.
        if (isAdded && position == getDataSet().size()) {
            iv_delete.setVisibility(View.GONE);
            iv_image.setImageResource(R.mipmap.ic_add_image_logo);
            iv_image.setScaleType(ImageView.ScaleType.FIT_XY);
        } else {
            LocalMedia nineImage = getItem(position);
            iv_delete.setVisibility(isDel ? View.VISIBLE : View.GONE);
            iv_image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GlideUtils.loadNineImage(getmContext(), iv_image, nineImage.getRealPath());
        }
    }

    @Override
    public int getItemCount() {
        // With maxNum 9, 0 items give 1 cell (the add tile only), 5 give 6, and 9 give 9 with no
        // add tile; more than maxNum gives 0 cells. In video mode exactly one cell is shown.
        if (isDel) {
            if (isVideo) {
                return 1;
            } else if (getDataSet().size() == 0) {
                return 1;
            } else if (getDataSet().size() < maxNum) {
                return getDataSet().size() + 1;
            } else if (getDataSet().size() == maxNum) {
                return maxNum;
            } else {
                return 0;
            }
        } else {
            // Without delete mode there is no add slot, so positions never reach the size and only
            // thumbnails render.
            return getDataSet() != null ? getDataSet().size() : 0;
        }
    }

    public interface ImageItemClickListener {
        void onDeleteClicked(int position);
    }
}
