/*
 * Binds the activity_splash layout, a ConstraintLayout holding an app logo image and two text
 * views. inflate builds the tree and passes it to bind, which requires all three children, casts
 * the root and returns the binding. A missing child instead raises a NullPointerException naming
 * its id.
 */
package com.dorratec.ppt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.ppt.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgAppLogo;

  @NonNull
  public final TextView tvSwitchNow;

  /**
   * tvSwitchNow and tvTime are both plain TextView fields; the binding only exposes them and sets
   * no text or listeners.
   */
  @NonNull
  public final TextView tvTime;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgAppLogo,
      @NonNull TextView tvSwitchNow, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.imgAppLogo = imgAppLogo;
    this.tvSwitchNow = tvSwitchNow;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout parameters only; attaching happens below when requested, and
    // a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run img_app_logo, tv_switch_now, then tv_time, and id always holds the one being
    // tried, so the first absent view is the one reported.
    missingId: {
      id = R.id.img_app_logo;
      ImageView imgAppLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgAppLogo == null) {
        break missingId;
      }

      id = R.id.tv_switch_now;
      TextView tvSwitchNow = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchNow == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast expects a ConstraintLayout root; any other root type throws ClassCastException
      // even when all three children exist.
      return new ActivitySplashBinding((ConstraintLayout) rootView, imgAppLogo, tvSwitchNow,
          tvTime);
    }
    // Example: for a tree missing only tv_time, the first two lookups pass, the third breaks, and
    // the message names tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
