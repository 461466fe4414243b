/*
 * Robolectric tests of app start-up: the About screen's title and version labels, the splash
 * screen finishing and starting MainActivity with its "0tag" fragment shown, and the home
 * fragment's tool and material lists filling from the server. Each splash test builds the splash
 * and polls until it is finishing. It then replays the intent the splash started into a new
 * MainActivity, so the main screen receives the same extras the splash sent.
 */
package com.dorratec.ppt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.ppt.http.HttpApi;

import com.dorratec.ppt.ui.main.MainActivity;
import com.dorratec.ppt.ui.splash.SplashActivity;
import com.dorratec.ppt.ui.user.about.AboutActivity;
import com.dorratec.ppt.util.CommonUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/**
 * 启动：关于我们、启动页倒计时进入主页
 */
public class StartJobTest extends JobTest {

    @Test
    public void aboutShowsTitleAndVersion() {
        AboutActivity activity = Robolectric.setupActivity(AboutActivity.class);
        assertEquals("关于我们", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("V1.0.4",
                ((TextView) activity.findViewById(R.id.tv_version_no)).getText().toString());
    }

    @Test
    public void splashCountsDownToMain() {
        // Stored before the splash is built, so the value is already in place when SplashActivity
        // runs its creation steps.
        CommonUtils.put("FIRST_OPEN_INSTALL_APP", true);
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        idleUntil(splash::isFinishing);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("0tag").isVisible());
    }

    /** 程序的启动：后台替身，启动页（已同意协议）到主页，打印首页从服务器得到的内容 */
    @Test
    public void startShowsHomeFromServer() {
        CommonUtils.put("FIRST_OPEN_INSTALL_APP", true);
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        idleUntil(splash::isFinishing);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        View home = main.getSupportFragmentManager().findFragmentByTag("0tag").getView();
        RecyclerView tools = home.findViewById(R.id.recycler_function);
        RecyclerView materials = home.findViewById(R.id.xrv_list);
        // names() is called afresh on every poll, so the wait ends only once both lists have at
        // least one row with a tv_name label.
        idleUntil(() -> names(tools).size() > 0 && names(materials).size() > 0);
        System.out.println("热门工具: " + names(tools));
        System.out.println("精选PPT: " + names(materials));
        // Each entry of server.requests is an array whose second element is the path plus decoded
        // query, so this checks that the hot-materials endpoint was called.
        assertTrue(server.requests.stream().anyMatch(r -> r[1].contains(HttpApi.QUERY_AI_PPT_MATERIAL_HOTS_LIST)));
    }

    /**
     * Reads only rows currently attached to the RecyclerView (getChildCount) and skips any row
     * without tv_name; an empty or not yet laid-out list gives an empty result.
     */
    static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_name);
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }
}
