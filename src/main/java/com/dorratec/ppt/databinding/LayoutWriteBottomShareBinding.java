/*
 * Binds five ImageViews and a container from the R.layout.layout_write_bottom_share layout, whose
 * root is a ConstraintLayout. Both inflate overloads inflate the layout and pass it to bind. bind
 * looks up the five images by id and fails on the first missing one. The container field is filled
 * from the root itself rather than from a lookup. A returned binding therefore has every field
 * set, and two of them are the same object.
 */
package com.dorratec.ppt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.ppt.R;

public final class LayoutWriteBottomShareBinding implements ViewBinding {
  /**
   * Returned by getRoot. It refers to the same object as llBottomContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCopy;

  @NonNull
  public final ImageView imgExport;

  @NonNull
  public final ImageView imgReWrite;

  @NonNull
  public final ImageView imgSave;

  @NonNull
  public final ImageView imgShare;

  /**
   * Set in bind from the cast root view, not from an id lookup, so it always equals rootView.
   */
  @NonNull
  public final ConstraintLayout llBottomContainer;

  /**
   * Only bind calls this. The first and last arguments are the same ConstraintLayout.
   */
  private LayoutWriteBottomShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgCopy, @NonNull ImageView imgExport, @NonNull ImageView imgReWrite,
      @NonNull ImageView imgSave, @NonNull ImageView imgShare,
      @NonNull ConstraintLayout llBottomContainer) {
    this.rootView = rootView;
    this.imgCopy = imgCopy;
    this.imgExport = imgExport;
    this.imgReWrite = imgReWrite;
    this.imgSave = imgSave;
    this.imgShare = imgShare;
    this.llBottomContainer = llBottomContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWriteBottomShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWriteBottomShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. Adding the root to it happens below and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_write_bottom_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWriteBottomShareBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to report the first missing view.
    int id;
    // id is reassigned before each of the five image lookups. A break exits with it naming the
    // first missing image, and the later lookups are skipped.
    missingId: {
      id = R.id.img_copy;
      ImageView imgCopy = ViewBindings.findChildViewById(rootView, id);
      if (imgCopy == null) {
        break missingId;
      }

      id = R.id.img_export;
      ImageView imgExport = ViewBindings.findChildViewById(rootView, id);
      if (imgExport == null) {
        break missingId;
      }

      id = R.id.img_re_write;
      ImageView imgReWrite = ViewBindings.findChildViewById(rootView, id);
      if (imgReWrite == null) {
        break missingId;
      }

      id = R.id.img_save;
      ImageView imgSave = ViewBindings.findChildViewById(rootView, id);
      if (imgSave == null) {
        break missingId;
      }

      id = R.id.img_share;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      // The container is the root view itself, so it is taken by casting rootView instead of by
      // id. It can never be the view reported as missing. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      ConstraintLayout llBottomContainer = (ConstraintLayout) rootView;

      return new LayoutWriteBottomShareBinding((ConstraintLayout) rootView, imgCopy, imgExport,
          imgReWrite, imgSave, imgShare, llBottomContainer);
    }
    // Reachable only after a break on one of the image lookups. id is resolved to its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
