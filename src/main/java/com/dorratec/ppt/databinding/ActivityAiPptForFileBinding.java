/*
 * Gives typed access to the activity_ai_ppt_for_file layout: a ConstraintLayout container, a
 * LinearLayout prompt, a text view and two included layouts for the submit block and the title,
 * under a LinearLayout root. inflate creates the tree and passes it to bind, which resolves the
 * five ids in a fixed order and stores them in final fields. bind throws, naming the id, as soon
 * as one is absent.
 */
package com.dorratec.ppt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.ppt.R;

public final class ActivityAiPptForFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout lyFileAdd;

  /**
   * Separate from the root: this LinearLayout is found under ly_file_add_prompt, while the root's
   * LinearLayout type comes from the cast in bind.
   */
  @NonNull
  public final LinearLayout lyFileAddPrompt;

  @NonNull
  public final LayoutBtnSubmitBinding lySubmit;

  @NonNull
  public final LayoutShareTitleBinding title;

  @NonNull
  public final TextView tvFileName;

  private ActivityAiPptForFileBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout lyFileAdd, @NonNull LinearLayout lyFileAddPrompt,
      @NonNull LayoutBtnSubmitBinding lySubmit, @NonNull LayoutShareTitleBinding title,
      @NonNull TextView tvFileName) {
    this.rootView = rootView;
    this.lyFileAdd = lyFileAdd;
    this.lyFileAddPrompt = lyFileAddPrompt;
    this.lySubmit = lySubmit;
    this.title = title;
    this.tvFileName = tvFileName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiPptForFileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiPptForFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent with false keeps its layout params but leaves attaching to the branch
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ai_ppt_for_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiPptForFileBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ly_file_add;
      ConstraintLayout lyFileAdd = ViewBindings.findChildViewById(rootView, id);
      if (lyFileAdd == null) {
        break missingId;
      }

      id = R.id.ly_file_add_prompt;
      LinearLayout lyFileAddPrompt = ViewBindings.findChildViewById(rootView, id);
      if (lyFileAddPrompt == null) {
        break missingId;
      }

      id = R.id.ly_submit;
      View lySubmit = ViewBindings.findChildViewById(rootView, id);
      if (lySubmit == null) {
        break missingId;
      }
      // An exception from the included layout's bind propagates before title and tv_file_name are
      // looked up.
      LayoutBtnSubmitBinding binding_lySubmit = LayoutBtnSubmitBinding.bind(lySubmit);

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      LayoutShareTitleBinding binding_title = LayoutShareTitleBinding.bind(title);

      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      return new ActivityAiPptForFileBinding((LinearLayout) rootView, lyFileAdd, lyFileAddPrompt,
          binding_lySubmit, binding_title, tvFileName);
    }
    // Reached only through a break; id holds the first id that was not found, such as
    // ly_file_add_prompt when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
