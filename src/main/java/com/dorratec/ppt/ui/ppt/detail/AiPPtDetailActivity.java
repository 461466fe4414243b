/*
 * Hosts the web editor for one generated presentation and bridges it to native actions. The
 * intent's param_bean supplies the parameters that the page reads back as JSON through the android
 * bridge; if it has no token, the presenter fetches one, stores it in that bean, and only then
 * loads the page. Page scripts can ask to change the template, generate a similar deck, or export;
 * each goes through a login check and, where a server call is needed, through a fresh token
 * request whose type decides the follow-up callback. The pptId field and the bean's token are the
 * state shared between bridge calls, activity results and presenter callbacks.
 */
package com.dorratec.ppt.ui.ppt.detail;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.viewbinding.ViewBinding;

import com.google.gson.Gson;
import com.dorratec.ppt.R;
import com.dorratec.ppt.base.BaseActivity;
import com.dorratec.ppt.bean.AiPPtTemplatesBean;
import com.dorratec.ppt.bean.AiPPtWebParamBean;
import com.dorratec.ppt.bean.UserInfoBean;
import com.dorratec.ppt.databinding.ActivityAiPptWebDetailBinding;
import com.dorratec.ppt.ui.ppt.outline.AiPPtOutLineActivity;
import com.dorratec.ppt.ui.ppt.templates.PPTTemplatesListActivity;
import com.dorratec.ppt.ui.user.vip.VipOpenActivity;
import com.dorratec.ppt.util.ActivityUtility;
import com.dorratec.ppt.util.CommonUtils;
import com.dorratec.ppt.util.DialogUtils;
import com.dorratec.ppt.util.DownloadManagerUtil;
import com.dorratec.ppt.util.Params;
import com.dorratec.ppt.util.ToastUtils;
import com.dorratec.ppt.widgets.pop.DownLoadPromptCenterPopup;
import com.dorratec.ppt.widgets.pop.PPTSctxCenterPopup;

import java.util.HashMap;
import java.util.Map;

public class AiPPtDetailActivity extends BaseActivity<AiPPtDetailPresenter> implements AiPPtDetailContract.View {
    private ActivityAiPptWebDetailBinding ui;
    public static final String TEMPLATE_ID = "TEMPLATE_ID";
    public static final String PPT_ID = "PPT_ID";
    private AiPPtWebParamBean aiPPtWebParamBean;
    private DownloadManagerUtil downloadManagerUtil;
    /**
     * Set only by the page's updateTemplate call, then read when the template result returns and
     * when the screen restarts; loadUrl reads the intent extra instead.
     */
    private String pptId;

    @Override
    public AiPPtDetailPresenter getPresenter() {
        return new AiPPtDetailPresenter(this);
    }

    @Override
    public ViewBinding getLayout() {
        ui = ActivityAiPptWebDetailBinding.inflate(getLayoutInflater());
        return ui;
    }

    @Override
    public void initEventAndData(Bundle savedInstanceState) {
        ui.title.titleName.setText("AiPPT详情");
        initToolbar(ui.title.commonToolbar);
        downloadManagerUtil = new DownloadManagerUtil(mContext);

        // The intent must carry this bean; a null value would throw at the token check below.
        aiPPtWebParamBean = (AiPPtWebParamBean) getIntent().getSerializableExtra("param_bean");
        ui.webView.setScrollBarStyle(android.view.View.SCROLLBARS_INSIDE_OVERLAY);
        // Exposes MyJavascriptInterface to page scripts as the global object android; only its
        // @JavascriptInterface methods are callable from the page.
        ui.webView.addJavascriptInterface(new MyJavascriptInterface(), "android");
        ui.webView.setWebViewClient(new BrowserWebViewClient());
        ui.webView.setScrollBarStyle(android.view.View.SCROLLBARS_OUTSIDE_OVERLAY);
        ui.webView.setWebChromeClient(new WebChromeClient() {
            //webView不支持alert弹出框，需要显示弹出框就需要在WebChromeClient中实现
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                ToastUtils.showShort(message);
                // confirm() releases the page's waiting alert call, and returning true stops
                // WebView from showing its own dialog.
                result.confirm();
                return true;
            }
        });


        WebSettings webSettings = ui.webView.getSettings();
        //设置支持JavaScript
        webSettings.setJavaScriptEnabled(true);

        webSettings.setNeedInitialFocus(false);
        //支持缩放, 默认true
        webSettings.setSupportZoom(true);
        //调整到适合webView大小，不尽适合 ，尽量一页显示 。关键方法,否则可能显示不完全
        webSettings.setUseWideViewPort(true);
        // 缩放至屏幕的大小
        webSettings.setLoadWithOverviewMode(true);
        //不显示缩放控件
        webSettings.setDisplayZoomControls(false);
        // 设置布局算法
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        //支持自动加载图片
        webSettings.setLoadsImagesAutomatically(true);
        // Cached resources are used even when expired, falling back to the network only when
        // nothing is cached; onBackPressed clears this cache.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setDomStorageEnabled(true);
        webSettings.setGeolocationEnabled(true);

        webSettings.setAllowFileAccess(true); // 允许访问文件
        webSettings.setBuiltInZoomControls(true); // 启用内置缩放


        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().sync();

