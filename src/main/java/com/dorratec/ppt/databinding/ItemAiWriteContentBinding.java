/*
 * Binds the item_ai_write_content layout: a ConstraintLayout root, also exposed as lyBase, with a
 * Guideline, two images and a text found by ID. The inflate overloads pass the new root to bind.
 * bind resolves the children in a fixed order, reuses the root for lyBase, and then constructs the
 * holder.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.ppt.R;

public final class ItemAiWriteContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held so callers can move the guide at runtime, for example by setting its guide percent, which
   * shifts views constrained to it.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imgFree;

  @NonNull
  public final ImageView imgPic;

  /**
   * Same object as the root, so no lookup happens for it.
   */
  @NonNull
  public final ConstraintLayout lyBase;

  @NonNull
  public final TextView tvName;

  private ItemAiWriteContentBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull ImageView imgFree, @NonNull ImageView imgPic, @NonNull ConstraintLayout lyBase,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.imgFree = imgFree;
    this.imgPic = imgPic;
    this.lyBase = lyBase;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiWriteContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiWriteContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ai_write_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiWriteContentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.guideline;
      // The result is assigned to a Guideline variable, so a child with this ID of another class
      // throws ClassCastException instead of taking the missing-view path; the same holds for each
      // typed lookup.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.img_free;
      ImageView imgFree = ViewBindings.findChildViewById(rootView, id);
      if (imgFree == null) {
        break missingId;
      }

      id = R.id.img_pic;
      ImageView imgPic = ViewBindings.findChildViewById(rootView, id);
      if (imgPic == null) {
        break missingId;
      }

      // Taken from the root by cast, leaving id at R.id.img_pic until the next assignment.
      ConstraintLayout lyBase = (ConstraintLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemAiWriteContentBinding((ConstraintLayout) rootView, guideline, imgFree, imgPic,
          lyBase, tvName);
    }
    // Example: with img_pic absent, guideline and img_free pass, id ends as R.id.img_pic, and
    // tv_name is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
