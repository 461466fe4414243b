package com.dorratec.ppt;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.dorratec.ppt.http.HttpApi;
import com.dorratec.ppt.ui.user.login.WechatLoginActivity;
import com.dorratec.ppt.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.security.Permission;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;

import standin.BackendServer;

/**
 * 任务测试的基类：启动本机的后台替身，把 HttpApi 指向它，网络标记为可用
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {
    /**
     * Static, so one server serves every test in the JVM. pointAtServer starts it only when it is
     * still null.
     */
    protected static BackendServer server;

    // 只许连本机：友盟、支付宝等 SDK 会自己联网，拒绝本机以外的地址与域名解析
    static {
        // Installed only when no manager is set, so one already present is left in place.
        if (System.getSecurityManager() == null) {
            System.setSecurityManager(new SecurityManager() {
                // Both checkPermission overrides allow everything; only connections are limited.
                @Override
                public void checkPermission(Permission perm) {
                }

                @Override
                public void checkPermission(Permission perm, Object context) {
                }

                @Override
                public void checkConnect(String host, int port) {
                    // Accepts localhost and any 127.x address. Any other host throws before the
                    // connection is made.
                    if (!host.equals("localhost") && !host.startsWith("127.")) {
                        throw new SecurityException("本机以外的地址: " + host);
                    }
                }

                @Override
                public void checkConnect(String host, int port, Object context) {
                    checkConnect(host, port);
                }
            });
        }
    }
    protected Context context;

    @Before
    public void pointAtServer() throws Exception {
        if (server == null) {
            server = BackendServer.start(0);
        }
        // Runs before each test, so the addresses are set again even if a test changed them.
        point(server.url());
        context = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        // A validated capability is set on the active network so connectivity checks in the app
        // pass.
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /** 走应用自己的微信登录：登录页在前，微信的授权结果交给 WXEntryActivity（如微信 App 所做） */
    public static WechatLoginActivity login(String code) {
        // The login page is set up first so that it is the screen that ends when the result
        // arrives.
        ActivityController<WechatLoginActivity> controller = Robolectric.buildActivity(WechatLoginActivity.class).setup();
        WechatLoginActivity login = controller.get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        // A fresh WXEntryActivity gets a successful auth response carrying code, as the WeChat app
        // would deliver it.
        Robolectric.setupActivity(WXEntryActivity.class).onResp(resp);
        idleUntil(login::isFinishing);
        // Only the controller is destroyed; the returned activity can still be used in assertions.
        controller.destroy();
        return login;
    }

    /** 正在运行的 java.util.Timer 线程（逐字显示用） */
    public static Set<Thread> timerThreads() {
        Set<Thread> timers = new HashSet<>();
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            // Timer- is the default name prefix of java.util.Timer threads.
            if (t.getName().startsWith("Timer-")) timers.add(t);
        }
        return timers;
    }

    /** 关闭页面后，它在 before 之后新起的计时器线程都结束 */
    public static void timersStopAfter(Set<Thread> before, Runnable close) {
        Set<Thread> started = timerThreads();
        started.removeAll(before);
        // The page must have started at least one new timer, or the final wait would pass with
        // nothing to check.
        assertFalse(started.isEmpty());
        close.run();
        // The set is fixed before close runs, so only timers that existed then are awaited.
        idleUntil(() -> started.stream().noneMatch(Thread::isAlive));
    }

    /** 与 SettingIpCenterPopup 一样改写 HttpApi 的地址 */
    public static void point(String url) {
        // Order matters: DRAW_PUBLIC_PROTOCOL below is built from the new BASE_URL.
        HttpApi.BASE_URL = url + "/rest";
        HttpApi.BASE_WEB_LOGIN_URL = url + "/pptlogin.html";
        HttpApi.DRAW_PUBLIC_PROTOCOL = HttpApi.BASE_URL + "/ppt/public/protocol?platform=app&type=";
        // The generation addresses take url without the /rest prefix.
        HttpApi.AI_PPT_OUTLINE_CREATE = url + "/docmee/api/ppt/generateOutline";
        HttpApi.AI_PPT_TEMPLATES_LIST = url + "/docmee/api/ppt/templates";
        HttpApi.AI_PPT_PARSE_CONTENT = url + "/docmee/api/ppt/parseFileData";
        HttpApi.AI_PPT_UPDATE_TEMPLATE = url + "/docmee/api/ppt/updatePptTemplate";
        HttpApi.QUERY_AI_PPT_DOWNLOAD_URL = url + "/docmee/api/ppt/downloadPptx";
    }

    /** 让主线程处理消息（时钟每次前进 50ms），直到条件成立（至多 30 秒；网络回调在 OkHttp 的线程里完成后回到主线程） */
    public static void idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            // Each pass moves the Robolectric clock 50 ms and runs due tasks, then checks. A
            // condition that is already true still costs one pass.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) {
                return;
            }
            // The 30-second limit is wall-clock time, not looper time.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                // The real sleep gives background threads time to finish their network work.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
