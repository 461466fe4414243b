package com.dorratec.ppt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.ppt.bean.AiPPtTemplatesBean;
import com.dorratec.ppt.bean.AiPPtWebParamBean;
import com.dorratec.ppt.http.HttpApi;
import com.dorratec.ppt.http.HttpListener;
import com.dorratec.ppt.http.HttpUtils;
import com.dorratec.ppt.ui.main.MainActivity;
import com.dorratec.ppt.ui.ppt.detail.AiPPtDetailActivity;
import com.dorratec.ppt.ui.ppt.list.AiPPTListActivity;
import com.dorratec.ppt.ui.ppt.outline.AiPPtOutLineActivity;
import com.dorratec.ppt.ui.ppt.templates.PPTTemplatesListActivity;
import com.dorratec.ppt.ui.user.vip.VipOpenActivity;
import com.dorratec.ppt.util.CommonUtils;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

/**
 * AI PPT：主题、文本、文档、网址生成，大纲，模板，详情，我的PPT
 */
public class PptJobTest extends JobTest {

    /** 点首页的入口，打开它启动的页面 */
    private static Activity fromHome(int id) {
        // A fresh MainActivity is built for each call. Its home fragment sits under tag 0tag.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.getSupportFragmentManager().findFragmentByTag("0tag").getView().findViewById(id).performClick();
        return next(main);
    }

    /** 打开 from 启动的页面 */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T next(Activity from) {
        // Reading the next started intent consumes it, so each intent can be opened only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            // The class comes from the intent's component, so the caller's T must match that
            // activity or the cast fails where the result is used.
            return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    private static void confirm() {
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.tv_confirm).performClick();
    }

    private static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Returns null when no dialog has been shown or the dialog has no tv_content.
        TextView t = d == null ? null : d.findViewById(R.id.tv_content);
        return t == null ? null : t.getText().toString();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Waits for the page to finish, then returns the intent it started. It suits only pages that
     * close themselves after moving on.
     */
    private static Intent waitStarted(Activity a) {
        idleUntil(a::isFinishing);
        return shadowOf(a).getNextStartedActivity();
    }

    /** 如 J6 所启动的大纲页（同款生成时带模板） */
    private static AiPPtOutLineActivity outline(String subject, String templateId) {
        // Sets type title_to_ppt; templateId may be null for a plain outline.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AiPPtOutLineActivity.class)
                .putExtra("subject", subject).putExtra("type", "title_to_ppt").putExtra(AiPPtOutLineActivity.TEMPLATE_ID, templateId);
        return Robolectric.buildActivity(AiPPtOutLineActivity.class, intent).setup().get();
    }

    private static AiPPtTemplatesBean template(String id) {
        // Builds a bean holding only an id, the shape the template chooser's result carries.
        return new Gson().fromJson("{\"id\":\"" + id + "\"}", AiPPtTemplatesBean.class);
    }

    /** 取生成 token：服务器为当前用户记下一份 PPT */
    private static void makePpt() {
        // Holds the response or the error text; either one ends the wait.
        AtomicReference<String> done = new AtomicReference<>();
        // Calls the token endpoint directly with the current login, bypassing the UI.
        HttpUtils.getInstance().get(RuntimeEnvironment.getApplication(), HttpApi.LOAD_AI_PPT_TOKEN_SUBMIT, new HttpParams(), "", new HttpListener() {
            public void onSuccess(String data) { done.set(data); }
            public void onFailed(String error) { done.set(error); }
        });
        idleUntil(() -> done.get() != null);
    }

