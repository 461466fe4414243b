/*
 * Drives the app's launch and browsing flows under Robolectric and checks them against a test
 * server whose recorded requests show what the app fetched. Each test builds an activity, clicks
 * views and advances the main looper. It then checks started intents, dialogs, toasts, stored
 * flags and list contents. The private helpers follow one pattern: tab looks up a MainActivity
 * fragment by its index plus "tag", while count and lastMaterial scan server.requests by each
 * entry's second element. items drops the two wrapper rows from the adapter count, and find, item
 * and cell walk the view tree to reach a row by its text.
 */
package com.dorratec.ppt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.ppt.base.RecyclerViewHolder;
import com.dorratec.ppt.http.HttpApi;
import com.dorratec.ppt.ui.answer.AnswerActivity;
import com.dorratec.ppt.ui.common.web.WebViewActivity;
import com.dorratec.ppt.ui.main.MainActivity;
import com.dorratec.ppt.ui.main.home.HomeFragment;
import com.dorratec.ppt.ui.main.person.PersonFragment;
import com.dorratec.ppt.ui.main.template.TemplatesListFragment;
import com.dorratec.ppt.ui.main.vip.VipOpenFragment;
import com.dorratec.ppt.ui.main.write.AIWriteFragment;
import com.dorratec.ppt.ui.ppt.content.AiPPTForContentActivity;
import com.dorratec.ppt.ui.ppt.detail.AiPPtDetailActivity;
import com.dorratec.ppt.ui.ppt.file.AiPPTForFileActivity;
import com.dorratec.ppt.ui.ppt.title.AiPPTForTitleActivity;
import com.dorratec.ppt.ui.ppt.url.AiPPTForUrlActivity;
import com.dorratec.ppt.ui.pptconvert.PPtConvertActivity;
import com.dorratec.ppt.ui.splash.SplashActivity;
import com.dorratec.ppt.ui.write.aizngx.AiZngxActivity;
import com.dorratec.ppt.ui.write.essay.AiEssayGenerationActivity;
import com.dorratec.ppt.ui.write.fanyi.AiFanYiActivity;
import com.dorratec.ppt.ui.write.gzh.AiGzhActivity;
import com.dorratec.ppt.ui.write.tpgszh.AiTpgszhActivity;
import com.dorratec.ppt.ui.write.tpys.AiTpysActivity;
import com.dorratec.ppt.ui.write.tpzwz.AiTpzwzActivity;
import com.dorratec.ppt.ui.write.wzrs.AiWzrsActivity;
import com.dorratec.ppt.ui.write.xhs.AiXhsActivity;
import com.dorratec.ppt.ui.write.zhwd.AiZhwdActivity;
import com.dorratec.ppt.util.CommonUtils;
import com.dorratec.ppt.widgets.UITDEmptyView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.Scanner;

/**
 * 启动与浏览：启动页协议、首次提示与激活、底部五个标签、首页、模板、AI写作目录、协议网页
 */
public class BrowseJobTest extends JobTest {

