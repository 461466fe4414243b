/*
 * Screen where the user types a presentation subject and sends it on to the outline screen. On
 * start it wires the title bar, a two-column suggestion grid and the submit button, then asks the
 * presenter for the "ppt_subject" prompt config. querySubjectSuccess uses that reply to set the
 * input hint and fill the grid. Tapping a suggestion copies it into the input, and submit forwards
 * the text as the subject of a title_to_ppt job.
 */
package com.dorratec.ppt.ui.ppt.title;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.lzy.okgo.model.HttpParams;
import com.dorratec.ppt.R;
import com.dorratec.ppt.bean.PPtSubjectPromptBean;
import com.dorratec.ppt.databinding.ActivityAiPptForTitleBinding;
import com.dorratec.ppt.ui.ppt.base.PPtBaseActivity;
import com.dorratec.ppt.ui.ppt.outline.AiPPtOutLineActivity;
import com.dorratec.ppt.util.ActivityUtility;
import com.dorratec.ppt.util.AiDrawIntegralUtils;
import com.dorratec.ppt.util.CommonUtils;
import com.dorratec.ppt.util.Params;
import com.dorratec.ppt.widgets.GridSpacingItemDecoration;

import java.util.Arrays;
import java.util.List;

public class AiPPTForTitleActivity extends PPtBaseActivity{

    private ActivityAiPptForTitleBinding ui;
    private AIPPtTitleAdapter mAdapter;

    @Override
    public ViewBinding getLayout() {
        ui = ActivityAiPptForTitleBinding.inflate(getLayoutInflater());
        return ui;
    }

    @Override
    public void initEventAndData(Bundle savedInstanceState) {
        ActivityUtility.hideSysStatusColor(this);
        ui.title.tvTitle.setText(getString(R.string.ai_draw_ppt_title_title));
        ui.title.imgBack.setOnClickListener(v->onBackPressed());
        mAdapter = new AIPPtTitleAdapter(mContext);
        ui.recyclerInput.setLayoutManager(new GridLayoutManager(mContext,2));
        ui.recyclerInput.addItemDecoration(new GridSpacingItemDecoration(2,30,false));
        ui.recyclerInput.setAdapter(mAdapter);
        // A tapped suggestion replaces whatever the user had typed rather than appending to it.
        mAdapter.setOnItemClickListener((v,position)->{
            ui.evDrawText.setText(mAdapter.getItem(position));
        });
        ui.lySubmit.btnSubmit.setOnClickListener(v->{
            // Submit does nothing unless CommonUtils.isLogin passes.
            if (CommonUtils.isLogin(mContext)) submit();
        });
        HttpParams query = new HttpParams("writeType","ppt_subject");
        mPresenter.querySubject(mContext,query);
    }

    @Override
    public void querySubjectSuccess(List<PPtSubjectPromptBean> config) {
        // Entry 0 supplies the hint, so the list must hold at least one entry.
        ui.evDrawText.setHint(config.get(0).getPlaceholder());
        if (config.size() > 1) {
            PPtSubjectPromptBean prompt = config.get(1);
            // Entry 1's placeholder holds every suggestion in one comma-separated string; "a,b,c"
            // gives three grid cells.
            String[] texts = prompt.getPlaceholder().split(",");
            mAdapter.update(Arrays.asList(texts));
            mAdapter.postChange();
        }
    }

    private void submit() {
        if (TextUtils.isEmpty(ui.evDrawText.getText())) {
            showError("请输入主题");
        } else {
            Params param = new Params();
            param.put("subject",ui.evDrawText.getText().toString());
            param.put("type", AiPPtOutLineActivity.AiPPTType.title_to_ppt.name());
            ActivityUtility.switchTo(mContext,AiPPtOutLineActivity.class,param,273);
            // Finishing here removes this screen from the back stack once the outline screen
            // opens.
            finish();
        }
    }

    @Override
    public void loadIntegral() {
        ui.lySubmit.tvDrawIntegralBalance.setText(CommonUtils.getString("system_user_ji_fen"));
        // The balance label is filled at once from stored settings, while the cost for the
        // inherited drawType appears only when the asynchronous callback returns.
        AiDrawIntegralUtils.getDrawIntegral(mContext,drawType,integral-> ui.lySubmit.tvDrawIntegral.setText(String.valueOf(integral)));
    }
}
