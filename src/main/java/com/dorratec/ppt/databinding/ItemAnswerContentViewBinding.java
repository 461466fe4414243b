/*
 * Binds the answer-content item layout to typed fields so callers can use its nine child views
 * without looking each one up. Either inflate overload builds the view tree and hands it to bind.
 * bind finds every child by id, checks for null, and only then calls the private constructor. As a
 * result, an instance exists only when all nine views were found. The root itself is reached
 * through getRoot and is typed as FrameLayout.
 */
package com.dorratec.ppt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.ppt.R;

public final class ItemAnswerContentViewBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgLoad;

  @NonNull
  public final LinearLayout lyAnswer;

  @NonNull
  public final LinearLayout lyLoad;

  @NonNull
  public final LinearLayout lyQuestion;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvPrompt;

  @NonNull
  public final TextView tvQuestion;

  /**
   * Typed as plain View, so any view class carrying view_solid satisfies bind.
   */
  @NonNull
  public final View viewSolid;

  /**
   * Private, so bind is the only path to an instance, and each argument has already passed its
   * null check there.
   */
  private ItemAnswerContentViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgLoad,
      @NonNull LinearLayout lyAnswer, @NonNull LinearLayout lyLoad,
      @NonNull LinearLayout lyQuestion, @NonNull TextView tvAnswer, @NonNull TextView tvCopy,
      @NonNull TextView tvPrompt, @NonNull TextView tvQuestion, @NonNull View viewSolid) {
    this.rootView = rootView;
    this.imgLoad = imgLoad;
    this.lyAnswer = lyAnswer;
    this.lyLoad = lyLoad;
    this.lyQuestion = lyQuestion;
    this.tvAnswer = tvAnswer;
    this.tvCopy = tvCopy;
    this.tvPrompt = tvPrompt;
    this.tvQuestion = tvQuestion;
    this.viewSolid = viewSolid;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnswerContentViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root gets no layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnswerContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while still giving false lets the inflater build layout params for the root
    // from parent without adding it. The addView below attaches it only on request.
    View root = inflater.inflate(R.layout.item_answer_content_view, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnswerContentViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the shared error below.
    int id;
    // Lookups run in field order, and the first missing id ends the block. If both img_load and
    // tv_copy were absent, only img_load would be reported.
    missingId: {
      id = R.id.img_load;
      ImageView imgLoad = ViewBindings.findChildViewById(rootView, id);
      if (imgLoad == null) {
        break missingId;
      }

      id = R.id.ly_answer;
      LinearLayout lyAnswer = ViewBindings.findChildViewById(rootView, id);
      if (lyAnswer == null) {
        break missingId;
      }

      id = R.id.ly_load;
      LinearLayout lyLoad = ViewBindings.findChildViewById(rootView, id);
      if (lyLoad == null) {
        break missingId;
      }

      id = R.id.ly_question;
      LinearLayout lyQuestion = ViewBindings.findChildViewById(rootView, id);
      if (lyQuestion == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_prompt;
      TextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.view_solid;
      View viewSolid = ViewBindings.findChildViewById(rootView, id);
      if (viewSolid == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout.
      return new ItemAnswerContentViewBinding((FrameLayout) rootView, imgLoad, lyAnswer, lyLoad,
          lyQuestion, tvAnswer, tvCopy, tvPrompt, tvQuestion, viewSolid);
    }
    // Each step sets id before its lookup, so id names the view that failed. getResourceName turns
    // it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
