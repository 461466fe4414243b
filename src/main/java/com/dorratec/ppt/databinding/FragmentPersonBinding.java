/*
 * Wraps the fragment_person layout, whose root is a NestedScrollView, and exposes fourteen of its
 * child views as final fields so callers skip repeated ID lookups. Both inflate overloads create
 * the layout and pass the root to bind. bind looks up each required child by ID in a fixed order
 * and calls the private constructor only once every lookup has succeeded. The binding holds view
 * references and nothing else, so it carries no state beyond the tree it was built from.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.ppt.R;

public final class FragmentPersonBinding implements ViewBinding {
  /**
   * Returned by getRoot and kept as the concrete NestedScrollView type, so callers reach scrolling
   * methods without a cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout lyLogin;

  @NonNull
  public final ConstraintLayout lyUnvipOpen;

  @NonNull
  public final LinearLayout lyUserInfo;

  @NonNull
  public final ConstraintLayout lyVipOpen;

  @NonNull
  public final RecyclerView recyclerMenu;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvGoLogin;

  @NonNull
  public final TextView tvIntegral;

  /**
   * Typed as FrameLayout, so only container methods are available here and text methods will not
   * compile.
   */
  @NonNull
  public final FrameLayout tvIntegralBuy;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVipOpen;

  @NonNull
  public final TextView tvWorks;

  /**
   * Only bind calls this, and only after every lookup returned a view, so each field is non-null
   * and points at a view inside rootView.
   */
  private FragmentPersonBinding(@NonNull NestedScrollView rootView, @NonNull ImageView ivAvatar,
      @NonNull LinearLayout lyLogin, @NonNull ConstraintLayout lyUnvipOpen,
      @NonNull LinearLayout lyUserInfo, @NonNull ConstraintLayout lyVipOpen,
      @NonNull RecyclerView recyclerMenu, @NonNull TextView tvCollect, @NonNull TextView tvGoLogin,
      @NonNull TextView tvIntegral, @NonNull FrameLayout tvIntegralBuy,
      @NonNull TextView tvUserId, @NonNull TextView tvUserName, @NonNull TextView tvVipOpen,
      @NonNull TextView tvWorks) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.lyLogin = lyLogin;
    this.lyUnvipOpen = lyUnvipOpen;
    this.lyUserInfo = lyUserInfo;
    this.lyVipOpen = lyVipOpen;
    this.recyclerMenu = recyclerMenu;
    this.tvCollect = tvCollect;
    this.tvGoLogin = tvGoLogin;
    this.tvIntegral = tvIntegral;
    this.tvIntegralBuy = tvIntegralBuy;
    this.tvUserId = tvUserId;
    this.tvUserName = tvUserName;
    this.tvVipOpen = tvVipOpen;
    this.tvWorks = tvWorks;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_width and layout_height have nothing to resolve
   * against and are dropped. A container that adds this root later uses its own default params
   * unless the caller sets some.
   */
  @NonNull
  public static FragmentPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout params for the root, while attaching is left to
   * the addView below so the result is the inflated view and not the parent. parent must be
   * non-null when attachToParent is true, or addView throws.
   */
  @NonNull
  public static FragmentPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is reassigned before each lookup, so when a break leaves the labeled block it holds the ID
   * of the lookup that failed. Example: if tv_collect is absent, the six earlier lookups pass, id
   * is R.id.tv_collect at the break, and nothing after it is searched.
   */
  @NonNull
  public static FragmentPersonBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      // findChildViewById returns null instead of throwing when no view has the ID, and the null
      // check turns that into the break.
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ly_login;
      LinearLayout lyLogin = ViewBindings.findChildViewById(rootView, id);
      if (lyLogin == null) {
        break missingId;
      }

      id = R.id.ly_unvip_open;
      ConstraintLayout lyUnvipOpen = ViewBindings.findChildViewById(rootView, id);
      if (lyUnvipOpen == null) {
        break missingId;
      }

      id = R.id.ly_user_info;
      LinearLayout lyUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (lyUserInfo == null) {
        break missingId;
      }

      id = R.id.ly_vip_open;
      ConstraintLayout lyVipOpen = ViewBindings.findChildViewById(rootView, id);
      if (lyVipOpen == null) {
        break missingId;
      }

      id = R.id.recycler_menu;
      RecyclerView recyclerMenu = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMenu == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_go_login;
      TextView tvGoLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvGoLogin == null) {
        break missingId;
      }

      id = R.id.tv_integral;
      TextView tvIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegral == null) {
        break missingId;
      }

      id = R.id.tv_integral_buy;
      FrameLayout tvIntegralBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralBuy == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_vip_open;
      TextView tvVipOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvVipOpen == null) {
        break missingId;
      }

      id = R.id.tv_works;
      TextView tvWorks = ViewBindings.findChildViewById(rootView, id);
      if (tvWorks == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a NestedScrollView; any other root type throws
      // ClassCastException here, after all child lookups have passed.
      return new FragmentPersonBinding((NestedScrollView) rootView, ivAvatar, lyLogin, lyUnvipOpen,
          lyUserInfo, lyVipOpen, recyclerMenu, tvCollect, tvGoLogin, tvIntegral, tvIntegralBuy,
          tvUserId, tvUserName, tvVipOpen, tvWorks);
    }
    // Reached only through a break, so id names the missing view; getResourceName turns it into
    // readable package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
