/*
 * Screen where the user enters a web address, plus an optional prompt, to build a presentation
 * from. It asks the presenter for the "ppt_website" config to set the input hint and passes the
 * address to mPresenter.loadToken on submit. When parseFileDataSuccess hands back a data URL, it
 * opens the outline screen as a text_to_ppt job and closes itself.
 */
package com.dorratec.ppt.ui.ppt.url;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.viewbinding.ViewBinding;

import com.lzy.okgo.model.HttpParams;
import com.dorratec.ppt.R;
import com.dorratec.ppt.bean.PPtSubjectPromptBean;
import com.dorratec.ppt.databinding.ActivityAiPptForUrlBinding;
import com.dorratec.ppt.ui.ppt.base.PPtBaseActivity;
import com.dorratec.ppt.ui.ppt.outline.AiPPtOutLineActivity;
import com.dorratec.ppt.util.ActivityUtility;
import com.dorratec.ppt.util.AiDrawIntegralUtils;
import com.dorratec.ppt.util.CommonUtils;
import com.dorratec.ppt.util.Params;

import java.util.List;

public class AiPPTForUrlActivity extends PPtBaseActivity{

    private ActivityAiPptForUrlBinding ui;

    @Override
    public ViewBinding getLayout() {
        ui = ActivityAiPptForUrlBinding.inflate(getLayoutInflater());
        return ui;
    }

    @Override
    public void initEventAndData(Bundle savedInstanceState) {
        ActivityUtility.hideSysStatusColor(this);
        ui.title.tvTitle.setText(getString(R.string.ai_draw_ppt_title_url));
        ui.title.imgBack.setOnClickListener(v->onBackPressed());
        ui.lySubmit.btnSubmit.setOnClickListener(v->{
            // Nothing happens on submit unless the user is logged in.
            if (CommonUtils.isLogin(mContext)) submit();
        });
        HttpParams query = new HttpParams("writeType","ppt_website");
        mPresenter.querySubject(mContext,query);
    }

    @Override
    public void querySubjectSuccess(List<PPtSubjectPromptBean> config) {
        // Only the first config entry is read, so the list must not be empty.
        ui.evDrawText.setHint(config.get(0).getPlaceholder());
    }

    private void submit() {
        // Only an empty input stops here; the address text is passed on without any format check.
        if (TextUtils.isEmpty(ui.evDrawText.getText())) {
            showError("请输入或粘贴网址链接");
        } else {
            HttpParams param = new HttpParams();
            param.put("website",ui.evDrawText.getText().toString());
            mPresenter.loadToken(mContext,param);
        }
    }

    @Override
    public void parseFileDataSuccess(String dataUrl) {
        Params param = new Params();
        param.put("dataUrl",dataUrl);
        param.put("type", AiPPtOutLineActivity.AiPPTType.text_to_ppt.name());
        // The prompt field may be empty; its text is passed on as-is.
        param.put("prompt",ui.evDrawPrompt.getText().toString());
        ActivityUtility.switchTo(mContext,AiPPtOutLineActivity.class,param,273);
        finish();
    }

    @Override
    public void loadIntegral() {
        ui.lySubmit.tvDrawIntegralBalance.setText(CommonUtils.getString("system_user_ji_fen"));
        AiDrawIntegralUtils.getDrawIntegral(mContext,drawType,integral-> ui.lySubmit.tvDrawIntegral.setText(String.valueOf(integral)));
    }
}
