/*
 * View binding for fragment_home. inflate builds the layout, and bind looks up nine required
 * children in a fixed order and wraps them with the LinearLayout root. The lookup either succeeds
 * for all nine or throws a NullPointerException naming the first id it could not find, so every
 * public field is non-null once a binding exists.
 */
package com.dorratec.ppt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.ppt.R;
import com.dorratec.ppt.widgets.UITDEmptyView;
import com.dorratec.ppt.widgets.XRecyclerView;

/**
 * A view binding for the fragment_home layout.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The layout's top view, obtained by casting the view handed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UITDEmptyView emptyList;

  @NonNull
  public final ImageView imgWbsc;

  @NonNull
  public final ImageView imgWdsc;

  @NonNull
  public final ImageView imgWzsc;

  @NonNull
  public final ImageView imgZtsc;

  @NonNull
  public final LinearLayout lyMaterialMore;

  @NonNull
  public final LinearLayout lyWriteToolsMore;

  /**
   * A plain RecyclerView, while xrvList is the project's XRecyclerView. The generic lookup trusts
   * each declared type, so a mismatched view in the layout fails with a ClassCastException at that
   * lookup.
   */
  @NonNull
  public final RecyclerView recyclerFunction;

  @NonNull
  public final XRecyclerView xrvList;

  /**
   * Private, so bind is the only way to create an instance, and only after all nine lookups have
   * succeeded.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull UITDEmptyView emptyList,
      @NonNull ImageView imgWbsc, @NonNull ImageView imgWdsc, @NonNull ImageView imgWzsc,
      @NonNull ImageView imgZtsc, @NonNull LinearLayout lyMaterialMore,
      @NonNull LinearLayout lyWriteToolsMore, @NonNull RecyclerView recyclerFunction,
      @NonNull XRecyclerView xrvList) {
    this.rootView = rootView;
    this.emptyList = emptyList;
    this.imgWbsc = imgWbsc;
    this.imgWdsc = imgWdsc;
    this.imgWzsc = imgWzsc;
    this.imgZtsc = imgZtsc;
    this.lyMaterialMore = lyMaterialMore;
    this.lyWriteToolsMore = lyWriteToolsMore;
    this.recyclerFunction = recyclerFunction;
    this.xrvList = xrvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the root's layout params are built for it; attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // Manual attach keeps bind working on the inflated root. A true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Records the id under lookup, so the error names the view that stopped the sequence.
    int id;
    // Labeled block: each null lookup breaks straight to the error path, and a full pass ends in
    // the return inside the block.
    missingId: {
      id = R.id.empty_list;
      UITDEmptyView emptyList = ViewBindings.findChildViewById(rootView, id);
      if (emptyList == null) {
        break missingId;
      }

      // The lookups run in field order. If both img_wbsc and xrv_list are missing, the error names
      // img_wbsc, because the sequence stops at the first failure.
      id = R.id.img_wbsc;
      ImageView imgWbsc = ViewBindings.findChildViewById(rootView, id);
      if (imgWbsc == null) {
        break missingId;
      }

      id = R.id.img_wdsc;
      ImageView imgWdsc = ViewBindings.findChildViewById(rootView, id);
      if (imgWdsc == null) {
        break missingId;
      }

      id = R.id.img_wzsc;
      ImageView imgWzsc = ViewBindings.findChildViewById(rootView, id);
      if (imgWzsc == null) {
        break missingId;
      }

      id = R.id.img_ztsc;
      ImageView imgZtsc = ViewBindings.findChildViewById(rootView, id);
      if (imgZtsc == null) {
        break missingId;
      }

      id = R.id.ly_material_more;
      LinearLayout lyMaterialMore = ViewBindings.findChildViewById(rootView, id);
      if (lyMaterialMore == null) {
        break missingId;
      }

      id = R.id.ly_write_tools_more;
      LinearLayout lyWriteToolsMore = ViewBindings.findChildViewById(rootView, id);
      if (lyWriteToolsMore == null) {
        break missingId;
      }

      id = R.id.recycler_function;
      RecyclerView recyclerFunction = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFunction == null) {
        break missingId;
      }

      id = R.id.xrv_list;
      XRecyclerView xrvList = ViewBindings.findChildViewById(rootView, id);
      if (xrvList == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new FragmentHomeBinding((LinearLayout) rootView, emptyList, imgWbsc, imgWdsc, imgWzsc,
          imgZtsc, lyMaterialMore, lyWriteToolsMore, recyclerFunction, xrvList);
    }
    // Resolves the numeric id to its full name, such as com.dorratec.ppt:id/img_wbsc.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull promise on bind's result instead of handing back a partial
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
