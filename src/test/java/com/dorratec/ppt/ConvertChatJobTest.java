package com.dorratec.ppt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.ppt.http.HttpApi;
import com.dorratec.ppt.ui.answer.AnswerActivity;
import com.dorratec.ppt.ui.answer.record.AnswerRecordActivity;
import com.dorratec.ppt.ui.main.MainActivity;
import com.dorratec.ppt.ui.pptconvert.PPtConvertActivity;
import com.dorratec.ppt.ui.user.vip.VipOpenActivity;
import com.dorratec.ppt.util.CommonUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Set;

/**
 * 文档格式转换（J32）、AI问答（J33）、问答记录（J34）
 */
@Config(qualifiers = "h2000dp")
public class ConvertChatJobTest extends JobTest {

    // 类型、目录里的名字、源文件后缀、选择器的MIME类型之一、接口、结果后缀
    private static final String[][] CONVERSIONS = {
            {"word_to_ppt", "Word转PPT", "docx", "application/msword", HttpApi.WORD_TO_PPT, "pptx"},
            {"word_to_pdf", "Word转PDF", "docx", "application/msword", HttpApi.WORD_TO_PDF, "pdf"},
            {"ppt_to_pdf", "PPT转PDF", "pptx", "application/vnd.ms-powerpoint", HttpApi.PPT_TO_PDF, "pdf"},
            {"pdf_to_ppt", "PDF转PPT", "pdf", "application/pdf", HttpApi.PDF_TO_PPT, "pptx"},
            {"pdf_to_word", "PDF转Word", "pdf", "application/pdf", HttpApi.PDF_TO_WORD, "docx"},
            {"pdf_to_excel", "PDF转Excel", "pdf", "application/pdf", HttpApi.PDF_TO_EXCEL, "xlsx"},
            {"pdf_to_img", "PDF转图片", "pdf", "application/pdf", HttpApi.PDF_TO_IMAGE, "zip"}};

    /** J32：写作页目录里每种转换：选文件、提交、转换成功、保存经 DownloadManager 下载；未保存时返回先询问 */
    @Test
    public void convertEachTypeFromCatalogueAndSave() throws Exception {
        login("i10-convert");
        server.setQuestion(7);
        // The shadow is taken once so that the request count can be read before and after each
        // save.
        ShadowDownloadManager downloads = shadowOf((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE));
        ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(new DownloadManager.Request(Uri.parse("http://x/dummy")));
        View tab = writeTab(Robolectric.setupActivity(MainActivity.class));
        for (String[] c : CONVERSIONS) {
            PPtConvertActivity conv = openConverter(tab, c[1]);
            assertEquals(c[1], ((TextView) conv.findViewById(R.id.tv_title)).getText().toString());
            // file(..., 100) gives a 100-byte file, well under the size limit. c[3] is a MIME type
            // the picker must offer for this row.
            pick(conv, file("季度报告." + c[2], 100), c[3]);
            assertEquals("季度报告." + c[2], text(conv, R.id.tv_convert_file_name));

            conv.findViewById(R.id.btn_submit).performClick();
            // Conversion goes over the network, so the test polls until the save area shows. The
            // toast and the file name are checked only after that.
            idleUntil(() -> conv.findViewById(R.id.ly_save_base).getVisibility() == View.VISIBLE);
            assertEquals("转换成功", ShadowToast.getTextOfLatestToast());
            // Both calls must have happened: the GET for the key and the POST to this row's own
            // endpoint in c[4].
            assertTrue(sent("GET", HttpApi.QUERY_PPT_CONVERT_KEY) && sent("POST", c[4]));
            // The shown name keeps the picked base name but takes the result suffix c[5]. For the
            // first row, 季度报告.docx becomes 季度报告.pptx.
            assertEquals("季度报告." + c[5], text(conv, R.id.tv_convert_file_name));

            // Only the first row checks the unsaved-exit prompt. The == test works because c is
            // the very array object stored at CONVERSIONS[0].
            if (c == CONVERSIONS[0]) {
                conv.findViewById(R.id.img_back).performClick();
                Dialog ask = ShadowDialog.getLatestDialog();
                assertTrue(((TextView) ask.findViewById(R.id.tv_content)).getText().toString().startsWith("您本次转换的作品还未保存，确定退出吗?"));
                ask.findViewById(R.id.tv_cancel).performClick();
                // Cancelling must leave the page open, so the save below can still run.
                assertFalse(conv.isFinishing());
            }

            int before = downloads.getRequestCount();
            conv.findViewById(R.id.btn_save).performClick();
            // One click on save queues exactly one download.
            assertEquals(before + 1, downloads.getRequestCount());
            DownloadManager.Request request = downloads.getRequest(before);
            String url = shadowOf(request).getUri().toString();
            // The download URL targets the server's file endpoint and ends with the login token
            // stored under system_user_login_token.
            assertTrue(url, url.startsWith(HttpApi.BASE_URL + "/format/file?filename=")
                    && url.endsWith("&token=" + CommonUtils.getString("system_user_login_token")));
            assertTrue(shadowOf(request).getDestination().getPath().endsWith("/Download/季度报告." + c[5]));
            assertTrue(new URL(url).openStream().readAllBytes().length > 0);

            conv.findViewById(R.id.img_back).performClick();
            // After saving, back closes the page at once with no prompt, unlike the unsaved case
            // above.
            assertTrue(conv.isFinishing());
        }
    }

