/*
 * Startup screen that records the display width and makes sure storage and camera permissions are
 * granted. Once they are, and the device is online, it fetches the ad configuration JSON by POST a
 * single time, caches it in `AppUtility`, and then opens `MenuActivity`. `doGetManagePermission`
 * funnels every successful path into `doGetAdsData`. That method either starts `mLoadAdsTask` or
 * goes straight to `movetoMenu` when a cached string already exists. `movetoMenu` finishes the
 * splash, so the only way back is a new launch.
 */
package com.pelnerex.animal.photoframe;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.widget.Toast;

import com.pelnerex.animal.photoframe.utility.AppUtility;
import com.pelnerex.animal.photoframe.utility.Constant;
import com.pelnerex.animal.photoframe.utility.JSONParser;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

import permission.auron.com.marshmallowpermissionhelper.ActivityManagePermission;
import permission.auron.com.marshmallowpermissionhelper.PermissionResult;

public class SpleshActivity extends ActivityManagePermission {
    Handler handler;
    /**
     * Performs the HTTP request inside the background task.
     */
    JSONParser ServerHandler;
    private static final int REQUEST_PERMISSIONS = 20;
    AppUtility appUtility;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splesh);
        handler = new Handler();
        ServerHandler = new JSONParser();
        appUtility = new AppUtility(this);
        // The display is measured before any permission prompt, so `setDisplayType` runs on every
        // launch whatever the user answers.
        getDisplaySize();
        doGetManagePermission();
    }
    public void doGetManagePermission() {
        // Runtime checks apply on releases newer than Lollipop (API 21); older releases go
        // straight to loading ad data.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            // The check passes only when all three permissions are granted; the request below asks
            // for the same three in a different order.
            boolean isGranted = isPermissionsGranted(SpleshActivity.this, new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA});
            if (isGranted) {
                doGetAdsData();
            } else
            {
                askCompactPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA}, new PermissionResult() {
                    @Override
                    public void permissionGranted() {
                        // A grant continues exactly as if the permissions had already been held.
                        doGetAdsData();
                    }

                    @Override
                    public void permissionDenied() {
                        // After a plain denial both buttons finish the splash, so the user must
                        // relaunch after changing permissions.
                        AlertDialog myQuittingDialogBox = new AlertDialog.Builder(SpleshActivity.this)
                                .setTitle("Permission")
                                .setMessage(
                                        "App need write storage,camera and access storage permission without those permission app not work.Whould you  like to go permission manager?")
                                .setPositiveButton("yes", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        SpleshActivity.this.openSettingsApp(SpleshActivity.this);
                                        finish();
                                    }
                                }).setNeutralButton("No", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {

                                        dialog.dismiss();
                                        finish();
                                    }
                                }).create();
                        myQuittingDialogBox.show();
                    }

                    @Override
                    public void permissionForeverDenied() {
                        // When permanently denied, "yes" opens settings and finishes, while "No"
                        // only dismisses the dialog and leaves the splash on screen with nothing
                        // further happening.
                        AlertDialog myQuittingDialogBox = new AlertDialog.Builder(SpleshActivity.this)
                                .setTitle("Permission")
                                .setMessage(
                                        "App need write storage and access storage permission without those permission app not work.WHould you  like to go permission manager?")
                                .setPositiveButton("yes", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        SpleshActivity.this.openSettingsApp(SpleshActivity.this);
                                        finish();
                                    }
                                }).setNeutralButton("No", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        dialog.dismiss();
                                    }
                                }).create();
                        myQuittingDialogBox.show();
                    }
                });
            }
        }else {
            doGetAdsData();
        }
    }
    public void getDisplaySize() {
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int height = size.y;
            // Both dimensions are logged, but only the width is passed on to pick the display
            // type.
            Log.e("Display", "Height" + height + " width" + width);
            Toast.makeText(SpleshActivity.this, "Height" + height + " width" + width, Toast.LENGTH_LONG);
            appUtility.setDisplayType(width);

    }
    public void doGetAdsData() {
        // Connectivity is checked before the cache, so an offline start ends at the dialog below
        // even when ad JSON is already stored.
        if (appUtility.isConnectingToInternet()) {
            // An empty stored string means nothing is cached yet; any other value skips the
            // download and opens the menu at once.
            if (appUtility.getAdsJson().equals(""))
            {
                new mLoadAdsTask().execute();
            } else
            {
                movetoMenu();
            }
        } else {
            // Alert for no network
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(SpleshActivity.this);
            alertDialogBuilder.setTitle("Internet Connection");
            alertDialogBuilder
                    .setMessage("Some functionality not work without internet.\nPlease turn on your internet connection");
            alertDialogBuilder.setPositiveButton("Ok",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // OK closes the splash without ever opening the menu.
                            finish();
                        }
                    });
            alertDialogBuilder.create();
            alertDialogBuilder.show();
        }

    }
    public void movetoMenu() {
        Intent intent = new Intent(SpleshActivity.this,MenuActivity.class);
        startActivity(intent);
        // Finishing after the start removes the splash from the back stack, so Back from the menu
        // does not return here.
        finish();
    }

    /**
     * The request runs on a worker thread in `doInBackground`; storing the result and navigating
     * happen on the main thread in `onPostExecute`.
     */
    public class mLoadAdsTask extends AsyncTask<Void, Void, String> {

        @Override
        protected String doInBackground(Void... params) {

            String data = "";
            // Building Parameters
            List<NameValuePair> params1 = new ArrayList<NameValuePair>();

            JSONObject json = ServerHandler.makeHttpRequest(Constant.app_web_url, "POST", params1);

            // The whole JSON response is turned into one string for storage.
            data = json.toString();

            Log.i("data", "---------" + data);

            if (data == "") {
                data = "";
            }

            return data;
        }

        @Override
        protected void onPostExecute(String string) {
            super.onPostExecute(string);

            // The response is stored before navigating, so later screens can read it from
            // `AppUtility`.
            appUtility.setAdsJson(string);
            movetoMenu();

        }

    }

}
