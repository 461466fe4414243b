/*
 * Gives typed access to the views of the activity_ai_fanyi layout: a button, two text inputs, a
 * style list, an included title header and four text views, all under a LinearLayout root. Both
 * inflate overloads end in bind, and bind can also be called on a root inflated elsewhere. bind
 * resolves each id once in a fixed order and the constructor stores the results, so later field
 * reads need no lookup. A layout lacking any of the nine ids makes bind throw rather than return a
 * partly filled object.
 */
package com.dorratec.ppt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.ppt.R;

public final class ActivityAiFanyiBinding implements ViewBinding {
  /**
   * Private and typed as LinearLayout because bind casts the root to that class; callers reach it
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText evCustomStyle;

  @NonNull
  public final EditText evTitle;

  @NonNull
  public final RecyclerView recyclerStyle;

  /**
   * Holds the binding of an included layout, not a View; bind builds it from the view found under
   * R.id.title.
   */
  @NonNull
  public final LayoutShareTitleBinding title;

  @NonNull
  public final TextView tvAnswerCount;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvTextContentNum;

  @NonNull
  public final TextView tvTextNum;

  private ActivityAiFanyiBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText evCustomStyle, @NonNull EditText evTitle,
      @NonNull RecyclerView recyclerStyle, @NonNull LayoutShareTitleBinding title,
      @NonNull TextView tvAnswerCount, @NonNull TextView tvClear, @NonNull TextView tvTextContentNum,
      @NonNull TextView tvTextNum) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.evCustomStyle = evCustomStyle;
    this.evTitle = evTitle;
    this.recyclerStyle = recyclerStyle;
    this.title = title;
    this.tvAnswerCount = tvAnswerCount;
    this.tvClear = tvClear;
    this.tvTextContentNum = tvTextContentNum;
    this.tvTextNum = tvTextNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiFanyiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiFanyiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive the root's layout params from it, while false leaves
    // the root detached so the branch below can attach it; with attachToParent true, a null parent
    // makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_ai_fanyi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiFanyiBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Only the first missing id is reported: because the lookups run in field order, a layout
    // lacking both tv_clear and tv_text_num fails naming tv_clear.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.ev_custom_style;
      EditText evCustomStyle = ViewBindings.findChildViewById(rootView, id);
      if (evCustomStyle == null) {
        break missingId;
      }

      id = R.id.ev_title;
      EditText evTitle = ViewBindings.findChildViewById(rootView, id);
      if (evTitle == null) {
        break missingId;
      }

      id = R.id.recycler_style;
      RecyclerView recyclerStyle = ViewBindings.findChildViewById(rootView, id);
      if (recyclerStyle == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // An exception from the header's own bind leaves this method before the later ids are
      // checked.
      LayoutShareTitleBinding binding_title = LayoutShareTitleBinding.bind(title);

      id = R.id.tv_answer_count;
      TextView tvAnswerCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerCount == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_text_content_num;
      TextView tvTextContentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTextContentNum == null) {
        break missingId;
      }

      id = R.id.tv_text_num;
      TextView tvTextNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTextNum == null) {
        break missingId;
      }

      // A root of another class fails this cast with ClassCastException even when every id was
      // found.
      return new ActivityAiFanyiBinding((LinearLayout) rootView, btnSubmit, evCustomStyle, evTitle,
          recyclerStyle, binding_title, tvAnswerCount, tvClear, tvTextContentNum, tvTextNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
