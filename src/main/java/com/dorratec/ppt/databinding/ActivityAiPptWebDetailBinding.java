/*
 * Binds the activity_ai_ppt_web_detail layout, whose root is a CoordinatorLayout, to a
 * ProgressBar, a WebView and the included common title layout. inflate produces the view tree and
 * passes it to bind, which resolves the three children by id in order. bind builds the binding
 * only when all three exist; otherwise it throws with the name of the first id not found.
 */
package com.dorratec.ppt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.ppt.R;

public final class ActivityAiPptWebDetailBinding implements ViewBinding {
    /**
     * The other bindings here have LinearLayout roots, but this one is a CoordinatorLayout, and
     * getRoot returns it with that type.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Uses LayoutCommonTitleBinding rather than the LayoutShareTitleBinding of the other screens;
     * the title's children are reached through this object.
     */
    @NonNull
    public final LayoutCommonTitleBinding title;

    @NonNull
    public final WebView webView;

    private ActivityAiPptWebDetailBinding(@NonNull CoordinatorLayout rootView,
            @NonNull ProgressBar progressBar, @NonNull LayoutCommonTitleBinding title,
            @NonNull WebView webView) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.title = title;
        this.webView = webView;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAiPptWebDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAiPptWebDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the CoordinatorLayout itself. The later addView
        // requires parent to be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_ai_ppt_web_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAiPptWebDetailBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // progress_bar is tried first, then title, then web_view; the first null result breaks out
        // with id still pointing at that view.
        missingId: {
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.title;
            View title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            LayoutCommonTitleBinding binding_title = LayoutCommonTitleBinding.bind(title);

            id = R.id.web_view;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the layout root is not a
            // CoordinatorLayout.
            return new ActivityAiPptWebDetailBinding((CoordinatorLayout) rootView, progressBar,
                    binding_title, webView);
        }
        // Turns the id recorded at the failed lookup into its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