    /** 我的 → 作品，等列表有 n 项 */
    private static AiPPTListActivity myPpts(int n) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Switches to tab 4, then idles so its fragment has a view before tv_works is clicked.
        main.switchTab(4);
        shadowOf(Looper.getMainLooper()).idle();
        main.getSupportFragmentManager().findFragmentByTag("4tag").getView().findViewById(R.id.tv_works).performClick();
        AiPPTListActivity list = next(main);
        RecyclerView rv = list.findViewById(R.id.xrv_list);
        // n + 1, because the list has a refresh header before the n works.
        idleUntil(() -> rv.getAdapter().getItemCount() == n + 1);
        return list;
    }

    /** 列表第 i 项（前面有刷新头） */
    private static View item(Activity a, int i) {
        RecyclerView rv = a.findViewById(R.id.xrv_list);
        // A fixed measure and layout pass gives the RecyclerView laid-out rows, so
        // findViewHolderForAdapterPosition can find them. 10000 pixels of height fits many rows.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 10000);
        // i + 1 skips the refresh header.
        return rv.findViewHolderForAdapterPosition(i + 1).itemView;
    }

    /** 点我的第一份 PPT 打开详情 */
    private static AiPPtDetailActivity myFirstPptDetail(String code) {
        // Logs in, creates exactly one PPT, opens it from the list and waits until the WebView has
        // loaded an address.
        login(code);
        makePpt();
        AiPPTListActivity list = myPpts(1);
        item(list, 0).performClick();
        AiPPtDetailActivity detail = next(list);
        idleUntil(() -> shadowOf((WebView) detail.findViewById(R.id.web_view)).getLastLoadedUrl() != null);
        return detail;
    }

    private static String url(AiPPtDetailActivity detail) {
        return shadowOf((WebView) detail.findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    /** J6 主题生成：提示与推荐主题来自服务器，空主题被拒，点推荐主题后提交打开大纲页 */
    @Test
    public void topicOpensOutline() {
        login("i8-topic");
        Activity title = fromHome(R.id.img_ztsc);
        TextView input = title.findViewById(R.id.ev_draw_text);
        RecyclerView chips = title.findViewById(R.id.recycler_input);
        // The prompt chips come from the server.
        idleUntil(() -> chips.getChildCount() > 0);
        assertEquals("请输入PPT主题，例如：2024年度工作总结", input.getHint().toString());
        click(title, R.id.btn_submit);
        assertEquals("请输入主题", toast());
        // The chip at index 1 fills the input with its text.
        chips.getChildAt(1).performClick();
        assertEquals("新品发布会", input.getText().toString());
        click(title, R.id.btn_submit);
        // waitStarted also shows that the title page closes after submitting.
        Intent outline = waitStarted(title);
        assertEquals(AiPPtOutLineActivity.class.getName(), outline.getComponent().getClassName());
        assertEquals("新品发布会", outline.getStringExtra("subject"));
        assertEquals("title_to_ppt", outline.getStringExtra("type"));
    }

    /** J7 文本生成：计数、确认清空、空文本被拒，取 token 失败有提示，docmee 解析后带 dataUrl 打开大纲页 */
    @Test
    public void textParsedToOutline() {
        login("i8-text");
        Activity content = fromHome(R.id.img_wbsc);
        type(content, R.id.ev_draw_text, "草稿");
        // 草稿 is two characters, so the counter reads 2/10000.
        assertEquals("2/10000", text(content, R.id.tv_text_num));
        click(content, R.id.tv_clear);
        // Clearing asks first; confirming empties the input.
        confirm();
        assertEquals("", text(content, R.id.ev_draw_text));
        click(content, R.id.btn_submit);
        assertEquals("请输入或粘贴文本内容", toast());
        type(content, R.id.ev_draw_text, "公司今年营收增长三成。新产品上线两款。明年计划开拓海外市场。");
        // 登录在服务器上已失效：取 token 失败要提示
        CommonUtils.put("system_user_login_token", "i8-stale");
        click(content, R.id.btn_submit);
        idleUntil(() -> "配置信息获取失败".equals(toast()));
        // Logging in again restores a valid token, and the same page retries.
        login("i8-text");
        click(content, R.id.btn_submit);
        Intent outline = waitStarted(content);
        assertTrue(outline.getStringExtra("dataUrl").contains("/docmee/data/"));
        assertEquals("text_to_ppt", outline.getStringExtra("type"));
        // The parseFileData request must carry the typed text in its body.
        assertTrue(server.requests.stream().anyMatch(r -> r[1].contains("parseFileData") && r[2].contains("营收增长三成")));
    }

    /** J8 文档生成：未选文件被拒；选择器返回的文件上传解析后打开大纲页 */
    @Test
    public void documentUploadedToOutline() throws Exception {
        login("i8-file");
        Activity file = fromHome(R.id.img_wdsc);
        click(file, R.id.btn_submit);
        assertEquals("请选择文件", toast());
        click(file, R.id.ly_file_add);
        Intent pick = shadowOf(file).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File doc = new File(file.getCacheDir(), "plan.txt");
        Files.write(doc.toPath(), "年度计划。第一季度招聘。第二季度上线。".getBytes(StandardCharsets.UTF_8));
        // Returned as a file URI under the cache dir; the page then shows the file name.
        shadowOf(file).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(doc)));
        assertEquals("plan.txt", text(file, R.id.tv_file_name));
        click(file, R.id.btn_submit);
        Intent outline = waitStarted(file);
        assertTrue(outline.getStringExtra("dataUrl").contains("/docmee/data/"));
        assertEquals("file_to_ppt", outline.getStringExtra("type"));
    }

    /** J9 网址生成：提示来自服务器，空网址被拒，网页解析后带要求打开大纲页 */
    @Test
    public void webPageParsedToOutline() {
        login("i8-url");
        Activity url = fromHome(R.id.img_wzsc);
        TextView input = url.findViewById(R.id.ev_draw_text);
        // The hint is loaded from the server, so the wait ends only when it mentions 网址.
        idleUntil(() -> input.getHint() != null && input.getHint().toString().contains("网址"));
        click(url, R.id.btn_submit);
        assertEquals("请输入或粘贴网址链接", toast());
        type(url, R.id.ev_draw_text, server.url() + "/pptlogin.html");
        type(url, R.id.ev_draw_prompt, "突出重点");
        click(url, R.id.btn_submit);
        Intent outline = waitStarted(url);
        assertTrue(outline.getStringExtra("dataUrl").contains("/docmee/data/"));
        // The second input is passed on as the prompt extra.
        assertEquals("突出重点", outline.getStringExtra("prompt"));
    }

    /** J10 大纲：token 后 docmee 生成逐行显示；编辑；离开需确认；选模板后取生成 token 打开详情 */
    @Test
    public void outlineToDetail() {
        login("i8-outline");
        AiPPtOutLineActivity outline = outline("i8年度总结", null);
        // This toast marks the end of outline generation.
        idleUntil(() -> "大纲已全部生成完成 ✅".equals(toast()));
        assertTrue(text(outline, R.id.tv_content).contains("i8年度总结概述"));
        click(outline, R.id.tv_edit);
        // Edit mode enables the content view.
        assertTrue(outline.findViewById(R.id.tv_content).isEnabled());
        outline.onBackPressed();
        assertEquals("退出将会丢失该大纲内容，确认退出吗？", dialogText());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        assertFalse(outline.isFinishing());
        click(outline, R.id.tv_submit);
        // Submitting opens the template chooser for a result.
        ShadowActivity.IntentForResult chooser = shadowOf(outline).getNextStartedActivityForResult();
        assertEquals(PPTTemplatesListActivity.class.getName(), chooser.intent.getComponent().getClassName());
        // Returning tpl3 makes the outline page fetch a generation token and start the detail
        // page.
        shadowOf(outline).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().putExtra("param_bean", template("tpl3")));
        Intent detail = waitStarted(outline);
        assertEquals(AiPPtDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The serializable bean is turned into JSON so its fields can be checked as text.
        String bean = new Gson().toJson(detail.getSerializableExtra("param_bean"));
        assertTrue(bean.contains("\"id\":\"tpl3\"") && bean.contains("i8年度总结") && bean.contains("\"token\":\""));
    }

    /** J10 分支：积分不够时生成 token 为空，提示充值并打开开通会员；重新生成需确认且保留模板，大纲 token 为空时提示退出 */
    @Test
    public void outlineWithoutPointsAsksRecharge() {
        login("i8-points");
        AiPPtOutLineActivity outline = outline("i8同款主题", "tpl4");
        idleUntil(() -> "大纲已全部生成完成 ✅".equals(toast()));
        // Points drop to zero only after the outline is done, so only the submit step sees the
        // change.
        server.setIntegral(0);
        click(outline, R.id.tv_submit);
        idleUntil(() -> "积分不足，立即充值？".equals(dialogText()));
        confirm();
        assertEquals(VipOpenActivity.class.getName(), shadowOf(outline).getNextStartedActivity().getComponent().getClassName());
        // Rewriting asks first. Confirming opens a new outline page and closes this one.
        click(outline, R.id.tv_re_write);
        confirm();
        AiPPtOutLineActivity again = next(outline);
        assertTrue(outline.isFinishing());
        // The template id carries over to the new page.
        assertEquals("tpl4", again.getIntent().getStringExtra(AiPPtOutLineActivity.TEMPLATE_ID));
        idleUntil(() -> "配置信息获取失败，请退出重试".equals(dialogText()));
        // The error dialog asks the user to leave, but the page does not close by itself.
        assertFalse(again.isFinishing());
    }

    /** J11 选择模板：docmee 模板分页，按主题筛选（之前的选择作废），点一项返回给调用方 */
    @Test
    public void templateChosenAndReturned() {
        login("i8-templates");
        PPTTemplatesListActivity chooser = Robolectric.setupActivity(PPTTemplatesListActivity.class);
        RecyclerView rv = chooser.findViewById(R.id.xrv_list);
        // The first page holds 8 templates plus 2 fixed rows.
        idleUntil(() -> rv.getAdapter().getItemCount() == 8 + 2);
        // Scrolling, then a layout pass through item, brings the last rows into view. The idle
        // scroll state then triggers loading of page 2. item is called only for its layout pass.
        rv.scrollToPosition(9);
        item(chooser, 7);
        rv.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        // 16 templates plus the same 2 fixed rows.
        idleUntil(() -> rv.getAdapter().getItemCount() == 16 + 2);
        assertTrue(server.requests.stream().anyMatch(r -> r[1].contains("/api/ppt/templates") && r[2].contains("\"page\":2")));
        // This selection is one that the filter below must drop.
        item(chooser, 12).performClick();
        click(chooser, R.id.tv_subject);
        RecyclerView cats = ShadowDialog.getLatestDialog().findViewById(R.id.xrv_list);
        cats.measure(0, 0);
        // The category list in the dialog needs its own layout pass before its rows can be
        // clicked.
        cats.layout(0, 0, 1080, 2000);
        cats.findViewHolderForAdapterPosition(2).itemView.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_submit).performClick();
        assertEquals("教育培训", text(chooser, R.id.tv_subject));
        // The filtered result holds 7 templates.
        idleUntil(() -> rv.getAdapter().getItemCount() == 7 + 2);
        assertTrue(server.requests.stream().anyMatch(r -> r[1].contains("/api/ppt/templates") && r[2].contains("\"category\":\"教育培训\"")));
        // 筛选后重新加载，之前的选择不再有效：提交交回第一项
        click(chooser, R.id.btn_submit);
        // With no new selection, submit yields tpl2.
        assertEquals("tpl2", ((AiPPtTemplatesBean) shadowOf(chooser).getResultIntent().getSerializableExtra("param_bean")).getId());
        item(chooser, 1).performClick();
        // Picking item 1 and submitting yields tpl11 and closes the chooser.
        click(chooser, R.id.btn_submit);
        assertTrue(chooser.isFinishing());
        AiPPtTemplatesBean picked = (AiPPtTemplatesBean) shadowOf(chooser).getResultIntent().getSerializableExtra("param_bean");
        assertEquals("tpl11", picked.getId());
    }

    /** J12 详情：H5 编辑器地址带 pptId 与 templateId，getParams() 交出带 token 的参数 */
    @Test
    public void detailLoadsEditorWithParams() throws Exception {
        login("i8-detail");
        AiPPtWebParamBean bean = new AiPPtWebParamBean();
        bean.setId("tpl2");
        Intent intent = new Intent(context, AiPPtDetailActivity.class).putExtra(AiPPtDetailActivity.PPT_ID, "m2")
                .putExtra(AiPPtDetailActivity.TEMPLATE_ID, "tpl2").putExtra("param_bean", bean);
        AiPPtDetailActivity detail = Robolectric.buildActivity(AiPPtDetailActivity.class, intent).setup().get();
        idleUntil(() -> url(detail) != null);
        // The editor address is built from the PPT_ID and TEMPLATE_ID extras.
        assertEquals("https://slides.example/#/?pptId=m2&templateId=tpl2", url(detail));
        // getParams is called as the H5 page would call it and returns JSON text.
        String params = (String) js(detail, "getParams");
        assertTrue(params.contains("\"id\":\"tpl2\"") && params.contains("\"token\":\"") && params.contains("\"width\":"));
    }

    /** J13 更换模板：选模板后 docmee 更换，再打开只带 pptId 的详情 */
    @Test
    public void detailChangesTemplate() throws Exception {
        AiPPtDetailActivity detail = myFirstPptDetail("i8-change");
        // Takes everything after pptId= as the id. For an address ending ?pptId=p1 that gives p1,
        // so pptId must be the last parameter.
        String pptId = url(detail).replaceAll(".*pptId=", "");
        // updateTemplate opens the template chooser for a result.
        js(detail, "updateTemplate", pptId);
        ShadowActivity.IntentForResult chooser = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(PPTTemplatesListActivity.class.getName(), chooser.intent.getComponent().getClassName());
        shadowOf(detail).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().putExtra("param_bean", template("tpl5")));
        Intent reopened = waitStarted(detail);
        assertEquals(pptId, reopened.getStringExtra(AiPPtDetailActivity.PPT_ID));
        // The change request must name both the PPT and the new template.
        assertTrue(server.requests.stream().anyMatch(r -> r[1].contains("updatePptTemplate")
                && r[2].contains("\"pptId\":\"" + pptId + "\"") && r[2].contains("\"templateId\":\"tpl5\"")));
    }

    /** J14 同款生成：问主题（空的被拒），带模板打开大纲页 */
    @Test
    public void detailGeneratesSamePpt() throws Exception {
        login("i8-same");
        // An empty bean is enough here, since generateSamePPT is driven through the bridge.
        Intent intent = new Intent(context, AiPPtDetailActivity.class).putExtra("param_bean", new AiPPtWebParamBean());
        AiPPtDetailActivity detail = Robolectric.buildActivity(AiPPtDetailActivity.class, intent).setup().get();
        js(detail, "generateSamePPT", "tpl6");
        Dialog ask = ShadowDialog.getLatestDialog();
        // Submitting with no subject is refused.
        ask.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入主题", toast());
        ((EditText) ask.findViewById(R.id.ev_text)).setText("i8同款");
        ask.findViewById(R.id.btn_submit).performClick();
        Intent outline = shadowOf(detail).getNextStartedActivity();
        assertEquals(AiPPtOutLineActivity.class.getName(), outline.getComponent().getClassName());
        assertEquals("i8同款", outline.getStringExtra("subject"));
        assertEquals("tpl6", outline.getStringExtra(AiPPtOutLineActivity.TEMPLATE_ID));
        // The detail page closes after it starts the outline page.
        assertTrue(detail.isFinishing());
    }

    /** J15 导出：非会员去开通会员；会员经 docmee 取下载地址，DownloadManager 下载 PPTX */
    @Test
    public void detailExportsForVipOnly() throws Exception {
        AiPPtDetailActivity detail = myFirstPptDetail("i8-export");
        String pptId = url(detail).replaceAll(".*pptId=", "");
        js(detail, "exportPPt", pptId);
        // Without VIP, export only shows a toast and opens the VIP page.
        assertEquals("开通会员后可以无限下载..", toast());
        assertEquals(VipOpenActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        server.setVip(true);
        // After the server grants VIP, the test logs in again before trying the export again.
        login("i8-export");
        DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // A placeholder is queued first, so the export becomes request index 1 and the total
        // becomes 2.
        dm.enqueue(new DownloadManager.Request(Uri.parse("http://example.com/dummy")));
        js(detail, "exportPPt", pptId);
        idleUntil(() -> shadowOf(dm).getRequestCount() == 2);
        // The export downloads from the server's files path, named after pptId with a .pptx
        // suffix.
        assertEquals(server.url() + "/files/" + pptId + ".pptx", shadowOf(shadowOf(dm).getRequest(1)).getUri().toString());
    }

    /** J16–J17 我的PPT：服务器的列表，点一项打开详情，确认后删除 */
    @Test
    public void myPptsOpenAndDelete() {
        login("i8-list");
        // Two PPTs, so the list shows 2 items plus the header.
        makePpt();
        makePpt();
        AiPPTListActivity list = myPpts(2);
        item(list, 0).performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(AiPPtDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertNotNull(detail.getStringExtra(AiPPtDetailActivity.PPT_ID));
        // img_opera on a row asks to confirm the deletion.
        item(list, 0).findViewById(R.id.img_opera).performClick();
        assertTrue(dialogText().startsWith("确认删除作品："));
        confirm();
        RecyclerView rv = list.findViewById(R.id.xrv_list);
        idleUntil(() -> rv.getAdapter().getItemCount() == 1 + 1);
        assertEquals("删除成功 ✅", toast());
        // reduce keeps the last matching request, the one from this deletion.
        String[] delete = server.requests.stream().filter(r -> r[1].contains("/ppt/app/ppt/delete/")).reduce((a, b) -> b).get();
        assertEquals("POST", delete[0]);
        // The opened PPT_ID is p followed by the last path segment of the delete request. A path
        // ending /7 matches p7.
        assertEquals(detail.getStringExtra(AiPPtDetailActivity.PPT_ID), "p" + delete[1].replaceAll(".*/", ""));
        item(list, 0).performClick();
        // The remaining row opens a different PPT.
        assertFalse(detail.getStringExtra(AiPPtDetailActivity.PPT_ID).equals(shadowOf(list).getNextStartedActivity().getStringExtra(AiPPtDetailActivity.PPT_ID)));
    }

    /** 详情页的 JS 接口 android，如 H5 页面那样调用 */
    private static Object js(AiPPtDetailActivity detail, String name, String... arg) throws Exception {
        // The object registered on the WebView under the name android.
        Object bridge = shadowOf((WebView) detail.findViewById(R.id.web_view)).getJavascriptInterface("android");
        // Supports bridge methods that take no argument or exactly one String.
        Method m = arg.length == 0 ? bridge.getClass().getDeclaredMethod(name) : bridge.getClass().getDeclaredMethod(name, String.class);
        // setAccessible lets reflection call the method even when it is not public.
        m.setAccessible(true);
        return m.invoke(bridge, (Object[]) arg);
    }
}
