/*
 * Holds typed references to eight views of the R.layout.item_vip_taocan_list layout, whose root is
 * a ConstraintLayout. Both inflate overloads inflate that layout and hand the result to bind. bind
 * looks up each view by id under the root and only then builds the instance through the private
 * constructor. bind can also be called directly on a view tree inflated elsewhere. All fields are
 * final and set once, so a binding stays tied to the tree it was bound against. If any required id
 * is absent, bind throws rather than return a partly filled binding.
 */
package com.dorratec.ppt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.ppt.R;

public final class ItemVipTaocanListBinding implements ViewBinding {
  /**
   * The same object that getRoot returns. bind casts it from the view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout lyCoupon;

  @NonNull
  public final LinearLayout lyParent;

  @NonNull
  public final TextView tvTaocanExpand;

  @NonNull
  public final TextView tvTaocanJifen;

  @NonNull
  public final TextView tvTaocanName;

  @NonNull
  public final TextView tvTaocanPrice;

  @NonNull
  public final TextView tvTaocanPriceUnit;

  @NonNull
  public final TextView tvTaocanYuanjia;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument is null here.
   */
  private ItemVipTaocanListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout lyCoupon, @NonNull LinearLayout lyParent,
      @NonNull TextView tvTaocanExpand, @NonNull TextView tvTaocanJifen,
      @NonNull TextView tvTaocanName, @NonNull TextView tvTaocanPrice,
      @NonNull TextView tvTaocanPriceUnit, @NonNull TextView tvTaocanYuanjia) {
    this.rootView = rootView;
    this.lyCoupon = lyCoupon;
    this.lyParent = lyParent;
    this.tvTaocanExpand = tvTaocanExpand;
    this.tvTaocanJifen = tvTaocanJifen;
    this.tvTaocanName = tvTaocanName;
    this.tvTaocanPrice = tvTaocanPrice;
    this.tvTaocanPriceUnit = tvTaocanPriceUnit;
    this.tvTaocanYuanjia = tvTaocanYuanjia;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipTaocanListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipTaocanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching is
    // always false here and done by hand below. When attachToParent is true, parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_vip_taocan_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipTaocanListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to report the first missing view.
    int id;
    // id always holds the last id tried, so a failed lookup breaks out with id still naming the
    // missing view. For example, if ly_coupon and ly_parent are found but tv_taocan_expand is not,
    // id is R.id.tv_taocan_expand when the block exits.
    missingId: {
      id = R.id.ly_coupon;
      FrameLayout lyCoupon = ViewBindings.findChildViewById(rootView, id);
      if (lyCoupon == null) {
        break missingId;
      }

      id = R.id.ly_parent;
      LinearLayout lyParent = ViewBindings.findChildViewById(rootView, id);
      if (lyParent == null) {
        break missingId;
      }

      id = R.id.tv_taocan_expand;
      TextView tvTaocanExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvTaocanExpand == null) {
        break missingId;
      }

      id = R.id.tv_taocan_jifen;
      TextView tvTaocanJifen = ViewBindings.findChildViewById(rootView, id);
      if (tvTaocanJifen == null) {
        break missingId;
      }

      id = R.id.tv_taocan_name;
      TextView tvTaocanName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaocanName == null) {
        break missingId;
      }

      id = R.id.tv_taocan_price;
      TextView tvTaocanPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTaocanPrice == null) {
        break missingId;
      }

      id = R.id.tv_taocan_price_unit;
      TextView tvTaocanPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTaocanPriceUnit == null) {
        break missingId;
      }

      id = R.id.tv_taocan_yuanjia;
      TextView tvTaocanYuanjia = ViewBindings.findChildViewById(rootView, id);
      if (tvTaocanYuanjia == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the view being bound is not a ConstraintLayout.
      return new ItemVipTaocanListBinding((ConstraintLayout) rootView, lyCoupon, lyParent,
          tvTaocanExpand, tvTaocanJifen, tvTaocanName, tvTaocanPrice, tvTaocanPriceUnit,
          tvTaocanYuanjia);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
