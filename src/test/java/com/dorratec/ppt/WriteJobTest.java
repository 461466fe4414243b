/*
 * Robolectric tests of the AI writing tools. Each text tool is opened as the writing catalogue
 * would open it, its input checks are driven through the submit button and the toast it raises,
 * and a valid submit is followed into the detail page, which must show the streamed answer from
 * its first characters to its last. Further tests hand generated images to the image tools,
 * exercise copy, save and share on a result, and follow the history list to a full record. The
 * helpers open, type, submit and stream are used in that order, and server.setQuestion changes the
 * remaining count of the last user logged in between steps.
 */
package com.dorratec.ppt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.ppt.ui.user.vip.VipOpenActivity;
import com.dorratec.ppt.ui.write.aizngx.AiZngxActivity;
import com.dorratec.ppt.ui.write.aizngx.detail.AiZngxDetailActivity;
import com.dorratec.ppt.ui.write.essay.AiEssayGenerationActivity;
import com.dorratec.ppt.ui.write.essay.detail.AiEssayGenerationDetailActivity;
import com.dorratec.ppt.ui.write.fanyi.AiFanYiActivity;
import com.dorratec.ppt.ui.write.fanyi.detail.AiFanYiDetailActivity;
import com.dorratec.ppt.ui.write.gzh.AiGzhActivity;
import com.dorratec.ppt.ui.write.gzh.detail.AiGzhDetailActivity;
import com.dorratec.ppt.ui.write.list.AiWriteWorkListActivity;
import com.dorratec.ppt.ui.write.list.detail.AiWriteWorkDetailActivity;
import com.dorratec.ppt.ui.write.tpgszh.AiTpgszhActivity;
import com.dorratec.ppt.ui.write.tpys.AiTpysActivity;
import com.dorratec.ppt.ui.write.tpzwz.AiTpzwzActivity;
import com.dorratec.ppt.ui.write.tpzwz.detail.AiTpzwzDetailActivity;
import com.dorratec.ppt.ui.write.wzrs.AiWzrsActivity;
import com.dorratec.ppt.ui.write.wzrs.detail.AiWzrsDetailActivity;
import com.dorratec.ppt.ui.write.xhs.AiXhsActivity;
import com.dorratec.ppt.ui.write.xhs.detail.AiXhsDetailActivity;
import com.dorratec.ppt.ui.write.zhwd.AiZhwdActivity;
import com.dorratec.ppt.ui.write.zhwd.detail.AiZhwdDetailActivity;
import com.dorratec.ppt.util.CommonUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import javax.imageio.ImageIO;

/**
 * AI写作：七个文字工具（流式生成）、图片工具、结果操作、历史记录
 */
public class WriteJobTest extends JobTest {

