/*
 * Robolectric tests of the whole app against a local server started before each test and stopped
 * after it. They cover the splash screen's internet and permission alerts, the menu's app list,
 * browsing saved photos, and picking a photo through to wallpaper and share. They also check
 * ResultActivity's alert for an empty path.
 */
package com.pelnerex.animal.photoframe;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnerex.animal.photoframe.utility.Constant;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;

import appmanager.AppManagerServer;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /** The server stand-in's icons, as photos too: stickers.png is 48 x 48, collage.png 64 x 32, red then blue. */
    static final String ICONS = "stubs/server/uploads";
    HttpServer server;
    MenuActivity menu;

    @Before
    public void startServer() throws Exception {
        server = AppManagerServer.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void noNetworkShowsTheInternetAlert() {
        Context context = RuntimeEnvironment.getApplication();
        // Removes the active network, so the start sees no connection.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        AppStart.answerPermissions(AppStart.launch(), 0);
        assertEquals("Internet Connection", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }

    @Test
    public void refusedPermissionsShowThePermissionDialog() {
        AppStart.answerPermissions(AppStart.launch(), -1);
        assertEquals("Permission", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }

    @Test
    public void menuShowsTheAppListThatTheStartKept() throws Exception {
        menu = AppStart.toMenu();
        // The two rows come from the app list kept at start, and the second row is checked field
        // by field.
        assertEquals(2, menu.listMoreApps.getChildCount());
        View app = menu.listMoreApps.getChildAt(1);
        assertEquals("Pet Collage", ((TextView) app.findViewById(R.id.txtTitleText)).getText().toString());
        assertEquals("Make a collage of your pets.", ((TextView) app.findViewById(R.id.txtContentText)).getText().toString());
    }

    @Test
    public void myPhotosListsTheSavedPhotosAndShowsTheTappedOne() throws Exception {
        menu = AppStart.toMenu();
        File folder = new File(Environment.getExternalStorageDirectory(), Constant.FOLDER_NAME);
        // First, a plain file takes the folder's name, so My Photos opens once while that path is
        // not a directory. The file is then replaced by a real folder.
        folder.createNewFile();
        menu.btnMyPhotos.performClick();
        AppStart.follow(menu, ViewPhotoActivity.class);
        folder.delete();
        folder.mkdirs();
        for (String icon : new String[]{"stickers.png", "collage.png"}) {
            Files.copy(new File(ICONS, icon).toPath(), new File(folder, icon).toPath());
        }
        menu.btnMyPhotos.performClick();
        ViewPhotoActivity photos = AppStart.follow(menu, ViewPhotoActivity.class);
        ViewGroup list = photos.findViewById(R.id.photoList);
        View second = list.getChildAt(1);
        // The name is read rather than assumed, so the test does not depend on which file is
        // listed second.
        String name = ((TextView) second.findViewById(R.id.txtPhotoName)).getText().toString();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // A down event and then an up event inside the second row form a single tap for the
            // list's touch listener.
            list.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action,
                    second.getLeft() + 5, second.getTop() + 5, 0));
        }
        Bitmap shown = ((BitmapDrawable) ((ImageView) photos.findViewById(R.id.imgsdcardpriew)).getDrawable()).getBitmap();
        // The shown bitmap's width equals the tapped file's own width, so the preview is neither
        // scaled nor subsampled.
        assertEquals(name.equals("collage.png") ? 64 : 48, shown.getWidth());
    }

    @Test
    public void pickedPhotoIsSavedShownSetAsWallpaperAndShared() throws Exception {
        menu = AppStart.toMenu();
        menu.btnPickPhoto.performClick();
        Intent pick = shadowOf(menu).getNextStartedActivityForResult().intent;
        // Answers the pick with a file URI that MenuActivity copies into the photo folder.
        shadowOf(menu).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(ICONS, "collage.png"))));
        ResultActivity result = AppStart.follow(menu, ResultActivity.class);
        File saved = new File(result.mPath);
        assertEquals(Constant.FOLDER_NAME, saved.getParentFile().getName());

        result.btnWallpaper.performClick();
        // Confirms the dialog the wallpaper button opens, and idle then lets the wallpaper work
        // finish.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppStart.idle();
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(result)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        // These values fit a fill to 320 x 470. The 64 x 32 photo scales by 14.6875 to 940 x 470
        // and is placed at x = -310, so x = 0 shows scaled column 310 (red half) and x = 319 shows
        // column 629 (blue half).
        assertEquals(320, wallpaper.getWidth());
        assertEquals(470, wallpaper.getHeight());
        assertEquals(Color.RED, wallpaper.getPixel(0, 0));
        assertEquals(Color.BLUE, wallpaper.getPixel(319, 469));

        result.btnShare.performClick();
        // The share goes through a chooser, whose EXTRA_INTENT holds the actual share intent with
        // the saved file's URI.
        Intent share = shadowOf(result).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.fromFile(saved), share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void resultWithAnEmptyPathShowsTheAlert() {
        // Setup alone is enough, because the alert appears while the activity starts.
        Robolectric.buildActivity(ResultActivity.class, new Intent().putExtra(Constant.IMG_PATH, "")).setup();
        assertEquals("No image", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }
}