    /** J32 的规则：超过 50M 的文件被拒绝；次数用完时提交转到开通会员；没有转换类型时提示后关闭 */
    @Test
    public void converterRefusesLargeFileAndSendsToVipWithNoUsesLeft() throws Exception {
        login("i10-convert-none");
        server.setQuestion(0);
        PPtConvertActivity conv = openConverter(writeTab(Robolectric.setupActivity(MainActivity.class)), "PDF转Word");
        // The server is set to zero before the page opens, and the wait ends only once the counter
        // reads 剩0次, so the remaining count has loaded before picking.
        idleUntil(() -> "剩0次".equals(text(conv, R.id.tv_answer_count)));

        // 50L * 1024 * 1024 + 1 is 52,428,801 bytes, one byte over 50 MB, the smallest size that
        // must be refused.
        pick(conv, file("大文件.pdf", 50L * 1024 * 1024 + 1), "application/pdf");
        assertEquals("文件大小超出限制，请重新选择文件", ShadowToast.getTextOfLatestToast());
        // The refused file leaves the file info area hidden.
        assertEquals(View.GONE, conv.findViewById(R.id.ly_file_info).getVisibility());

        pick(conv, file("合同.pdf", 100), "application/pdf");
        assertEquals("合同.pdf", text(conv, R.id.tv_convert_file_name));
        // The request count is taken before submit, so the check below shows that submitting with
        // no uses left makes no network call.
        int requests = server.requests.size();
        conv.findViewById(R.id.btn_submit).performClick();
        assertEquals("免费次数已经用完啦", ShadowToast.getTextOfLatestToast());
        // The VIP page is started instead of a conversion.
        assertEquals(VipOpenActivity.class.getName(), shadowOf(conv).getNextStartedActivity().getComponent().getClassName());
        assertEquals(requests, server.requests.size());

        // 没有转换类型：提示参数异常，确定后关闭
        PPtConvertActivity bare = Robolectric.buildActivity(PPtConvertActivity.class).setup().get();
        // Built with no intent extras, the page has no conversion type and shows its error dialog
        // during setup.
        Dialog error = ShadowDialog.getLatestDialog();
        assertEquals("系统参数异常", ((TextView) error.findViewById(R.id.tv_content)).getText().toString());
        error.findViewById(R.id.tv_confirm).performClick();
        assertTrue(bare.isFinishing());
    }

    /** J33：打开即建会话；空问题被拒；提问流式回答（事件分两次到达）填满后解锁；复制；提示语提问；新建会话；顶栏返回，计时器停止 */
    @Test
    public void chatAnswersCopiesAndStartsNewSession() {
        login("i10-chat");
        // Timer threads that already run are recorded before the chat opens, so timersStopAfter
        // checks only the ones this page starts.
        Set<Thread> timers = timerThreads();
        ActivityController<AnswerActivity> ctl = openChat(writeTab(Robolectric.setupActivity(MainActivity.class)));
        AnswerActivity chat = ctl.get();
        RecyclerView list = chat.findViewById(R.id.recycler_view);

        // Sending with an empty input is refused by a toast before any question is added.
        chat.findViewById(R.id.iv_send_msg).performClick();
        assertEquals("请输入问题", ShadowToast.getTextOfLatestToast());

        ask(chat, "年会");
        // In this list, position 2 holds the user's text in tv_answer and position 3 the streamed
        // reply in tv_question. The reply counts as complete once it ends with 。.
        idleUntil(() -> bubble(list, 3, R.id.tv_question).endsWith("。"));
        assertEquals("年会", bubble(list, 2, R.id.tv_answer));
        String answer = bubble(list, 3, R.id.tv_question);
        // A U+FFFD replacement character would mean some reply bytes were decoded as invalid
        // UTF-8, so this checks how the two stream events are joined.
        assertTrue(answer, answer.contains("年会") && !answer.contains("\uFFFD"));
        // The body of this first stream request is kept, so its sessionId can be compared with the
        // next question's.
        String first = lastChat();

        list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.tv_copy).performClick();
        assertEquals("内容已复制到剪贴板", ShadowToast.getTextOfLatestToast());
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard must hold exactly the reply text shown in the bubble.
        assertEquals(answer, cm.getPrimaryClip().getItemAt(0).getText().toString());

