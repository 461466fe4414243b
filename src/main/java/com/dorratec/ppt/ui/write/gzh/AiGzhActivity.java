/*
 * Collects a subject, keywords, a length and a style for the gzh write type, checks them, and
 * opens AiGzhDetailActivity with the values as a map. count starts at -1 and is refreshed in
 * onResume only when isFree is false. The submit button is blocked only when count is exactly 0,
 * and it then sends the user to the VIP screen. The style comes from either a grid pick or custom
 * text. When the detail screen returns RESULT_OK for request 273, this screen also finishes.
 */
package com.dorratec.ppt.ui.write.gzh;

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
import com.dorratec.ppt.databinding.ActivityAiGzhBinding;
import com.dorratec.ppt.ui.user.vip.VipOpenActivity;
import com.dorratec.ppt.ui.write.base.AIWriteStyleAdapter;
import com.dorratec.ppt.ui.write.base.UserWriteCountUtils;
import com.dorratec.ppt.ui.write.gzh.detail.AiGzhDetailActivity;
import com.dorratec.ppt.ui.write.list.AiWriteWorkListActivity;
import com.dorratec.ppt.util.ActivityUtility;
import com.dorratec.ppt.util.CommonUtils;
import com.dorratec.ppt.util.Params;
import com.dorratec.ppt.util.ToastUtils;
import com.dorratec.ppt.widgets.GridSpacingItemDecoration;

import java.util.HashMap;
import java.util.Map;

public class AiGzhActivity extends SimpleActivity {

    private ActivityAiGzhBinding ui;

    private AIWriteStyleAdapter mAdapter;

    /**
     * Set from the "param_bean" boolean extra in getLayout. When it is true the count is never
     * loaded, so count stays -1 and submits are never blocked.
     */
    private boolean isFree;

    /**
     * -1 hides the count label, 0 blocks submission, and any other value is shown as the remaining
     * number, e.g. 3 shows "剩3次".
     */
    private int count = -1;

    @Override
    public ViewBinding getLayout() {

        isFree = getIntent().getBooleanExtra("param_bean", false);

        ui = ActivityAiGzhBinding.inflate(getLayoutInflater());
        return ui;
    }

    @Override
    public void initEventAndData(Bundle savedInstanceState) {

        ActivityUtility.hideSysStatusColor(this);
        ui.title.tvTitle.setText("公众号");
        ui.title.imgBack.setOnClickListener((v) -> onBackPressed());

        ui.title.tvMenu.setVisibility(View.VISIBLE);
        // Opens the work list filtered by the gzh type name and passes the current title text for
        // the list screen to use as its heading.
        ui.title.tvMenu.setOnClickListener((v) -> {
            Params params = new Params("param_bean", DrawWriteType.gzh.name());
            params.put("title", ui.title.tvTitle.getText().toString());
            ActivityUtility.switchTo(mContext, AiWriteWorkListActivity.class, params);
        });

        mAdapter = new AIWriteStyleAdapter(mContext);
        mAdapter.update(AiWriteStyleBean.getStyleDataGzh());

        ui.recyclerStyle.setLayoutManager(new GridLayoutManager(mContext, 3));
        ui.recyclerStyle.addItemDecoration(new GridSpacingItemDecoration(3, 40, false));  //增加分割线
        ui.recyclerStyle.setAdapter(mAdapter);

        // The text watcher ignores empty text, so clearing the custom field here does not undo the
        // grid pick that follows.
        mAdapter.setOnItemClickListener((view, i) -> {
            ui.evCustomStyle.setText("");
            mAdapter.setCurrentIndex(i);
            mAdapter.postChange();
        });

        ui.btnSubmit.setOnClickListener((view) -> {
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
                // Any non-empty custom text deselects the grid (index -1), so typed text takes
                // over from a previous pick.
                if(!TextUtils.isEmpty(s)){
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

        if (!isFree){
            // Reloads on every resume, so the count reflects use made on the detail screen. An
            // error leaves count at its previous value.
            UserWriteCountUtils.loadCount(mContext, new UserWriteCountUtils.LoadCountResult() {
                @Override
                public void loadCountSuccess(int result) {
                    count = result;

                    if (count == -1){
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
    }

    /**
     * Checks the fields in a fixed order and shows only the first failure as a toast. For example,
     * an empty subject reports only its own message even if every field is empty.
     */
    private void submit() {

        String error = "";
        if (TextUtils.isEmpty(ui.evTitle.getText())) {
            error = "请输入文章主题";
        } else if (TextUtils.isEmpty(ui.evTextKey.getText())) {
            error = "请输入围绕关键字";
        } else if (TextUtils.isEmpty(ui.evTextNum.getText())) {
            error = "请输入生成文本字数";
        } else if (Integer.parseInt(ui.evTextNum.getText().toString()) > 2000) {
            error = "文本字数不能大于2000";
        } else if (TextUtils.isEmpty(mAdapter.getCurrentStyle()) && TextUtils.isEmpty(ui.evCustomStyle.getText())) {
            error = "请选择或输入风格";
        }

        if (!TextUtils.isEmpty(error)) {
            ToastUtils.showShort(error);
            return;
        }

        Map map = new HashMap();
        map.put("subject", ui.evTitle.getText().toString());
        map.put("keyword", ui.evTextKey.getText().toString());
        map.put("length", ui.evTextNum.getText().toString());
        // A grid pick takes priority, and the custom text is used only when getCurrentStyle is
        // empty.
        map.put("style", TextUtils.isEmpty(mAdapter.getCurrentStyle()) ? ui.evCustomStyle.getText().toString() : mAdapter.getCurrentStyle());

        Params params = new Params("param_bean", map);
        ActivityUtility.switchTo(mContext, AiGzhDetailActivity.class, params, 273);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != RESULT_OK) {
            return;
        }

        // Finishing after a successful detail result means the user does not return to this form.
        if (requestCode == 273) {
            finish();
        }
    }
}
