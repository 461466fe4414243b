/*
 * View binding for fragment_ai_write. inflate builds the layout, and bind collects the empty view,
 * the answer image and the XRecyclerView list into one object. If any of the three cannot be
 * found, bind throws with that id's name. Callers reach the views through the public final fields
 * and the LinearLayout root through getRoot.
 */
package com.dorratec.ppt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.ppt.R;
import com.dorratec.ppt.widgets.UITDEmptyView;
import com.dorratec.ppt.widgets.XRecyclerView;

/**
 * A view binding for the fragment_ai_write layout.
 */
public final class FragmentAiWriteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UITDEmptyView emptyList;

  @NonNull
  public final ImageView imgAiAnswer;

  @NonNull
  public final XRecyclerView xrvList;

  private FragmentAiWriteBinding(@NonNull LinearLayout rootView, @NonNull UITDEmptyView emptyList,
      @NonNull ImageView imgAiAnswer, @NonNull XRecyclerView xrvList) {
    this.rootView = rootView;
    this.emptyList = emptyList;
    this.imgAiAnswer = imgAiAnswer;
    this.xrvList = xrvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiWriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiWriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching and then added by hand when requested, so bind always
    // receives the inflated layout, never the parent.
    View root = inflater.inflate(R.layout.fragment_ai_write, parent, false);
    // A true flag with a null parent fails here, so attaching requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiWriteBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks to the error path with id still set to the view that was missing.
    // The order empty_list, img_ai_answer, xrv_list decides which id is reported first.
    missingId: {
      id = R.id.empty_list;
      UITDEmptyView emptyList = ViewBindings.findChildViewById(rootView, id);
      if (emptyList == null) {
        break missingId;
      }

      id = R.id.img_ai_answer;
      ImageView imgAiAnswer = ViewBindings.findChildViewById(rootView, id);
      if (imgAiAnswer == null) {
        break missingId;
      }

      id = R.id.xrv_list;
      // The generic lookup takes its type from this declaration, so a view of another type under
      // xrv_list fails with a ClassCastException here.
      XRecyclerView xrvList = ViewBindings.findChildViewById(rootView, id);
      if (xrvList == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout.
      return new FragmentAiWriteBinding((LinearLayout) rootView, emptyList, imgAiAnswer, xrvList);
    }
    // Converts the numeric id into a name such as com.dorratec.ppt:id/xrv_list so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
