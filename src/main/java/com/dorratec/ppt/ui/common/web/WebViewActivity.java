/*
 * Hosts a WebView page named by the intent's title and URL extras, with a progress bar, a loading
 * dialog and JavaScript alerts shown as toasts. After each page finishes, the client injects a
 * script that wires every image to the "android" JavaScript bridge; the bridge's openImage builds
 * a media list and opens the image viewer. The same finish callback sends a single record request
 * when the intent carries a record id. A back press walks the page history before the screen is
 * left.
 */
package com.dorratec.ppt.ui.common.web;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.viewbinding.ViewBinding;

import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.model.HttpParams;
import com.dorratec.ppt.base.SimpleActivity;
import com.dorratec.ppt.databinding.ActivityWebviewBinding;
import com.dorratec.ppt.http.HttpApi;
import com.dorratec.ppt.http.HttpUtils;
import com.dorratec.ppt.util.ActivityUtility;
import com.dorratec.ppt.util.DialogUtils;
import com.dorratec.ppt.util.ToastUtils;
import com.dorratec.ppt.util.ValidUtils;

import java.util.ArrayList;
import java.util.List;

public class WebViewActivity extends SimpleActivity {

    /**
     * Intent extra keys: the title is optional, and an empty URL falls back to a default address.
     */
    public static final String KEY_LOAD_TITLE = "system_webview_load_title";
    public static final String KEY_LOAD_URL = "system_webview_load_url";
    private ActivityWebviewBinding ui;

    @Override
    public ViewBinding getLayout() {
        ui = ActivityWebviewBinding.inflate(getLayoutInflater());
        return ui;
    }

    @Override
    public void initEventAndData(Bundle savedInstanceState) {
        String title = getIntent().getStringExtra(KEY_LOAD_TITLE);
        if (!TextUtils.isEmpty(title)) {
            ui.title.titleName.setText(title);
        }
        initToolbar(ui.title.commonToolbar);

        ui.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // The bridge name "android" must match the object that the injected image script calls.
        ui.webView.addJavascriptInterface(new MyJavascriptInterface(), "android");
        ui.webView.setWebViewClient(new BrowserWebViewClient());
        // This later call replaces the style set two lines above, so the scroll bars end up
        // outside the content as an overlay.
        ui.webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        ui.webView.setWebChromeClient(new WebChromeClient() {
            // 警告框
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                ToastUtils.showShort(message);
                // Confirming the result at once lets the page's script carry on without a native
                // dialog.
                result.confirm();
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                ui.progressBar.setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                ValidUtils.isValid(title);
            }
        });

        WebSettings webSetting = ui.webView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setNeedInitialFocus(false);
        // 设置可以支持缩放
        webSetting.setSupportZoom(true);
        // 扩大比例的缩放
        webSetting.setUseWideViewPort(true);
        // 自适应屏幕
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setDisplayZoomControls(false);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        webSetting.setLoadsImagesAutomatically(true);
        // Cached content is used whenever it is present, even if it has expired, and the network
        // is used only when nothing is cached.
        webSetting.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSetting.setDomStorageEnabled(true);
        //true:定位
        webSetting.setGeolocationEnabled(true);
        //true:访问文件
        webSetting.setAllowFileAccess(true);
        webSetting.setBuiltInZoomControls(true);
        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().sync();
        loadUrl();
    }

    /**
     * 为页面中的图片注册点击事件，点击后打开大图浏览
     */
    private void addImageClickListener() {
        //遍历所有的图片
        ui.webView.loadUrl("javascript:(function(){var imgView = document.querySelectorAll('img');" +
                "var imgUrl='';for(var i =0;i<imgView.length;i++){   if(i>0) imgUrl += ',';   imgUrl += imgView[i].src;   imgView[i].addEventListener('click', function() {        android.openImage(imgUrl,this.src);    });}})()");
    }

    /**
     * Reads a record id from the "param_bean" extra, with -1 meaning none. The extra is removed
     * after the first request, so later page finishes on this screen, which also call this method,
     * send nothing.
     */
    private void sendRecord() {
        long recordId = getIntent().getLongExtra("param_bean", -1);
        if (recordId!=-1){
            getIntent().removeExtra("param_bean");
            HttpParams params = new HttpParams();
            params.put("id",recordId);
            HttpUtils.getInstance().get(mContext, HttpApi.LOAD_AI_CHUANG_YE_RECORD_ADD, params, "", null);
        }
    }


    @Override
    public void onBackPressed() {
        // History is unwound one page per back press; the cache is cleared and RESULT_OK returned
        // only once there is no history left.
        if (ui.webView.canGoBack()) {
            ui.webView.goBack();
        } else {
            ui.webView.clearCache(true);
            ui.webView.destroyDrawingCache();
            setResult(RESULT_OK);
            super.onBackPressed();
        }
    }

    /**
     * 加载链接
     */
    public void loadUrl() {
        String url = getIntent().getExtras().getString(KEY_LOAD_URL);
        if (!TextUtils.isEmpty(url)) {
            ui.webView.loadUrl(url);
        } else {
            ui.webView.loadUrl("https://portal.example");
        }
    }

    public class BrowserWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Runs on every finished page, because each newly loaded document starts without the
            // listeners attached to the previous one.
            addImageClickListener();
            ui.progressBar.setVisibility(View.GONE);
            DialogUtils.hideProgress();
            sendRecord();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            ui.progressBar.setVisibility(View.VISIBLE);
            // Shown on every page start and hidden again in onPageFinished, so each navigation
            // gets its own loading dialog.
            DialogUtils.showProgress(mContext, "加载中...");
        }
    }

    public class MyJavascriptInterface {
        /**
         * Receives the comma-joined sources of all images and the one that was tapped. For
         * "a.png,b.png,c.png" with "b.png" tapped, three entries are built and position is 1. With
         * no match, position stays 0; with repeated sources, the last match wins.
         */
        @JavascriptInterface
        public void openImage(String arrImagesUrl, String imgUrl) {
            String[] imgUrlArray = arrImagesUrl.split(",");
            List<LocalMedia> images = new ArrayList<>();
            int position = 0;
            for (int i = 0, len = imgUrlArray.length; i < len; i++) {
                if (imgUrlArray[i].equals(imgUrl)) {
                    position = i;
                }
                LocalMedia localMedia = new LocalMedia();
                localMedia.setCompressPath(imgUrlArray[i]);
                localMedia.setPath(imgUrlArray[i]);
                images.add(localMedia);
            }
            ActivityUtility.switchToImgDetail(WebViewActivity.this, false, position, images);
        }
    }

}
