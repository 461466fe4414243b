/*
 * Robolectric tests of the account flows that drive real activities and check what happens. Checks
 * cover started intents, the latest dialogs and toasts, stored login data, and the requests
 * recorded by the shared test server from JobTest. A typical test logs in or stays a guest, opens
 * the person tab, clicks a row or button, then follows the next started intent into the opened
 * screen. WeChat replies and content-provider queries are fed in by hand, and call posts straight
 * to the server to change its state.
 */
package com.dorratec.ppt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.ppt.bean.UpdateEntity;
import com.dorratec.ppt.http.HttpApi;
import com.dorratec.ppt.http.HttpListener;
import com.dorratec.ppt.http.HttpUtils;
import com.dorratec.ppt.ui.common.web.WebViewActivity;
import com.dorratec.ppt.ui.main.MainActivity;
import com.dorratec.ppt.ui.user.integral.IntegralMainActivity;
import com.dorratec.ppt.ui.user.login.NativeLoginActivity;
import com.dorratec.ppt.ui.user.login.WebLoginActivity;
import com.dorratec.ppt.ui.user.login.WechatLoginActivity;
import com.dorratec.ppt.ui.user.report.ReportActivity;
import com.dorratec.ppt.ui.user.setting.SettingActivity;
import com.dorratec.ppt.ui.user.vip.VipOpenActivity;
import com.dorratec.ppt.ui.write.tpzwz.AiTpzwzActivity;
import com.dorratec.ppt.util.CommonUtils;
import com.dorratec.ppt.wxapi.WXEntryActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.model.HttpParams;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

/**
 * 账号：微信登录、一键登录、网页登录、个人中心、设置、强制退出与充值弹窗、联系客服
 */
public class AccountJobTest extends JobTest {

    /** 装上“微信”：包名 com.tencent.mm，OPEN_SDK_VERSION 为 sdk */
    void installWeChat(int sdk) {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.mm";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = "com.tencent.mm";
        info.applicationInfo.metaData = new Bundle();
        // The metadata key holds the open-SDK version value each test passes in.
        info.applicationInfo.metaData.putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", sdk);
        shadowOf(context.getPackageManager()).installPackage(info);
    }

