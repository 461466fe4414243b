/*
 * Collects a question, a target length and a writing style for the zhwd write type, then opens
 * AiZhwdDetailActivity with them. The style comes either from a 3-column preset grid or from free
 * text, and the grid click handler and the text watcher keep the two from both being set. Unless
 * the screen was opened as free, each resume loads the remaining-use count, which the submit
 * button checks before validating. A RESULT_OK reply to request code 273 finishes this screen too.
 */
package com.dorratec.ppt.ui.write.zhwd;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.dorratec.ppt.base.SimpleActivity;
import com.dorratec.ppt.bean.AiWriteStyleBean;
import com.dorratec.ppt.bean.DrawWriteType;
import com.dorratec.ppt.databinding.ActivityAiZhwdBinding;
import com.dorratec.ppt.ui.user.vip.VipOpenActivity;
import com.dorratec.ppt.ui.write.base.AIWriteStyleAdapter;
import com.dorratec.ppt.ui.write.base.UserWriteCountUtils;
import com.dorratec.ppt.ui.write.list.AiWriteWorkListActivity;
import com.dorratec.ppt.ui.write.zhwd.detail.AiZhwdDetailActivity;
import com.dorratec.ppt.util.ActivityUtility;
import com.dorratec.ppt.util.CommonUtils;
import com.dorratec.ppt.util.Params;
import com.dorratec.ppt.util.ToastUtils;
import com.dorratec.ppt.widgets.GridSpacingItemDecoration;

import java.util.HashMap;
import java.util.Map;

public class AiZhwdActivity extends SimpleActivity {
    private ActivityAiZhwdBinding ui;
    private AIWriteStyleAdapter mAdapter;
    /**
     * Starts at -1, which never blocks submitting; only a loaded value of 0 redirects to
     * VipOpenActivity.
     */
    private int count = -1;
    /**
     * True when the "param_bean" boolean extra is set, which stops onResume from loading the
     * count.
     */
    private boolean isFree;

    @Override
    public ViewBinding getLayout() {
        isFree = getIntent().getBooleanExtra("param_bean", false);
        return (ui = ActivityAiZhwdBinding.inflate(getLayoutInflater()));
    }

    @Override
    public void initEventAndData(Bundle savedInstanceState) {
        ActivityUtility.hideSysStatusColor(this);
        ui.title.tvTitle.setText("知乎问答");
        ui.title.imgBack.setOnClickListener(v -> onBackPressed());
        ui.title.tvMenu.setVisibility(View.VISIBLE);
        // Opens the work list for the zhwd type and passes the shown title along.
        ui.title.tvMenu.setOnClickListener(v -> {
            Params params = new Params("param_bean", DrawWriteType.zhwd.name());
            params.put("title",ui.title.tvTitle.getText().toString());
            ActivityUtility.switchTo(mContext, AiWriteWorkListActivity.class, params);
        });

        mAdapter = new AIWriteStyleAdapter(mContext);
        mAdapter.update(AiWriteStyleBean.getStyleDataZhwd());
        ui.recyclerStyle.setLayoutManager(new GridLayoutManager(mContext, 3));
        // Spacing is laid out for the same 3 columns as the GridLayoutManager.
        ui.recyclerStyle.addItemDecoration(new GridSpacingItemDecoration(3, 40, false));
        ui.recyclerStyle.setAdapter(mAdapter);

        // The text is cleared before the index is set; the watcher ignores empty text, so the
        // clicked preset stays selected.
        mAdapter.setOnItemClickListener((view, position) -> {
            ui.evCustomStyle.setText("");
            mAdapter.setCurrentIndex(position);
            mAdapter.postChange();
        });

        ui.btnSubmit.setOnClickListener(v -> {
            // Not being logged in does nothing. A count of 0 blocks and shows the VIP screen; -1
            // or any positive count reaches submit().
            if (CommonUtils.isLogin(mContext)) {
                if (count == 0) {
                    ToastUtils.showShort("免费次数已经用完啦");
                    ActivityUtility.switchTo(mContext, VipOpenActivity.class);
                } else {
                    submit();
                }
            }
        });

        ui.evCustomStyle.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A non-empty custom style deselects the grid, so submit() sends the typed text
                // instead of a preset.
                if (!TextUtils.isEmpty(s)) {
                    mAdapter.setCurrentIndex(-1);
                    mAdapter.postChange();
                }
                // Shows the typed length out of 20 on every change, including a clear after a grid
                // click.
                ui.tvTextNum.setText(s.length() + "/20");
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void afterTextChanged(Editable s) {}
        });

    }
    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume, so a purchase made on the VIP screen shows up when returning
        // here.
        if (!isFree) {
            UserWriteCountUtils.loadCount(mContext, new UserWriteCountUtils.LoadCountResult() {
                @Override
                public void loadCountSuccess(int count) {
                    AiZhwdActivity.this.count = count;
                    // -1 hides the label; a value such as 5 shows it with that number.
                    if (AiZhwdActivity.this.count == -1) {
                        ui.tvAnswerCount.setVisibility(View.GONE);
                    } else {
                        ui.tvAnswerCount.setVisibility(View.VISIBLE);
                        ui.tvAnswerCount.setText("剩" + AiZhwdActivity.this.count + "次");
                    }
                }

                // The previous count is kept on error, so before any successful load it is still
                // -1 and submitting is allowed.
                @Override
                public void loadCountError(String errorMsg) {

                }
            });
        }
    }


    private void submit() {
        String msg = "";
        // The question and length are checked before the style, unlike the xhs form; only the
        // first failing message is shown.
        if (TextUtils.isEmpty(ui.evQuestion.getText())) {
            msg = "请输入知乎的问题";
        }else if (TextUtils.isEmpty(ui.evTextNum.getText())) {
            msg = "请输入生成文本字数";
        }else if ((Integer.parseInt(ui.evTextNum.getText().toString()) > 2000)) {
            msg = "文本字数不能大于2000";
        }else if (TextUtils.isEmpty(mAdapter.getCurrentStyle()) && TextUtils.isEmpty(ui.evCustomStyle.getText())){
            msg = "请选择或输入风格";
        }
        if (TextUtils.isEmpty(msg)){
            Map<String,String> params = new HashMap<>();
            params.put("question",ui.evQuestion.getText().toString());
            params.put("length",ui.evTextNum.getText().toString());
            // The preset takes priority; the typed style is used only when no preset is selected.
            params.put("style",TextUtils.isEmpty(mAdapter.getCurrentStyle())? ui.evCustomStyle.getText().toString():
                    mAdapter.getCurrentStyle());
            // AiZhwdDetailActivity reads this map back from the same key; request code 273 lets
            // onActivityResult close this form after a successful result.
            ActivityUtility.switchTo(mContext,AiZhwdDetailActivity.class,new Params("param_bean",params),273);
        }else {
            ToastUtils.showShort(msg);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as backing out of the detail screen, leave this form
        // open with its fields kept.
        if (resultCode != RESULT_OK)return;
        if (requestCode == 273) {
            finish();
        }
    }
}
