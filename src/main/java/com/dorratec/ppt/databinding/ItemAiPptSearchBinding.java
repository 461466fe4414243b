/*
 * Binds the item_ai_ppt_search layout, exposing its LinearLayout root as lyView plus one text view
 * and one child typed only as View. inflate creates the layout, and bind fills the fields by ID
 * lookup before the private constructor runs.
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

public final class ItemAiPptSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lyView;

  @NonNull
  public final TextView tvName;

  /**
   * Typed as plain View, so only general View methods such as visibility or background are
   * available without a cast.
   */
  @NonNull
  public final View view;

  private ItemAiPptSearchBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lyView,
      @NonNull TextView tvName, @NonNull View view) {
    this.rootView = rootView;
    this.lyView = lyView;
    this.tvName = tvName;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiPptSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiPptSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ai_ppt_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiPptSearchBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any child is searched. No break can happen before id is first
      // assigned below.
      LinearLayout lyView = (LinearLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view;
      // Fetched like the other children; if it is missing, id holds R.id.view and the message
      // names it.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // lyView and the root argument are the same object.
      return new ItemAiPptSearchBinding((LinearLayout) rootView, lyView, tvName, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
