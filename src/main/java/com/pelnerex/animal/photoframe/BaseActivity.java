/*
 * Base for the app's screens. onCreate builds one StartAppAd session from Constant.STARTAPP, and
 * showBanner and displayIntrestial both use it. Subclasses must call super.onCreate before calling
 * either method.
 */
package com.pelnerex.animal.photoframe;

import android.app.Activity;
import android.os.Bundle;

import com.pelnerex.animal.photoframe.utility.Constant;
import com.startapp.ads.StartAppAd;

public abstract class BaseActivity extends Activity {
    StartAppAd session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        session = new StartAppAd(this, Constant.STARTAPP);
    }

    abstract void initComponent();

    abstract void initAddListner();

    void showBanner() {
        session.showBanner();
    }

    void displayIntrestial() {
        session.showIntrestial();
    }
}
