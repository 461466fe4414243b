/*
 * Binds the views of the activity_setting layout into one object, so callers reach them as typed
 * fields instead of repeated lookups. Either inflate overload builds the view tree and passes it
 * to bind. bind looks up each required child by id, wraps the title child in its own
 * LayoutShareTitleBinding and hands everything to the private constructor. All fields are final
 * and set once, so a binding describes one inflated tree for its whole life.
 */
package com.dorratec.ppt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.ppt.R;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Private so callers get it through getRoot, which returns it typed as LinearLayout rather than
   * plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAppLogo;

  @NonNull
  public final LinearLayout lyAbout;

  @NonNull
  public final LinearLayout lyCancelAccount;

  @NonNull
  public final LinearLayout lyClearCache;

  @NonNull
  public final LinearLayout lyLogout;

  @NonNull
  public final LinearLayout lyVersion;

  /**
   * A nested binding over the view with id title, not the view itself; that included layout's
   * children are reached through its fields.
   */
  @NonNull
  public final LayoutShareTitleBinding title;

  @NonNull
  public final TextView tvVersionNo;

  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgAppLogo,
      @NonNull LinearLayout lyAbout, @NonNull LinearLayout lyCancelAccount,
      @NonNull LinearLayout lyClearCache, @NonNull LinearLayout lyLogout,
      @NonNull LinearLayout lyVersion, @NonNull LayoutShareTitleBinding title,
      @NonNull TextView tvVersionNo) {
    this.rootView = rootView;
    this.imgAppLogo = imgAppLogo;
    this.lyAbout = lyAbout;
    this.lyCancelAccount = lyCancelAccount;
    this.lyClearCache = lyClearCache;
    this.lyLogout = lyLogout;
    this.lyVersion = lyVersion;
    this.title = title;
    this.tvVersionNo = tvVersionNo;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers can use the root directly
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree with no parent, so the root gets no parent-specific layout parameters.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters suited to it; attaching is left
    // false here and done by addView below.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this line throws
      // NullPointerException; the one-argument overload passes false and never reaches it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the first view not
    // found; lookups run in field order and stop at the first miss.
    missingId: {
      id = R.id.img_app_logo;
      ImageView imgAppLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgAppLogo == null) {
        break missingId;
      }

      id = R.id.ly_about;
      LinearLayout lyAbout = ViewBindings.findChildViewById(rootView, id);
      if (lyAbout == null) {
        break missingId;
      }

      id = R.id.ly_cancel_account;
      LinearLayout lyCancelAccount = ViewBindings.findChildViewById(rootView, id);
      if (lyCancelAccount == null) {
        break missingId;
      }

      id = R.id.ly_clear_cache;
      LinearLayout lyClearCache = ViewBindings.findChildViewById(rootView, id);
      if (lyClearCache == null) {
        break missingId;
      }

      id = R.id.ly_logout;
      LinearLayout lyLogout = ViewBindings.findChildViewById(rootView, id);
      if (lyLogout == null) {
        break missingId;
      }

      id = R.id.ly_version;
      LinearLayout lyVersion = ViewBindings.findChildViewById(rootView, id);
      if (lyVersion == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Wraps the found title view in LayoutShareTitleBinding, so its children are reached through
      // that binding rather than searched for here.
      LayoutShareTitleBinding binding_title = LayoutShareTitleBinding.bind(title);

      id = R.id.tv_version_no;
      TextView tvVersionNo = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionNo == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a root of any other type throws
      // ClassCastException even when every child was found.
      return new ActivitySettingBinding((LinearLayout) rootView, imgAppLogo, lyAbout,
          lyCancelAccount, lyClearCache, lyLogout, lyVersion, binding_title, tvVersionNo);
    }
    // Example: if img_app_logo is found but ly_about is not, id still holds R.id.ly_about,
    // getResourceName gives its package:id/ly_about name, and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
