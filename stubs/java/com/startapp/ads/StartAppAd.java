// Stand-in for the StartApp ad network SDK: no network; it only logs the ads it would show.
package com.startapp.ads;

import android.app.Activity;
import android.util.Log;

public class StartAppAd {
    private final String where;

    public StartAppAd(Activity activity, String appId) {
        where = " on " + activity.getLocalClassName() + " for app " + appId;
    }

    public void showBanner() {
        Log.i("StartApp", "banner" + where);
    }

    public void showIntrestial() {
        Log.i("StartApp", "interstitial" + where);
    }
}
