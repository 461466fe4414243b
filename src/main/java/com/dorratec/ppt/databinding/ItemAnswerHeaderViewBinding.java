/*
 * Binds the answer-header layout, a LinearLayout root holding a RecyclerView and a TextView. bind
 * finds both children by id and builds the binding only when both exist; otherwise it throws
 * naming the first one missing. The inflate overloads inflate the layout, optionally add it to a
 * parent, then defer to bind.
 */
package com.dorratec.ppt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.ppt.R;

public final class ItemAnswerHeaderViewBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only found here. No adapter or layout manager is set on it in this class.
   */
  @NonNull
  public final RecyclerView recyclerPrompt;

  @NonNull
  public final TextView tvHeadTip1;

  private ItemAnswerHeaderViewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerPrompt, @NonNull TextView tvHeadTip1) {
    this.rootView = rootView;
    this.recyclerPrompt = recyclerPrompt;
    this.tvHeadTip1 = tvHeadTip1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnswerHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnswerHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The root is added to it below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_answer_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnswerHeaderViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the shared error below.
    int id;
    // recycler_prompt is checked before tv_head_tip1, so if both are absent the error names
    // recycler_prompt.
    missingId: {
      id = R.id.recycler_prompt;
      RecyclerView recyclerPrompt = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPrompt == null) {
        break missingId;
      }

      id = R.id.tv_head_tip1;
      TextView tvHeadTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadTip1 == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemAnswerHeaderViewBinding((LinearLayout) rootView, recyclerPrompt, tvHeadTip1);
    }
    // id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
