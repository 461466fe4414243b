/*
 * Robolectric tests for the person-tab services: feedback with image upload, the two points lists,
 * VIP purchase through WeChat and Alipay, and push handling. Each screen is reached the way a user
 * would get there: log in, open the person tab, click a menu row and follow the started intent.
 * Results are checked through views, toasts, showing dialogs, stored values and the form bodies
 * the shared test server recorded.
 */
package com.dorratec.ppt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorratec.ppt.http.HttpApi;
import com.dorratec.ppt.ui.main.MainActivity;
import com.dorratec.ppt.ui.splash.SplashActivity;
import com.dorratec.ppt.ui.user.integral.IntegralFragmentAdapter;
import com.dorratec.ppt.ui.user.integral.IntegralMainActivity;
import com.dorratec.ppt.ui.user.report.ReportActivity;
import com.dorratec.ppt.ui.user.vip.VipOpenActivity;
import com.dorratec.ppt.util.CommonUtils;
import com.dorratec.ppt.umeng.MyUmengMessageHandler;
import com.dorratec.ppt.umeng.MyUmengNotificationClickHandler;
import com.dorratec.ppt.wxapi.WXPayEntryActivity;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的：举报建议（带图片）、我的积分、会员充值、友盟推送
 */
public class AccountServicesJobTest extends JobTest {

