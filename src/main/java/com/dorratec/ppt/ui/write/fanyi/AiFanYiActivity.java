/*
 * Collects text to translate and a target language, picked from a preset grid or typed in, and
 * opens AiFanYiDetailActivity with them as a string map under "param_bean", using request code
 * 273. The boolean "param_bean" extra skips the remaining-use lookup in onResume. Otherwise a
 * count of 0 sends a logged-in user to VipOpenActivity on submit. Selecting a preset clears the
 * typed language, and typing one clears the preset selection. A RESULT_OK reply for request 273
 * finishes this screen.
 */
package com.dorratec.ppt.ui.write.fanyi;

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
import com.dorratec.ppt.databinding.ActivityAiFanyiBinding;
import com.dorratec.ppt.ui.user.vip.VipOpenActivity;
import com.dorratec.ppt.ui.write.base.AIWriteStyleAdapter;
import com.dorratec.ppt.ui.write.base.UserWriteCountUtils;
import com.dorratec.ppt.ui.write.fanyi.detail.AiFanYiDetailActivity;
import com.dorratec.ppt.ui.write.list.AiWriteWorkListActivity;
import com.dorratec.ppt.util.ActivityUtility;
import com.dorratec.ppt.util.CommonUtils;
import com.dorratec.ppt.util.Params;
import com.dorratec.ppt.util.ToastUtils;
import com.dorratec.ppt.widgets.GridSpacingItemDecoration;

import java.util.HashMap;
import java.util.Map;

public class AiFanYiActivity extends SimpleActivity {
    private ActivityAiFanyiBinding ui;
    /**
     * Remaining uses as last reported by UserWriteCountUtils; it stays -1 until a load succeeds or
     * while isFree skips the load, and only 0 blocks submitting.
     */
    private int count = -1;
    private boolean isFree;

    private AIWriteStyleAdapter mAdapter;

    @Override
    public ViewBinding getLayout() {
        // When true, the remaining-count lookup is skipped
        isFree = getIntent().getBooleanExtra("param_bean", false);
        ui = ActivityAiFanyiBinding.inflate(getLayoutInflater());
        return ui;
    }

    @Override
    public void initEventAndData(Bundle savedInstanceState) {
        ActivityUtility.hideSysStatusColor(this);
        ui.title.tvTitle.setText("文本翻译");
        ui.title.imgBack.setOnClickListener(v -> onBackPressed());
        ui.title.tvMenu.setVisibility(View.VISIBLE);
        ui.title.tvMenu.setOnClickListener(v -> {
            // The work list is opened with the wbfy type name and the current title text as
            // extras.
            Params params = new Params("param_bean", DrawWriteType.wbfy.name());
            params.put("title", ui.title.tvTitle.getText().toString());
            ActivityUtility.switchTo(mContext, AiWriteWorkListActivity.class, params);
        });
        // Clearing goes through setText, so the watcher below runs and the counter drops back to
        // 0/500.
        ui.tvClear.setOnClickListener(v -> ui.evTitle.setText(""));
        ui.evTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the input length against 500, e.g. 120 characters show
                // 120/500.
                ui.tvTextContentNum.setText(s.length() + "/500");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mAdapter = new AIWriteStyleAdapter(mContext);
        mAdapter.update(AiWriteStyleBean.getStyleDataWbfy());
        ui.recyclerStyle.setLayoutManager(new GridLayoutManager(mContext, 3));
        ui.recyclerStyle.addItemDecoration(new GridSpacingItemDecoration(3, 30, false));
        ui.recyclerStyle.setAdapter(mAdapter);
        // Picking a preset empties the custom field first; that change carries an empty value, so
        // its watcher does not reset the index and the new selection stands.
        mAdapter.setOnItemClickListener((view, position) -> {
            ui.evCustomStyle.setText("");
            mAdapter.setCurrentIndex(position);
            mAdapter.postChange();
        });
        ui.btnSubmit.setOnClickListener(v -> {
            // Nothing happens unless CommonUtils.isLogin returns true; a count still at -1 is not
            // treated as exhausted, so submitting proceeds before the count arrives.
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
                // A custom language replaces any selected preset
                if (!TextUtils.isEmpty(s)) {
                    mAdapter.setCurrentIndex(-1);
                    mAdapter.postChange();
                }
                // A typed language of 5 characters shows 5/20; a preset click that empties the
                // field shows 0/20.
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
        // Runs on every resume, so coming back from the VIP or detail screen refreshes the count;
        // a failed load keeps the previous value.
        if (!isFree)
            UserWriteCountUtils.loadCount(mContext, new UserWriteCountUtils.LoadCountResult() {
                @Override
                public void loadCountSuccess(int count) {
                    AiFanYiActivity.this.count = count;
                    // -1 hides the remaining-uses label; any other value, such as 2, shows it with
                    // that number.
                    if (AiFanYiActivity.this.count == -1) {
                        ui.tvAnswerCount.setVisibility(View.GONE);
                    } else {
                        ui.tvAnswerCount.setVisibility(View.VISIBLE);
                        ui.tvAnswerCount.setText("剩" + AiFanYiActivity.this.count + "次");
                    }
                }

                @Override
                public void loadCountError(String error) {

                }
            });
    }

    /**
     * Only two checks here: content present, then a preset or typed language; the first failure is
     * shown as a toast and nothing is launched.
     */
    private void submit() {
        String error = "";
        if (TextUtils.isEmpty(ui.evTitle.getText())) {
            error = "请输入想要翻译的内容";
        } else if (TextUtils.isEmpty(mAdapter.getCurrentStyle()) && TextUtils.isEmpty(ui.evCustomStyle.getText())) {
            error = "请选择或输入语言";
        }
        if (TextUtils.isEmpty(error)) {
            Map<String, String> map = new HashMap<>();
            map.put("content", ui.evTitle.getText().toString());
            // A non-empty preset wins; the typed language is only sent when no preset is selected.
            map.put("language", TextUtils.isEmpty(mAdapter.getCurrentStyle()) ? ui.evCustomStyle.getText().toString() : mAdapter.getCurrentStyle());
            Params params = new Params("param_bean", map);
            // Request code 273 must match the value onActivityResult checks, or this screen would
            // stay open after a successful translation.
            ActivityUtility.switchTo(mContext, AiFanYiDetailActivity.class, params, 273);
        } else {
            ToastUtils.showShort(error);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, including the cancelled code from a plain back press,
        // leaves this screen open.
        if (resultCode != RESULT_OK) return;
        // Close this screen once the detail page finished successfully
        if (requestCode == 273) {
            finish();
        }
    }
}
