/*
 * Binds the R.layout.view_uitd_empty layout, exposing its RelativeLayout root as both the root and
 * a container field, plus one TextView. inflate creates the tree and delegates to bind. bind takes
 * the container from the root and then looks up the text view by id. It throws, naming that id, if
 * the text view is missing.
 */
package com.dorratec.ppt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.ppt.R;

public final class ViewUitdEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Set from the cast root in bind, so it is always the same object as rootView.
   */
  @NonNull
  public final RelativeLayout rlEmptyContainer;

  @NonNull
  public final TextView tvUitdEmptyText;

  /**
   * Only bind calls this. rootView and rlEmptyContainer receive the same object.
   */
  private ViewUitdEmptyBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlEmptyContainer, @NonNull TextView tvUitdEmptyText) {
    this.rootView = rootView;
    this.rlEmptyContainer = rlEmptyContainer;
    this.tvUitdEmptyText = tvUitdEmptyText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUitdEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUitdEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_uitd_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUitdEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is the root view itself, so it is obtained by casting rather than by an id
      // lookup. This cast throws ClassCastException before any lookup if the root is not a
      // RelativeLayout.
      RelativeLayout rlEmptyContainer = (RelativeLayout) rootView;
      id = R.id.tv_uitd_empty_text;
      // This is the only id lookup, so it is the only way the block can break.
      TextView tvUitdEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (tvUitdEmptyText == null) {
        break missingId;
      }

      return new ViewUitdEmptyBinding((RelativeLayout) rootView, rlEmptyContainer, tvUitdEmptyText);
    }
    // Reached only when tv_uitd_empty_text is absent, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
