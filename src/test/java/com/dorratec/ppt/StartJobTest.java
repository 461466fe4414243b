package com.dorratec.ppt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.dorratec.ppt.ui.main.MainActivity;
import com.dorratec.ppt.ui.splash.SplashActivity;
import com.dorratec.ppt.ui.user.about.AboutActivity;
import com.dorratec.ppt.util.AppVersionUtils;
import com.dorratec.ppt.util.CommonUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * 启动：关于我们、启动页倒计时进入主页
 */
public class StartJobTest extends JobTest {

    @Test
    public void aboutShowsTitleAndVersion() {
        AboutActivity activity = Robolectric.setupActivity(AboutActivity.class);
        assertEquals("关于我们", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("V" + AppVersionUtils.getAppVersionName(activity),
                ((TextView) activity.findViewById(R.id.tv_version_no)).getText().toString());
    }

    @Test
    public void splashCountsDownToMain() {
        CommonUtils.put("FIRST_OPEN_INSTALL_APP", true);
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        idleUntil(splash::isFinishing);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("0tag").isVisible());
    }
}
