/*
 * Centered popup that shows an agreement page in a WebView, with confirm and cancel buttons.
 * Either button calls the matching listener method and then closes the popup. onCreate wires the
 * buttons and calls loadUrl, which configures the WebView and starts the load. A link tapped
 * inside the page is not followed in place but opened in WebViewActivity.
 */
package com.dorratec.ppt.widgets.pop;

import android.app.Activity;
import android.content.Context;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lxj.xpopup.core.CenterPopupView;
import com.dorratec.ppt.R;
import com.dorratec.ppt.http.HttpApi;
import com.dorratec.ppt.ui.common.web.WebViewActivity;
import com.dorratec.ppt.util.ActivityUtility;
import com.dorratec.ppt.util.Params;
import com.dorratec.ppt.util.ValidUtils;
import com.dorratec.ppt.widgets.pop.listener.ConfirmCancelListener;

public class AgreementCenterPopup extends CenterPopupView {

    private ConfirmCancelListener mConfirmCancelListener;
    private WebView webView;

    public AgreementCenterPopup(Context context, ConfirmCancelListener confirmCancelListener) {
        super(context);
        mConfirmCancelListener = confirmCancelListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.base_agreement_center_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        webView=findViewById(R.id.webview);
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            // The listener is only called when ValidUtils.isValid accepts it; the popup closes
            // either way.
            if (ValidUtils.isValid(mConfirmCancelListener)) {
                mConfirmCancelListener.onConfirm();
            }
            dismiss();
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            if (ValidUtils.isValid(mConfirmCancelListener)) {
                mConfirmCancelListener.onCancel();
            }
            dismiss();
        });
        // Runs after webView is assigned above, which loadUrl depends on.
        loadUrl(HttpApi.DRAW_PUBLIC_PROTOCOL+"yszcj");
    }
    /**
     * Call only after onCreate, since this reads the webView found there.
     */
    public void loadUrl(String url) {
        WebSettings webSettings = webView.getSettings();
        // 比如网页中有些方法写的是前端js代码时，如果想要加载到本地可以运行的js,就需要将setJavaScriptEnable设置为true
        webSettings.setJavaScriptEnabled(true);
        //设置WebView的字体大小和缩放机制
        webSettings.setTextZoom(120);
        // Text is drawn at 120 percent. The wide viewport and overview mode lay the page out at
        // screen width, and zoom is switched off entirely.
        webSettings.setUseWideViewPort(true);//将图片调整到手机屏幕宽度
        //设置网页图片适应手机大小
        webSettings.setLoadWithOverviewMode(true);//缩放至屏幕大小
        //禁止缩放
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);

        //比如解决加载含有http与https（加载的到的图片都是http开头的）混合内容时，图片加载不出来
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        // Mixed http and https content is always allowed, and the cache follows the default
        // policy.
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setUserAgentString("MyUserAgent");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error stops the load instead of proceeding.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true keeps this WebView on its page. The title is 用户协议 (user
                // agreement) when the URL contains "yhxy", otherwise 隐私政策 (privacy policy).
                Params params = new Params("system_webview_load_title", url.contains("yhxy")? "用户协议":"隐私政策");
                params.put("system_webview_load_url", url);
                // getContext must be an Activity here, or the cast fails.
                ActivityUtility.switchTo(((Activity) getContext()), WebViewActivity.class, params);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {

            // Adds nothing beyond the default handling; the page title is not shown anywhere.
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);

            }
        });
        webView.loadUrl(url);
    }
}
