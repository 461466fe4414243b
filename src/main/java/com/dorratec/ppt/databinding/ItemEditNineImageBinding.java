/*
 * Binds the editable nine-image item, a RelativeLayout root with a frame, an image and a delete
 * image. bind finds the three children by id in that order and throws naming the first one
 * missing. The container field is the root itself, not a separate child. The inflate overloads
 * inflate the layout, optionally add it to a parent, and then call bind.
 */
package com.dorratec.ppt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.ppt.R;

public final class ItemEditNineImageBinding implements ViewBinding {
  /**
   * Private, but the same object is also public as rlNineImageContainer.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flNineImageFrame;

  @NonNull
  public final ImageView ivEditNineImage;

  @NonNull
  public final ImageView ivEditNineImageDelete;

  /**
   * Holds the same RelativeLayout as rootView, so getRoot and this field always refer to one view.
   */
  @NonNull
  public final RelativeLayout rlNineImageContainer;

  private ItemEditNineImageBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flNineImageFrame, @NonNull ImageView ivEditNineImage,
      @NonNull ImageView ivEditNineImageDelete, @NonNull RelativeLayout rlNineImageContainer) {
    this.rootView = rootView;
    this.flNineImageFrame = flNineImageFrame;
    this.ivEditNineImage = ivEditNineImage;
    this.ivEditNineImageDelete = ivEditNineImageDelete;
    this.rlNineImageContainer = rlNineImageContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditNineImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditNineImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. When attachToParent is true it must be non-null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.item_edit_nine_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditNineImageBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the shared error below.
    int id;
    // Order is frame, image, delete image. The first null ends the block, and later ids are not
    // checked.
    missingId: {
      id = R.id.fl_nine_image_frame;
      FrameLayout flNineImageFrame = ViewBindings.findChildViewById(rootView, id);
      if (flNineImageFrame == null) {
        break missingId;
      }

      id = R.id.iv_edit_nine_image;
      ImageView ivEditNineImage = ViewBindings.findChildViewById(rootView, id);
      if (ivEditNineImage == null) {
        break missingId;
      }

      id = R.id.iv_edit_nine_image_delete;
      ImageView ivEditNineImageDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivEditNineImageDelete == null) {
        break missingId;
      }

      // No lookup is done for the container: the root is cast and reused. This cannot fail the
      // null check, but it throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rlNineImageContainer = (RelativeLayout) rootView;

      return new ItemEditNineImageBinding((RelativeLayout) rootView, flNineImageFrame,
          ivEditNineImage, ivEditNineImageDelete, rlNineImageContainer);
    }
    // id holds the last id assigned, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
