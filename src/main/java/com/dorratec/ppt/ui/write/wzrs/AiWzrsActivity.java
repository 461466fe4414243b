/*
 * Collects article text and a rewrite style, then opens the generation screen with both, after a
 * login check and a remaining-use check. The style comes either from a three-column preset grid or
 * from a custom text field, and the two choices clear each other. When the screen was not opened
 * as free, onResume refreshes the remaining count from the server. A zero count sends the user to
 * the VIP screen instead of submitting. When generation returns RESULT_OK, this screen closes too.
 */
package com.dorratec.ppt.ui.write.wzrs;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import com.dorratec.ppt.databinding.ActivityAiWzrsBinding;
import com.dorratec.ppt.ui.user.vip.VipOpenActivity;
import com.dorratec.ppt.ui.write.base.AIWriteStyleAdapter;
import com.dorratec.ppt.ui.write.base.UserWriteCountUtils;
import com.dorratec.ppt.ui.write.list.AiWriteWorkListActivity;
import com.dorratec.ppt.ui.write.wzrs.detail.AiWzrsDetailActivity;
import com.dorratec.ppt.util.ActivityUtility;
import com.dorratec.ppt.util.CommonUtils;
import com.dorratec.ppt.util.Params;
import com.dorratec.ppt.util.ToastUtils;
import com.dorratec.ppt.widgets.GridSpacingItemDecoration;

import java.util.HashMap;
import java.util.Map;

@SuppressLint("SetTextI18n")
public class AiWzrsActivity extends SimpleActivity {
    private ActivityAiWzrsBinding ui;
    private AIWriteStyleAdapter mAdapter;
    /**
     * Read from the "param_bean" extra, defaulting to false. When true, no count is loaded, so
     * count stays -1 and submitting is never blocked by the quota.
     */
    private boolean isFree;
    /**
     * -1 means unlimited or not yet loaded, and 0 means no uses left. Only exactly 0 blocks
     * submission.
     */
    private int count = -1;

    @Override
    public ViewBinding getLayout() {
        isFree = getIntent().getBooleanExtra("param_bean", false);
        return ui = ActivityAiWzrsBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initEventAndData(Bundle saveInstanceState) {
        ActivityUtility.hideSysStatusColor(this);
        ui.title.tvTitle.setText("文章润色");
        ui.title.imgBack.setOnClickListener(v -> onBackPressed());
        ui.title.tvMenu.setVisibility(View.VISIBLE);
        ui.title.tvMenu.setOnClickListener(v -> {
            // Opens the work list filtered by this feature's type name, passing the current title
            // along.
            Params params = new Params("param_bean", DrawWriteType.wzrs.name());
            params.put("title", ui.title.tvTitle.getText().toString());
            ActivityUtility.switchTo(mContext, AiWriteWorkListActivity.class, params);
        });
        mAdapter = new AIWriteStyleAdapter(mContext);
        mAdapter.update(AiWriteStyleBean.getStyleDataZngx());
        ui.recyclerStyle.setLayoutManager(new GridLayoutManager(mContext, 3));
        ui.recyclerStyle.addItemDecoration(new GridSpacingItemDecoration(3, 40, false));
        ui.recyclerStyle.setAdapter(mAdapter);
        // Clearing the custom field first fires its watcher with empty text, which leaves the
        // index alone. Only then is the tapped preset selected, so the preset is not immediately
        // undone.
        mAdapter.setOnItemClickListener((view, position) -> {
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
                // Shows the character count against 2000. Nothing here stops longer input.
                ui.tvTextContentNum.setText(s.length() + "/2000");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        ui.btnSubmit.setOnClickListener(v -> {
            //立即生成
            if (!CommonUtils.isLogin(mContext)) {
                return;
            }
            if (count == 0) {
                ToastUtils.showShort("免费次数已经用完啦");
                ActivityUtility.switchTo(mContext, VipOpenActivity.class);
            } else {
                submit();
            }
        });

        ui.evCustomStyle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty custom style deselects the grid preset. Clearing the field does
                // not reselect one.
                if (!TextUtils.isEmpty(s)) {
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
        if (!isFree) {
            //非免费时，查询剩余次数
            UserWriteCountUtils.loadCount(mContext, new UserWriteCountUtils.LoadCountResult() {
                @Override
                public void loadCountSuccess(int count) {
                    // The callback parameter shadows the field, hence the qualified name. For
                    // example, a value of 3 shows "剩3次", and -1 hides the label.
                    AiWzrsActivity.this.count = count;
                    if (AiWzrsActivity.this.count == -1) {
                        //无限制
                        ui.tvAnswerCount.setVisibility(View.GONE);
                    } else {
                        ui.tvAnswerCount.setVisibility(View.VISIBLE);
                        ui.tvAnswerCount.setText("剩" + AiWzrsActivity.this.count + "次");
                    }
                }

                @Override
                public void loadCountError(String error) {

                }
            });
        }
    }

    private void submit() {
        // Content is checked before style, so with both missing only the content message is shown.
        String err = "";
        if (TextUtils.isEmpty(ui.evTitle.getText())) {
            err = "请输入文章内容";
        } else if (TextUtils.isEmpty(mAdapter.getCurrentStyle()) && TextUtils.isEmpty(ui.evCustomStyle.getText())) {
            err = "请选择或输入风格";
        }
        if (TextUtils.isEmpty(err)) {
            //提交
            Map<String, Object> params = new HashMap<>();
            params.put("content", ui.evTitle.getText().toString());
            // A selected preset wins over the custom text. Because the two clear each other,
            // normally only one is set.
            params.put("style", TextUtils.isEmpty(mAdapter.getCurrentStyle()) ? ui.evCustomStyle.getText().toString() : mAdapter.getCurrentStyle());
            //跳转到生成界面
            ActivityUtility.switchTo(mContext, AiWzrsDetailActivity.class, new Params("param_bean", params), 273);
        } else {
            ToastUtils.showShort(err);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        // 273 matches the request code used when starting the detail screen in submit.
        if (requestCode == 273) {
            //生成成功，结束当前界面
            finish();
        }
    }

}
