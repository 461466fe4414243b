/*
 * Binds the activity_template_list layout, a LinearLayout root with a submit button, three text
 * views, a header bound through LayoutShareTitleBinding and a list section bound through
 * ActivityShareListViewBinding. bind finds each child by id in a fixed order, turns the two
 * included sections into their own bindings and passes all seven values to the constructor. The
 * list section uses the same binding class as ActivityShareListBinding, so code written against
 * that class serves both screens.
 */
package com.dorratec.ppt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.ppt.R;

public final class ActivityTemplateListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  /**
   * A nested binding; the list itself is recycler.xrvList and its empty view is
   * recycler.emptyList.
   */
  @NonNull
  public final ActivityShareListViewBinding recycler;

  @NonNull
  public final LayoutShareTitleBinding title;

  @NonNull
  public final TextView tvColor;

  @NonNull
  public final TextView tvStyle;

  @NonNull
  public final TextView tvSubject;

  private ActivityTemplateListBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull ActivityShareListViewBinding recycler, @NonNull LayoutShareTitleBinding title,
      @NonNull TextView tvColor, @NonNull TextView tvStyle, @NonNull TextView tvSubject) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.recycler = recycler;
    this.title = title;
    this.tvColor = tvColor;
    this.tvStyle = tvStyle;
    this.tvSubject = tvSubject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTemplateListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTemplateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false for attach gives the root layout parameters without adding it;
    // the explicit addView below decides attachment.
    View root = inflater.inflate(R.layout.activity_template_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTemplateListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The checks run btn_submit, recycler, title, tv_color, tv_style, tv_subject; id is set before
    // each, so a break reports the one that failed.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.recycler;
      View recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }
      // The nested lookups happen here, before title is checked, so a recycler view missing
      // xrv_list fails with that inner id even if later views are also missing.
      ActivityShareListViewBinding binding_recycler = ActivityShareListViewBinding.bind(recycler);

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      LayoutShareTitleBinding binding_title = LayoutShareTitleBinding.bind(title);

      id = R.id.tv_color;
      TextView tvColor = ViewBindings.findChildViewById(rootView, id);
      if (tvColor == null) {
        break missingId;
      }

      id = R.id.tv_style;
      TextView tvStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvStyle == null) {
        break missingId;
      }

      id = R.id.tv_subject;
      TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast to succeed; otherwise it throws
      // ClassCastException.
      return new ActivityTemplateListBinding((LinearLayout) rootView, btnSubmit, binding_recycler,
          binding_title, tvColor, tvStyle, tvSubject);
    }
    // Example: with btn_submit and recycler present but title absent, id equals R.id.title at the
    // break, and the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
