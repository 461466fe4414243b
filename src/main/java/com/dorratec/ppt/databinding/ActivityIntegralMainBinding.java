/*
 * Gives typed access to the activity_integral_main layout: a tab strip, the shared title block and
 * a pager under a LinearLayout root. Both inflate overloads inflate the layout and pass its root
 * to bind. bind looks up each required view in a fixed order and either builds the immutable
 * binding or throws, naming the first id it could not find.
 */
package com.dorratec.ppt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dorratec.ppt.R;

/**
 * A view binding for the activity_integral_main layout.
 */
public final class ActivityIntegralMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabTitle;

  @NonNull
  public final LayoutShareTitleBinding title;

  @NonNull
  public final ViewPager viewpagerContent;

  private ActivityIntegralMainBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabTitle,
      @NonNull LayoutShareTitleBinding title, @NonNull ViewPager viewpagerContent) {
    this.rootView = rootView;
    this.tabTitle = tabTitle;
    this.title = title;
    this.viewpagerContent = viewpagerContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntegralMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntegralMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. With attachToParent true
    // the parent must be non-null, since addView is then called on it directly.
    View root = inflater.inflate(R.layout.activity_integral_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntegralMainBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block with id still holding the id searched for.
    // For example, if tab_title is found but title is not, id is R.id.title when the message is
    // built below.
    missingId: {
      id = R.id.tab_title;
      TabLayout tabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabTitle == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The included title layout is found as a plain View and wrapped in its own binding, which
      // is what the title field holds.
      LayoutShareTitleBinding binding_title = LayoutShareTitleBinding.bind(title);

      id = R.id.viewpager_content;
      ViewPager viewpagerContent = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerContent == null) {
        break missingId;
      }

      return new ActivityIntegralMainBinding((LinearLayout) rootView, tabTitle, binding_title,
          viewpagerContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
