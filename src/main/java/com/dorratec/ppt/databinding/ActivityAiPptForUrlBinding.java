/*
 * Binds the activity_ai_ppt_for_url layout to typed fields: two EditText inputs (evDrawPrompt and
 * evDrawText), the included lySubmit and title sub-layouts, and the LinearLayout root. inflate
 * creates the view tree and hands it to bind, which finds the four children by id in a fixed
 * order. bind either returns a fully populated instance or throws, naming the first missing id.
 * Fields are final and set only in the private constructor.
 */
package com.dorratec.ppt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.ppt.R;

/**
 * Instances are created only through bind, so every public field is non-null once an object
 * exists.
 */
public final class ActivityAiPptForUrlBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText evDrawPrompt;

    @NonNull
    public final EditText evDrawText;

    @NonNull
    public final LayoutBtnSubmitBinding lySubmit;

    @NonNull
    public final LayoutShareTitleBinding title;

    private ActivityAiPptForUrlBinding(@NonNull LinearLayout rootView, @NonNull EditText evDrawPrompt,
            @NonNull EditText evDrawText, @NonNull LayoutBtnSubmitBinding lySubmit,
            @NonNull LayoutShareTitleBinding title) {
        this.rootView = rootView;
        this.evDrawPrompt = evDrawPrompt;
        this.evDrawText = evDrawText;
        this.lySubmit = lySubmit;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAiPptForUrlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAiPptForUrlBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the layout root itself; parent, when given, only supplies
        // layout params here.
        View root = inflater.inflate(R.layout.activity_ai_ppt_for_url, parent, false);
        // Requires a non-null parent whenever attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAiPptForUrlBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Order matters only for error reporting: if both EditTexts are absent, ev_draw_prompt is
        // the id named in the exception because it is tried first.
        missingId: {
            id = R.id.ev_draw_prompt;
            EditText evDrawPrompt = ViewBindings.findChildViewById(rootView, id);
            if (evDrawPrompt == null) {
                break missingId;
            }

            id = R.id.ev_draw_text;
            EditText evDrawText = ViewBindings.findChildViewById(rootView, id);
            if (evDrawText == null) {
                break missingId;
            }

            id = R.id.ly_submit;
            View lySubmit = ViewBindings.findChildViewById(rootView, id);
            if (lySubmit == null) {
                break missingId;
            }
            LayoutBtnSubmitBinding binding_lySubmit = LayoutBtnSubmitBinding.bind(lySubmit);

            id = R.id.title;
            View title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // The title view is wrapped into a LayoutShareTitleBinding only after it is found; the
            // raw View itself is not kept.
            LayoutShareTitleBinding binding_title = LayoutShareTitleBinding.bind(title);

            // The cast requires the layout's root element to be a LinearLayout.
            return new ActivityAiPptForUrlBinding((LinearLayout) rootView, evDrawPrompt,
                    evDrawText, binding_lySubmit, binding_title);
        }
        // Reached only through a break, so id names the view whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
