/*
 * Collects pasted or typed text, hands it to the inherited presenter's token request, and, once
 * the base class reports a parsed data URL, opens the outline screen in text-to-PPT mode and
 * closes itself. A live counter and a clear-with-confirmation action support the editor, and the
 * points cost for this draw type is shown beside the submit button.
 */
package com.dorratec.ppt.ui.ppt.content;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.viewbinding.ViewBinding;

import com.lzy.okgo.model.HttpParams;
import com.dorratec.ppt.R;
import com.dorratec.ppt.databinding.ActivityAiPptForContentBinding;
import com.dorratec.ppt.ui.ppt.base.PPtBaseActivity;
import com.dorratec.ppt.ui.ppt.outline.AiPPtOutLineActivity;
import com.dorratec.ppt.util.ActivityUtility;
import com.dorratec.ppt.util.AiDrawIntegralUtils;
import com.dorratec.ppt.util.CommonUtils;
import com.dorratec.ppt.util.Params;
import com.dorratec.ppt.widgets.pop.listener.ConfirmCancelListener;

/**
 * AI自动识别正文内容 输入文稿生成PPT
 */
public class AiPPTForContentActivity extends PPtBaseActivity {
    private ActivityAiPptForContentBinding ui;

    @Override
    public ViewBinding getLayout() {
        ui = ActivityAiPptForContentBinding.inflate(getLayoutInflater());
        return ui;
    }


    @Override
    public void initEventAndData(Bundle savedInstanceState) {
        ActivityUtility.hideSysStatusColor(this);
        ui.title.tvTitle.setText(getString(R.string.ai_draw_ppt_title_content));
        ui.title.imgBack.setOnClickListener(view -> this.onBackPressed());
        ui.evDrawText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Shows the current length against a fixed 10000 label, e.g. 250 pasted characters
                // reads 250/10000; this method does not cut or reject longer text.
                ui.tvTextNum.setText(charSequence.length() + "/10000");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Clearing only happens after the user confirms; cancelling leaves the text untouched.
        ui.tvClear.setOnClickListener(view -> ActivityUtility.showDialog(mContext, "确认清空文本吗？", new ConfirmCancelListener() {
            @Override
            public void onConfirm() {
                ui.evDrawText.setText("");
            }

            @Override
            public void onCancel() {

            }
        }));
        ui.lySubmit.btnSubmit.setOnClickListener(view -> {
            if (CommonUtils.isLogin(mContext))
                submit();
        });
    }

    private void submit() {
        // isEmpty catches only null or zero length, so text made of spaces still goes on to the
        // request.
        if (TextUtils.isEmpty(ui.evDrawText.getText())) {
            showError("请输入或粘贴文本内容");
        } else {
            HttpParams params = new HttpParams();
            params.put("content", ui.evDrawText.getText().toString());
            mPresenter.loadToken(mContext, params);
        }
    }

    @Override
    public void parseFileDataSuccess(String dataUrl) {
        Params params = new Params();
        params.put("dataUrl", dataUrl);
        params.put("type", AiPPtOutLineActivity.AiPPTType.text_to_ppt.name());
        // The outline screen receives the URL and the type name under these keys; finishing here
        // drops this editor from the back stack.
        ActivityUtility.switchTo(mContext, AiPPtOutLineActivity.class, params, 0x111);
        finish();
    }

    @Override
    public void loadIntegral() {
        ui.lySubmit.tvDrawIntegralBalance.setText(CommonUtils.getString("system_user_ji_fen"));
        // The balance label is filled at once from stored strings, while the cost arrives later
        // through the callback.
        AiDrawIntegralUtils.getDrawIntegral(mContext, drawType, integral -> {
            ui.lySubmit.tvDrawIntegral.setText(String.valueOf(integral));
        });
    }
}
