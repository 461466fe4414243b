/*
 * Binds the activity_share_list_view layout, a RelativeLayout holding an empty-state view and an
 * XRecyclerView. Besides its own inflate path, it is bound inside other bindings.
 * ActivityShareListBinding and ActivityTemplateListBinding each pass it the view they find under
 * the id recycler.
 */
package com.dorratec.ppt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.ppt.R;
import com.dorratec.ppt.widgets.UITDEmptyView;
import com.dorratec.ppt.widgets.XRecyclerView;

public final class ActivityShareListViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Both children are required; the lookup returns each one already typed as UITDEmptyView or
   * XRecyclerView, with no explicit cast at the call.
   */
  @NonNull
  public final UITDEmptyView emptyList;

  @NonNull
  public final XRecyclerView xrvList;

  private ActivityShareListViewBinding(@NonNull RelativeLayout rootView,
      @NonNull UITDEmptyView emptyList, @NonNull XRecyclerView xrvList) {
    this.rootView = rootView;
    this.emptyList = emptyList;
    this.xrvList = xrvList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_share_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * When called from a parent binding, rootView is the included view with id recycler, so the
   * children are searched below it and not across the whole parent layout.
   */
  @NonNull
  public static ActivityShareListViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.empty_list;
      UITDEmptyView emptyList = ViewBindings.findChildViewById(rootView, id);
      if (emptyList == null) {
        break missingId;
      }

      id = R.id.xrv_list;
      XRecyclerView xrvList = ViewBindings.findChildViewById(rootView, id);
      if (xrvList == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityShareListViewBinding((RelativeLayout) rootView, emptyList, xrvList);
    }
    // Example: a tree with empty_list but no xrv_list breaks out with id equal to R.id.xrv_list,
    // and the exception names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