    /** J1 首次启动：协议弹框加载服务器的 yszcj 页，页内链接打开协议页，同意后记下标志，“跳过”进入主页 */
    @Test
    public void splashAgreementThenSkipToMain() {
        // setupActivity runs the activity through create, start and resume, so the agreement popup
        // is already showing and getLatestDialog returns it.
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        Dialog popup = ShadowDialog.getLatestDialog();
        WebView web = popup.findViewById(R.id.webview);
        // The popup's web view must point at the test server's protocol page for type yszcj;
        // getLastLoadedUrl reports the last loadUrl call.
        assertEquals(server.url() + "/rest/ppt/public/protocol?platform=app&type=yszcj", shadowOf(web).getLastLoadedUrl());
        String[][] links = {{"yhxy", "用户协议"}, {"yszc", "隐私政策"}};
        for (String[] link : links) {
            // Calling the WebViewClient directly stands in for tapping an in-page link. A true
            // result means the app handled the link itself rather than letting the web view
            // navigate, and it must have started WebViewActivity with the matching title and the
            // unchanged URL.
            assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, HttpApi.DRAW_PUBLIC_PROTOCOL + link[0]));
            Intent page = shadowOf(splash).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(link[1], page.getStringExtra(WebViewActivity.KEY_LOAD_TITLE));
            assertEquals(HttpApi.DRAW_PUBLIC_PROTOCOL + link[0], page.getStringExtra(WebViewActivity.KEY_LOAD_URL));
        }
        // Confirming must dismiss the popup and store FIRST_OPEN_INSTALL_APP as true; because the
        // lookup defaults to false, the assertion fails if nothing was written.
        popup.findViewById(R.id.tv_confirm).performClick();
        assertFalse(popup.isShowing());
        assertTrue(CommonUtils.getBoolean("FIRST_OPEN_INSTALL_APP", false));
        splash.findViewById(R.id.tv_switch_now).performClick();
        assertTrue(splash.isFinishing());
        // Pressing skip must finish the splash and start MainActivity right away.
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // 倒计时已停：不会再打开一次主页
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // The earlier getNextStartedActivity call consumed the MainActivity intent, so null here
        // shows that five seconds of looper time started nothing further.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    /** J1 不同意协议即退出，不进主页 */
    @Test
    public void splashDisagreeExits() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // Declining the agreement takes the cancel button on the same popup.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        assertTrue(splash.isFinishing());
        // With a false default, this passes only if the flag is absent or false, so declining must
        // not record consent.
        assertFalse(CommonUtils.getBoolean("FIRST_OPEN_INSTALL_APP", false));
        // Idling five seconds and finding no started activity shows that no delayed path still
        // leads to the main screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    /** J2 主页首次提示（确定后不再出现），延迟后向服务器上报激活 */
    @Test
    public void firstRunNoticeOnceAndActivationReport() {
        // The baseline makes the later checks depend only on activation requests sent after this
        // point.
        long before = count(HttpApi.SYSTEM_ACTIVE);
        Robolectric.setupActivity(MainActivity.class);
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        notice.findViewById(R.id.tv_confirm).performClick();
        assertFalse(notice.isShowing());
        // No report may go out within 14 seconds of looper time. One more second must trigger it,
        // and the request is awaited with idleUntil rather than asserted at once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(14));
        assertEquals(before, count(HttpApi.SYSTEM_ACTIVE));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        idleUntil(() -> count(HttpApi.SYSTEM_ACTIVE) > before);
        // The default is true, so this passes only if the flag was actually written as false after
        // the report.
        assertFalse(CommonUtils.getBoolean("FIRST_OPEN_ACTIVE_APP", true));

        // A second launch must not add a shown dialog, which proves the notice appears only once.
        int shown = ShadowDialog.getShownDialogs().size();
        Robolectric.setupActivity(MainActivity.class);
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    /** J3 底部五个标签切换对应页面与选中状态；2 秒内连按两次返回退出 */
    @Test
    public void bottomTabsAndBackTwiceExits() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // The three arrays are parallel by index: tab container, tab label and expected fragment
        // class.
        int[] tabs = {R.id.ll_main_tab_home, R.id.ll_main_tab_template, R.id.ll_main_tab_tool, R.id.ll_main_tab_vip, R.id.ll_main_tab_person};
        int[] labels = {R.id.tv_main_tab_home, R.id.tv_main_tab_template, R.id.tv_main_tab_tool, R.id.tv_main_tab_vip, R.id.tv_main_tab_person};
        Class<?>[] pages = {HomeFragment.class, TemplatesListFragment.class, AIWriteFragment.class, VipOpenFragment.class, PersonFragment.class};
        // The order 1, 2, 3, 4, 0 opens every other tab before returning home, so switching back
        // to an already-created fragment is covered too.
        for (int i : new int[]{1, 2, 3, 4, 0}) {
            main.findViewById(tabs[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            for (int j = 0; j < 5; j++) {
                // Tabs are tagged "0tag" to "4tag". A tab never opened gives null, which counts as
                // not visible, and only the chosen index may be visible.
                Fragment f = main.getSupportFragmentManager().findFragmentByTag(j + "tag");
                assertEquals(i == j, f != null && f.isVisible());
                int color = ((TextView) main.findViewById(labels[j])).getCurrentTextColor();
                // Only the chosen label takes the text_selector colour; every other label must
                // show text_normal.
                assertEquals(ContextCompat.getColor(main, i == j ? R.color.text_selector : R.color.text_normal), color);
            }
            assertTrue(pages[i].isInstance(tab(main, i)));
        }
        // The first back press shows the toast and keeps the activity. No looper time passes
        // before the second press, which must finish it.
        main.onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /** J4 首页：热门工具与精选PPT来自服务器（封面带 token），下拉刷新、加载更多到短页为止，点素材进详情，快捷入口与“更多” */
    @Test
    public void homeToolsMaterialsPagingAndLinks() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        View home = tab(main, 0).getView();
        RecyclerView tools = home.findViewById(R.id.recycler_function);
        com.jcodecraeer.xrecyclerview.XRecyclerView list = home.findViewById(R.id.xrv_list);
        // Eight hot materials match the page size of 8 that the app requests.
        idleUntil(() -> StartJobTest.names(tools).size() == 6 && items(list) == 8);
        assertEquals(Arrays.asList("AI写作", "公众号文章", "小红书文案", "知乎问答", "文章润色", "Word转PPT"), StartJobTest.names(tools));
        // Cover images must be requested with a non-empty token query parameter.
        idleUntil(() -> server.requests.stream().anyMatch(r -> r[1].matches(".*/cover/.*\\?token=.+")));

        // 加载更多：第 2 页只有 4 条（不足 8 条）即没有更多
        scrollToEnd(list);
        // 8 from page 1 plus 4 from page 2 gives 12 rows.
        idleUntil(() -> items(list) == 12);
        assertTrue(server.requests.stream().anyMatch(r -> r[1].contains(HttpApi.QUERY_AI_PPT_MATERIAL_HOTS_LIST + "?pageNum=2&pageSize=8")));
        // An empty footer text marks the state where loading more has stopped.
        assertEquals("", footer(list));
        // 下拉刷新回到第 1 页
        long pages = count(HttpApi.QUERY_AI_PPT_MATERIAL_HOTS_LIST + "?pageNum=1");
        pull(list);
        idleUntil(() -> items(list) == 8 && count(HttpApi.QUERY_AI_PPT_MATERIAL_HOTS_LIST + "?pageNum=1") == pages + 1);
        // After refresh the footer shows its loading text again, so paging is live once more.
        assertEquals("正在拼命加载中", footer(list));

        // Layout position 1 is the first data row because position 0 is the refresh header; m1 and
        // tpl1 come from the server's first material.
        list.findViewHolderForLayoutPosition(1).itemView.performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(AiPPtDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("m1", detail.getStringExtra("PPT_ID"));
        assertEquals("tpl1", detail.getStringExtra("TEMPLATE_ID"));

        // Parallel arrays: each home shortcut image and the creation screen it must start.
        int[] shortcuts = {R.id.img_ztsc, R.id.img_wbsc, R.id.img_wdsc, R.id.img_wzsc};
        Class<?>[] screens = {AiPPTForTitleActivity.class, AiPPTForContentActivity.class, AiPPTForFileActivity.class, AiPPTForUrlActivity.class};
        for (int i = 0; i < 4; i++) {
            home.findViewById(shortcuts[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        // The "more" link under the tools must switch the main screen to the writing tab, index 2.
        home.findViewById(R.id.ly_write_tools_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tab(main, 2).isVisible());
        tab(main, 0);
        // Home is shown again before its material "more" link is pressed, and that link must
        // switch to the template tab, index 1.
        main.findViewById(R.id.ll_main_tab_home).performClick();
        home.findViewById(R.id.ly_material_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tab(main, 1).isVisible());
    }

    /** J5 模板：主题、风格、颜色筛选缩小服务器列表，“全部”清除筛选；分页；点条目进详情 */
    @Test
    public void templatesFiltersPagingAndDetail() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.ll_main_tab_template).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View page = tab(main, 1).getView();
        com.jcodecraeer.xrecyclerview.XRecyclerView list = page.findViewById(R.id.xrv_list);
        // The first page gives 8 rows, and scrolling down adds a full second page of 8. That makes
        // 16, so the footer still reads as loading.
        idleUntil(() -> items(list) == 8);
        scrollToEnd(list);
        idleUntil(() -> items(list) == 16);
        assertEquals("正在拼命加载中", footer(list));

        // Picking a category must restart at pageNum=1 with a category parameter. Only 4 rows come
        // back, fewer than 8, so the footer clears.
        choose(page, R.id.tv_title, "年终总结");
        idleUntil(() -> items(list) == 4 && lastMaterial().endsWith("?category=年终总结&pageNum=1&pageSize=8"));
        assertEquals("", footer(list));
        assertEquals("年终总结", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        choose(page, R.id.tv_style, "文艺清新");
        // Style is added on top of the category, narrowing the list to 1 row.
        idleUntil(() -> items(list) == 1 && lastMaterial().contains("style=文艺清新"));
        choose(page, R.id.tv_color, "黑色");
        // The colour choice appears in the query as a themeColor hex value; the same single row
        // still matches.
        idleUntil(() -> lastMaterial().contains("themeColor=#000000"));
        idleUntil(() -> items(list) == 1);
        choose(page, R.id.tv_color, "橙色");
        // This colour matches nothing, so the empty view must become visible.
        idleUntil(() -> lastMaterial().contains("themeColor=#FA920A") && page.findViewById(R.id.empty_list).getVisibility() == View.VISIBLE);
        // Choosing "全部" must drop themeColor from the query entirely, show the list again and
        // restore the chip's default label.
        choose(page, R.id.tv_color, "全部");
        idleUntil(() -> !lastMaterial().contains("themeColor") && items(list) == 1 && list.getVisibility() == View.VISIBLE);
        assertEquals("颜色", ((TextView) page.findViewById(R.id.tv_color)).getText().toString());
        choose(page, R.id.tv_title, "全部");
        // Clearing the category leaves only the style filter, which yields 5 rows.
        idleUntil(() -> lastMaterial().endsWith("?style=文艺清新&pageNum=1&pageSize=8") && items(list) == 5);

        // Position 1 is again the first data row; with the style filter on, that is m3 using tpl3.
        list.findViewHolderForLayoutPosition(1).itemView.performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(AiPPtDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("m3", detail.getStringExtra("PPT_ID"));
        assertEquals("tpl3", detail.getStringExtra("TEMPLATE_ID"));
    }

    /** J18 AI写作：按分类的目录来自服务器，免费标记，各 writeType 打开各自页面，无页面的类型提示“敬请期待！”，AI问答入口 */
    @Test
    public void writeCatalogueOpensTools() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.ll_main_tab_tool).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View page = tab(main, 2).getView();
        RecyclerView cats = page.findViewById(R.id.xrv_list);
        // Four category rows must load before any tool cell is searched.
        idleUntil(() -> items(cats) == 4);
        // Each pair maps a tool's visible name to the activity its cell must start.
        Object[][] tools = {{"AI写作", AiEssayGenerationActivity.class}, {"公众号文章", AiGzhActivity.class}, {"小红书文案", AiXhsActivity.class},
                {"知乎问答", AiZhwdActivity.class}, {"AI改写", AiZngxActivity.class}, {"文章润色", AiWzrsActivity.class},
                {"文本翻译", AiFanYiActivity.class}, {"图片转文字", AiTpzwzActivity.class}, {"图片格式转换", AiTpgszhActivity.class},
                {"图片压缩", AiTpysActivity.class}, {"PDF转Word", PPtConvertActivity.class}};
        for (Object[] tool : tools) {
            View cell = cell(cats, (String) tool[0]);
            // Only 文本翻译 and 图片格式转换 carry the free badge; every other listed tool hides it with
            // GONE.
            boolean free = tool[0].equals("文本翻译") || tool[0].equals("图片格式转换");
            assertEquals(free ? View.VISIBLE : View.GONE, cell.findViewById(R.id.img_free).getVisibility());
            cell.findViewById(R.id.ly_base).performClick();
            Intent screen = shadowOf(main).getNextStartedActivity();
            assertEquals(((Class<?>) tool[1]).getName(), screen.getComponent().getClassName());
            // The default is the opposite of the expected value, so a missing param_bean extra
            // fails in both cases.
            assertEquals(free, screen.getBooleanExtra("param_bean", !free));
            // PDF to Word reuses PPtConvertActivity, so it also needs the type code and the title
            // text as extras.
            if (tool[1] == PPtConvertActivity.class) {
                assertEquals("pdf_to_word", screen.getStringExtra("type"));
                assertEquals("PDF转Word", screen.getStringExtra("param_string"));
            }
        }
        // This tool has no screen, so tapping it shows the toast and starts nothing.
        cell(cats, "文本摘要").findViewById(R.id.ly_base).performClick();
        assertEquals("敬请期待！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
        page.findViewById(R.id.img_ai_answer).performClick();
        assertEquals(AnswerActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** J41 协议页：我的页的隐私协议、服务条款与会员页的会员协议，打开服务器的协议页并带各自标题 */
    @Test
    public void agreementPagesLoadServerProtocol() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.ll_main_tab_person).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView menu = tab(main, 4).getView().findViewById(R.id.recycler_menu);
        // item climbs from the label to the whole row, whose click handler opens the page. The
        // menu label 隐私政策 must lead to a title bar reading 隐私协议 with type yszc.
        item(find(menu, R.id.tv_name, "隐私政策")).performClick();
        agreement(main, "隐私协议", "yszc", "<title>隐私政策</title>");
        item(find(menu, R.id.tv_name, "服务条款")).performClick();
        agreement(main, "服务条款", "yhxy", "<title>用户协议</title>");
        main.findViewById(R.id.ll_main_tab_vip).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The member agreement link sits on the VIP tab, index 3, and must load type hyxy.
        tab(main, 3).getView().findViewById(R.id.tv_hyxy).performClick();
        agreement(main, "会员协议", "hyxy", "<title>会员服务协议</title>");
    }

    /** 列表部件在代码里创建：单参数的 RecyclerViewHolder 查找并设置视图，UITDEmptyView 显示提示并响应点击 */
    @Test
    public void listPartsBuiltInCode() {
        // The empty view is built with its constructor rather than from a layout, and a click on
        // rl_empty_container must reach the listener set here.
        UITDEmptyView empty = new UITDEmptyView(context);
        empty.setEmptyContent("暂无数据");
        // A one-element array lets the lambda record the click, since a captured local must be
        // effectively final.
        boolean[] clicked = {false};
        empty.setOnEmptyViewClickListener(() -> clicked[0] = true);
        empty.findViewById(R.id.rl_empty_container).performClick();
        assertTrue(clicked[0]);
        // The single-argument holder wraps the empty view. getTextView finds a child by id, and
        // setText must change that same child in place.
        RecyclerViewHolder holder = new RecyclerViewHolder(empty);
        assertEquals("暂无数据", holder.getTextView(R.id.tv_uitd_empty_text).getText().toString());
        holder.setText(R.id.tv_uitd_empty_text, "加载失败");
        assertEquals("加载失败", ((TextView) empty.findViewById(R.id.tv_uitd_empty_text)).getText().toString());
    }

    /**
     * Builds WebViewActivity from the intent the previous click started and checks its title bar
     * and loaded URL. It then fetches that URL over a plain connection and checks the HTML
     * contains the expected title tag, so the server must serve each type. Reading the started
     * intent consumes it, so each click needs exactly one call.
     */
    private static void agreement(Activity from, String title, String type, String page) throws Exception {
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        assertEquals(title, ((TextView) web.findViewById(R.id.title_name)).getText().toString());
        String url = shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertEquals(server.url() + "/rest/ppt/public/protocol?platform=app&type=" + type, url);
        try (InputStream in = new URL(url).openStream()) {
            // The \A delimiter makes next return the whole response as one token.
            assertTrue(new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next().contains(page));
        }
    }

    private static Fragment tab(MainActivity main, int i) {
        // FragmentManager returns null for a tag that was never added.
        return main.getSupportFragmentManager().findFragmentByTag(i + "tag");
    }

    private static long count(String path) {
        // Substring matching lets a caller narrow the count, for example by passing the list path
        // plus "?pageNum=1".
        return server.requests.stream().filter(r -> r[1].contains(path)).count();
    }

    /**
     * Returns the most recent material-list request that has a query string. It returns "" when
     * there is none, so endsWith and contains checks simply keep polling until a request arrives.
     */
    private static String lastMaterial() {
        String last = "";
        for (String[] r : server.requests) {
            if (r[1].contains(HttpApi.QUERY_AI_PPT_MATERIAL_LIST + "?")) {
                last = r[1];
            }
        }
        return last;
    }

    /** 列表里的数据条数（不算刷新头和加载尾） */
    private static int items(RecyclerView list) {
        // For example, an adapter count of 10 means 8 data rows.
        return list.getAdapter().getItemCount() - 2;
    }

    private static String footer(com.jcodecraeer.xrecyclerview.XRecyclerView list) {
        // The footer's first child holds the status text: the loading message while more can load,
        // and "" once paging has stopped.
        return ((TextView) ((ViewGroup) list.getFootView()).getChildAt(0)).getText().toString();
    }

    /** 列表中某一项的整行 */
    private static View item(View v) {
        // Climbing stops at the direct child of the RecyclerView, which is the row view that owns
        // the click handler.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** 滚到列表底部停下 */
    private static void scrollToEnd(RecyclerView list) {
        // The last adapter position is the footer. After idling lets the layout settle, the idle
        // scroll-state callback is sent directly, since that callback is where the list checks
        // whether to load more.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
    }

    /** 在列表顶部向下拉 */
    private static void pull(View list) {
        // All three events share downTime t, so they form one gesture. x stays at 100, making it a
        // purely vertical drag of 380 pixels from down to up.
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 20, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 200, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 100, 400, 0));
    }

    /** 打开筛选弹框，选一项并确定 */
    private static void choose(View page, int chip, String option) {
        page.findViewById(chip).performClick();
        // The looper is idled after taking the dialog so its option list is laid out before find
        // searches it. Afterwards the popup must have closed.
        Dialog popup = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        item(find(popup.findViewById(R.id.xrv_list), R.id.tv_name, option)).performClick();
        popup.findViewById(R.id.btn_submit).performClick();
        assertFalse(popup.isShowing());
    }

    /** 滚动分类列表找到某个工具的格子 */
    private static View cell(RecyclerView cats, String name) {
        // Starts at 1 to skip the header. Scrolling to each position makes that row bound and laid
        // out before searching, and the search gives up after items(cats) positions.
        for (int pos = 1; pos <= items(cats); pos++) {
            cats.scrollToPosition(pos);
            shadowOf(Looper.getMainLooper()).idle();
            View name1 = find(cats, R.id.tv_name, name);
            if (name1 != null) {
                View cell = name1;
                // The climb stops at ly_base, which holds both the click handler and the free
                // badge.
                while (cell.getId() != R.id.ly_base) {
                    cell = (View) cell.getParent();
                }
                return cell;
            }
        }
        throw new AssertionError("no tool " + name);
    }

    /**
     * Depth-first search in child order that returns the first TextView matching both the id and
     * the exact text, or null if none exists.
     */
    private static View find(View root, int id, String text) {
        if (root.getId() == id && root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), id, text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }
}
