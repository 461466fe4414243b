/*
 * Binds the activity_ai_tpys layout to typed fields under a LinearLayout root: a Button, an
 * ImageView, a FrameLayout, a LinearLayout, a SeekBar, three TextViews and the included title
 * layout. It has the same structure as ActivityAiTpgszhBinding, except that a SeekBar and an extra
 * TextView (tvImgCompress) replace the RecyclerView. inflate builds the views, and bind looks up
 * all nine children by id in order. bind then returns a complete instance or throws with the first
 * missing id.
 */
package com.dorratec.ppt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.ppt.R;

/**
 * 图片压缩
 */
public final class ActivityAiTpysBinding implements ViewBinding {
    /**
     * The root bind received and cast to LinearLayout; getRoot returns this same instance.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final ImageView imgUpload;

    @NonNull
    public final FrameLayout lyImgAdd;

    @NonNull
    public final LinearLayout lyImgAddPrompt;

    /**
     * bind only locates the SeekBar; its range, progress and listener are not set here.
     */
    @NonNull
    public final SeekBar seekView;

    @NonNull
    public final LayoutShareTitleBinding title;

    @NonNull
    public final TextView tvAnswerCount;

    @NonNull
    public final TextView tvImgCompress;

    @NonNull
    public final TextView tvImgInfo;

    /**
     * Arguments arrive in the same order bind found them, and every one is non-null by the time
     * this runs.
     */
    private ActivityAiTpysBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
            @NonNull ImageView imgUpload, @NonNull FrameLayout lyImgAdd,
            @NonNull LinearLayout lyImgAddPrompt, @NonNull SeekBar seekView,
            @NonNull LayoutShareTitleBinding title, @NonNull TextView tvAnswerCount,
            @NonNull TextView tvImgCompress, @NonNull TextView tvImgInfo) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.imgUpload = imgUpload;
        this.lyImgAdd = lyImgAdd;
        this.lyImgAddPrompt = lyImgAddPrompt;
        this.seekView = seekView;
        this.title = title;
        this.tvAnswerCount = tvAnswerCount;
        this.tvImgCompress = tvImgCompress;
        this.tvImgInfo = tvImgInfo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAiTpysBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with no parent and no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAiTpysBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps inflate returning the layout root, which bind then casts.
        View root = inflater.inflate(R.layout.activity_ai_tpys, parent, false);
        // Requires a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAiTpysBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Lookups proceed btn_submit, img_upload, ly_img_add, ly_img_add_prompt, seek_view, title,
        // tv_answer_count, tv_img_compress, tv_img_info. A null at any step breaks out with id set
        // to that step, so only the earliest missing view is reported.
        missingId: {
            id = R.id.btn_submit;
            Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.img_upload;
            ImageView imgUpload = ViewBindings.findChildViewById(rootView, id);
            if (imgUpload == null) {
                break missingId;
            }

            id = R.id.ly_img_add;
            FrameLayout lyImgAdd = ViewBindings.findChildViewById(rootView, id);
            if (lyImgAdd == null) {
                break missingId;
            }

            id = R.id.ly_img_add_prompt;
            LinearLayout lyImgAddPrompt = ViewBindings.findChildViewById(rootView, id);
            if (lyImgAddPrompt == null) {
                break missingId;
            }

            // The result is cast to the assigned type; if seek_view is not a SeekBar, this throws
            // ClassCastException instead of taking the missing-id path.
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
            // The nested title binding is built as soon as its view is found, before the three
            // TextViews are searched.
            LayoutShareTitleBinding binding_title = LayoutShareTitleBinding.bind(title);

            id = R.id.tv_answer_count;
            TextView tvAnswerCount = ViewBindings.findChildViewById(rootView, id);
            if (tvAnswerCount == null) {
                break missingId;
            }

            id = R.id.tv_img_compress;
            TextView tvImgCompress = ViewBindings.findChildViewById(rootView, id);
            if (tvImgCompress == null) {
                break missingId;
            }

            id = R.id.tv_img_info;
            TextView tvImgInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvImgInfo == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast.
            return new ActivityAiTpysBinding((LinearLayout) rootView, btnSubmit, imgUpload, lyImgAdd,
                    lyImgAddPrompt, seekView, binding_title, tvAnswerCount, tvImgCompress, tvImgInfo);
        }
        // Only reached via break; the NullPointerException message carries the resource name of
        // the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
