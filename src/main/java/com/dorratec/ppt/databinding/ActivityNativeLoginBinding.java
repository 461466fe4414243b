/*
 * Gives typed access to the activity_native_login layout: a LinearLayout root holding two
 * TextViews and two LinearLayouts. The inflate overloads inflate the layout and pass its root to
 * bind. bind must find all four views before the private constructor runs; otherwise it throws,
 * naming the first id missing.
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

/**
 * A view binding for the activity_native_login layout.
 */
public final class ActivityNativeLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnLoginAction;

  @NonNull
  public final LinearLayout lyCodeLogin;

  @NonNull
  public final LinearLayout lyWxLogin;

  @NonNull
  public final TextView tvLoginThirdPartyAuthorizedLogins;

  private ActivityNativeLoginBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnLoginAction, @NonNull LinearLayout lyCodeLogin,
      @NonNull LinearLayout lyWxLogin, @NonNull TextView tvLoginThirdPartyAuthorizedLogins) {
    this.rootView = rootView;
    this.btnLoginAction = btnLoginAction;
    this.lyCodeLogin = lyCodeLogin;
    this.lyWxLogin = lyWxLogin;
    this.tvLoginThirdPartyAuthorizedLogins = tvLoginThirdPartyAuthorizedLogins;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNativeLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNativeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false gives the root the parent's layout params without attaching
    // it. When attachToParent is true, addView is then called, so parent must not be null.
    View root = inflater.inflate(R.layout.activity_native_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNativeLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each null check leaves this block with id set to the view just looked up. For example, if
    // btn_login_action is found but ly_code_login is not, the exception names ly_code_login and
    // the last two views are never searched.
    missingId: {
      id = R.id.btn_login_action;
      TextView btnLoginAction = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginAction == null) {
        break missingId;
      }

      id = R.id.ly_code_login;
      LinearLayout lyCodeLogin = ViewBindings.findChildViewById(rootView, id);
      if (lyCodeLogin == null) {
        break missingId;
      }

      id = R.id.ly_wx_login;
      LinearLayout lyWxLogin = ViewBindings.findChildViewById(rootView, id);
      if (lyWxLogin == null) {
        break missingId;
      }

      id = R.id.tv_login_third_party_authorized_logins;
      TextView tvLoginThirdPartyAuthorizedLogins = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginThirdPartyAuthorizedLogins == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout, otherwise a
      // ClassCastException is thrown here.
      return new ActivityNativeLoginBinding((LinearLayout) rootView, btnLoginAction, lyCodeLogin,
          lyWxLogin, tvLoginThirdPartyAuthorizedLogins);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only one missing view is reported per call, the first in the lookup order above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
