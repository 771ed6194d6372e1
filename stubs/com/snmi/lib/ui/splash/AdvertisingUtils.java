// Stand-in for the maker's splash-ad library (not served by any registry): there is no ad
// configuration to load, so it does nothing.
package com.snmi.lib.ui.splash;

public class AdvertisingUtils {

    public static void initSmConifg() {
    }
}
