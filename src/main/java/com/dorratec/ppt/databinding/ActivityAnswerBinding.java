/*
 * Binds the activity_answer layout, whose root is a ConstraintLayout, to nine typed child fields,
 * including an XRecyclerView from the com.dorratec.ppt.widgets package. inflate builds the view
 * tree and passes its root to bind. bind finds each child by id in a fixed order and calls the
 * private constructor only after all nine are found, so every field of a returned instance refers
 * to an existing view.
 */
package com.dorratec.ppt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.ppt.R;
import com.dorratec.ppt.widgets.XRecyclerView;

public final class ActivityAnswerBinding implements ViewBinding {
  /**
   * Unlike the LinearLayout roots of the other bindings here, this root is a ConstraintLayout.
   * bind casts to that type, so the layout's root element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etText;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView ivSendMsg;

  @NonNull
  public final FrameLayout lySend;

  /**
   * Typed as XRecyclerView, so the view under recycler_view must be that class or a subclass;
   * otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final XRecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlBottomContainer;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvFreeCount;

  @NonNull
  public final TextView tvRecord;

  private ActivityAnswerBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etText,
      @NonNull ImageView imgBack, @NonNull ImageView ivSendMsg, @NonNull FrameLayout lySend,
      @NonNull XRecyclerView recyclerView, @NonNull RelativeLayout rlBottomContainer,
      @NonNull TextView tvCreate, @NonNull TextView tvFreeCount, @NonNull TextView tvRecord) {
    this.rootView = rootView;
    this.etText = etText;
    this.imgBack = imgBack;
    this.ivSendMsg = ivSendMsg;
    this.lySend = lySend;
    this.recyclerView = recyclerView;
    this.rlBottomContainer = rlBottomContainer;
    this.tvCreate = tvCreate;
    this.tvFreeCount = tvFreeCount;
    this.tvRecord = tvRecord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping the inflater's attach flag false makes the return value the layout root rather than
    // the parent. Attachment, when requested, is done by the addView below and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnswerBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported.
    int id;
    // id is reassigned before every lookup, so at any break it holds exactly the id that came back
    // null.
    missingId: {
      id = R.id.et_text;
      EditText etText = ViewBindings.findChildViewById(rootView, id);
      if (etText == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.iv_send_msg;
      ImageView ivSendMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivSendMsg == null) {
        break missingId;
      }

      id = R.id.ly_send;
      FrameLayout lySend = ViewBindings.findChildViewById(rootView, id);
      if (lySend == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // findChildViewById is generic, so the cast to XRecyclerView happens at this assignment, not
      // inside the lookup.
      XRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_bottom_container;
      RelativeLayout rlBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomContainer == null) {
        break missingId;
      }

      id = R.id.tv_create;
      TextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tv_free_count;
      TextView tvFreeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeCount == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      // The nine children are passed in the same order as the constructor's parameters. tvCreate,
      // tvFreeCount and tvRecord share a type, so only their order here keeps each field on the
      // right view.
      return new ActivityAnswerBinding((ConstraintLayout) rootView, etText, imgBack, ivSendMsg,
          lySend, recyclerView, rlBottomContainer, tvCreate, tvFreeCount, tvRecord);
    }
    // Reached only through a break. The message carries the full resource name of the failing id,
    // for example et_text's if that first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
