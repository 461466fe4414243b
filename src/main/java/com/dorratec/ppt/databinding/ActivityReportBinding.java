/*
 * Gives typed access to the activity_report layout: a ConstraintLayout root with a submit button,
 * two EditTexts, a RecyclerView, FrameLayout and ConstraintLayout containers, four TextViews and
 * the included shared title block. The inflate overloads inflate the layout and pass its root to
 * bind. bind looks up all twelve views in a fixed order and either calls the private constructor
 * or throws, naming the first missing id.
 */
package com.dorratec.ppt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.ppt.R;

/**
 * A view binding for the activity_report layout.
 */
public final class ActivityReportBinding implements ViewBinding {
  /**
   * Both the root and two child containers are ConstraintLayouts. bind casts the incoming view to
   * this type, so the layout's top view must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final FrameLayout fmTitle;

  @NonNull
  public final ConstraintLayout lyContent;

  @NonNull
  public final ConstraintLayout lyPhone;

  @NonNull
  public final RecyclerView rvCommonNineImage;

  /**
   * Holds the included title layout's binding, built in bind from the view with id title.
   */
  @NonNull
  public final LayoutShareTitleBinding title;

  @NonNull
  public final TextView tvContentTitle;

  @NonNull
  public final TextView tvImg;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPhoneTitle;

  /**
   * Parameter order must match bind's argument list. etContent and etPhone share a type, as do the
   * four trailing TextViews, so a swap compiles but binds the wrong views.
   */
  private ActivityReportBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText etContent, @NonNull EditText etPhone, @NonNull FrameLayout fmTitle,
      @NonNull ConstraintLayout lyContent, @NonNull ConstraintLayout lyPhone,
      @NonNull RecyclerView rvCommonNineImage, @NonNull LayoutShareTitleBinding title,
      @NonNull TextView tvContentTitle, @NonNull TextView tvImg, @NonNull TextView tvNum,
      @NonNull TextView tvPhoneTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etContent = etContent;
    this.etPhone = etPhone;
    this.fmTitle = fmTitle;
    this.lyContent = lyContent;
    this.lyPhone = lyPhone;
    this.rvCommonNineImage = rvCommonNineImage;
    this.title = title;
    this.tvContentTitle = tvContentTitle;
    this.tvImg = tvImg;
    this.tvNum = tvNum;
    this.tvPhoneTitle = tvPhoneTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent passed and attach false, the inflater gives the root layout params from parent.
    // The later addView needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    int id;
    // A null result breaks out of this labelled block with id left on the view being searched for.
    // For example, if everything up to fm_title is found but ly_content is missing, id is
    // R.id.ly_content and the rest are never looked up.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.fm_title;
      FrameLayout fmTitle = ViewBindings.findChildViewById(rootView, id);
      if (fmTitle == null) {
        break missingId;
      }

      id = R.id.ly_content;
      ConstraintLayout lyContent = ViewBindings.findChildViewById(rootView, id);
      if (lyContent == null) {
        break missingId;
      }

      id = R.id.ly_phone;
      ConstraintLayout lyPhone = ViewBindings.findChildViewById(rootView, id);
      if (lyPhone == null) {
        break missingId;
      }

      id = R.id.rv_common_nine_image;
      // The result is cast to RecyclerView on assignment, so a view with this id of another type
      // throws ClassCastException rather than reaching the null check.
      RecyclerView rvCommonNineImage = ViewBindings.findChildViewById(rootView, id);
      if (rvCommonNineImage == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The included layout is wrapped in its own binding only after its root view has been found.
      LayoutShareTitleBinding binding_title = LayoutShareTitleBinding.bind(title);

      id = R.id.tv_content_title;
      TextView tvContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTitle == null) {
        break missingId;
      }

      id = R.id.tv_img;
      TextView tvImg = ViewBindings.findChildViewById(rootView, id);
      if (tvImg == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_phone_title;
      TextView tvPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneTitle == null) {
        break missingId;
      }

      return new ActivityReportBinding((ConstraintLayout) rootView, btnSubmit, etContent, etPhone,
          fmTitle, lyContent, lyPhone, rvCommonNineImage, binding_title, tvContentTitle, tvImg,
          tvNum, tvPhoneTitle);
    }
    // Runs only on failure: the numeric id is turned into its resource name for the exception
    // message. Only the first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
