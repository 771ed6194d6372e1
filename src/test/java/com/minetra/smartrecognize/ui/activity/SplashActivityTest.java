/*
 * Checks the app's launch path: building SplashActivity runs onCreate, which in the base class
 * shown calls initSDK, initCode and gotoMain and then finishes. The test then reads back the Bugly
 * and Umeng channel and builds MainActivity from the intent that was started.
 */
package com.minetra.smartrecognize.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.commonsdk.UMConfigure;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /** The app's start: the launcher sets up Bugly and Umeng, then opens the main screen. */
    @Test
    public void launchStartsSdksAndOpensMainScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        assertEquals("official", CrashReport.getAppChannel());
        assertTrue(UMConfigure.getInitStatus());
        assertEquals("official", UMConfigure.sChannel);
        assertTrue(splash.isFinishing());
        // Robolectric records startActivity calls instead of launching them, so the test takes the
        // intent from the shadow and builds MainActivity itself.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertNotNull(main.findViewById(com.minetra.smartrecognize.R.id.rv_history));
    }
}
