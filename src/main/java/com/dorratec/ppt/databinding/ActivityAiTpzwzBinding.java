/*
 * Holds direct references to the views of the activity_ai_tpzwz layout: a submit button, an upload
 * image with its frame and prompt, an answer count text and an included shared title. Both inflate
 * overloads build the view tree and pass its root to bind. bind can also be called on a view that
 * was inflated elsewhere. bind finds every field once and the instance never changes afterward, so
 * a missing view fails when the binding is created, not when it is first used.
 */
package com.dorratec.ppt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.ppt.R;

public final class ActivityAiTpzwzBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ImageView imgUpload;

  @NonNull
  public final FrameLayout lyImgAdd;

  @NonNull
  public final LinearLayout lyImgAddPrompt;

  /**
   * The included title layout gets its own binding, so its children are reached through this field
   * rather than as fields here.
   */
  @NonNull
  public final LayoutShareTitleBinding title;

  @NonNull
  public final TextView tvAnswerCount;

  private ActivityAiTpzwzBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull ImageView imgUpload, @NonNull FrameLayout lyImgAdd,
      @NonNull LinearLayout lyImgAddPrompt, @NonNull LayoutShareTitleBinding title,
      @NonNull TextView tvAnswerCount) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.imgUpload = imgUpload;
    this.lyImgAdd = lyImgAdd;
    this.lyImgAddPrompt = lyImgAddPrompt;
    this.title = title;
    this.tvAnswerCount = tvAnswerCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a container and is never
   * attached.
   */
  @NonNull
  public static ActivityAiTpzwzBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiTpzwzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so parent only supplies layout params and addView below does
    // the attaching. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ai_tpzwz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiTpzwzBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    // id is set before each lookup, so after a break it names the view that was not found; checks
    // run in field order.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.img_upload;
      ImageView imgUpload = ViewBindings.findChildViewById(rootView, id);
      if (imgUpload == null) {
        break missingId;
      }

      id = R.id.ly_img_add;
      FrameLayout lyImgAdd = ViewBindings.findChildViewById(rootView, id);
      if (lyImgAdd == null) {
        break missingId;
      }

      id = R.id.ly_img_add_prompt;
      LinearLayout lyImgAddPrompt = ViewBindings.findChildViewById(rootView, id);
      if (lyImgAddPrompt == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // This nested bind runs its own checks and can throw for a missing child of the title before
      // tv_answer_count is looked up.
      LayoutShareTitleBinding titleBinding = LayoutShareTitleBinding.bind(title);

      id = R.id.tv_answer_count;
      TextView tvAnswerCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerCount == null) {
        break missingId;
      }

      // The layout's root element must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityAiTpzwzBinding((LinearLayout) rootView, btnSubmit, imgUpload, lyImgAdd,
          lyImgAddPrompt, titleBinding, tvAnswerCount);
    }
    // The numeric ID becomes a readable name such as package:id/img_upload for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
