/*
 * Binds one item_ai_ppt_list row: two images and two texts found by ID, plus the LinearLayout root
 * exposed a second time as lyView. The inflate overloads create the layout and pass its root to
 * bind, which fills every field before the private constructor runs.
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

public final class ItemAiPptListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgOpera;

  @NonNull
  public final ImageView imgPic;

  /**
   * Same object as the root, so changes made through lyView and through getRoot() act on one view.
   */
  @NonNull
  public final LinearLayout lyView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private ItemAiPptListBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgOpera,
      @NonNull ImageView imgPic, @NonNull LinearLayout lyView, @NonNull TextView tvName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.imgOpera = imgOpera;
    this.imgPic = imgPic;
    this.lyView = lyView;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiPptListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiPptListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout params from it. attachToParent should stay false when a
    // container adds the item itself, because addView throws for a view that already has a parent.
    View root = inflater.inflate(R.layout.item_ai_ppt_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiPptListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.img_opera;
      ImageView imgOpera = ViewBindings.findChildViewById(rootView, id);
      if (imgOpera == null) {
        break missingId;
      }

      id = R.id.img_pic;
      ImageView imgPic = ViewBindings.findChildViewById(rootView, id);
      if (imgPic == null) {
        break missingId;
      }

      // The root serves as lyView, so no lookup is made and id is not changed; a later failure
      // still reports tv_name or tv_time.
      LinearLayout lyView = (LinearLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root argument and the lyView argument are the same cast view.
      return new ItemAiPptListBinding((LinearLayout) rootView, imgOpera, imgPic, lyView, tvName,
          tvTime);
    }
    // Example: if tv_time is absent, img_opera, img_pic and tv_name pass, id was last set to
    // R.id.tv_time, and the message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
