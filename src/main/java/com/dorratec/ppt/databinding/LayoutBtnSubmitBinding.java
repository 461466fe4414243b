/*
 * Binds the R.layout.layout_btn_submit layout: a Button, two LinearLayouts and two TextViews under
 * a ConstraintLayout root. inflate creates the tree, optionally adds it to a parent, and calls
 * bind. bind finds each view by id in a fixed order and builds the binding only when all five
 * exist. A failed lookup leads to an exception naming the missing id, so fields are never null.
 */
package com.dorratec.ppt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.ppt.R;

public final class LayoutBtnSubmitBinding implements ViewBinding {
  /**
   * Exposed through getRoot. It is the view given to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final LinearLayout lyIntegral;

  @NonNull
  public final LinearLayout lyIntegralBalance;

  @NonNull
  public final TextView tvDrawIntegral;

  @NonNull
  public final TextView tvDrawIntegralBalance;

  /**
   * Only bind calls this, once every child lookup has returned a view.
   */
  private LayoutBtnSubmitBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSubmit,
      @NonNull LinearLayout lyIntegral, @NonNull LinearLayout lyIntegralBalance,
      @NonNull TextView tvDrawIntegral, @NonNull TextView tvDrawIntegralBalance) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.lyIntegral = lyIntegral;
    this.lyIntegralBalance = lyIntegralBalance;
    this.tvDrawIntegral = tvDrawIntegral;
    this.tvDrawIntegralBalance = tvDrawIntegralBalance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBtnSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is left detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBtnSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, and the next lines add the root to parent by hand when asked. That
    // path requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_btn_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBtnSubmitBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to report the first missing view.
    int id;
    // id is updated before each lookup, so a break exits with it holding the missing view's id.
    // For example, if btn_submit and ly_integral are found but ly_integral_balance is not, the
    // error names ly_integral_balance and the two TextView lookups never run.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.ly_integral;
      LinearLayout lyIntegral = ViewBindings.findChildViewById(rootView, id);
      if (lyIntegral == null) {
        break missingId;
      }

      id = R.id.ly_integral_balance;
      LinearLayout lyIntegralBalance = ViewBindings.findChildViewById(rootView, id);
      if (lyIntegralBalance == null) {
        break missingId;
      }

      id = R.id.tv_draw_integral;
      TextView tvDrawIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawIntegral == null) {
        break missingId;
      }

      id = R.id.tv_draw_integral_balance;
      TextView tvDrawIntegralBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawIntegralBalance == null) {
        break missingId;
      }

      // Throws ClassCastException when the bound root is not a ConstraintLayout.
      return new LayoutBtnSubmitBinding((ConstraintLayout) rootView, btnSubmit, lyIntegral,
          lyIntegralBalance, tvDrawIntegral, tvDrawIntegralBalance);
    }
    // Runs only after a break. The resource name of id is used so the message shows a readable
    // layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
