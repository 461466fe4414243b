/*
 * Gives typed access to the activity_ppt_convert layout: a LinearLayout root with two buttons,
 * five LinearLayouts, a ConstraintLayout, a FrameLayout, four TextViews and the included shared
 * title block. The inflate overloads inflate the layout and pass its root to bind. bind looks up
 * all fourteen views in a fixed order, wraps the title in its own binding, and either calls the
 * private constructor or throws, naming the first missing id. A binding that exists therefore
 * holds no null field.
 */
package com.dorratec.ppt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.ppt.R;

/**
 * A view binding for the activity_ppt_convert layout.
 */
public final class ActivityPptConvertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final LinearLayout lyConvertFail;

  @NonNull
  public final LinearLayout lyConvertSuccess;

  /**
   * Declared as ConstraintLayout while most neighbouring containers are LinearLayouts. The lookup
   * in bind casts to this type, so the view with id ly_file_add must be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout lyFileAdd;

  @NonNull
  public final LinearLayout lyFileAddPrompt;

  @NonNull
  public final LinearLayout lyFileInfo;

  @NonNull
  public final FrameLayout lySaveBase;

  @NonNull
  public final LinearLayout lySubmitBase;

  /**
   * Holds the binding of the included title layout rather than a View; the included layout's child
   * views are reached through it.
   */
  @NonNull
  public final LayoutShareTitleBinding title;

  @NonNull
  public final TextView tvAnswerCount;

  @NonNull
  public final TextView tvConvertFileName;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvPrompt;

  /**
   * Parameter order must match the argument list in bind. Several LinearLayout and TextView
   * parameters sit side by side, so a swap still compiles but binds the wrong view.
   */
  private ActivityPptConvertBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull Button btnSubmit, @NonNull LinearLayout lyConvertFail,
      @NonNull LinearLayout lyConvertSuccess, @NonNull ConstraintLayout lyFileAdd,
      @NonNull LinearLayout lyFileAddPrompt, @NonNull LinearLayout lyFileInfo,
      @NonNull FrameLayout lySaveBase, @NonNull LinearLayout lySubmitBase,
      @NonNull LayoutShareTitleBinding title, @NonNull TextView tvAnswerCount,
      @NonNull TextView tvConvertFileName, @NonNull TextView tvMessage,
      @NonNull TextView tvPrompt) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.btnSubmit = btnSubmit;
    this.lyConvertFail = lyConvertFail;
    this.lyConvertSuccess = lyConvertSuccess;
    this.lyFileAdd = lyFileAdd;
    this.lyFileAddPrompt = lyFileAddPrompt;
    this.lyFileInfo = lyFileInfo;
    this.lySaveBase = lySaveBase;
    this.lySubmitBase = lySubmitBase;
    this.title = title;
    this.tvAnswerCount = tvAnswerCount;
    this.tvConvertFileName = tvConvertFileName;
    this.tvMessage = tvMessage;
    this.tvPrompt = tvPrompt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPptConvertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPptConvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to give the root layout params. Attaching is done separately with
    // addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ppt_convert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPptConvertBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks out of this labelled block with id still naming the view that was
    // just searched for. For example, if btn_save and btn_submit are found but ly_convert_fail is
    // not, the exception reports ly_convert_fail.
    missingId: {
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.ly_convert_fail;
      LinearLayout lyConvertFail = ViewBindings.findChildViewById(rootView, id);
      if (lyConvertFail == null) {
        break missingId;
      }

      id = R.id.ly_convert_success;
      LinearLayout lyConvertSuccess = ViewBindings.findChildViewById(rootView, id);
      if (lyConvertSuccess == null) {
        break missingId;
      }

      id = R.id.ly_file_add;
      // The result is cast to ConstraintLayout on assignment, so a view of another type with this
      // id throws ClassCastException rather than reaching the null check.
      ConstraintLayout lyFileAdd = ViewBindings.findChildViewById(rootView, id);
      if (lyFileAdd == null) {
        break missingId;
      }

      id = R.id.ly_file_add_prompt;
      LinearLayout lyFileAddPrompt = ViewBindings.findChildViewById(rootView, id);
      if (lyFileAddPrompt == null) {
        break missingId;
      }

      id = R.id.ly_file_info;
      LinearLayout lyFileInfo = ViewBindings.findChildViewById(rootView, id);
      if (lyFileInfo == null) {
        break missingId;
      }

      id = R.id.ly_save_base;
      FrameLayout lySaveBase = ViewBindings.findChildViewById(rootView, id);
      if (lySaveBase == null) {
        break missingId;
      }

      id = R.id.ly_submit_base;
      LinearLayout lySubmitBase = ViewBindings.findChildViewById(rootView, id);
      if (lySubmitBase == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Only reached when the title view exists. The included layout is wrapped in its own binding
      // here, before the remaining TextViews are checked.
      LayoutShareTitleBinding binding_title = LayoutShareTitleBinding.bind(title);

      id = R.id.tv_answer_count;
      TextView tvAnswerCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerCount == null) {
        break missingId;
      }

      id = R.id.tv_convert_file_name;
      TextView tvConvertFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvConvertFileName == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_prompt;
      TextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout, otherwise a
      // ClassCastException is thrown here.
      return new ActivityPptConvertBinding((LinearLayout) rootView, btnSave, btnSubmit,
          lyConvertFail, lyConvertSuccess, lyFileAdd, lyFileAddPrompt, lyFileInfo, lySaveBase,
          lySubmitBase, binding_title, tvAnswerCount, tvConvertFileName, tvMessage, tvPrompt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
