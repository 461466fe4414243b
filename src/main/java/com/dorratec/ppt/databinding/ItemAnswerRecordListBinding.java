/*
 * Binds the answer-record list item, a ConstraintLayout root with an ImageView and a TextView. The
 * inflate overloads build the tree and pass it to bind. bind looks up img_tips and then tv_title,
 * and builds the binding only if both are present; otherwise it throws naming the first one
 * missing.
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

public final class ItemAnswerRecordListBinding implements ViewBinding {
  /**
   * Exposed through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgTips;

  @NonNull
  public final TextView tvTitle;

  private ItemAnswerRecordListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgTips = imgTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnswerRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnswerRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here keeps the inflater from attaching the root, so the single addView below controls
    // attachment.
    View root = inflater.inflate(R.layout.item_answer_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnswerRecordListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the shared error below.
    int id;
    // img_tips is checked first, so it is the one reported if both children are absent.
    missingId: {
      id = R.id.img_tips;
      ImageView imgTips = ViewBindings.findChildViewById(rootView, id);
      if (imgTips == null) {
        break missingId;
      }

      // The id tv_title is also looked up by the prompt binding. Each lookup searches only beneath
      // its own rootView, so the two do not clash.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemAnswerRecordListBinding((ConstraintLayout) rootView, imgTips, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