    /** 如写作目录那样打开工具页（param_bean = 是否免费），等剩余次数加载完 */
    private static <T extends Activity> T open(Class<T> cls, boolean free) {
        // param_bean carries whether the tool is free; for a paid tool the method waits until the
        // tv_answer_count text starts with 剩, so the submits that follow run after the count is
        // shown, while free tools return at once and their label may stay empty.
        T a = Robolectric.buildActivity(cls, new Intent().putExtra("param_bean", free)).setup().get();
        if (!free) {
            idleUntil(() -> ((TextView) a.findViewById(R.id.tv_answer_count)).getText().toString().startsWith("剩"));
        }
        return a;
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** 点提交，返回提示（没有新提示时为 null） */
    private static String submit(Activity a) {
        // Clearing the toast record first makes the returned text belong to this click alone, and
        // idling the main looper lets the click handler and any posted work run before the toast
        // is read.
        ShadowToast.reset();
        a.findViewById(R.id.btn_submit).performClick();
        shadowOf(a.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** 提交后打开详情页，等流式内容（每个事件分两次到达）逐字显示到结尾（逐字显示的计时器到页面销毁才停，显示完才不影响下一个测试） */
    private static ActivityController<? extends Activity> stream(Activity a, Class<? extends Activity> detail, String type, String head, String tail) {
        // A null toast means every input check passed; the detail intent is then taken from the
        // tool page and replayed into a fresh detail activity.
        assertEquals(null, submit(a));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(detail.getName(), next.getComponent().getClassName());
        ActivityController<? extends Activity> c = Robolectric.buildActivity(detail, next).setup();
        Activity d = c.get();
        // The head is awaited first and the tail second, following the order in which characters
        // appear; the controller is returned so a caller can drive the detail page's lifecycle.
        idleUntil(() -> text(d).startsWith(head));
        idleUntil(() -> text(d).endsWith(tail));
        // type is the path segment after /stream/; for example gzh must produce a request to
        // /rest/ppt/app/write/stream/gzh.
        assertTrue(server.requests.stream().anyMatch(r -> r[1].equals("/rest/ppt/app/write/stream/" + type)));
        return c;
    }

    private static String text(Activity a) {
        return ((TextView) a.findViewById(R.id.tv_content)).getText().toString();
    }

    @Test
    public void gzhArticleStreams() {
        login("i9-gzh");
        AiGzhActivity a = open(AiGzhActivity.class, false);
        assertEquals("请输入文章主题", submit(a));
        type(a, R.id.ev_title, "早起");
        type(a, R.id.ev_text_key, "习惯");
        // 2001 is one over the limit named in the toast, and the title and keyword are already
        // filled, so only the length check can fire here.
        type(a, R.id.ev_text_num, "2001");
        assertEquals("文本字数不能大于2000", submit(a));
        type(a, R.id.ev_text_num, "100");
        // The set of timer threads is taken before the detail page starts and is handed to
        // timersStopAfter together with the teardown steps.
        Set<Thread> timers = timerThreads();
        ActivityController<? extends Activity> detail = stream(a, AiGzhDetailActivity.class, "gzh", "【早起】\n\n提到早起", "转发给需要的朋友。");
        // 离开详情页，逐字显示的计时器停止
        timersStopAfter(timers, () -> detail.pause().stop().destroy());
    }

    @Test
    public void zhwdAnswerStreamsAndNoUsesOpensVip() {
        login("i9-zhwd");
        AiZhwdActivity a = open(AiZhwdActivity.class, false);
        assertEquals("请输入知乎的问题", submit(a));
        type(a, R.id.ev_question, "如何早起");
        type(a, R.id.ev_text_num, "300");
        stream(a, AiZhwdDetailActivity.class, "zhwd", "谢邀。关于「如何早起」", "希望对你有帮助。");

        // With the count set to 0, BackendServer's user-info route reports question 0 for a
        // non-VIP user, so the newly opened page shows 剩0次 and its submit yields the
        // free-uses-exhausted toast and a start of VipOpenActivity.
        server.setQuestion(0);
        AiZhwdActivity b = open(AiZhwdActivity.class, false);
        idleUntil(() -> "剩0次".equals(((TextView) b.findViewById(R.id.tv_answer_count)).getText().toString()));
        type(b, R.id.ev_question, "如何早起");
        type(b, R.id.ev_text_num, "300");
        assertEquals("免费次数已经用完啦", submit(b));
        assertEquals(VipOpenActivity.class.getName(), shadowOf(b).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void xhsNoteStreamsAndServerRefusalShowsRecharge() {
        login("i9-xhs");
        AiXhsActivity a = open(AiXhsActivity.class, false);
        assertEquals("请输入产品名称", submit(a));
        type(a, R.id.ev_name, "保温杯");
        type(a, R.id.ev_trait, "轻便");
        assertEquals("请输入生成文本字数", submit(a));
        type(a, R.id.ev_text_num, "300");
        stream(a, AiXhsDetailActivity.class, "xhs", "保温杯｜通用党闭眼入的宝藏单品！", "#好物分享");

        // 次数在页面显示之后被用完：服务器的流回答“剩余次数不足”，弹出充值
        server.setQuestion(0);
        // Page a was opened while the count was above zero, so its own check lets this submit
        // through. In BackendServer, use() then finds question == 0 for this non-VIP user and
        // throws Fail(600), which handle turns into a single stream event carrying code 600 and
        // 剩余次数不足.
        assertEquals(null, submit(a));
        Activity d = Robolectric.buildActivity(AiXhsDetailActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        // Both the toast and a dialog holding tv_confirm must be present before the dialog is
        // read, so the dialog checked below is the recharge prompt and not an earlier one.
        idleUntil(() -> "剩余次数不足".equals(ShadowToast.getTextOfLatestToast())
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm) != null);
        Dialog pop = ShadowDialog.getLatestDialog();
        assertEquals("您的积分不足，是否立即充值?", ((TextView) pop.findViewById(R.id.tv_content)).getText().toString());
        // Confirming the recharge prompt starts VipOpenActivity from the detail page d, not from
        // the tool page a.
        pop.findViewById(R.id.tv_confirm).performClick();
        assertEquals(VipOpenActivity.class.getName(), shadowOf(d).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void essayStreamsAndNonNumericCountIsTooLarge() {
        login("i9-aixz");
        AiEssayGenerationActivity a = open(AiEssayGenerationActivity.class, false);
        type(a, R.id.ev_title, "读书");
        type(a, R.id.ev_text_key, "习惯");
        assertEquals("请输入生成文本字数", submit(a));
        // A non-numeric count such as 三百 gets the same message as a count over 2000.
        type(a, R.id.ev_text_num, "三百");
        assertEquals("文本字数不能大于2000", submit(a));
        type(a, R.id.ev_text_num, "100");
        stream(a, AiEssayGenerationDetailActivity.class, "aixz", "《读书》\n\n提到读书", "就能走得更稳、更远。");
    }

    /** 目录标为免费的翻译不查次数，用完次数也能提交 */
    @Test
    public void freeTranslationSkipsCount() {
        login("i9-wbfy");
        // The count is zeroed before opening, yet the submit still streams. open skips the count
        // wait for free tools, and wbfy is in BackendServer's FREE list, so use() returns without
        // checking or lowering the count.
        server.setQuestion(0);
        AiFanYiActivity a = open(AiFanYiActivity.class, true);
        assertEquals("请输入想要翻译的内容", submit(a));
        type(a, R.id.ev_title, "你好");
        type(a, R.id.ev_custom_style, "法语");
        stream(a, AiFanYiDetailActivity.class, "wbfy", "【法语译文】\n你好", "以上照录原文）");
        // For this free tool the remaining-count label is still empty after a full run.
        assertEquals("", ((TextView) a.findViewById(R.id.tv_answer_count)).getText().toString());
    }

    @Test
    public void rewriteStreams() {
        login("i9-aigx");
        AiZngxActivity a = open(AiZngxActivity.class, false);
        assertEquals("请输入文章内容", submit(a));
        type(a, R.id.ev_title, "我觉得这个问题非常重要。");
        stream(a, AiZngxDetailActivity.class, "aigx", "我认为这个难题十分关键。", "。");
    }

    @Test
    public void polishStreamsWithOwnStyle() {
        login("i9-wzrs");
        AiWzrsActivity a = open(AiWzrsActivity.class, false);
        type(a, R.id.ev_title, "天气非常好");
        type(a, R.id.ev_custom_style, "活泼");
        // Typing a style and then clearing it checks that an emptied custom style counts as
        // missing.
        type(a, R.id.ev_custom_style, "");
        assertEquals("请选择或输入风格", submit(a));
        type(a, R.id.ev_custom_style, "活泼");
        stream(a, AiWzrsDetailActivity.class, "wzrs", "天气十分好。", "。");
        // r[2] holds the request body after URL decoding, so the Chinese style value appears as
        // plain text.
        assertTrue(server.requests.stream().anyMatch(r -> r[1].endsWith("/write/stream/wzrs") && r[2].contains("style=活泼")));
    }

    /** 结果操作：复制到剪贴板，保存为 work_text<时间>.txt，分享文字 */
    @Test
    public void resultCopySaveShare() throws Exception {
        login("i9-actions");
        AiWzrsActivity a = open(AiWzrsActivity.class, false);
        type(a, R.id.ev_title, "因为下雨所以很多人在家");
        // Only the detail activity is needed, so the controller is unwrapped at once. Its text is
        // read after streaming ends, so the copy, save and share checks all compare against the
        // complete answer.
        Activity d = stream(a, AiWzrsDetailActivity.class, "wzrs", "由于下雨因此许多人在家。", "。").get();
        String text = text(d);
        d.findViewById(R.id.img_copy).performClick();
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text, cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        // Granting READ_MEDIA_IMAGES up front lets the save click report success directly, whereas
        // imageToTextShowsServerText goes through the permission dialog.
        shadowOf(d.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        File dir = CommonUtils.getDownloadPath();
        d.findViewById(R.id.img_save).performClick();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The download folder may hold files from other runs, so the file is matched both by the
        // work_text<digits>.txt name and by its content.
        File saved = Arrays.stream(dir.listFiles()).filter(f -> f.getName().matches("work_text\\d+\\.txt"))
                .filter(f -> read(f).equals(text)).findFirst().orElse(null);
        assertTrue(saved != null);

        d.findViewById(R.id.img_share).performClick();
        Intent chooser = shadowOf(d).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share click starts a chooser that wraps the send intent under EXTRA_INTENT, and that
        // intent's EXTRA_TEXT must equal the shown answer.
        assertEquals(text, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }

    /**
     * Wraps the checked IOException in a RuntimeException so the method can be called inside the
     * stream filters above.
     */
    private static String read(File f) {
        try {
            return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** 图片选择器的结果（宿主的部分）交回页面 */
    private Intent picked(int w, int h) throws Exception {
        // nanoTime in the name keeps each picked file distinct within a run. ImageIO writes a real
        // w×h PNG, which is all black because a fresh TYPE_INT_RGB image has zero-valued pixels.
        File img = new File(context.getCacheDir(), "pick" + System.nanoTime() + ".png");
        ImageIO.write(new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB), "png", img);
        // Path, real path, MIME type and size are set on LocalMedia, and
        // PictureSelector.putIntentResult packs the one-item list into the Intent handed to
        // onActivityResult.
        LocalMedia m = new LocalMedia();
        m.setPath(img.getPath());
        m.setRealPath(img.getPath());
        m.setMimeType("image/png");
        m.setSize(img.length());
        return PictureSelector.putIntentResult(new ArrayList<>(Arrays.asList(m)));
    }

    @Test
    public void imageToTextShowsServerText() throws Exception {
        login("i9-tpzwz");
        AiTpzwzActivity a = open(AiTpzwzActivity.class, false);
        assertEquals("请上传图片", submit(a));
        // The result goes straight to onActivityResult with CHOOSE_REQUEST and RESULT_OK, in the
        // form the picker would return it.
        a.onActivityResult(PictureConfig.CHOOSE_REQUEST, Activity.RESULT_OK, picked(64, 32));
        assertEquals(null, submit(a));
        // The tool page finishes after a successful upload, and only then is its started intent
        // replayed into the detail activity.
        idleUntil(a::isFinishing);
        Activity d = Robolectric.buildActivity(AiTpzwzDetailActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        // The 64×32 upload is an image, so BackendServer's extract() gives an empty string. The
        // tpzwz route therefore falls back to the size text 未识别到文字（图片 64×32）.
        assertEquals("未识别到文字（图片 64×32）", text(d));
        assertTrue(server.requests.stream().anyMatch(r -> r[1].equals("/rest/ppt/app/write/tpzwz")));
        d.findViewById(R.id.img_copy).performClick();
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        // 保存：先弹授权提示，确认后系统授权，授权的结果交回页面即保存
        File dir = CommonUtils.getDownloadPath();
        d.findViewById(R.id.img_save).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        String[] asked = shadowOf(d).getLastRequestedPermission().requestedPermissions;
        shadowOf(d.getApplication()).grantPermissions(asked);
        // The permission result is delivered by hand with a zero-filled grants array. Since 0
        // equals PackageManager.PERMISSION_GRANTED, every requested permission reads as granted.
        d.onRequestPermissionsResult(4369, asked, new int[asked.length]);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(Arrays.stream(dir.listFiles()).anyMatch(f -> f.getName().matches("work_text\\d+\\.txt") && read(f).equals("未识别到文字（图片 64×32）")));
    }

    @Test
    public void imageFormatConvertsAndSaves() throws Exception {
        login("i9-tpgszh");
        AiTpgszhActivity a = open(AiTpgszhActivity.class, false);
        assertEquals("请上传图片", submit(a));
        a.onActivityResult(PictureConfig.CHOOSE_REQUEST, Activity.RESULT_OK, picked(40, 40));
        ((RecyclerView) a.findViewById(R.id.recycler_style)).getChildAt(2).performClick();
        // The child at index 2 of recycler_style is clicked before submitting. The submit's own
        // toast is ignored; success is announced by a later toast, which the next line waits for.
        submit(a);
        idleUntil(() -> "转换成功,已自动存入相册".equals(ShadowToast.getTextOfLatestToast()));
        // pictures() lists the public Pictures folder, and a .webp file there is the converted
        // output this test looks for.
        assertTrue(pictures().stream().anyMatch(f -> f.getName().endsWith(".webp")));
    }

    @Test
    public void imageCompressesAndSaves() throws Exception {
        login("i9-tpys");
        AiTpysActivity a = open(AiTpysActivity.class, false);
        assertEquals("请上传图片", submit(a));
        a.onActivityResult(PictureConfig.CHOOSE_REQUEST, Activity.RESULT_OK, picked(200, 200));
        ((SeekBar) a.findViewById(R.id.seek_view)).setProgress(50);
        // Submitted after seek_view is set to 50. The .jpg checked below is looked for in the same
        // Pictures folder.
        submit(a);
        idleUntil(() -> "图片压缩成功,已自动存入相册".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(pictures().stream().anyMatch(f -> f.getName().endsWith(".jpg")));
    }

    private static List<File> pictures() {
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        // listFiles gives null when the folder does not exist yet, so an empty list is returned
        // instead.
        return files == null ? new ArrayList<>() : Arrays.asList(files);
    }

    /** 历史：工具页的“记录”列出该工具的结果，点开显示全文 */
    @Test
    public void historyListsAndShowsFullText() {
        login("i9-history");
        AiFanYiActivity a = open(AiFanYiActivity.class, true);
        type(a, R.id.ev_title, "早上好");
        stream(a, AiFanYiDetailActivity.class, "wbfy", "【英语译文】\n早上好", "以上照录原文）");
        // tv_menu on the tool page opens the history list. The request check below shows that the
        // list asks the log endpoint filtered by type=wbfy.
        a.findViewById(R.id.tv_menu).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(AiWriteWorkListActivity.class.getName(), next.getComponent().getClassName());
        Activity list = Robolectric.buildActivity(AiWriteWorkListActivity.class, next).setup().get();
        RecyclerView rv = list.findViewById(R.id.xrv_list);
        // The wbfy request has no subject, question or product, so BackendServer titles the record
        // with its content, 早上好, which is what row() looks for.
        idleUntil(() -> row(rv, "早上好") != null);
        assertTrue(server.requests.stream().anyMatch(r -> r[1].startsWith("/rest/ppt/app/write/log?type=wbfy")));
        row(rv, "早上好").performClick();
        Activity d = Robolectric.buildActivity(AiWriteWorkDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        // The detail page's text is awaited until it ends with the closing note, and then the
        // whole answer is compared.
        idleUntil(() -> text(d).endsWith("（替身服务没有翻译模型，以上照录原文）"));
        assertEquals("【英语译文】\n早上好\n\n（替身服务没有翻译模型，以上照录原文）", text(d));
    }

    /**
     * Returns the first attached row whose tv_title equals title, or null; rows not yet laid out
     * are not searched.
     */
    private static View row(RecyclerView rv, String title) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView t = rv.getChildAt(i).findViewById(R.id.tv_title);
            if (t != null && title.equals(t.getText().toString())) {
                return rv.getChildAt(i);
            }
        }
        return null;
    }
}
