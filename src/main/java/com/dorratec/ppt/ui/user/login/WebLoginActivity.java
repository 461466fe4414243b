/*
 * Shows the server's login page in a WebView and exposes a JavaScript bridge named "android".
 * Through it the page reports a login token, asks for request headers, opens the agreement pages,
 * or switches to WeChat or one-tap login. The WebView client records each page URL as it starts
 * loading. The token and header calls act only while that URL's host matches the login URL's host.
 * A reported token is saved and passed to the inherited loginTokenSuccess, which goes on to the
 * user-info load.
 */
package com.dorratec.ppt.ui.user.login;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.viewbinding.ViewBinding;

import com.google.gson.Gson;
import com.dorratec.ppt.bean.LoginTokenBean;
import com.dorratec.ppt.databinding.ActivityWebLoginBinding;
import com.dorratec.ppt.http.HttpApi;
import com.dorratec.ppt.http.HttpUtils;
import com.dorratec.ppt.ui.common.web.WebViewActivity;
import com.dorratec.ppt.util.ActivityUtility;
import com.dorratec.ppt.util.CommonUtils;
import com.dorratec.ppt.util.DialogUtils;
import com.dorratec.ppt.util.Params;
import com.dorratec.ppt.util.ToastUtils;

/**
 * 网页登录
 */

public class WebLoginActivity extends LoginActivity {

    private ActivityWebLoginBinding ui;
    /**
     * Written by the WebView client on the UI thread and read by bridge methods, which WebView
     * calls on its own background thread; volatile makes the latest write visible there.
     */
    private volatile String mPageUrl;

    @Override
    public ViewBinding getLayout() {
        this.ui = ActivityWebLoginBinding.inflate(getLayoutInflater());
        return this.ui;
    }

    @Override
    public void initEventAndData(Bundle savedInstanceState) {
        ActivityUtility.hideSysStatusColor(this);
        this.ui.webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        // Page scripts reach MyJavascriptInterface as window.android; only its methods marked
        // @JavascriptInterface are callable.
        this.ui.webView.addJavascriptInterface(new MyJavascriptInterface(),"android");
        this.ui.webView.setWebViewClient(new BrowserWebViewClient());
        this.ui.webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);

        this.ui.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                ToastUtils.showShort(message);
                result.confirm();
                return true;
            }
        });
        WebSettings webSettings = this.ui.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setNeedInitialFocus(false);
        webSettings.setSupportZoom(true);//页面可缩放
        webSettings.setUseWideViewPort(true); //页面自适应手机屏幕
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setLoadsImagesAutomatically(true);
        // A cached copy is used whenever one exists, even if stale; the network is used only
        // otherwise.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setDomStorageEnabled(true);//DOM Storage
        webSettings.setGeolocationEnabled(true);//定位
        webSettings.setAllowFileAccess(true);//文件读写
        webSettings.setBuiltInZoomControls(true);//多点触摸

        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().sync();

        this.ui.webView.loadUrl(HttpApi.BASE_WEB_LOGIN_URL);
    }

    private class BrowserWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Recorded when each page starts, before that page's scripts can call the bridge, so
            // isLoginPage judges the page now loading.
            mPageUrl = url;
            DialogUtils.showProgress(WebLoginActivity.this.mContext,"正在拼命加载中..");
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Closes the progress dialog opened in onPageStarted.
            DialogUtils.hideProgress();
        }
    }

    /**
     * Compares hosts only, ignoring case and path; for example, any path on the login host passes.
     * A null page URL fails, and so does a URL with no host, because equalsIgnoreCase(null) is
     * false.
     */
    private boolean isLoginPage() {
        String pageUrl = mPageUrl;
        if (pageUrl == null) {
            return false;
        }
        String loginHost = Uri.parse(HttpApi.BASE_WEB_LOGIN_URL).getHost();
        return loginHost != null && loginHost.equalsIgnoreCase(Uri.parse(pageUrl).getHost());
    }

    private void addImageClickListener(){

        this.ui.webView.loadUrl("javascript:(function(){" +
                "$('body').on('click','img',function(ev){" +
                " android.openImage(this.src);" +
                " ev.stopPropagation();" +
                "});" +
                "})()");
    }

    private class MyJavascriptInterface {

        @JavascriptInterface
        public void loginSuccess(String token) {
            // The token is dropped silently unless the current page is on the login host.
            if (!isLoginPage()) {
                return;
            }
            CommonUtils.saveLoginData(new LoginTokenBean(token));
            // Continues the shared chain: user info is loaded and, on success, this screen closes.
            WebLoginActivity.this.loginTokenSuccess();
        }

        @JavascriptInterface
        public void switchPrivacyAgreement() {
            // Opens the privacy agreement in WebViewActivity; the "yszc" and "yhxy" suffixes on
            // the protocol URL pick the document, as in the one-tap screen.
            Params params = new Params("system_webview_load_title","隐私协议");
            params.put("system_webview_load_url",HttpApi.DRAW_PUBLIC_PROTOCOL+"yszc");
            ActivityUtility.switchTo(mContext, WebViewActivity.class,params);
        }

        @JavascriptInterface
        public void switchUserAgreement() {
            Params params = new Params("system_webview_load_title","用户协议");
            params.put("system_webview_load_url",HttpApi.DRAW_PUBLIC_PROTOCOL+"yhxy");
            ActivityUtility.switchTo(mContext, WebViewActivity.class,params);
        }

        @JavascriptInterface
        public void switchWxLogin() {
            ActivityUtility.switchTo(mContext, WechatLoginActivity.class);
            // Finishing here means the chosen login screen replaces this one instead of stacking
            // above it.
            finish();
        }

        @JavascriptInterface
        public void switchNativeLogin() {
            ActivityUtility.switchTo(mContext, NativeLoginActivity.class);
            finish();
        }

        @JavascriptInterface
        public String getLoginHeaders() {
            // Returns null when the page is off the login host; otherwise it returns the app's
            // HTTP headers serialized to JSON by Gson.
            if (!isLoginPage()) {
                return null;
            }
            return new Gson().toJson(HttpUtils.getInstance().getHeaders());
        }
    }

    @Override
    public void onBackPressed() {
        // Back first walks the WebView history. Only at its start is the cache cleared, RESULT_OK
        // set and the activity closed.
        if (this.ui.webView.canGoBack()) {
            this.ui.webView.goBack();
        } else {
            this.ui.webView.clearCache(true);
            this.ui.webView.destroyDrawingCache();
            setResult(RESULT_OK);
            super.onBackPressed();
        }

    }
}