    /** 主页，切到“我的” */
    static MainActivity personTab() {
        // Stored before setupActivity so the flag is already present while MainActivity is
        // created.
        CommonUtils.put("FIRST_OPEN_INSTALL_APP_OATH", true);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.ll_main_tab_person).performClick();
        // Looks up the tab's fragment by its tag 4tag; waiting for it ensures views such as
        // recycler_menu exist before callers search for them.
        idleUntil(() -> main.getSupportFragmentManager().findFragmentByTag("4tag") != null);
        return main;
    }

    /** 点开个人中心菜单第 i 项，返回打开的页面 */
    static Intent menu(MainActivity main, int i) {
        RecyclerView list = main.findViewById(R.id.recycler_menu);
        // Position i counts laid-out child views, so it reaches only rows already on screen.
        list.getChildAt(i).performClick();
        idleUntil(() -> true);
        // getNextStartedActivity takes the intent off Robolectric's queue, so each call sees the
        // next start.
        return shadowOf(main).getNextStartedActivity();
    }

    static <T extends Activity> T open(Activity from, Class<T> cls) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Fails if something else was opened, then builds that activity from the same intent so
        // its extras reach it.
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static Dialog dialog(String content) {
        Dialog d = ShadowDialog.getLatestDialog();
        // Checks only the newest dialog; an older dialog with the expected text would not match.
        assertEquals(content, ((TextView) d.findViewById(R.id.tv_content)).getText().toString());
        return d;
    }

    static boolean asked(String path) {
        // Recorded requests are arrays; here index 1 is matched against the path, while some tests
        // search index 2 for form content.
        return server.requests.stream().anyMatch(r -> r[1].contains(path));
    }

    /** 页面或别处按后台约定直接调用接口，返回 data */
    static JsonObject call(String path, String form, String token) throws Exception {
        // Skips the app's HTTP layer and sends a raw form POST to the test server under /rest,
        // with an empty Authorization header when no token is given.
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "/rest" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.setRequestProperty("Authorization", token == null ? "" : "Bearer " + token);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // Returns the whole parsed reply object; callers take its data member themselves.
        return JsonParser.parseReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    static void answer(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        // Each reply starts a new WXEntryActivity and hands the response to onResp.
        Robolectric.setupActivity(WXEntryActivity.class).onResp(resp);
    }

    /** J35 未勾选协议先弹隐私提示，确定后勾选并拉起微信授权；拒绝授权不登录，同意后登录并刷新“我的” */
    @Test
    public void wechatLoginThroughWeChatApp() {
        installWeChat(0);
        MainActivity main = personTab();
        main.findViewById(R.id.ly_login).performClick();
        WechatLoginActivity login = open(main, WechatLoginActivity.class);
        login.findViewById(R.id.btn_login_action).performClick();
        dialog(context.getString(R.string.login_privacy_policy_tips)).findViewById(R.id.tv_confirm).performClick();
        // Confirming the privacy dialog checks the agree box and goes on to start the
        // authorisation intent, which targets the WeChat package and carries the snsapi_userinfo
        // scope in the SDK's extra.
        assertTrue(((CheckBox) login.findViewById(R.id.chx_agree)).isChecked());
        Intent toWeChat = shadowOf(login).getNextStartedActivity();
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        assertEquals("snsapi_userinfo", toWeChat.getStringExtra("_wxapi_sendauth_req_scope"));

        // A cancelled reply must neither finish the login screen nor send its code to the server.
        answer(BaseResp.ErrCode.ERR_USER_CANCEL, "i7-refused");
        idleUntil(() -> true);
        assertFalse(login.isFinishing());
        assertFalse(server.requests.stream().anyMatch(r -> r[2].contains("i7-refused")));

        // A successful reply is followed to the end: the login screen finishes, WX_LOGIN carries
        // code=i7-wechat, a token is stored, and the open main screen shows the nickname and hides
        // the go-login prompt.
        answer(BaseResp.ErrCode.ERR_OK, "i7-wechat");
        idleUntil(login::isFinishing);
        assertTrue(server.requests.stream().anyMatch(r -> r[1].endsWith(HttpApi.WX_LOGIN) && r[2].contains("code=i7-wechat")));
        assertFalse(CommonUtils.getString("system_user_login_token").isEmpty());
        String name = CommonUtils.getLoginData().getNickname();
        assertTrue(name.startsWith("微信用户"));
        assertEquals(name, text(main.findViewById(R.id.ly_user_info), R.id.tv_user_name));
        assertEquals(View.GONE, main.findViewById(R.id.tv_go_login).getVisibility());
    }

    /** J36 无运营商网络时一键登录取号失败，自动换成微信登录 */
    @Test
    public void nativeLoginFallsBackToWeChat() {
        WechatLoginActivity wx = Robolectric.setupActivity(WechatLoginActivity.class);
        wx.findViewById(R.id.ly_native_login).performClick();
        NativeLoginActivity nativeLogin = open(wx, NativeLoginActivity.class);
        // Number retrieval fails here, so the native screen finishes after starting the WeChat
        // login screen, as the next assertion checks.
        idleUntil(nativeLogin::isFinishing);
        assertEquals(WechatLoginActivity.class.getName(), shadowOf(nativeLogin).getNextStartedActivity().getComponent().getClassName());
    }

    /** J37 网页登录：页面在登录域名下取登录头、短信登录后 loginSuccess(token) 保存并加载用户信息后关闭 */
    @Test
    public void webLoginSavesTokenFromPage() throws Exception {
        WechatLoginActivity wx = Robolectric.setupActivity(WechatLoginActivity.class);
        wx.findViewById(R.id.ly_code_login).performClick();
        WebLoginActivity web = open(wx, WebLoginActivity.class);
        WebView view = web.findViewById(R.id.web_view);
        // The page loads the fixed login URL first.
        assertEquals(HttpApi.BASE_WEB_LOGIN_URL, shadowOf(view).getLastLoadedUrl());
        Object android = shadowOf(view).getJavascriptInterface("android");

        // The bridge answers getLoginHeaders only after a page on the login URL starts; another
        // host yields null.
        shadowOf(view).getWebViewClient().onPageStarted(view, "https://other.example/x.html", null);
        assertNull(js(android, "getLoginHeaders"));
        shadowOf(view).getWebViewClient().onPageStarted(view, HttpApi.BASE_WEB_LOGIN_URL, null);
        JsonObject headers = JsonParser.parseString((String) js(android, "getLoginHeaders")).getAsJsonObject();
        // The headers go out without a token: Authorization is empty, and device and
        // App-User-Agent are present.
        assertEquals("", headers.get("Authorization").getAsString());
        assertTrue(headers.has("device") && headers.has("App-User-Agent"));

        // The SMS code and then the access token are requested straight from the test server with
        // form posts built here.
        String code = call("/auth/app/sms", "phone=13800001234", null).get("data").getAsString();
        String token = call("/auth/app/v2/login/sms", "phone=13800001234&code=" + code + "&module=ppt_app", null)
                .getAsJsonObject("data").get("access_token").getAsString();
        // Passing the token through the bridge must store it, load the user, whose nickname ends
        // with the phone's last four digits, and close the page.
        js(android, "loginSuccess", token);
        idleUntil(web::isFinishing);
        assertEquals(token, CommonUtils.getString("system_user_login_token"));
        assertEquals("用户1234", CommonUtils.getLoginData().getNickname());
    }

    static Object js(Object bridge, String name, String... args) throws Exception {
        // Only a public method with no arguments or with one String is found; setAccessible lets
        // it be invoked even when the bridge class itself is not public.
        java.lang.reflect.Method m = args.length == 0 ? bridge.getClass().getMethod(name) : bridge.getClass().getMethod(name, String.class);
        m.setAccessible(true);
        return m.invoke(bridge, (Object[]) args);
    }

    /** J38 未登录时登录行与需登录的菜单去登录；登录后显示昵称、ID、会员卡、积分，菜单各自打开页面 */
    @Test
    public void personTabShowsUserAndOpensMenu() {
        MainActivity guest = personTab();
        assertEquals(View.VISIBLE, guest.findViewById(R.id.tv_go_login).getVisibility());
        guest.findViewById(R.id.ly_login).performClick();
        assertEquals(WechatLoginActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());
        // Menu rows 0, 2, 3 and 6 need a login, so a guest is sent to the WeChat login screen for
        // each.
        for (int i : new int[]{0, 2, 3, 6}) {
            assertEquals(WechatLoginActivity.class.getName(), menu(guest, i).getComponent().getClassName());
        }

        // Server state is set before the second main screen loads, so the VIP card and a points
        // value of 345 appear.
        login("i7-person");
        server.setVip(true);
        server.setIntegral(345);
        MainActivity main = personTab();
        idleUntil(() -> main.findViewById(R.id.ly_vip_open).getVisibility() == View.VISIBLE);
        long id = CommonUtils.getLoginData().getId();
        // Both the nickname and the ID text are built from the logged-in user's id.
        assertEquals("微信用户" + id, text(main.findViewById(R.id.ly_user_info), R.id.tv_user_name));
        assertEquals("ID：" + id, text(main.findViewById(R.id.ly_user_info), R.id.tv_user_id));
        // The VIP card's tv_integral view shows the expiry date, not points.
        assertEquals(CommonUtils.getLoginData().getExpirationDate(), text(main.findViewById(R.id.ly_vip_open), R.id.tv_integral));
        assertFalse(CommonUtils.getLoginData().getExpirationDate().isEmpty());
        RecyclerView list = main.findViewById(R.id.recycler_menu);
        assertEquals("345", text(list.getChildAt(0), R.id.tv_value));
        // Expected screen per menu row; null skips row 1, which shows a dialog instead of starting
        // a screen.
        Class<?>[] screens = {IntegralMainActivity.class, null, ReportActivity.class, VipOpenActivity.class,
                WebViewActivity.class, WebViewActivity.class, SettingActivity.class};
        for (int i = 0; i < screens.length; i++) {
            if (screens[i] != null) {
                Intent next = menu(main, i);
                assertEquals(screens[i].getName(), next.getComponent().getClassName());
                // Rows 4 and 5 open the same web screen, with URLs ending yszc and yhxy
                // respectively.
                if (i == 4 || i == 5) {
                    assertTrue(next.getStringExtra("system_webview_load_url").endsWith(i == 4 ? "yszc" : "yhxy"));
                }
            }
        }
    }

    /** J39 版本检测、清除缓存、退出登录与注销账号 */
    @Test
    public void settingsVersionCacheLogoutLogoff() throws Exception {
        login("i7-setting");
        MainActivity main = personTab();
        // The settings screen is built from the intent that menu row 6 started.
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, menu(main, 6)).setup().get();

        setting.findViewById(R.id.ly_version).performClick();
        // The test server reports no newer version, so this toast appears.
        idleUntil(() -> "已是最新版本！".equals(ShadowToast.getTextOfLatestToast()));
        setting.updateVersionSuccess(new Gson().fromJson("{versionName:'1.0.9',description:'d',compel:true}", UpdateEntity.class));
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals("发现新版本V1.0.9", ((TextView) update.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.GONE, update.findViewById(R.id.tv_cancel).getVisibility());
        update.findViewById(R.id.tv_confirm).performClick();
        assertTrue(shadowOf(setting).getNextStartedActivity().getData().toString().startsWith("market://details"));
        assertTrue(update.isShowing());

        // A file placed in Glide's disk-cache folder must be gone after clearing the cache.
        File cached = new File(setting.getCacheDir(), "image_manager_disk_cache/a.png");
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), new byte[]{1, 2, 3});
        setting.findViewById(R.id.ly_clear_cache).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertFalse(cached.exists());

        // Logout must call LOG_OUT, clear the login flag and stored user, and show the go-login
        // prompt again on the main screen opened earlier.
        setting.findViewById(R.id.ly_logout).performClick();
        dialog("确认退出登录吗?").findViewById(R.id.tv_confirm).performClick();
        idleUntil(setting::isFinishing);
        assertTrue(asked(HttpApi.LOG_OUT));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertFalse(CommonUtils.getBoolean("system_user_login_is_login", false));
        assertNull(CommonUtils.getLoginData());
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_go_login).getVisibility());

        // Logoff uses a fresh login and a directly started settings screen.
        login("i7-logoff");
        SettingActivity again = Robolectric.setupActivity(SettingActivity.class);
        again.findViewById(R.id.ly_cancel_account).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        idleUntil(again::isFinishing);
        assertTrue(asked(HttpApi.LOG_OFF));
        assertFalse(CommonUtils.getBoolean("system_user_login_is_login", false));
    }

    /** J46 登录过期（401）弹窗并清除登录，确定去登录；积分不足（600）弹窗，确定去充值；回应不是 JSON 时交给 onFailed */
    @Test
    public void expiredLoginAndRechargePopups() throws Exception {
        login("i7-expired");
        // Logging out on the server ends the token's session, so the main screen's next request
        // gets the expired reply and the app clears the login.
        call(HttpApi.LOG_OUT, "", CommonUtils.getString("system_user_login_token"));
        MainActivity main = personTab();
        idleUntil(() -> !CommonUtils.getBoolean("system_user_login_is_login", false));
        dialog("您的登录状态已过期，请重新登录").findViewById(R.id.tv_confirm).performClick();
        assertEquals(WechatLoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertNull(CommonUtils.getLoginData());

        login("i7-recharge");
        // One remaining question lets the page load showing its count; setting 0 afterwards makes
        // the submit get the points-short reply.
        server.setQuestion(1);
        AiTpzwzActivity write = Robolectric.setupActivity(AiTpzwzActivity.class);
        idleUntil(() -> "剩1次".equals(text(write.getWindow().getDecorView(), R.id.tv_answer_count)));
        server.setQuestion(0);
        File png = new File(write.getCacheDir(), "i7.png");
        // Only a PNG signature is written; the file reaches the page as a picker result.
        Files.write(png.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        LocalMedia media = LocalMedia.generateLocalMedia(png.getPath(), "image/png");
        media.setRealPath(png.getPath());
        write.onActivityResult(PictureConfig.CHOOSE_REQUEST, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        write.findViewById(R.id.btn_submit).performClick();
        // Waits for a showing dialog that has tv_content, skipping a dialog that lacks it.
        idleUntil(() -> ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.tv_content) != null);
        dialog("您的积分不足，是否立即充值?").findViewById(R.id.tv_confirm).performClick();
        assertEquals(VipOpenActivity.class.getName(), shadowOf(write).getNextStartedActivity().getComponent().getClassName());

        // 成功状态但回应不是 JSON（一张网页）：交给 onFailed
        AtomicReference<String> failed = new AtomicReference<>();
        // Goes through HttpUtils itself, unlike call, so the app's own response handling decides
        // which listener method runs.
        HttpUtils.getInstance().get(context, "/pptlogin.html", new HttpParams(), "", new HttpListener() {
            public void onSuccess(String data) { failed.set("onSuccess"); }
            public void onFailed(String error) { failed.set(error); }
        });
        idleUntil(() -> failed.get() != null);
        assertEquals("数据解析失败", failed.get());
    }

    /** 微信的 ContentProvider：记下客服请求 */
    public static class WeChatProvider extends ContentProvider {
        /**
         * Static so the test can read what the last query received, since Robolectric creates the
         * provider instance.
         */
        static Uri uri;
        static String[] args;

        @Override
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            uri = u;
            args = a;
            // Returning null is enough; the test checks only the recorded URI and arguments.
            return null;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri u) {
            return null;
        }

        @Override
        public Uri insert(Uri u, ContentValues v) {
            return null;
        }

        @Override
        public int delete(Uri u, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(Uri u, ContentValues v, String s, String[] a) {
            return 0;
        }
    }

    /** J45 联系客服：确认后把企业微信客服请求交给微信 */
    @Test
    public void contactSupportHandsRequestToWeChat() {
        // Installed with a nonzero open-SDK version, unlike the login test's 0.
        installWeChat(671090490);
        // Registered under the authority the app's request goes to, so the query lands in
        // WeChatProvider.
        Robolectric.setupContentProvider(WeChatProvider.class, "com.tencent.mm.sdk.comm.provider");
        // Cleared first because the static fields outlive earlier tests.
        WeChatProvider.args = null;
        MainActivity main = personTab();
        // Row 1 shows a confirmation dialog rather than starting a screen.
        menu(main, 1);
        dialog("即将跳转至微信客服").findViewById(R.id.tv_confirm).performClick();
        assertEquals("/openCustomerServiceChat", WeChatProvider.uri.getPath());
        // Argument 1 carries the corp id and argument 2 the customer-service link set in the app.
        assertEquals("YOUR_CORP_ID", WeChatProvider.args[1]);
        assertEquals("https://work.weixin.qq.com/kfid/YOUR_KF_ID", WeChatProvider.args[2]);
    }
}