    /** 登录后在“我的”页点菜单第 position 项，返回它打开的页面 */
    private <T extends Activity> T openFromPerson(String code, int position, Class<T> cls) {
        login(code);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.ll_main_tab_person).performClick();
        // Idling the main looper lets the tab's fragment attach before its view is searched.
        shadowOf(main.getMainLooper()).idle();
        // The fragment tagged 4tag holds the person tab, and rows are picked by on-screen child
        // index.
        RecyclerView menu = main.getSupportFragmentManager().findFragmentByTag("4tag").getView().findViewById(R.id.recycler_menu);
        menu.getChildAt(position).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        // Building from the started intent keeps any extras the menu put on it.
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    private static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView tv = list.getChildAt(i).findViewById(id);
            // Children without the view are skipped, so the result lists only rows that have it.
            if (tv != null) {
                texts.add(tv.getText().toString());
            }
        }
        return texts;
    }

    /** 属于 owner 的、正在显示的最新弹窗里 id 的文字 */
    private static String popup(Activity owner, int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Walks newest-first and requires the dialog to be showing and its view's context to be
        // owner, so dismissed dialogs and those of other activities are ignored.
        for (int i = shown.size() - 1; i >= 0; i--) {
            TextView tv = shown.get(i).findViewById(id);
            if (shown.get(i).isShowing() && tv != null && tv.getContext() == owner) {
                return tv.getText().toString();
            }
        }
        return null;
    }

    private static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    private static long count(String path) {
        return server.requests.stream().filter(r -> r[1].contains(path)).count();
    }

    /** 服务器最近一次收到的 path 请求的表单 */
    private static String lastBody(String path) {
        // reduce keeps the last match; get throws when the path was never requested.
        return server.requests.stream().filter(r -> r[1].contains(path)).reduce((a, b) -> b).get()[2];
    }

    /** J42 举报建议：少于10字、无联系方式被拒；三张图片逐张上传，再提交反馈（图片地址以逗号连接） */
    @Test
    public void feedbackUploadsImagesThenSends() throws Exception {
        ReportActivity report = openFromPerson("i11-report", 2, ReportActivity.class);
        EditText content = report.findViewById(R.id.et_content);
        EditText phone = report.findViewById(R.id.et_phone);
        content.setText("太短了");
        report.findViewById(R.id.btn_submit).performClick();
        // Content length is checked before the contact, and each refusal is a toast.
        assertEquals("请填写10个字以上反馈内容", ShadowToast.getTextOfLatestToast());
        content.setText("导出的PPT第三页图片显示不全，请修复");
        report.findViewById(R.id.btn_submit).performClick();
        assertEquals("清填写联系方式", ShadowToast.getTextOfLatestToast());
        phone.setText("13800000000");

        // 图片选择器的结果（由宿主给出）：三张本地图片
        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            File img = new File(report.getCacheDir(), "shot" + i + ".png");
            Files.write(img.toPath(), ("png-bytes-" + i).getBytes());
            LocalMedia media = LocalMedia.generateLocalMedia(img.getAbsolutePath(), "image/png");
            media.setRealPath(img.getAbsolutePath());
            picked.add(media);
        }
        // Granting image access lets the tap on the add cell start the picker.
        shadowOf(report.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        RecyclerView images = report.findViewById(R.id.rv_common_nine_image);
        images.getChildAt(0).performClick();
        // The picker request is answered with the three files as its selection.
        Intent pick = shadowOf(report).getNextStartedActivityForResult().intent;
        shadowOf(report).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
        // Upload count is taken before submitting, so the check below counts only this submit's
        // three uploads.
        long uploads = count(HttpApi.FILE_UPLOAD);
        report.findViewById(R.id.btn_submit).performClick();
        idleUntil(report::isFinishing);
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
        assertEquals(uploads + 3, count(HttpApi.FILE_UPLOAD));
        String sent = lastBody(HttpApi.ADD_REPORT);
        // The form puts contact before content and ends with the three uploaded addresses,
        // comma-joined in pick order.
        assertTrue(sent, sent.startsWith("contact=13800000000&content=导出的PPT")
                && sent.matches(".*&imgs=http\\S+shot1\\.png,http\\S+shot2\\.png,http\\S+shot3\\.png"));
    }

    /** J43 我的积分：购买记录和积分明细两页列出服务器的记录，明细按 changeType 标注 */
    @Test
    public void pointsTabsListServerRecords() {
        IntegralMainActivity points = openFromPerson("i11-points", 0, IntegralMainActivity.class);
        ViewPager pager = points.findViewById(R.id.viewpager_content);
        IntegralFragmentAdapter adapter = (IntegralFragmentAdapter) pager.getAdapter();
        // Both tabs' fragments come from the pager adapter so each list can be read.
        RecyclerView bought = adapter.getFragments().get(0).getView().findViewById(R.id.xrv_list);
        RecyclerView log = adapter.getFragments().get(1).getView().findViewById(R.id.xrv_list);
        // Waits until both lists have rows, since each loads its own data.
        idleUntil(() -> !texts(bought, R.id.tv_integral).isEmpty() && !texts(log, R.id.tv_record).isEmpty());
        assertEquals("[积分：100]", texts(bought, R.id.tv_name).toString());
        assertEquals("[过期时间：无]", texts(bought, R.id.tv_gq_time).toString());
        assertEquals("[剩余积分：100]", texts(bought, R.id.tv_integral).toString());
        assertEquals("[赠送]", texts(log, R.id.tv_name).toString());
        // changeType sets both the row label and the sign of the amount, here +100.
        assertEquals("+100", texts(log, R.id.tv_record).get(0));
    }

    /** J44 会员充值：套餐来自服务器；未勾协议先弹协议；微信下单后由微信（测试代为）回调支付结果 */
    @Test
    public void vipPurchaseWithWechat() {
        VipOpenActivity vip = openFromPerson("i11-vip", 3, VipOpenActivity.class);
        RecyclerView cards = vip.findViewById(R.id.recycler_taocan);
        // Three packages come from the server, and the first card's points note is checked too.
        idleUntil(() -> texts(cards, R.id.tv_taocan_name).size() == 3);
        assertEquals("[月度会员, 年度会员, 500积分]", texts(cards, R.id.tv_taocan_name).toString());
        assertEquals("含300积分", texts(cards, R.id.tv_taocan_jifen).get(0));
        vip.findViewById(R.id.btn_submit).performClick();
        // Submitting before agreeing shows the agreement dialog, and confirming it places the
        // order.
        assertEquals("同意会员服务协议", popup(vip, R.id.tv_content));
        long orders = count(HttpApi.QUERY_VIP_TAOCAN_BUY);
        latestDialog().findViewById(R.id.tv_confirm).performClick();
        // The order count rising by one and the dialog closing mark the order as placed.
        idleUntil(() -> count(HttpApi.QUERY_VIP_TAOCAN_BUY) == orders + 1 && !latestDialog().isShowing());
        // The first package and WeChat pay are the defaults.
        assertEquals("thail=vip_month&payType=wx", lastBody(HttpApi.QUERY_VIP_TAOCAN_BUY));
        // 本机没有微信：结果只能由微信回调 WXPayEntryActivity 送来（测试代为）
        PayResp resp = new PayResp();
        resp.errCode = 0;
        // errCode 0 sent through WXPayEntryActivity must reach the open VIP page, which shows the
        // success dialog.
        Robolectric.setupActivity(WXPayEntryActivity.class).onResp(resp);
        idleUntil(() -> popup(vip, R.id.tv_content) != null);
        assertEquals("订单支付成功", popup(vip, R.id.tv_content));
    }

    /** J44 返回挽留：非会员返回时只弹一次套餐弹窗，可在弹窗里选支付宝下单；支付宝不在本机，结果是失败/取消 */
    @Test
    public void backWhileNotVipOffersPackageOncePaidWithAlipay() {
        VipOpenActivity vip = openFromPerson("i11-vip-back", 3, VipOpenActivity.class);
        RecyclerView cards = vip.findViewById(R.id.recycler_taocan);
        idleUntil(() -> texts(cards, R.id.tv_taocan_name).size() == 3);
        // Back on a non-VIP page shows a one-month offer dialog instead of leaving.
        vip.findViewById(R.id.img_back).performClick();
        assertEquals("月度会员套餐仅19.9元", popup(vip, R.id.tv_taocan_name));
        Dialog offer = latestDialog();
        ((RadioButton) ((RadioGroup) offer.findViewById(R.id.radio_pay_type)).getChildAt(1)).performClick();
        // The second radio button picks Alipay, sent as payType=zfb.
        long orders = count(HttpApi.QUERY_VIP_TAOCAN_BUY);
        offer.findViewById(R.id.tv_submit).performClick();
        idleUntil(() -> count(HttpApi.QUERY_VIP_TAOCAN_BUY) == orders + 1);
        assertEquals("thail=vip_month&payType=zfb", lastBody(HttpApi.QUERY_VIP_TAOCAN_BUY));
        idleUntil(() -> popup(vip, R.id.tv_content) != null);
        // 本机没有支付宝：SDK 的回答（此处 5000）显示为代码里的失败类弹窗
        assertTrue(popup(vip, R.id.tv_content).matches("支付失败|订单已取消|订单支付异常"));
        // The offer is not shown again, so this back press finishes the page.
        vip.onBackPressed();
        assertTrue(vip.isFinishing());
    }

    /** J44 会员页签：微信支付成功后按服务器的回答刷新本地积分 */
    @Test
    public void vipTabSuccessRefreshesCachedPoints() {
        login("i11-vip-tab");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // The VIP tab is fragment 3tag inside MainActivity, separate from the standalone
        // VipOpenActivity.
        main.findViewById(R.id.ll_main_tab_vip).performClick();
        shadowOf(main.getMainLooper()).idle();
        View tab = main.getSupportFragmentManager().findFragmentByTag("3tag").getView();
        RecyclerView cards = tab.findViewById(R.id.recycler_taocan);
        idleUntil(() -> texts(cards, R.id.tv_taocan_name).size() == 3);
        // The third card is the 500-points package; the agree box is ticked directly, so no
        // agreement dialog appears.
        cards.getChildAt(2).performClick();
        ((CheckBox) tab.findViewById(R.id.chx_agree)).setChecked(true);
        tab.findViewById(R.id.btn_submit).performClick();
        // Waits until the latest dialog has closed after the order request.
        idleUntil(() -> latestDialog() != null && !latestDialog().isShowing());
        assertEquals("thail=points_500&payType=wx", lastBody(HttpApi.QUERY_VIP_TAOCAN_BUY));
        // Server points are set to 600 before the pay result, so the refresh after success stores
        // 600 in both the cached points and the user data.
        server.setIntegral(600);
        PayResp resp = new PayResp();
        resp.errCode = 0;
        Robolectric.setupActivity(WXPayEntryActivity.class).onResp(resp);
        idleUntil(() -> "600".equals(CommonUtils.getString("system_user_ji_fen")));
        assertEquals("订单支付成功", popup(main, R.id.tv_content));
        assertEquals(600, CommonUtils.getLoginData().getIntegral());
    }

    /** J47 推送：应用注册两个友盟处理器，通知消息的 extra（type、data）被解析 */
    @Test
    public void pushHandlersParseNotificationExtra() throws Exception {
        // The flag is stored before SplashActivity starts; the test then expects the app's two
        // handlers on the PushAgent.
        CommonUtils.put("FIRST_OPEN_INSTALL_APP", true);
        Robolectric.setupActivity(SplashActivity.class);
        PushAgent agent = PushAgent.getInstance(context);
        assertTrue(agent.getMessageHandler() instanceof MyUmengMessageHandler);
        assertTrue(agent.getNotificationClickHandler() instanceof MyUmengNotificationClickHandler);
        // extra.data is itself a JSON string, and its id ends up as the param_bean extra on the
        // launched main screen.
        UMessage msg = new UMessage(new JSONObject("{\"display_type\":\"notification\",\"msg_id\":\"m1\","
                + "\"body\":{\"title\":\"PPT已生成\",\"text\":\"点击查看\",\"after_open\":\"go_app\"},"
                + "\"extra\":{\"type\":\"creationFinish\",\"data\":\"{\\\"id\\\":\\\"42\\\"}\"}}"));
        assertEquals("creationFinish", msg.extra.get("type"));
        ((UmengMessageHandler) agent.getMessageHandler()).dealWithNotificationMessage(context, msg);
        ((UmengNotificationClickHandler) agent.getNotificationClickHandler()).launchApp(context, msg);
        // 点通知打开主页，带上推送的作品 id
        Intent open = shadowOf((Application) context).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("42", open.getStringExtra("param_bean"));
        // 友盟按消息显示了通知
        List<Notification> shown = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        // The newest posted notification carries the message title.
        assertEquals("PPT已生成", shadowOf(shown.get(shown.size() - 1)).getContentTitle().toString());
        // 没有 extra 的通知：照常显示，点开打开主页
        UMessage bare = new UMessage(new JSONObject("{\"display_type\":\"notification\",\"msg_id\":\"m2\","
                + "\"body\":{\"title\":\"系统通知\",\"text\":\"点击查看\",\"after_open\":\"go_app\"}}"));
        ((UmengMessageHandler) agent.getMessageHandler()).dealWithNotificationMessage(context, bare);
        ((UmengNotificationClickHandler) agent.getNotificationClickHandler()).launchApp(context, bare);
        // Without extra the main screen still opens, only without param_bean.
        open = shadowOf((Application) context).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertNull(open.getStringExtra("param_bean"));
    }
}
