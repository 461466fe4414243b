/*
 * Generates a presentation outline, shows it line by line, lets the user edit or regenerate it,
 * and hands it to the detail screen to build slides. On start it asks for a token with type 0;
 * loadTokenSuccess builds the request from the launch extras, and createOutline's result is
 * replayed on a background thread while isLoading blocks edit, regenerate and submit. Submitting
 * either picks a template first or, when one was passed in, calls createPPt, which prepares
 * aiPPtWebParamBean and asks for a token with type 1 so loadTokenSuccessSwitch can attach it and
 * open the detail screen.
 */
package com.dorratec.ppt.ui.ppt.outline;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.dorratec.ppt.base.BaseActivity;
import com.dorratec.ppt.bean.AIPPtOutLineBaseBean;
import com.dorratec.ppt.bean.AiPPtTemplatesBean;
import com.dorratec.ppt.bean.AiPPtWebParamBean;
import com.dorratec.ppt.databinding.ActivityAiPptOutlineBinding;
import com.dorratec.ppt.ui.ppt.detail.AiPPtDetailActivity;
import com.dorratec.ppt.ui.ppt.templates.PPTTemplatesListActivity;
import com.dorratec.ppt.ui.user.vip.VipOpenActivity;
import com.dorratec.ppt.util.ActivityUtility;
import com.dorratec.ppt.util.Params;
import com.dorratec.ppt.util.ToastUtils;
import com.dorratec.ppt.widgets.pop.ConfirmCancelCenterPopup;
import com.dorratec.ppt.widgets.pop.ConfirmCenterPopup;
import com.dorratec.ppt.widgets.pop.listener.ConfirmCancelListener;

import java.util.HashMap;
import java.util.Map;

public class AiPPtOutLineActivity extends BaseActivity<AiPPtPresenter> implements AiPPtContract.View {

    public static final String TEMPLATE_ID = "TEMPLATE_ID";
    private ActivityAiPptOutlineBinding ui;
    private String type;
    private String subject;
    private String dataUrl;
    private String prompt;

    /**
     * Accumulated HTML of every outline line shown so far; it is appended from the reader thread
     * and re-rendered whole on the UI thread after each line.
     */
    private StringBuffer showData = new StringBuffer();

    @Override
    public AiPPtPresenter getPresenter() {
        return new AiPPtPresenter(this);
    }

    @Override
    public ViewBinding getLayout() {
        ui = ActivityAiPptOutlineBinding.inflate(getLayoutInflater());
        return ui;
    }

    @Override
    public void initEventAndData(Bundle savedInstanceState) {

        //状态栏沉浸式
        ActivityUtility.hideSysStatusColor(this);

        ui.title.tvTitle.setText("生成大纲");
        ui.title.imgBack.setOnClickListener(v -> onBackPressed());

        type = getIntent().getStringExtra("type");
        subject = getIntent().getStringExtra("subject");
        dataUrl = getIntent().getStringExtra("dataUrl");
        prompt = getIntent().getStringExtra("prompt") ;
        // A template id given at launch turns the submit button into direct PPT generation,
        // skipping the template picker.
        templateId = getIntent().getStringExtra(TEMPLATE_ID);
        if (!TextUtils.isEmpty(templateId)) {
            ui.tvSubmit.setText("生成PPT");
        }

        mPresenter.loadToken(mContext, 0);


        ui.tvEdit.setOnClickListener(v -> {
            if (isLoading) {
                showError("数据正在生成中，请稍后重试");
                return;
            }
            // Edits change tvContent directly, and createPPt reads the edited text.
            ui.tvContent.setEnabled(true);
            showError("开启编辑模式，点击上方文本进行编辑吧~");
        });

        ui.tvReWrite.setOnClickListener(v -> {
            if (isLoading) {
                showError("数据正在生成中，请稍后重试");
                return;
            }
            ActivityUtility.showDialog(mContext, "确定要重新生成吗？", new ConfirmCancelListener() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onConfirm() {
                    Params params = new Params("type", type);
                    params.put("subject", subject);
                    params.put("dataUrl", dataUrl);
                    params.put("prompt", prompt);
                    params.put(TEMPLATE_ID, templateId);
                    // Relaunches this screen with the same extras and closes this one, so a new
                    // outline request starts from scratch.
                    ActivityUtility.switchTo(mContext, AiPPtOutLineActivity.class, params);
                    finish();
                }
            });
        });

