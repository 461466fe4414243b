package com.dorratec.ppt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dorratec.ppt.ui.write.gzh.AiGzhActivity;
import com.dorratec.ppt.ui.write.gzh.detail.AiGzhDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * AI写作：七个文字工具（流式生成）、图片工具、结果操作、历史记录
 */
public class WriteJobTest extends JobTest {

    /** 如写作目录那样打开工具页（param_bean = 是否免费），等剩余次数加载完 */
    private static <T extends Activity> T open(Class<T> cls, boolean free) {
        T a = Robolectric.buildActivity(cls, new Intent().putExtra("param_bean", free)).setup().get();
        if (!free) {
            idleUntil(() -> a.findViewById(R.id.tv_answer_count).getVisibility() == View.VISIBLE
                    || server.requests.stream().anyMatch(r -> r[1].startsWith("/rest/ppt/app/user/info")));
        }
        return a;
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** 点提交，返回提示（没有新提示时为 null） */
    private static String submit(Activity a) {
        ShadowToast.reset();
        a.findViewById(R.id.btn_submit).performClick();
        shadowOf(a.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** 提交后打开详情页，等流式内容逐字显示出 expect */
    private static Activity stream(Activity a, Class<? extends Activity> detail, String type, String expect) {
        assertEquals(null, submit(a));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(detail.getName(), next.getComponent().getClassName());
        Activity d = Robolectric.buildActivity(detail, next).setup().get();
        idleUntil(() -> text(d).contains(expect));
        assertTrue(server.requests.stream().anyMatch(r -> r[1].equals("/rest/ppt/app/write/stream/" + type)));
        return d;
    }

    private static String text(Activity a) {
        return ((TextView) a.findViewById(R.id.tv_content)).getText().toString();
    }

    @Test
    public void gzhArticleStreams() {
        login("i9-gzh");
        AiGzhActivity a = open(AiGzhActivity.class, false);
        assertEquals("请输入文章主题", submit(a));
        type(a, R.id.ev_title, "时间管理");
        type(a, R.id.ev_text_key, "计划 专注");
        type(a, R.id.ev_text_num, "2001");
        assertEquals("文本字数不能大于2000", submit(a));
        type(a, R.id.ev_text_num, "300");
        stream(a, AiGzhDetailActivity.class, "gzh", "【时间管理】\n\n提到时间管理");
    }
}
