/*
 * Collects the text to rewrite, a strength choice, a degree from the seek view and a style, then
 * opens the detail screen that requests and shows the rewritten text. Two instances of the shared
 * style adapter back two three-column grids: the upper grid picks the strength and the lower grid
 * picks the style. The style grid and the custom-style field clear each other, so only one source
 * of style is active at a time. The remaining-use count fetched in onResume gates the submit
 * button, and a RESULT_OK coming back from the detail screen closes this screen too.
 */
package com.dorratec.ppt.ui.write.aizngx;

import android.app.Activity;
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
import com.dorratec.ppt.databinding.ActivityAiZngxBinding;
import com.dorratec.ppt.ui.user.vip.VipOpenActivity;
import com.dorratec.ppt.ui.write.aizngx.detail.AiZngxDetailActivity;
import com.dorratec.ppt.ui.write.base.AIWriteStyleAdapter;
import com.dorratec.ppt.ui.write.base.UserWriteCountUtils;
import com.dorratec.ppt.ui.write.list.AiWriteWorkListActivity;
import com.dorratec.ppt.util.ActivityUtility;
import com.dorratec.ppt.util.CommonUtils;
import com.dorratec.ppt.util.Params;
import com.dorratec.ppt.util.ToastUtils;
import com.dorratec.ppt.widgets.GridSpacingItemDecoration;

import java.util.HashMap;
import java.util.Map;

public class AiZngxActivity extends SimpleActivity {
    private ActivityAiZngxBinding ui;
    private AIWriteStyleAdapter mAdapter;
    /**
     * Starts at -1, which is also the value for which onResume hides the remaining-count label;
     * only 0 blocks submitting, so -1 and any positive count let the user go on.
     */
    private int count = -1;
    private AIWriteStyleAdapter mUpdateAdapter;

    /**
     * Read from the boolean extra under "param_bean"; when true, onResume never fetches the count,
     * so count stays -1 and the submit button is never blocked.
     */
    private boolean isFree;

    @Override
    public ViewBinding getLayout() {
        isFree = getIntent().getBooleanExtra("param_bean", false);
        ui = ActivityAiZngxBinding.inflate(getLayoutInflater());
        return ui;
    }

    @Override
    public void initEventAndData(Bundle bundle) {
        ActivityUtility.hideSysStatusColor(this);
        ui.title.tvTitle.setText("AI改写");
        ui.title.imgBack.setOnClickListener(view -> onBackPressed());

        ui.title.tvMenu.setVisibility(View.VISIBLE);
        // Opens the saved-work list, passing this screen's type name and its current title text.
        ui.title.tvMenu.setOnClickListener(v -> {
            Params params = new Params("param_bean", DrawWriteType.aigx.name());
            params.put("title", ui.title.tvTitle.getText().toString());
            ActivityUtility.switchTo(mContext, AiWriteWorkListActivity.class, params);
        });

        // Strength grid: its adapter starts with the first item highlighted, and a click only
        // moves the highlight, so a strength value is always sent.
        mUpdateAdapter = new AIWriteStyleAdapter(mContext);
        mUpdateAdapter.update(AiWriteStyleBean.getStyleDataZngx2());
        ui.recyclerUpdateType.setLayoutManager(new GridLayoutManager(mContext, 3));
        ui.recyclerUpdateType.addItemDecoration(new GridSpacingItemDecoration(3, 40, false));
        ui.recyclerUpdateType.setAdapter(mUpdateAdapter);
        mUpdateAdapter.setOnItemClickListener((view, position) -> {
            mUpdateAdapter.setCurrentIndex(position);
            mUpdateAdapter.postChange();
        });

        mAdapter = new AIWriteStyleAdapter(mContext);
        mAdapter.update(AiWriteStyleBean.getStyleDataZngx());
        ui.recyclerStyle.setLayoutManager(new GridLayoutManager(mContext, 3));
        ui.recyclerStyle.addItemDecoration(new GridSpacingItemDecoration(3, 40, false));
        ui.recyclerStyle.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((view, position) -> {
            // Clearing the custom field first is safe because its watcher only deselects the grid
            // when the text is non-empty, so the index set on the next line is not undone; the
            // counter also drops back to zero.
            ui.evCustomStyle.setText("");
            mAdapter.setCurrentIndex(position);
            mAdapter.postChange();
        });

        ui.evTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only shows the length against 2000, e.g. 150 typed characters gives "150/2000";
                // this code does not cut the text.
                ui.tvTextContentNum.setText(s.length() + "/2000");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        ui.btnSubmit.setOnClickListener(v -> {
            // Submitting needs a logged-in user; a count of 0 sends the user to the membership
            // screen instead, while -1 or any positive count goes on to validation in submit().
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
                //当编辑框有字的时候 默认选择自定义功能
                if (!TextUtils.isEmpty(s)) {
                    // Any text in the custom field sets the grid index to -1, so getCurrentStyle
                    // returns an empty string and submit falls back to this text.
                    mAdapter.setCurrentIndex(-1);
                    mAdapter.postChange();
                }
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
        if (isFree) {
            return;
        }
        //每次回截面刷新用户问答次数
        UserWriteCountUtils.loadCount(mContext, new UserWriteCountUtils.LoadCountResult() {
            @Override
            public void loadCountSuccess(int question) {
                count = question;
                if (count == -1) {
                    ui.tvAnswerCount.setVisibility(View.GONE);
                } else {
                    ui.tvAnswerCount.setVisibility(View.VISIBLE);
                    ui.tvAnswerCount.setText("剩" + count + "次");
                }
            }

            @Override
            public void loadCountError(String msg) {

            }
        });
    }

    /**
     * Checks run in order, content first and then style, and only the first failing message is
     * shown as a toast; every map value is a string because the detail screen sends them as form
     * fields and shows them as text.
     */
    private void submit() {
        String checkData = "";
        if (TextUtils.isEmpty(ui.evTitle.getText())) {
            checkData = "请输入文章内容";
        } else if (TextUtils.isEmpty(mAdapter.getCurrentStyle()) && TextUtils.isEmpty(ui.evCustomStyle.getText())) {
            checkData = "请选择或输入风格";
        }
        if (TextUtils.isEmpty(checkData)) {
            Map<String, String> data = new HashMap<>();
            data.put("content", ui.evTitle.getText().toString());
            //改写强度
            data.put("strength", mUpdateAdapter.getCurrentStyle());
            //程度
            data.put("degree", String.valueOf(ui.seekView.getProgress()));
            //风格
            data.put("style", TextUtils.isEmpty(mAdapter.getCurrentStyle()) ? ui.evCustomStyle.getText().toString() : mAdapter.getCurrentStyle());

            // Request code 0x111 links this launch to onActivityResult, which closes this screen
            // when the detail screen returns RESULT_OK.
            ActivityUtility.switchTo(mContext, AiZngxDetailActivity.class, new Params("param_bean", data), 0x111);
        } else {
            ToastUtils.showShort(checkData);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result keeps this screen open with its inputs intact, e.g. when the detail
        // screen's re-edit button finishes it without setting a result, which leaves the default
        // RESULT_CANCELED.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 0x111:
                finish();
                break;
        }
    }
}
