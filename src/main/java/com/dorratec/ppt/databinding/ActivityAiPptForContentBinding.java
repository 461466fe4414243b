/*
 * Gives typed access to the activity_ai_ppt_for_content layout: a text input, two text views and
 * two included layouts, a submit block and a title header, under a LinearLayout root. inflate
 * builds the view tree and hands it to bind, which resolves the five ids in order and stores them
 * in final fields. A missing id ends bind with an exception instead of a partial object.
 */
package com.dorratec.ppt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.ppt.R;

public final class ActivityAiPptForContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText evDrawText;

  /**
   * A binding of the included submit layout, not a View; its controls are reached through this
   * object.
   */
  @NonNull
  public final LayoutBtnSubmitBinding lySubmit;

  @NonNull
  public final LayoutShareTitleBinding title;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvTextNum;

  private ActivityAiPptForContentBinding(@NonNull LinearLayout rootView,
      @NonNull EditText evDrawText, @NonNull LayoutBtnSubmitBinding lySubmit,
      @NonNull LayoutShareTitleBinding title, @NonNull TextView tvClear,
      @NonNull TextView tvTextNum) {
    this.rootView = rootView;
    this.evDrawText = evDrawText;
    this.lySubmit = lySubmit;
    this.title = title;
    this.tvClear = tvClear;
    this.tvTextNum = tvTextNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiPptForContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiPptForContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_ai_ppt_for_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiPptForContentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in field order and stop at the first gap: a layout missing both ly_submit and
    // tv_clear gives an error naming ly_submit.
    missingId: {
      id = R.id.ev_draw_text;
      EditText evDrawText = ViewBindings.findChildViewById(rootView, id);
      if (evDrawText == null) {
        break missingId;
      }

      id = R.id.ly_submit;
      View lySubmit = ViewBindings.findChildViewById(rootView, id);
      if (lySubmit == null) {
        break missingId;
      }
      // Binding the included layout here means its own exception, if any, propagates before title
      // and the later ids are checked.
      LayoutBtnSubmitBinding binding_lySubmit = LayoutBtnSubmitBinding.bind(lySubmit);

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      LayoutShareTitleBinding binding_title = LayoutShareTitleBinding.bind(title);

      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_text_num;
      TextView tvTextNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTextNum == null) {
        break missingId;
      }

      // A root other than LinearLayout throws ClassCastException here even though all ids were
      // found.
      return new ActivityAiPptForContentBinding((LinearLayout) rootView, evDrawText,
          binding_lySubmit, binding_title, tvClear, tvTextNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