        ui.tvSubmit.setOnClickListener(v -> {
            if (isLoading) {
                showError("数据正在生成中，请稍后重试");
                return;
            }
            if (TextUtils.isEmpty(templateId)) {
                ActivityUtility.switchTo((Activity) mContext, PPTTemplatesListActivity.class, 273);
            } else {
                createPPt(templateId);
            }
        });
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showShort(msg);
    }

    // 获取 token 后请求生成大纲
    @Override
    public void loadTokenSuccess(String token) {
        // Set before the request so edit, regenerate and submit are refused until the reader
        // thread finishes or the result is empty.
        isLoading = true;
        Map<String, Object> data = new HashMap<>();
        // title_to_ppt sends the subject; every other type sends dataUrl instead.
        if (type.equals(AiPPTType.title_to_ppt.name())) {
            data.put("subject", subject);
        } else {
            data.put("dataUrl", dataUrl);
        }
        data.put("stream", false);
        // prompt is only sent when non-empty; length is always "long".
        if (!TextUtils.isEmpty(prompt)) {
            data.put("prompt", prompt);
        }
        data.put("length", "long");
        mPresenter.createOutline(mContext, data, token);
        Log.i("WRITECONTENT" +  System.currentTimeMillis()  , "startRequest");
    }

    private void showOutline(String text) {
        // The longest marker is tested first because "####" also contains "###" and "##". Example:
        // "## Intro" becomes "<br/><br/><big>## Intro</big><br/>", then each # turns into two
        // tabs, giving four tabs before " Intro".
        if (text.contains("####")) {
            text = "<br/>" + text;
        } else if (text.contains("###")) {
          text = "<br/>" + text;
        } else if (text.contains("##")) {
            text = "<br/><br/><big>" + text + "</big><br/>";
        } else if (text.contains("#")) {
            text = "<big><b>" + text + "</b></big>";
        }
        // Backticks and newlines are dropped; tabs replace # so that createPPt can turn each pair
        // of tabs back into #.
        text = text.replaceAll("#", "\t\t").replaceAll("`", "").replaceAll("\n", "");
        Log.i("WRITECON2_" + System.currentTimeMillis(), text);
        showData.append(text);
        // Called from the reader thread, so the view update and scroll to the bottom are posted to
        // the UI thread.
        runOnUiThread(()-> {
            ui.tvContent.setText(Html.fromHtml(showData.toString()));
            ui.nestedScroll.post(() -> {
                ui.nestedScroll.fullScroll(View.FOCUS_DOWN);
            });
        });
    }

    private void readOutLineData(String data) {
        new Thread(() -> {
            // Each line is shown 50 ms after the previous one, so a 20-line outline takes about
            // one second to appear.
            for (String s : data.split("\n")) {
                showOutline(s);
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            }
            // Cleared only after the last line, re-enabling the buttons.
            isLoading = false;
            runOnUiThread(()-> ToastUtils.showShort("大纲已全部生成完成 ✅"));
        }).start();
    }

    @Override
    public void loadTokenError(int type) {
        // Type 1 is the insufficient-points case and offers the membership screen (request 274);
        // any other type shows a dialog that finishes this screen.
        if (type == 1) {
            ActivityUtility.showDialog(mContext, new ConfirmCancelCenterPopup(mContext, "积分不足，立即充值？", new ConfirmCancelListener() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onConfirm() {
                    ActivityUtility.switchTo((Activity) mContext, VipOpenActivity.class, 274);
                }
            }));
        } else {
            ActivityUtility.showDialog(mContext, new ConfirmCenterPopup(mContext, "配置信息获取失败，请退出重试", this::finish));
        }
    }

    @Override
    public void createOutlineSuccess(AIPPtOutLineBaseBean data) {
        // A null result or empty text clears isLoading and offers only exit.
        if (data == null || TextUtils.isEmpty(data.getText())) {
            isLoading = false;
            ActivityUtility.showDialog(mContext, new ConfirmCenterPopup(mContext, "生成大纲异常，请退出重试", this::finish));
            return;
        }
        readOutLineData(data.getText());
    }

    private AiPPtWebParamBean aiPPtWebParamBean;
    private boolean isLoading = false;
    private String templateId;

    @Override
    public void loadTokenSuccessSwitch(String token) {
        // Relies on createPPt having set aiPPtWebParamBean before the type 1 token request.
        aiPPtWebParamBean.setToken(token);
        Params params = new Params("param_bean", aiPPtWebParamBean);
        ActivityUtility.switchTo(mContext, AiPPtDetailActivity.class, params);
        finish();
    }

    private void createPPt(String templateId) {
        aiPPtWebParamBean = new AiPPtWebParamBean();
        aiPPtWebParamBean.setId(templateId);
        // The outline is taken from the displayed, possibly edited, text with tab pairs turned
        // back into #.
        aiPPtWebParamBean.setOutlineData(ui.tvContent.getText().toString().replaceAll("\t\t","#"));
        aiPPtWebParamBean.setDataUrl(dataUrl);
        mPresenter.loadToken(mContext, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 273: {
                // Request 273 is the template picker; its result carries the chosen template in
                // "param_bean".
                createPPt(((AiPPtTemplatesBean) data.getSerializableExtra("param_bean")).getId());
                break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // With no outline text there is nothing to lose, so back exits without asking.
        if (TextUtils.isEmpty(ui.tvContent.getText())) {
            super.onBackPressed();
            return;
        }
        ActivityUtility.showDialog(mContext, "退出将会丢失该大纲内容，确认退出吗？", new ConfirmCancelListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {
                finish();
            }
        });
    }

    public enum AiPPTType {
        title_to_ppt,
        text_to_ppt,
        file_to_ppt
    }
}
