/*
 * Wraps one context. Its private "photoframe" preferences hold the display type and the cached
 * app-list JSON, and it also checks connectivity and shows simple alerts.
 */
package com.pelnerex.animal.photoframe.utility;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class AppUtility {
    Context mContext;
    SharedPreferences preferences;

    public AppUtility(Context mContext) {
        this.mContext = mContext;
        preferences = mContext.getSharedPreferences("photoframe", Context.MODE_PRIVATE);
    }

    public void setDisplayType(int width) {
        preferences.edit().putInt("display_type", width).apply();
    }

    public boolean isConnectingToInternet() {
        ConnectivityManager connectivity = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        // With no active network the info is null, which gives false. A network that exists but is
        // not connected also gives false.
        return info != null && info.isConnected();
    }

    public String getAdsJson() {
        // Gives an empty string until setAdsJson has stored something.
        return preferences.getString("ads_json", "");
    }

    public void setAdsJson(String json) {
        preferences.edit().putString("ads_json", json).apply();
    }

    public void createAlertDialog(String title, String message, String button) {
        // A null listener means the button only dismisses the dialog.
        new AlertDialog.Builder(mContext).setTitle(title).setMessage(message).setPositiveButton(button, null).show();
    }
}
