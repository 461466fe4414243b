/*
 * Holds direct references to the views of the activity_ai_ppt_for_title layout so callers can use
 * them without repeated id lookups. The inflate overloads build the view tree from that layout
 * resource and pass it to bind. bind looks up each required child by id, wraps the two included
 * sub-layouts (lySubmit and title) in their own binding objects, and returns a single object whose
 * fields never change. Every field is assigned once in the private constructor, so an instance
 * exists only if all nine children were found. A missing child makes bind throw instead of
 * returning a partial binding.
 */
package com.dorratec.ppt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.ppt.R;

/**
 * 主标题生成PPT
 */
public final class ActivityAiPptForTitleBinding implements ViewBinding {
    /**
     * Top view of the inflated layout. bind casts it to LinearLayout, so the layout's root element
     * must be one, and getRoot hands this same instance back to the caller for display.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText evDrawText;

    /**
     * Binding for an included layout, built in bind from the view found under ly_submit; that
     * layout's own children are reached through this object rather than through this class.
     */
    @NonNull
    public final LayoutBtnSubmitBinding lySubmit;

    /**
     * The five Guideline fields are ConstraintLayout guides. bind looks them up and requires them
     * like any other view, even though a guide draws nothing.
     */
    @NonNull
    public final Guideline parentLeft;

    @NonNull
    public final Guideline parentRight;

    @NonNull
    public final Guideline parentTitleLeft;

    @NonNull
    public final Guideline parentTitleTop;

    @NonNull
    public final Guideline parentTop;

    @NonNull
    public final RecyclerView recyclerInput;

    @NonNull
    public final LayoutShareTitleBinding title;

    /**
     * Private, so instances come only from bind, which has already checked that every argument is
     * a non-null view of the expected type.
     */
    private ActivityAiPptForTitleBinding(@NonNull LinearLayout rootView, @NonNull EditText evDrawText,
            @NonNull LayoutBtnSubmitBinding lySubmit, @NonNull Guideline parentLeft,
            @NonNull Guideline parentRight, @NonNull Guideline parentTitleLeft,
            @NonNull Guideline parentTitleTop, @NonNull Guideline parentTop,
            @NonNull RecyclerView recyclerInput, @NonNull LayoutShareTitleBinding title) {
        this.rootView = rootView;
        this.evDrawText = evDrawText;
        this.lySubmit = lySubmit;
        this.parentLeft = parentLeft;
        this.parentRight = parentRight;
        this.parentTitleLeft = parentTitleLeft;
        this.parentTitleTop = parentTitleTop;
        this.parentTop = parentTop;
        this.recyclerInput = recyclerInput;
        this.title = title;
    }

    /**
     * Returns the same root on every call; nothing is copied or re-inflated.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Form with no parent: the root gets no parent-derived layout params and is not attached, so
     * the caller must add it somewhere or set it as content.
     */
    @NonNull
    public static ActivityAiPptForTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAiPptForTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate returning the layout's own root rather than the parent,
        // which bind needs in order to search beneath it; parent, when given, only supplies layout
        // params.
        View root = inflater.inflate(R.layout.activity_ai_ppt_for_title, parent, false);
        // attachToParent true with a null parent reaches parent.addView and throws
        // NullPointerException, so true must be paired with a real parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches the descendants of an already inflated rootView. The id variable always holds the
     * id last tried, so a failed lookup can be reported by name.
     */
    @NonNull
    public static ActivityAiPptForTitleBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The labeled block acts as a single failure exit: any break skips the return below and
        // falls through to the throw, with id still set to the view that was not found. Lookups
        // run in the order written, so when several views are missing only the first is reported.
        missingId: {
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
            // The nested binding is created as soon as its container view is found, before the
            // remaining ids here are looked up.
            LayoutBtnSubmitBinding binding_lySubmit = LayoutBtnSubmitBinding.bind(lySubmit);

            id = R.id.parent_left;
            Guideline parentLeft = ViewBindings.findChildViewById(rootView, id);
            if (parentLeft == null) {
                break missingId;
            }

            id = R.id.parent_right;
            Guideline parentRight = ViewBindings.findChildViewById(rootView, id);
            if (parentRight == null) {
                break missingId;
            }

            id = R.id.parent_title_left;
            Guideline parentTitleLeft = ViewBindings.findChildViewById(rootView, id);
            if (parentTitleLeft == null) {
                break missingId;
            }

            id = R.id.parent_title_top;
            Guideline parentTitleTop = ViewBindings.findChildViewById(rootView, id);
            if (parentTitleTop == null) {
                break missingId;
            }

            id = R.id.parent_top;
            Guideline parentTop = ViewBindings.findChildViewById(rootView, id);
            if (parentTop == null) {
                break missingId;
            }

            id = R.id.recycler_input;
            RecyclerView recyclerInput = ViewBindings.findChildViewById(rootView, id);
            if (recyclerInput == null) {
                break missingId;
            }

            id = R.id.title;
            View title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            LayoutShareTitleBinding binding_title = LayoutShareTitleBinding.bind(title);

            // The cast assumes the layout root is a LinearLayout; any other root type throws
            // ClassCastException here even when every child was found.
            return new ActivityAiPptForTitleBinding((LinearLayout) rootView, evDrawText,
                    binding_lySubmit, parentLeft, parentRight, parentTitleLeft, parentTitleTop,
                    parentTop, recyclerInput, binding_title);
        }
        // getResourceName turns the numeric id into its full package:type/entry name, so a missing
        // title view is reported with a name ending in id/title rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here makes a mismatch between layout and binding surface at bind time instead of
        // later, at the first use of a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
