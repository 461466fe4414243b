/*
 * Collects an essay request (subject, keywords, target length and a style picked from a preset
 * grid or typed in) and opens AiEssayGenerationDetailActivity with it as a string map under
 * "param_bean", using request code 273. The remaining-use count is fetched in onResume unless the
 * launching intent set the boolean "param_bean" extra. When that count is 0, the submit button
 * sends the user to VipOpenActivity instead. The preset grid and the custom style field clear each
 * other, so submit reads whichever one is set. When the detail screen returns RESULT_OK for
 * request 273, this screen finishes too.
 */
package com.dorratec.ppt.ui.write.essay;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.dorratec.ppt.base.SimpleActivity;
import com.dorratec.ppt.bean.AiWriteStyleBean;
import com.dorratec.ppt.bean.DrawWriteType;
import com.dorratec.ppt.databinding.ActivityAiEssayBinding;
import com.dorratec.ppt.ui.user.vip.VipOpenActivity;
import com.dorratec.ppt.ui.write.base.AIWriteStyleAdapter;
import com.dorratec.ppt.ui.write.base.UserWriteCountUtils;
import com.dorratec.ppt.ui.write.essay.detail.AiEssayGenerationDetailActivity;
import com.dorratec.ppt.ui.write.list.AiWriteWorkListActivity;
import com.dorratec.ppt.util.ActivityUtility;
import com.dorratec.ppt.util.CommonUtils;
import com.dorratec.ppt.util.Params;
import com.dorratec.ppt.util.ToastUtils;
import com.dorratec.ppt.widgets.GridSpacingItemDecoration;

import java.util.HashMap;
import java.util.Map;

public class AiEssayGenerationActivity extends SimpleActivity {
    private ActivityAiEssayBinding ui;
    /**
     * Remaining uses as last reported by UserWriteCountUtils; it stays -1 until a load succeeds,
     * and also whenever isFree skips the load, and only the value 0 blocks submitting.
     */
    private int count = -1;
    private boolean isFree;

    private AIWriteStyleAdapter mAdapter;

    @Override
    public ViewBinding getLayout() {
        // When true, the remaining-count lookup is skipped
        isFree = getIntent().getBooleanExtra("param_bean", false);
        ui = ActivityAiEssayBinding.inflate(getLayoutInflater());
        return ui;
    }

    @Override
    public void initEventAndData(Bundle savedInstanceState) {
        ActivityUtility.hideSysStatusColor(this);
        ui.title.tvTitle.setText("AI写作");
        ui.title.imgBack.setOnClickListener(v -> onBackPressed());
        ui.title.tvMenu.setVisibility(View.VISIBLE);
        ui.title.tvMenu.setOnClickListener(v -> {
            // The work list is opened with the aixz type name and the current title text as
            // extras.
            Params params = new Params("param_bean", DrawWriteType.aixz.name());
            params.put("title", ui.title.tvTitle.getText().toString());
            ActivityUtility.switchTo(mContext, AiWriteWorkListActivity.class, params);
        });
        mAdapter = new AIWriteStyleAdapter(mContext);
        mAdapter.update(AiWriteStyleBean.getStyleDataXwz());
        ui.recyclerStyle.setLayoutManager(new GridLayoutManager(mContext, 3));
        ui.recyclerStyle.addItemDecoration(new GridSpacingItemDecoration(3, 30, false));
        ui.recyclerStyle.setAdapter(mAdapter);
        // Picking a preset empties the custom field first; that text change carries an empty
        // value, so its watcher leaves the index alone and the new selection stands.
        mAdapter.setOnItemClickListener((view, position) -> {
            ui.evCustomStyle.setText("");
            mAdapter.setCurrentIndex(position);
            mAdapter.postChange();
        });
        ui.btnSubmit.setOnClickListener(v -> {
            // Nothing happens on tap unless CommonUtils.isLogin returns true; a count of -1 is not
            // treated as exhausted, so submitting goes ahead before the count has loaded.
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
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A custom style replaces any selected preset style
                if (!TextUtils.isEmpty(s)) {
                    mAdapter.setCurrentIndex(-1);
                    mAdapter.postChange();
                }
                // The counter shows the current length against 20, e.g. 7 typed characters show
                // 7/20; a preset click that empties the field brings it back to 0/20.
                ui.tvTextNum.setText(s.length() + "/20");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the VIP or detail screen refreshes the count; a
        // failed load leaves the previous value in place.
        if (!isFree)
            UserWriteCountUtils.loadCount(mContext, new UserWriteCountUtils.LoadCountResult() {
                @Override
                public void loadCountSuccess(int count) {
                    AiEssayGenerationActivity.this.count = count;
                    // -1 from the loader hides the remaining-uses label; any other value, such as
                    // 3, shows it with that number in the text.
                    if (AiEssayGenerationActivity.this.count == -1) {
                        ui.tvAnswerCount.setVisibility(View.GONE);
                    } else {
                        ui.tvAnswerCount.setVisibility(View.VISIBLE);
                        ui.tvAnswerCount.setText("剩" + AiEssayGenerationActivity.this.count + "次");
                    }
                }

                @Override
                public void loadCountError(String error) {

                }
            });
    }

    /**
     * Checks run in a fixed order and only the first failing one is shown as a toast: subject,
     * keywords, length present, length at most 2000, then a style.
     */
    private void submit() {
        String error = "";
        if (TextUtils.isEmpty(ui.evTitle.getText())) {
            error = "请输入文章主题";
        } else if (TextUtils.isEmpty(ui.evTextKey.getText())) {
            error = "请输入围绕关键字";
        } else if (TextUtils.isEmpty(ui.evTextNum.getText())) {
            error = "请输入生成文本字数";
        } else if (parseLength(ui.evTextNum.getText().toString()) > 2000) {
            error = "文本字数不能大于2000";
        } else if (TextUtils.isEmpty(mAdapter.getCurrentStyle()) && TextUtils.isEmpty(ui.evCustomStyle.getText())) {
            error = "请选择或输入风格";
        }
        if (TextUtils.isEmpty(error)) {
            Map<String, String> map = new HashMap<>();
            map.put("subject", ui.evTitle.getText().toString());
            map.put("keyword", ui.evTextKey.getText().toString());
            map.put("length", ui.evTextNum.getText().toString());
            // A non-empty preset style wins; the typed style is only sent when no preset is
            // selected.
            map.put("style", TextUtils.isEmpty(mAdapter.getCurrentStyle()) ? ui.evCustomStyle.getText().toString() : mAdapter.getCurrentStyle());
            Params params = new Params("param_bean", map);
            // Request code 273 is the value onActivityResult checks to close this screen after the
            // detail page succeeds.
            ActivityUtility.switchTo(mContext, AiEssayGenerationDetailActivity.class, params, 273);
        } else {
            ToastUtils.showShort(error);
        }
    }

    // Values that cannot be parsed as a number are treated as too large
    private static long parseLength(String text) {
        // Long.parseLong takes an optional sign and decimal digits only, so "12a" or a number too
        // long for a long lands in the catch below.
        try {
            return Long.parseLong(text);
        } catch (NumberFormatException e) {
            return Long.MAX_VALUE;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, including the cancelled code left by a plain back
        // press, keeps this screen open.
        if (resultCode != RESULT_OK) return;
        // Close this screen once the detail page finished successfully
        if (requestCode == 273) {
            finish();
        }
    }
}
