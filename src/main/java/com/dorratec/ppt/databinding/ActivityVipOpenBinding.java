/*
 * Binds the activity_vip_open layout, which has thirteen public fields: a submit button, a check
 * box, two ConstraintLayout guidelines, a coupon section, two ImageViews named radioWeichat and
 * radioZfb, two RecyclerViews, a header binding and three text views. inflate builds the tree and
 * calls bind. bind looks up every child in field order, wraps the title view in
 * LayoutShareTitleBinding and hands all values to the constructor. Every child is required, so one
 * absent id stops binding with a NullPointerException that names it.
 */
package com.dorratec.ppt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.ppt.R;

public final class ActivityVipOpenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  /**
   * Typed as AppCompatCheckBox, so the view the layout declares under chx_agree must be that type,
   * or the generic lookup's assignment throws ClassCastException.
   */
  @NonNull
  public final AppCompatCheckBox chxAgree;

  /**
   * The guidelines are required like any other child; a layout without either id fails to bind.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  /**
   * lyCoupon is a ConstraintLayout nested inside the LinearLayout root, not the root itself.
   */
  @NonNull
  public final ConstraintLayout lyCoupon;

  @NonNull
  public final ImageView radioWeichat;

  @NonNull
  public final ImageView radioZfb;

  /**
   * Both RecyclerViews are only found here; no adapter is attached, so what they display is set up
   * by the caller.
   */
  @NonNull
  public final RecyclerView recyclerTaocan;

  @NonNull
  public final RecyclerView recyclerVipTequan;

  @NonNull
  public final LayoutShareTitleBinding title;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvCouponPrompt;

  @NonNull
  public final TextView tvHyxy;

  /**
   * Takes views already found and checked by bind; because it is private, instances exist only
   * through bind or the inflate overloads.
   */
  private ActivityVipOpenBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull AppCompatCheckBox chxAgree, @NonNull Guideline guideline,
      @NonNull Guideline guideline2, @NonNull ConstraintLayout lyCoupon,
      @NonNull ImageView radioWeichat, @NonNull ImageView radioZfb,
      @NonNull RecyclerView recyclerTaocan, @NonNull RecyclerView recyclerVipTequan,
      @NonNull LayoutShareTitleBinding title, @NonNull TextView tvCoupon,
      @NonNull TextView tvCouponPrompt, @NonNull TextView tvHyxy) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.chxAgree = chxAgree;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.lyCoupon = lyCoupon;
    this.radioWeichat = radioWeichat;
    this.radioZfb = radioZfb;
    this.recyclerTaocan = recyclerTaocan;
    this.recyclerVipTequan = recyclerVipTequan;
    this.title = title;
    this.tvCoupon = tvCoupon;
    this.tvCouponPrompt = tvCouponPrompt;
    this.tvHyxy = tvHyxy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters; attachment is done explicitly below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_vip_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipOpenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Thirteen lookups run in field order; id is updated before each, so on a break it holds the
    // first one absent.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.chx_agree;
      AppCompatCheckBox chxAgree = ViewBindings.findChildViewById(rootView, id);
      if (chxAgree == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.ly_coupon;
      ConstraintLayout lyCoupon = ViewBindings.findChildViewById(rootView, id);
      if (lyCoupon == null) {
        break missingId;
      }

      id = R.id.radio_weichat;
      ImageView radioWeichat = ViewBindings.findChildViewById(rootView, id);
      if (radioWeichat == null) {
        break missingId;
      }

      id = R.id.radio_zfb;
      ImageView radioZfb = ViewBindings.findChildViewById(rootView, id);
      if (radioZfb == null) {
        break missingId;
      }

      id = R.id.recycler_taocan;
      RecyclerView recyclerTaocan = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTaocan == null) {
        break missingId;
      }

      id = R.id.recycler_vip_tequan;
      RecyclerView recyclerVipTequan = ViewBindings.findChildViewById(rootView, id);
      if (recyclerVipTequan == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Wrapping title here means tv_coupon and the later lookups run only after
      // LayoutShareTitleBinding.bind returns.
      LayoutShareTitleBinding binding_title = LayoutShareTitleBinding.bind(title);

      id = R.id.tv_coupon;
      TextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tv_coupon_prompt;
      TextView tvCouponPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponPrompt == null) {
        break missingId;
      }

      id = R.id.tv_hyxy;
      TextView tvHyxy = ViewBindings.findChildViewById(rootView, id);
      if (tvHyxy == null) {
        break missingId;
      }

      // The casts expect a LinearLayout root. guideline and guideline2, radioWeichat and radioZfb,
      // and the two RecyclerViews share types, so swapping them here would still compile; keep
      // this argument order aligned with the constructor.
      return new ActivityVipOpenBinding((LinearLayout) rootView, btnSubmit, chxAgree, guideline,
          guideline2, lyCoupon, radioWeichat, radioZfb, recyclerTaocan, recyclerVipTequan,
          binding_title, tvCoupon, tvCouponPrompt, tvHyxy);
    }
    // Example: if chx_agree is absent, the break comes after btn_submit passed, id equals
    // R.id.chx_agree, and the exception message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
