/*
 * Binds the activity_ai_zngx layout, whose root is a LinearLayout, to sixteen typed child fields.
 * inflate builds the tree without letting the inflater attach it, then hands the root to bind,
 * which can also be given a tree built elsewhere. bind resolves the children one by one in a fixed
 * order and wraps the title child in a LayoutShareTitleBinding. It constructs the binding only
 * once all sixteen were found, so it never returns a partially filled instance.
 */
package com.dorratec.ppt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.ppt.R;

public final class ActivityAiZngxBinding implements ViewBinding {
  /**
   * Returned by getRoot with its concrete type. bind obtains it by casting the view it was given,
   * which throws ClassCastException if that root is not a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText evCustomStyle;

  @NonNull
  public final EditText evTitle;

  @NonNull
  public final ConstraintLayout lyStrength;

  @NonNull
  public final RecyclerView recyclerStyle;

  @NonNull
  public final RecyclerView recyclerUpdateType;

  @NonNull
  public final SeekBar seekView;

  /**
   * Holds the nested binding made from the title child rather than the child view itself.
   */
  @NonNull
  public final LayoutShareTitleBinding title;

  @NonNull
  public final TextView tvAnswerCount;

  @NonNull
  public final TextView tvSeek1;

  @NonNull
  public final TextView tvSeek2;

  @NonNull
  public final TextView tvSeek3;

  @NonNull
  public final TextView tvSeek4;

  @NonNull
  public final TextView tvSeek5;

  @NonNull
  public final TextView tvTextContentNum;

  @NonNull
  public final TextView tvTextNum;

  /**
   * Takes the root followed by the children in alphabetical field order, matching the order bind
   * passes them. tvSeek1 to tvSeek5 and the other TextViews share a type, so a misplaced argument
   * would compile and bind the wrong label.
   */
  private ActivityAiZngxBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText evCustomStyle, @NonNull EditText evTitle,
      @NonNull ConstraintLayout lyStrength, @NonNull RecyclerView recyclerStyle,
      @NonNull RecyclerView recyclerUpdateType, @NonNull SeekBar seekView,
      @NonNull LayoutShareTitleBinding title, @NonNull TextView tvAnswerCount,
      @NonNull TextView tvSeek1, @NonNull TextView tvSeek2, @NonNull TextView tvSeek3,
      @NonNull TextView tvSeek4, @NonNull TextView tvSeek5, @NonNull TextView tvTextContentNum,
      @NonNull TextView tvTextNum) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.evCustomStyle = evCustomStyle;
    this.evTitle = evTitle;
    this.lyStrength = lyStrength;
    this.recyclerStyle = recyclerStyle;
    this.recyclerUpdateType = recyclerUpdateType;
    this.seekView = seekView;
    this.title = title;
    this.tvAnswerCount = tvAnswerCount;
    this.tvSeek1 = tvSeek1;
    this.tvSeek2 = tvSeek2;
    this.tvSeek3 = tvSeek3;
    this.tvSeek4 = tvSeek4;
    this.tvSeek5 = tvSeek5;
    this.tvTextContentNum = tvTextContentNum;
    this.tvTextNum = tvTextNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiZngxBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root has no LayoutParams
    // from a parent until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiZngxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, because when asked to it would return the parent, while bind
    // needs the layout's own root. The parent is still passed so the root gets LayoutParams from
    // it.
    View root = inflater.inflate(R.layout.activity_ai_zngx, parent, false);
    if (attachToParent) {
      // A true attachToParent assumes a non-null parent; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiZngxBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported.
    int id;
    // Worked case: if tv_seek_3 is absent, the first eleven lookups pass and the twelfth returns
    // null. break then leaves id at R.id.tv_seek_3, and the exception names it even when later ids
    // are also missing.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.ev_custom_style;
      EditText evCustomStyle = ViewBindings.findChildViewById(rootView, id);
      if (evCustomStyle == null) {
        break missingId;
      }

      id = R.id.ev_title;
      EditText evTitle = ViewBindings.findChildViewById(rootView, id);
      if (evTitle == null) {
        break missingId;
      }

      id = R.id.ly_strength;
      ConstraintLayout lyStrength = ViewBindings.findChildViewById(rootView, id);
      if (lyStrength == null) {
        break missingId;
      }

      id = R.id.recycler_style;
      RecyclerView recyclerStyle = ViewBindings.findChildViewById(rootView, id);
      if (recyclerStyle == null) {
        break missingId;
      }

      id = R.id.recycler_update_type;
      RecyclerView recyclerUpdateType = ViewBindings.findChildViewById(rootView, id);
      if (recyclerUpdateType == null) {
        break missingId;
      }

      id = R.id.seek_view;
      SeekBar seekView = ViewBindings.findChildViewById(rootView, id);
      if (seekView == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The title binding is built at this point, so it exists before any of the TextView lookups
      // that follow.
      LayoutShareTitleBinding binding_title = LayoutShareTitleBinding.bind(title);

      id = R.id.tv_answer_count;
      TextView tvAnswerCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerCount == null) {
        break missingId;
      }

      // The five seek labels are looked up separately from seekView, and nothing here ties their
      // text to the bar's progress.
      id = R.id.tv_seek_1;
      TextView tvSeek1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSeek1 == null) {
        break missingId;
      }

      id = R.id.tv_seek_2;
      TextView tvSeek2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSeek2 == null) {
        break missingId;
      }

      id = R.id.tv_seek_3;
      TextView tvSeek3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSeek3 == null) {
        break missingId;
      }

      id = R.id.tv_seek_4;
      TextView tvSeek4 = ViewBindings.findChildViewById(rootView, id);
      if (tvSeek4 == null) {
        break missingId;
      }

      id = R.id.tv_seek_5;
      TextView tvSeek5 = ViewBindings.findChildViewById(rootView, id);
      if (tvSeek5 == null) {
        break missingId;
      }

      id = R.id.tv_text_content_num;
      TextView tvTextContentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTextContentNum == null) {
        break missingId;
      }

      id = R.id.tv_text_num;
      TextView tvTextNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTextNum == null) {
        break missingId;
      }

      return new ActivityAiZngxBinding((LinearLayout) rootView, btnSubmit, evCustomStyle, evTitle,
          lyStrength, recyclerStyle, recyclerUpdateType, seekView, binding_title, tvAnswerCount,
          tvSeek1, tvSeek2, tvSeek3, tvSeek4, tvSeek5, tvTextContentNum, tvTextNum);
    }
    // Reached only through a break; getResourceName turns the stored int id back into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