        // 回答结束（code 700）后输入解锁：提示语直接发出
        RecyclerView prompts = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.recycler_prompt);
        // Position 1 is the prompt row. Its first prompt is sent straight away when clicked.
        prompts.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Waits for the second pair: the question at position 4 and a non-empty reply at position
        // 5.
        idleUntil(() -> list.getAdapter().getItemCount() > 6 && !bubble(list, 5, R.id.tv_question).isEmpty());
        assertEquals("提供一个主题为年会总结的大纲", bubble(list, 4, R.id.tv_answer));
        String second = lastChat();
        // Both questions must use one session. The part of the first body from &sessionId= on, for
        // example &sessionId=abc, must also end the second body.
        assertTrue(second, second.startsWith("question=提供一个主题为年会总结的大纲&sessionId=")
                && second.endsWith(first.substring(first.indexOf("&sessionId="))));

        // Create calls are counted before and after, so the check shows exactly one new session
        // request.
        int creates = count("GET", HttpApi.ANSWER_CREATE);
        chat.findViewById(R.id.tv_create).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        waitProgress();
        assertEquals(creates + 1, count("GET", HttpApi.ANSWER_CREATE));
        assertEquals(3, list.getAdapter().getItemCount()); // 刷新头、提示语、加载尾

        chat.findViewById(R.id.img_back).performClick();
        assertTrue(chat.isFinishing());
        // close runs pause, stop and destroy, and every timer the page started must then end.
        timersStopAfter(timers, () -> ctl.pause().stop().destroy());
    }

    /** J34：问答记录列出以往会话，点一条回到问答并显示其问答，长按确认删除 */
    @Test
    public void chatRecordsReopenAndDelete() {
        login("i10-records");
        View tab = writeTab(Robolectric.setupActivity(MainActivity.class));
        // Two sessions are made first, each in its own chat page that is left as soon as its reply
        // starts.
        askAndLeave(tab, "周报");
        askAndLeave(tab, "月报");

        ActivityController<AnswerActivity> ctl = openChat(tab);
        AnswerActivity chat = ctl.get();
        RecyclerView recordList = openRecords(chat);
        // Records are listed newest first: 月报, asked last, at position 1, and 周报 at position 2.
        assertEquals("月报", bubble(recordList, 1, R.id.tv_title));
        assertEquals("周报", bubble(recordList, 2, R.id.tv_title));
        recordList.findViewHolderForAdapterPosition(2).itemView.performClick();
        // Picking a record closes the record page.
        assertTrue(((Activity) recordList.getContext()).isFinishing());

        RecyclerView list = chat.findViewById(R.id.recycler_view);
        idleUntil(() -> list.getAdapter().getItemCount() > 4);
        // The chat reloads the chosen session from the record endpoint with a sessionId query.
        // sent matches by prefix, so the query start is enough.
        assertTrue(sent("GET", HttpApi.AI_ANSWER_STREAM_RECORD + "?sessionId="));
        assertEquals("周报", bubble(list, 2, R.id.tv_answer));
        assertTrue(bubble(list, 3, R.id.tv_question).contains("周报"));

        RecyclerView again = openRecords(chat);
        // The long press is on position 1, the 月报 session.
        again.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确认删除吗？", ((TextView) confirm.findViewById(R.id.tv_content)).getText().toString());
        confirm.findViewById(R.id.tv_confirm).performClick();
        idleUntil(() -> "删除成功 ✅".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(sent("POST", HttpApi.ANSWER_DELETE));
        // After the deletion the list reloads, and 周报 moves up to position 1.
        idleUntil(() -> again.getAdapter().getItemCount() == 3 && "周报".equals(bubble(again, 1, R.id.tv_title)));
        ctl.pause().stop().destroy();
    }

    /** 打开一个问答提一个问题，回答开始显示后返回 */
    private static void askAndLeave(View tab, String question) {
        ActivityController<AnswerActivity> ctl = openChat(tab);
        RecyclerView list = ctl.get().findViewById(R.id.recycler_view);
        ask(ctl.get(), question);
        // Waits only until the reply has started, not finished, so the page is left while still
        // streaming.
        idleUntil(() -> list.getAdapter().getItemCount() > 4 && !bubble(list, 3, R.id.tv_question).isEmpty());
        ctl.get().findViewById(R.id.img_back).performClick();
        // Each chat page is destroyed before the next one is opened from the same tab.
        ctl.pause().stop().destroy();
    }

    /** 问答页的"记录"打开问答记录，等列表从服务器载入 */
    private static RecyclerView openRecords(AnswerActivity chat) {
        chat.findViewById(R.id.tv_record).performClick();
        AnswerRecordActivity records = Robolectric.buildActivity(AnswerRecordActivity.class,
                shadowOf(chat).getNextStartedActivity()).setup().get();
        RecyclerView list = records.findViewById(R.id.xrv_list);
        // Waits until the adapter holds more than two items, which the callers need to read
        // positions 1 and 2.
        idleUntil(() -> list.getAdapter().getItemCount() > 2);
        return list;
    }

    /** 主页切到写作标签，等目录从服务器载入 */
    private static View writeTab(MainActivity main) {
        main.findViewById(R.id.ll_main_tab_tool).performClick();
        // The write tab's fragment sits under tag 2tag. The wait ends only once its catalogue
        // shows PDF转图片, the last row of CONVERSIONS.
        idleUntil(() -> main.getSupportFragmentManager().findFragmentByTag("2tag") != null
                && find(main.getSupportFragmentManager().findFragmentByTag("2tag").getView(), "PDF转图片") != null);
        return main.getSupportFragmentManager().findFragmentByTag("2tag").getView();
    }

    /**
     * Clicks a catalogue cell by its label and returns the converter page that the click starts.
     */
    private static PPtConvertActivity openConverter(View tab, String name) {
        View cell = find(tab, name);
        while (cell.getId() != R.id.ly_base) cell = (View) cell.getParent();
        cell.performClick();
        Activity main = (Activity) tab.getContext();
        PPtConvertActivity conv = Robolectric.buildActivity(PPtConvertActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Runs main-thread work posted during setup before the caller inspects the page.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return conv;
    }

    /** 点文件区，系统选择器（MIME 类型与转换类型相符）返回所选文件 */
    private static void pick(PPtConvertActivity conv, File f, String mime) {
        conv.findViewById(R.id.ly_file_add).performClick();
        Intent picker = shadowOf(conv).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // The picker must list the row's MIME type among EXTRA_MIME_TYPES.
        assertTrue(Arrays.asList(picker.getStringArrayExtra(Intent.EXTRA_MIME_TYPES)).contains(mime));
        // The file comes back as a file URI with RESULT_OK, as a system picker would return it.
        shadowOf(conv).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
    }

    /**
     * Creates a file under picked/ in the app cache that is at least size bytes long.
     */
    private File file(String name, long size) throws Exception {
        File f = new File(context.getCacheDir(), "picked/" + name);
        f.getParentFile().mkdirs();
        // Real text is written first. In UTF-8 it is shorter than 100 bytes.
        Files.write(f.toPath(), "二〇二四年第三季度报告：销售额增长。".getBytes(StandardCharsets.UTF_8));
        try (RandomAccessFile r = new RandomAccessFile(f, "rw")) {
            // setLength grows the file to size, or keeps it when the text is already longer. A
            // size of 100 gives exactly 100 bytes.
            r.setLength(Math.max(size, f.length()));
        }
        return f;
    }

    /**
     * Opens chat from the tab's AI button, waits for the loading dialog to close and checks that a
     * session was created.
     */
    private static ActivityController<AnswerActivity> openChat(View tab) {
        tab.findViewById(R.id.img_ai_answer).performClick();
        ActivityController<AnswerActivity> ctl = Robolectric.buildActivity(AnswerActivity.class,
                shadowOf((Activity) tab.getContext()).getNextStartedActivity()).setup();
        waitProgress();
        assertTrue(sent("GET", HttpApi.ANSWER_CREATE));
        return ctl;
    }

    /** 等"正在加载.."加载框消失（会话已建好） */
    private static void waitProgress() {
        // The dialog is captured when this is called, so it must run while the loading dialog is
        // the latest one shown.
        Dialog progress = ShadowDialog.getLatestDialog();
        idleUntil(() -> !progress.isShowing());
    }

    private static void ask(AnswerActivity chat, String question) {
        ((TextView) chat.findViewById(R.id.et_text)).setText(question);
        chat.findViewById(R.id.iv_send_msg).performClick();
    }

    /**
     * Returns "" when the row has no view holder yet, so polling conditions can call it before the
     * list fills.
     */
    private static String bubble(RecyclerView list, int position, int id) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? "" : ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Returns the body of the last stream request, or null if none was sent. Each request record
     * holds method, path and body.
     */
    private static String lastChat() {
        String body = null;
        for (String[] r : server.requests) {
            // Paths are recorded with the /rest prefix that point adds to BASE_URL.
            if (r[1].equals("/rest" + HttpApi.AI_ANSWER_STREAM_NEW)) body = r[2];
        }
        return body;
    }

    private static boolean sent(String method, String path) {
        return count(method, path) > 0;
    }

    private static int count(String method, String path) {
        // startsWith lets a path match requests that add a query string.
        return (int) server.requests.stream().filter(r -> r[0].equals(method) && r[1].startsWith("/rest" + path)).count();
    }

    /**
     * Depth-first search that returns the first view whose text equals text exactly, or null.
     */
    static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }
}
