/*
 * View binding for the activity_wechat_login layout. inflate turns the layout into views, and bind
 * looks up each required child by id and wraps them in one object with public final fields.
 * Instances are created only through bind, which either finds every child or throws an exception
 * naming the first missing id, so a binding never holds a null view.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.ppt.R;

/**
 * A view binding for the activity_wechat_login layout.
 */
public final class ActivityWechatLoginBinding implements ViewBinding {
  /**
   * The layout's top view. bind casts the passed view to LinearLayout, so a root of any other type
   * fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnLoginAction;

  @NonNull
  public final AppCompatCheckBox chxAgree;

  @NonNull
  public final ImageView imgAppLogo;

  @NonNull
  public final LinearLayout lyCodeLogin;

  @NonNull
  public final LinearLayout lyNativeLogin;

  @NonNull
  public final TextView tvYhxy;

  @NonNull
  public final TextView tvYszc;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ActivityWechatLoginBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnLoginAction, @NonNull AppCompatCheckBox chxAgree,
      @NonNull ImageView imgAppLogo, @NonNull LinearLayout lyCodeLogin,
      @NonNull LinearLayout lyNativeLogin, @NonNull TextView tvYhxy, @NonNull TextView tvYszc) {
    this.rootView = rootView;
    this.btnLoginAction = btnLoginAction;
    this.chxAgree = chxAgree;
    this.imgAppLogo = imgAppLogo;
    this.lyCodeLogin = lyCodeLogin;
    this.lyNativeLogin = lyNativeLogin;
    this.tvYhxy = tvYhxy;
    this.tvYszc = tvYszc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWechatLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWechatLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false and added by hand afterwards, so the inflated root is what
    // gets bound. Inflating with true would return the parent instead.
    View root = inflater.inflate(R.layout.activity_wechat_login, parent, false);
    // attachToParent true requires a non-null parent, even though parent is marked @Nullable.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWechatLoginBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so that after a break the error can name the view
    // that was missing.
    int id;
    // Labeled block: each failed lookup breaks out to the throw below. A successful pass never
    // reaches the throw because the block ends in a return.
    missingId: {
      id = R.id.btn_login_action;
      // findChildViewById searches below rootView, not rootView itself. Lookups run in field
      // order, so if both chx_agree and tv_yszc are missing, the error names chx_agree.
      TextView btnLoginAction = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginAction == null) {
        break missingId;
      }

      id = R.id.chx_agree;
      AppCompatCheckBox chxAgree = ViewBindings.findChildViewById(rootView, id);
      if (chxAgree == null) {
        break missingId;
      }

      id = R.id.img_app_logo;
      ImageView imgAppLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgAppLogo == null) {
        break missingId;
      }

      id = R.id.ly_code_login;
      LinearLayout lyCodeLogin = ViewBindings.findChildViewById(rootView, id);
      if (lyCodeLogin == null) {
        break missingId;
      }

      id = R.id.ly_native_login;
      LinearLayout lyNativeLogin = ViewBindings.findChildViewById(rootView, id);
      if (lyNativeLogin == null) {
        break missingId;
      }

      id = R.id.tv_yhxy;
      TextView tvYhxy = ViewBindings.findChildViewById(rootView, id);
      if (tvYhxy == null) {
        break missingId;
      }

      id = R.id.tv_yszc;
      TextView tvYszc = ViewBindings.findChildViewById(rootView, id);
      if (tvYszc == null) {
        break missingId;
      }

      return new ActivityWechatLoginBinding((LinearLayout) rootView, btnLoginAction, chxAgree,
          imgAppLogo, lyCodeLogin, lyNativeLogin, tvYhxy, tvYszc);
    }
    // getResourceName returns the full resource name, for example com.dorratec.ppt:id/tv_yszc,
    // which makes the error readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null is what lets callers treat the result as @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
