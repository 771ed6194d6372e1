/*
 * Fills in the hooks of the snmi library's splash base class for this app. initSDK sets up crash
 * reporting with Bugly, analytics with Umeng and the advertising config, and gotoMain opens
 * MainActivity.
 */
package com.minetra.smartrecognize.ui.activity;

import android.content.Intent;

import com.blankj.utilcode.util.MetaDataUtils;
import com.snmi.lib.ui.splash.AdvertisingUtils;
import com.tencent.bugly.Bugly;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public class SplashActivity extends com.snmi.lib.ui.splash.SplashActivity {


    @Override
    protected void gotoMain() {
        startActivity(new Intent(SplashActivity.this, MainActivity.class));
    }

    @Override
    protected void initCode() {

    }

    @Override
    protected void initSDK() {
       // The channel name comes from the manifest meta-data key UMENG_CHANNEL and is set before
       // Bugly.init is called.
       Bugly.setAppChannel(this, MetaDataUtils.getMetaDataInApp("UMENG_CHANNEL"));
       Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);

        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_APP_KEY");

        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);

        UMConfigure.setLogEnabled(true);

        MobclickAgent.setCatchUncaughtExceptions(true);

        UMConfigure.setEncryptEnabled(true);

        AdvertisingUtils.initSmConifg();
    }


}
