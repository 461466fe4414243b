/*
 * Binds the user-integral list item, a ConstraintLayout root holding one ImageView, four TextViews
 * and a plain View. The inflate overloads inflate the layout, optionally add it to a parent, and
 * hand the tree to bind. bind finds the six children by id in field order. It calls the private
 * constructor only when every lookup succeeds, and otherwise throws an exception whose message
 * names the first missing id.
 */
package com.dorratec.ppt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.ppt.R;

public final class ItemUserIntegralListBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgTip;

  @NonNull
  public final TextView tvBuyTime;

  @NonNull
  public final TextView tvGqTime;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvName;

  /**
   * Typed as plain View, so the layout may use any view class for view_solid.
   */
  @NonNull
  public final View viewSolid;

  /**
   * Private, so only bind creates instances, after all six views have passed their null checks.
   */
  private ItemUserIntegralListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgTip, @NonNull TextView tvBuyTime, @NonNull TextView tvGqTime,
      @NonNull TextView tvIntegral, @NonNull TextView tvName, @NonNull View viewSolid) {
    this.rootView = rootView;
    this.imgTip = imgTip;
    this.tvBuyTime = tvBuyTime;
    this.tvGqTime = tvGqTime;
    this.tvIntegral = tvIntegral;
    this.tvName = tvName;
    this.viewSolid = viewSolid;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserIntegralListBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and not attached, so the root inflates without any parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserIntegralListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching the root. The addView below attaches it
    // only when asked, and needs a non-null parent then.
    View root = inflater.inflate(R.layout.item_user_integral_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserIntegralListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the shared error below.
    int id;
    // Checks run img_tip, tv_buy_time, tv_gq_time, tv_integral, tv_name, then view_solid. If
    // tv_gq_time and view_solid were both missing, the error would name tv_gq_time.
    missingId: {
      id = R.id.img_tip;
      ImageView imgTip = ViewBindings.findChildViewById(rootView, id);
      if (imgTip == null) {
        break missingId;
      }

      id = R.id.tv_buy_time;
      TextView tvBuyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyTime == null) {
        break missingId;
      }

      id = R.id.tv_gq_time;
      TextView tvGqTime = ViewBindings.findChildViewById(rootView, id);
      if (tvGqTime == null) {
        break missingId;
      }

      id = R.id.tv_integral;
      TextView tvIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegral == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_solid;
      View viewSolid = ViewBindings.findChildViewById(rootView, id);
      if (viewSolid == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemUserIntegralListBinding((ConstraintLayout) rootView, imgTip, tvBuyTime,
          tvGqTime, tvIntegral, tvName, viewSolid);
    }
    // id keeps the value of the failed step, because each step assigns it before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