        // Without a token the page is loaded later, from loadUrlTokenSuccess, after
        // loadTokenSuccess has written the new token into the bean that getParams returns.
        if (TextUtils.isEmpty(aiPPtWebParamBean.getToken())) {
            mPresenter.loadToken(mContext, null, AiPPtDetailPresenter.LoadTokenType.normal);
        } else {
            loadUrl();
        }

    }

    private void loadUrl() {
        String pptId = getIntent().getStringExtra(PPT_ID);
        String templateId = getIntent().getStringExtra(TEMPLATE_ID);
        // A template id takes precedence and is sent together with the ppt id; otherwise the ppt
        // id alone is sent, otherwise the bare editor page loads.
        if (!TextUtils.isEmpty(templateId))
            ui.webView.loadUrl("https://slides.example/#/?pptId=" + pptId + "&templateId=" + templateId);
        else if (!TextUtils.isEmpty(pptId))
            ui.webView.loadUrl("https://slides.example/#/?pptId=" + pptId);
        else
            ui.webView.loadUrl("https://slides.example/#/");
    }

    private void addImageClickListener() {
        //这段js函数的功能就是，遍历所有的img几点，并添加onclick函数，函数的功能是在图片点击的时候调用本地java接口并传递url过去
        ui.webView.loadUrl("javascript:(function(){" +
                "$('body').on('click','img',function(ev){" +
                " android.openImage(this.src); " +
                "ev.stopPropagation();" +
                "});" +
                "})()");
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void loadTokenSuccess(String token) {
        aiPPtWebParamBean.setToken(token);
    }

    @Override
    public void downLoadSuccess(AiPPtWebParamBean bean) {
        // An id above zero means the download manager accepted the request, which triggers the
        // prompt popup; any other value is treated as failure.
        long downLoadId = downloadManagerUtil.download(bean.getFileUrl(), bean.getName(), "正在下载，请稍后", "pptx");
        if (downLoadId > 0) {
            ActivityUtility.showDialog(mContext, new DownLoadPromptCenterPopup(mContext, getString(R.string.download_dialog_prompt), null));
        } else {
            showError("作品下载失败");
        }
    }

    @Override
    public void updateTemplateSuccess() {
        // Clearing the token makes the restarted screen take the fetch-then-load path, so the page
        // reloads with the new template under a fresh token.
        aiPPtWebParamBean.setToken("");
        Params params = new Params(PPT_ID, pptId);
        params.put("param_bean", aiPPtWebParamBean);
        // This instance is replaced by a new one keyed on the pptId that the bridge stored.
        ActivityUtility.switchTo(mContext, AiPPtDetailActivity.class, params);
        finish();
    }

    @Override
    public void loadUrlTokenSuccess() {
        loadUrl();
    }

    private class BrowserWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            DialogUtils.showProgress(mContext, "正在拼命加载中..");
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The progress dialog from onPageStarted stays up one extra second after the page
            // finishes; the Handler posts to the thread creating it, here the main thread.
            new Handler().postDelayed(() -> DialogUtils.hideProgress(), 1000);

        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored; only request 0x111, started by the template
        // picker, carries a template, and data must then hold param_bean.
        if (resultCode != RESULT_OK)
            return;
        if (requestCode == 0x111) {
            AiPPtTemplatesBean bean = (AiPPtTemplatesBean) data.getSerializableExtra("param_bean");
            Map<String, Object> param = new HashMap<>();
            param.put("pptId", pptId);
            param.put("templateId", bean.getId());
            param.put("sync", true);
            // The presenter fetches a token first and then posts these values to change the
            // template.
            mPresenter.loadToken(mContext, param, AiPPtDetailPresenter.LoadTokenType.updateTemplate);
        } else {
            showError("模板数据异常，请重新选择模板");
        }
    }

    @Override
    public void onBackPressed() {
        ui.webView.clearCache(true);
        ui.webView.destroyDrawingCache();
        // Reports RESULT_OK to whichever screen started this one before the normal back handling
        // closes it.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    private class MyJavascriptInterface {
        @JavascriptInterface
        public String getParams() {
            // The width is refreshed on every call, so the JSON always reflects the current screen
            // width.
            aiPPtWebParamBean.setWidth(CommonUtils.getScreenWidth(mContext));
            return new Gson().toJson(aiPPtWebParamBean);
        }

        @JavascriptInterface
        public void updateTemplate(String pptId) {
            if (CommonUtils.isLogin(mContext)) {
                AiPPtDetailActivity.this.pptId = pptId;
                // The id is kept in the field because the chosen template comes back later through
                // onActivityResult.
                ActivityUtility.switchTo((Activity) mContext, PPTTemplatesListActivity.class, 0x111);
            }
        }

        @JavascriptInterface
        public void generateSamePPT(String templateId) {
            if (CommonUtils.isLogin(mContext))
                ActivityUtility.showDialog(mContext, new PPTSctxCenterPopup(mContext, s -> {
                    Params params = new Params();
                    params.put("subject", s);
                    params.put("type", AiPPtOutLineActivity.AiPPTType.title_to_ppt.name());
                    params.put(TEMPLATE_ID, templateId);
                    ActivityUtility.switchTo(mContext, AiPPtOutLineActivity.class, params, 0x111);
                    finish();
                }));
        }

        @JavascriptInterface
        public void exportPPt(String id) {
            if (CommonUtils.isLogin(mContext)) {
                UserInfoBean userInfoBean = CommonUtils.getLoginData(mContext);
                // A missing login record or a non-VIP account is sent to the membership screen
                // instead of downloading.
                if (userInfoBean == null || !userInfoBean.isVip()) {
                    showError("开通会员后可以无限下载..");
                    ActivityUtility.switchTo(mContext, VipOpenActivity.class);
                } else {
                    Map<String, Object> params = new HashMap<>();
                    params.put("id", id);
                    // The download path runs token request, then download-URL query, then
                    // downLoadSuccess.
                    mPresenter.loadToken(mContext, params, AiPPtDetailPresenter.LoadTokenType.downLoad);
                }
            }

        }
    }
}
