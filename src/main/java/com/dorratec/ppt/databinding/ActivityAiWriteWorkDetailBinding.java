/*
 * Binds the activity_ai_write_work_detail layout, whose views are a content text plus an included
 * bottom share bar and an included shared title. The two included parts are exposed as their own
 * bindings. Callers go through inflate, which inflates the layout and calls bind, or through bind
 * on an existing root. bind checks each required child once and stops with an exception naming the
 * first one it cannot find.
 */
package com.dorratec.ppt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.ppt.R;

public final class ActivityAiWriteWorkDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutWriteBottomShareBinding lyBottom;

  @NonNull
  public final LayoutShareTitleBinding title;

  @NonNull
  public final TextView tvContent;

  private ActivityAiWriteWorkDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutWriteBottomShareBinding lyBottom, @NonNull LayoutShareTitleBinding title,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.lyBottom = lyBottom;
    this.title = title;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiWriteWorkDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiWriteWorkDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; the optional addView below does it, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_ai_write_work_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiWriteWorkDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    // Each assignment to id before a lookup lets the code after the labeled block report exactly
    // which view broke the chain.
    missingId: {
      id = R.id.ly_bottom;
      View lyBottom = ViewBindings.findChildViewById(rootView, id);
      if (lyBottom == null) {
        break missingId;
      }
      // Creating the nested binding also validates the bottom layout's own children, so its
      // failure can mask a later missing title or tv_content.
      LayoutWriteBottomShareBinding lyBottomBinding = LayoutWriteBottomShareBinding.bind(lyBottom);

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      LayoutShareTitleBinding titleBinding = LayoutShareTitleBinding.bind(title);

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Reaching this line means all three lookups succeeded; the cast needs a LinearLayout root.
      return new ActivityAiWriteWorkDetailBinding((LinearLayout) rootView, lyBottomBinding,
          titleBinding, tvContent);
    }
    // getResourceName yields the full resource name, for example package:id/title, so the message
    // is readable without the numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
