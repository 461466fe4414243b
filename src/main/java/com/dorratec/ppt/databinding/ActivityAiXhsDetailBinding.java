/*
 * Holds references to the activity_ai_xhs_detail layout: a nested scroll container, four text
 * views for name, text count, trait and variety, and three included layouts for the bottom share
 * bar, shared content and shared title. The included layouts are exposed through their own
 * bindings. inflate inflates the tree and passes the root to bind, which resolves all eight fields
 * once. The first view that cannot be found ends construction with an exception naming it.
 */
package com.dorratec.ppt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.ppt.R;

public final class ActivityAiXhsDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutWriteBottomShareBinding lyBottom;

  /**
   * The content include has its own binding; its inner views are reached through lyContent.
   */
  @NonNull
  public final LayoutWriteContentShareBinding lyContent;

  /**
   * The scroll container is exposed directly for callers that scroll or measure it.
   */
  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final LayoutShareTitleBinding title;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTextNum;

  @NonNull
  public final TextView tvTrait;

  @NonNull
  public final TextView tvVariety;

  private ActivityAiXhsDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutWriteBottomShareBinding lyBottom,
      @NonNull LayoutWriteContentShareBinding lyContent, @NonNull NestedScrollView nestedScroll,
      @NonNull LayoutShareTitleBinding title, @NonNull TextView tvName,
      @NonNull TextView tvTextNum, @NonNull TextView tvTrait, @NonNull TextView tvVariety) {
    this.rootView = rootView;
    this.lyBottom = lyBottom;
    this.lyContent = lyContent;
    this.nestedScroll = nestedScroll;
    this.title = title;
    this.tvName = tvName;
    this.tvTextNum = tvTextNum;
    this.tvTrait = tvTrait;
    this.tvVariety = tvVariety;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiXhsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiXhsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so attaching happens only through addView below, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_ai_xhs_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiXhsDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    // Views are checked in field order, and id always holds the current one, so the first gap is
    // the one reported.
    missingId: {
      id = R.id.ly_bottom;
      View lyBottom = ViewBindings.findChildViewById(rootView, id);
      if (lyBottom == null) {
        break missingId;
      }
      // This nested bind, like the two below, checks its own include first, so a missing inner
      // view throws before later top-level lookups run.
      LayoutWriteBottomShareBinding lyBottomBinding = LayoutWriteBottomShareBinding.bind(lyBottom);

      id = R.id.ly_content;
      View lyContent = ViewBindings.findChildViewById(rootView, id);
      if (lyContent == null) {
        break missingId;
      }
      LayoutWriteContentShareBinding lyContentBinding = LayoutWriteContentShareBinding.bind(lyContent);

      // This ID is camel-cased, unlike the snake_case IDs around it, and must match the layout
      // exactly.
      id = R.id.nestedScroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      LayoutShareTitleBinding titleBinding = LayoutShareTitleBinding.bind(title);

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_text_num;
      TextView tvTextNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTextNum == null) {
        break missingId;
      }

      id = R.id.tv_trait;
      TextView tvTrait = ViewBindings.findChildViewById(rootView, id);
      if (tvTrait == null) {
        break missingId;
      }

      id = R.id.tv_variety;
      TextView tvVariety = ViewBindings.findChildViewById(rootView, id);
      if (tvVariety == null) {
        break missingId;
      }

      // Every lookup succeeded; the cast needs a LinearLayout root element.
      return new ActivityAiXhsDetailBinding((LinearLayout) rootView, lyBottomBinding,
          lyContentBinding, nestedScroll, titleBinding, tvName, tvTextNum, tvTrait, tvVariety);
    }
    // If tv_variety is absent, the message ends with a name of the form package:id/tv_variety.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
