/*
 * Exposes the views of the activity_ai_ppt_outline layout as final fields: a ConstraintLayout, a
 * NestedScrollView, an EditText tvContent, three TextViews (tvEdit, tvReWrite, tvSubmit) and the
 * included title layout. inflate builds the tree from the layout resource, and bind resolves each
 * child by id beneath the root. An instance is produced only when all seven children are present.
 * Any absent id stops bind at that point and raises an exception that names it, so the fields
 * never hold null.
 */
package com.dorratec.ppt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.ppt.R;

/**
 * ai大纲编辑
 */
public final class ActivityAiPptOutlineBinding implements ViewBinding {
    /**
     * The root bind received, cast to LinearLayout; getRoot returns this same instance.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout llBottomContainer;

    @NonNull
    public final NestedScrollView nestedScroll;

    @NonNull
    public final LayoutShareTitleBinding title;

    /**
     * bind assigns the view at tv_content to an EditText, so that view must be an EditText or a
     * subclass, or the assignment throws ClassCastException.
     */
    @NonNull
    public final EditText tvContent;

    @NonNull
    public final TextView tvEdit;

    @NonNull
    public final TextView tvReWrite;

    @NonNull
    public final TextView tvSubmit;

    private ActivityAiPptOutlineBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout llBottomContainer, @NonNull NestedScrollView nestedScroll,
            @NonNull LayoutShareTitleBinding title, @NonNull EditText tvContent,
            @NonNull TextView tvEdit, @NonNull TextView tvReWrite,
            @NonNull TextView tvSubmit) {
        this.rootView = rootView;
        this.llBottomContainer = llBottomContainer;
        this.nestedScroll = nestedScroll;
        this.title = title;
        this.tvContent = tvContent;
        this.tvEdit = tvEdit;
        this.tvReWrite = tvReWrite;
        this.tvSubmit = tvSubmit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent: the result is detached and has no parent-specific layout params.
     */
    @NonNull
    public static ActivityAiPptOutlineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAiPptOutlineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done separately, so inflate returns the layout root that bind expects
        // rather than the parent.
        View root = inflater.inflate(R.layout.activity_ai_ppt_outline, parent, false);
        // A true flag with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAiPptOutlineBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each lookup below updates id before searching, so after a break id identifies exactly
        // which required view was missing. Views are checked in declaration order, starting with
        // ll_bottom_container.
        missingId: {
            id = R.id.ll_bottom_container;
            ConstraintLayout llBottomContainer = ViewBindings.findChildViewById(rootView, id);
            if (llBottomContainer == null) {
                break missingId;
            }

            id = R.id.nested_scroll;
            NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
            if (nestedScroll == null) {
                break missingId;
            }

            id = R.id.title;
            View title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // The nested title binding is created right after its view is found, before tv_content
            // and the TextViews are searched.
            LayoutShareTitleBinding binding_title = LayoutShareTitleBinding.bind(title);

            id = R.id.tv_content;
            EditText tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_edit;
            TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
            if (tvEdit == null) {
                break missingId;
            }

            id = R.id.tv_re_write;
            TextView tvReWrite = ViewBindings.findChildViewById(rootView, id);
            if (tvReWrite == null) {
                break missingId;
            }

            id = R.id.tv_submit;
            TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmit == null) {
                break missingId;
            }

            // All seven lookups succeeded by this point; the root must be a LinearLayout or this
            // cast throws.
            return new ActivityAiPptOutlineBinding((LinearLayout) rootView, llBottomContainer,
                    nestedScroll, binding_title, tvContent, tvEdit, tvReWrite, tvSubmit);
        }
        // Converts the failing id to its resource name so the message reads as a name rather than
        // an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
