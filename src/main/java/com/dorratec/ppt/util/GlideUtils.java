/*
 * Thin wrappers around Glide that each start a load from the given context and differ only in
 * source and transformation: as loaded, center-cropped, rounded, or circular. Glide.with ties each
 * request to the context's lifecycle, so the context must still be alive when these are called.
 */
package com.dorratec.ppt.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.dorratec.ppt.R;

public class GlideUtils {

    /**
     * 加载网络图片（按控件原尺寸）
     */
    public static void loadImageNoWH(Context context, String url, ImageView imageView) {
        // No transformation is applied, so the image is scaled by the ImageView's own scale type.
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadLocalImage(Context context, int resId, ImageView imageView) {
        Glide.with(context).load(resId).into(imageView);
    }

    /**
     * 加载本地圆角图片
     */
    public static void loadLocalImage(Context context, int resId, ImageView imageView, int radius) {
        // The RoundedCorners radius is given in pixels, not dp.
        Glide.with(context).load(resId).transform(new RoundedCorners(radius)).into(imageView);
    }

    /**
     * 九宫格图片
     */
    public static void loadNineImage(Context context, ImageView imageView, String url) {
        // centerCrop fills the cell and trims the overflow, so grid cells keep a uniform shape
        // whatever the source aspect ratio.
        Glide.with(context).load(url).centerCrop().into(imageView);
    }

    /**
     * 圆角图片，不裁剪
     */
    public static void loadRadiusImageNoCrop(Context context, String url, ImageView imageView, int radius) {
        // Rounds the image as loaded, without cropping, so the whole picture stays visible.
        Glide.with(context).load(url).transform(new RoundedCorners(radius)).into(imageView);
    }

    /**
     * 圆角图片，居中裁剪
     */
    public static void loadRadiusImageNoWH(Context context, String url, ImageView imageView, int radius) {
        // CenterCrop runs before RoundedCorners, so the corners are cut on the cropped bitmap that
        // fills the view. In the reverse order, cropping could cut the rounded corners off again.
        Glide.with(context).load(url).transform(new CenterCrop(), new RoundedCorners(radius)).into(imageView);
    }

    /**
     * 圆形头像
     */
    public static void loadUserHeader(Context context, String url, ImageView imageView) {
        // The default avatar is shown only when the load fails, and it appears inside the circular
        // view.
        Glide.with(context).load(url).error(R.mipmap.user_default_logo).circleCrop().into(imageView);
    }

    public static void loadUserHeader(Context context, int resId, ImageView imageView) {
        // The local resource overload has no error image, since the resource id is supplied by the
        // caller.
        Glide.with(context).load(resId).circleCrop().into(imageView);
    }
}
