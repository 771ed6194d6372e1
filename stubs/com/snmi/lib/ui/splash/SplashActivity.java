// Stand-in for the maker's splash-ad library (not served by any registry): it shows no ad.
package com.snmi.lib.ui.splash;

import android.app.Activity;
import android.os.Bundle;

/**
 * Base splash screen: onCreate sets up the SDKs, then the app's own code, then opens the main
 * screen and finishes.
 */
public abstract class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSDK();
        initCode();
        gotoMain();
        finish();
    }

    protected abstract void gotoMain();

    protected abstract void initCode();

    protected abstract void initSDK();
}
