/*
 * Gives typed access to the activity_main layout: a CoordinatorLayout root, a FrameLayout fragment
 * container and five tab groups (home, person, template, tool, vip), each with an ImageView, a
 * LinearLayout and a TextView. The inflate overloads inflate the layout and pass the root to bind.
 * bind checks all sixteen views in a fixed order and only then calls the private constructor, so a
 * created binding never holds a null view. When one is absent, bind throws a NullPointerException
 * naming the first missing id in that order.
 */
package com.dorratec.ppt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.ppt.R;

/**
 * A view binding for the activity_main layout.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the incoming view to CoordinatorLayout, so the
   * layout's top view must be of that type or a ClassCastException is thrown.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout flFragmentContainer;

  /**
   * Each tab has an image, a layout and a text field. Adding a tab takes a field of each kind,
   * matching constructor parameters and a lookup in bind.
   */
  @NonNull
  public final ImageView ivMainTabHome;

  @NonNull
  public final ImageView ivMainTabPerson;

  @NonNull
  public final ImageView ivMainTabTemplate;

  @NonNull
  public final ImageView ivMainTabTool;

  @NonNull
  public final ImageView ivMainTabVip;

  @NonNull
  public final LinearLayout llMainTabHome;

  @NonNull
  public final LinearLayout llMainTabPerson;

  @NonNull
  public final LinearLayout llMainTabTemplate;

  @NonNull
  public final LinearLayout llMainTabTool;

  @NonNull
  public final LinearLayout llMainTabVip;

  @NonNull
  public final TextView tvMainTabHome;

  @NonNull
  public final TextView tvMainTabPerson;

  @NonNull
  public final TextView tvMainTabTemplate;

  @NonNull
  public final TextView tvMainTabTool;

  @NonNull
  public final TextView tvMainTabVip;

  /**
   * Parameter order must match the argument list in bind exactly. Fifteen of the sixteen views
   * share one of three types, five each, so a swapped pair still compiles but binds the wrong
   * views.
   */
  private ActivityMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout flFragmentContainer, @NonNull ImageView ivMainTabHome,
      @NonNull ImageView ivMainTabPerson, @NonNull ImageView ivMainTabTemplate,
      @NonNull ImageView ivMainTabTool, @NonNull ImageView ivMainTabVip,
      @NonNull LinearLayout llMainTabHome, @NonNull LinearLayout llMainTabPerson,
      @NonNull LinearLayout llMainTabTemplate, @NonNull LinearLayout llMainTabTool,
      @NonNull LinearLayout llMainTabVip, @NonNull TextView tvMainTabHome,
      @NonNull TextView tvMainTabPerson, @NonNull TextView tvMainTabTemplate,
      @NonNull TextView tvMainTabTool, @NonNull TextView tvMainTabVip) {
    this.rootView = rootView;
    this.flFragmentContainer = flFragmentContainer;
    this.ivMainTabHome = ivMainTabHome;
    this.ivMainTabPerson = ivMainTabPerson;
    this.ivMainTabTemplate = ivMainTabTemplate;
    this.ivMainTabTool = ivMainTabTool;
    this.ivMainTabVip = ivMainTabVip;
    this.llMainTabHome = llMainTabHome;
    this.llMainTabPerson = llMainTabPerson;
    this.llMainTabTemplate = llMainTabTemplate;
    this.llMainTabTool = llMainTabTool;
    this.llMainTabVip = llMainTabVip;
    this.tvMainTabHome = tvMainTabHome;
    this.tvMainTabPerson = tvMainTabPerson;
    this.tvMainTabTemplate = tvMainTabTemplate;
    this.tvMainTabTool = tvMainTabTool;
    this.tvMainTabVip = tvMainTabVip;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params from it without attaching.
    // The root is added afterwards only when asked, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Every null check breaks out of this labelled block with id still set to the view just
    // searched for, so the code after the block reports that view. For example, if
    // ll_main_tab_person is the one missing, id holds R.id.ll_main_tab_person.
    missingId: {
      id = R.id.fl_fragment_container;
      // The result is cast to the declared type on assignment, so a view with this id but of
      // another type throws ClassCastException instead of reaching the null check.
      FrameLayout flFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (flFragmentContainer == null) {
        break missingId;
      }

      // Lookups run by view type, not by tab. If both iv_main_tab_vip and ll_main_tab_home are
      // missing, only iv_main_tab_vip is reported, because it is checked first.
      id = R.id.iv_main_tab_home;
      ImageView ivMainTabHome = ViewBindings.findChildViewById(rootView, id);
      if (ivMainTabHome == null) {
        break missingId;
      }

      id = R.id.iv_main_tab_person;
      ImageView ivMainTabPerson = ViewBindings.findChildViewById(rootView, id);
      if (ivMainTabPerson == null) {
        break missingId;
      }

      id = R.id.iv_main_tab_template;
      ImageView ivMainTabTemplate = ViewBindings.findChildViewById(rootView, id);
      if (ivMainTabTemplate == null) {
        break missingId;
      }

      id = R.id.iv_main_tab_tool;
      ImageView ivMainTabTool = ViewBindings.findChildViewById(rootView, id);
      if (ivMainTabTool == null) {
        break missingId;
      }

      id = R.id.iv_main_tab_vip;
      ImageView ivMainTabVip = ViewBindings.findChildViewById(rootView, id);
      if (ivMainTabVip == null) {
        break missingId;
      }

      id = R.id.ll_main_tab_home;
      LinearLayout llMainTabHome = ViewBindings.findChildViewById(rootView, id);
      if (llMainTabHome == null) {
        break missingId;
      }

      id = R.id.ll_main_tab_person;
      LinearLayout llMainTabPerson = ViewBindings.findChildViewById(rootView, id);
      if (llMainTabPerson == null) {
        break missingId;
      }

      id = R.id.ll_main_tab_template;
      LinearLayout llMainTabTemplate = ViewBindings.findChildViewById(rootView, id);
      if (llMainTabTemplate == null) {
        break missingId;
      }

      id = R.id.ll_main_tab_tool;
      LinearLayout llMainTabTool = ViewBindings.findChildViewById(rootView, id);
      if (llMainTabTool == null) {
        break missingId;
      }

      id = R.id.ll_main_tab_vip;
      LinearLayout llMainTabVip = ViewBindings.findChildViewById(rootView, id);
      if (llMainTabVip == null) {
        break missingId;
      }

      id = R.id.tv_main_tab_home;
      TextView tvMainTabHome = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTabHome == null) {
        break missingId;
      }

      id = R.id.tv_main_tab_person;
      TextView tvMainTabPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTabPerson == null) {
        break missingId;
      }

      id = R.id.tv_main_tab_template;
      TextView tvMainTabTemplate = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTabTemplate == null) {
        break missingId;
      }

      id = R.id.tv_main_tab_tool;
      TextView tvMainTabTool = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTabTool == null) {
        break missingId;
      }

      id = R.id.tv_main_tab_vip;
      TextView tvMainTabVip = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTabVip == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed.
      return new ActivityMainBinding((CoordinatorLayout) rootView, flFragmentContainer,
          ivMainTabHome, ivMainTabPerson, ivMainTabTemplate, ivMainTabTool, ivMainTabVip,
          llMainTabHome, llMainTabPerson, llMainTabTemplate, llMainTabTool, llMainTabVip,
          tvMainTabHome, tvMainTabPerson, tvMainTabTemplate, tvMainTabTool, tvMainTabVip);
    }
    // The numeric id is turned into its full resource name only on this failure path, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
