/*
 * Binds the user-integral record list item, a ConstraintLayout root with one ImageView, three
 * TextViews and a plain View. The inflate overloads inflate the layout, optionally add it to a
 * parent, then call bind. bind looks up each child by id in field order and returns a binding only
 * when all five are found. If one is missing, it throws an exception naming that view's resource.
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

public final class ItemUserIntegralRecordListBinding implements ViewBinding {
  /**
   * Reached only through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgTip;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvTime;

  /**
   * Typed as plain View, so any view class with the id view_solid satisfies bind.
   */
  @NonNull
  public final View viewSolid;

  /**
   * Private, so bind is the only way to create an instance, and each argument has already passed
   * its null check.
   */
  private ItemUserIntegralRecordListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgTip, @NonNull TextView tvName, @NonNull TextView tvRecord,
      @NonNull TextView tvTime, @NonNull View viewSolid) {
    this.rootView = rootView;
    this.imgTip = imgTip;
    this.tvName = tvName;
    this.tvRecord = tvRecord;
    this.tvTime = tvTime;
    this.viewSolid = viewSolid;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserIntegralRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserIntegralRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. When attachToParent is true it must be non-null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.item_user_integral_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserIntegralRecordListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the shared error below.
    int id;
    // The order is img_tip, tv_name, tv_record, tv_time, then view_solid. The first null ends the
    // block, so later ids go unchecked.
    missingId: {
      id = R.id.img_tip;
      ImageView imgTip = ViewBindings.findChildViewById(rootView, id);
      if (imgTip == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_solid;
      View viewSolid = ViewBindings.findChildViewById(rootView, id);
      if (viewSolid == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemUserIntegralRecordListBinding((ConstraintLayout) rootView, imgTip, tvName,
          tvRecord, tvTime, viewSolid);
    }
    // id holds the id whose lookup returned null, and getResourceName turns it into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
