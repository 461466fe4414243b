package com.dorratec.ppt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.dorratec.ppt.ui.main.MainActivity;
import com.dorratec.ppt.ui.ppt.outline.AiPPtOutLineActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * AI PPT：主题、文本、文档、网址生成，大纲，模板，详情，我的PPT
 */
public class PptJobTest extends JobTest {

    /** 点首页的入口，打开它启动的页面 */
    private static Activity fromHome(int id) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.getSupportFragmentManager().findFragmentByTag("0tag").getView().findViewById(id).performClick();
        return next(main);
    }

    /** 打开 from 启动的页面 */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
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

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private boolean sent(String path) {
        return server.requests.stream().anyMatch(r -> r[1].contains(path));
    }

    private static Intent waitStarted(Activity a) {
        idleUntil(a::isFinishing);
        return shadowOf(a).getNextStartedActivity();
    }

    /** J6 主题生成：提示与推荐主题来自服务器，空主题被拒，点推荐主题后提交打开大纲页 */
    @Test
    public void topicOpensOutline() {
        login("i8-topic");
        Activity title = fromHome(R.id.img_ztsc);
        TextView input = title.findViewById(R.id.ev_draw_text);
        androidx.recyclerview.widget.RecyclerView chips = title.findViewById(R.id.recycler_input);
        idleUntil(() -> chips.getChildCount() > 0);
        assertEquals("请输入PPT主题，例如：2024年度工作总结", input.getHint().toString());
        click(title, R.id.btn_submit);
        assertEquals("请输入主题", toast());
        chips.getChildAt(1).performClick();
        assertEquals("新品发布会", input.getText().toString());
        click(title, R.id.btn_submit);
        Intent outline = waitStarted(title);
        assertEquals(AiPPtOutLineActivity.class.getName(), outline.getComponent().getClassName());
        assertEquals("新品发布会", outline.getStringExtra("subject"));
        assertEquals("title_to_ppt", outline.getStringExtra("type"));
    }

    /** J7 文本生成：计数、确认清空、空文本被拒，docmee 解析后带 dataUrl 打开大纲页 */
    @Test
    public void textParsedToOutline() {
        login("i8-text");
        Activity content = fromHome(R.id.img_wbsc);
        type(content, R.id.ev_draw_text, "草稿");
        assertEquals("2/10000", text(content, R.id.tv_text_num));
        click(content, R.id.tv_clear);
        confirm();
        assertEquals("", text(content, R.id.ev_draw_text));
        click(content, R.id.btn_submit);
        assertEquals("请输入或粘贴文本内容", toast());
        type(content, R.id.ev_draw_text, "公司今年营收增长三成。新产品上线两款。明年计划开拓海外市场。");
        click(content, R.id.btn_submit);
        Intent outline = waitStarted(content);
        assertTrue(outline.getStringExtra("dataUrl").contains("/docmee/data/"));
        assertEquals("text_to_ppt", outline.getStringExtra("type"));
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
        idleUntil(() -> input.getHint() != null && input.getHint().toString().contains("网址"));
        click(url, R.id.btn_submit);
        assertEquals("请输入或粘贴网址链接", toast());
        type(url, R.id.ev_draw_text, server.url() + "/pptlogin.html");
        type(url, R.id.ev_draw_prompt, "突出重点");
        click(url, R.id.btn_submit);
        Intent outline = waitStarted(url);
        assertTrue(outline.getStringExtra("dataUrl").contains("/docmee/data/"));
        assertEquals("突出重点", outline.getStringExtra("prompt"));
    }
}
