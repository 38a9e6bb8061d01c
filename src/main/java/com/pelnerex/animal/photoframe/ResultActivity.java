/*
 * Shows an image saved elsewhere in the app, whose path comes in the launching intent, and offers
 * to set it as the wallpaper or share it. The screen first locks to the orientation the sender
 * reports, then loads the image into the `bitmap` field for the preview. The wallpaper button asks
 * for confirmation, then scales and prepares that same field before handing it to
 * `WallpaperManager`. The share button sends the file at `mPath` through the system chooser.
 */
package com.pelnerex.animal.photoframe;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.pelnerex.animal.photoframe.utility.AppUtility;
import com.pelnerex.animal.photoframe.utility.BitmapManager;
import com.pelnerex.animal.photoframe.utility.Constant;
import com.pelnerex.animal.photoframe.utility.StorageHelper;

import java.io.File;
import java.io.IOException;

public class ResultActivity extends BaseActivity {
    ImageView imgPreview;
    ImageButton btnWallpaper, btnShare;
    WallpaperManager wallpaperManager;
    StorageHelper storageHelper;
    BitmapManager bitmapManager;
    AppUtility appUtility;
    /**
     * Starts empty and changes only when the extras carry a non-empty path; the share button
     * builds its file URI from this value.
     */
    String mPath = "";
    /**
     * Holds the loaded preview image; the wallpaper confirmation replaces it with the scaled and
     * prepared copy, so a second confirmation works on the already processed bitmap.
     */
    Bitmap bitmap = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.result_screen);
        // Must run before the extras are read, because loading needs `bitmapManager`,
        // `wallpaperManager` and `imgPreview` to exist.
        initComponent();
        initAddListner();
        showBanner();
        session.showIntrestial();
        Bundle bundle=getIntent().getExtras();
        if(bundle!=null){
            // Only the two `Configuration` orientation values lock the screen; any other value,
            // including 0 when the key is missing, leaves the requested orientation unchanged.
            if(bundle.getInt(Constant.ORIENTATION)==Configuration.ORIENTATION_LANDSCAPE){
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }else if(bundle.getInt(Constant.ORIENTATION)==Configuration.ORIENTATION_PORTRAIT){
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            // With an empty path an alert is shown instead, `bitmap` stays null and the preview
            // stays blank.
            if(!bundle.getString(Constant.IMG_PATH).equals("")){
                mPath=bundle.getString(Constant.IMG_PATH);
                // The loaded bitmap is kept in the field so the wallpaper action can reuse it
                // without reading the file again.
                bitmap = bitmapManager.loadBitmap(mPath, wallpaperManager);
                imgPreview.setImageBitmap(bitmap);
            }else {
                appUtility.createAlertDialog(getString(R.string._img_title),getString(R.string._img_title_message),getString(R.string._btn_ok));
            }
        }
    }
    @Override
    void initComponent() {
        appUtility = new AppUtility(this);
        storageHelper = new StorageHelper();
        bitmapManager = new BitmapManager();
        wallpaperManager = WallpaperManager.getInstance(this);
        imgPreview = findViewById(R.id.img_preview);
        btnWallpaper = findViewById(R.id.btn_wallpaper);
        btnShare = findViewById(R.id.btn_share);
    }

    @Override
    void initAddListner() {
        btnWallpaper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The interstitial is requested on every press, before the confirmation dialog
                // appears.
                displayIntrestial();
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ResultActivity.this);
                alertDialogBuilder.setTitle(R.string._set_wallpaper);
                alertDialogBuilder.setMessage(R.string._set_wallpaper_message);
                alertDialogBuilder.setPositiveButton(R.string._btn_yes,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Both steps reassign the field, and the null check below skips
                                // `setBitmap` when either one returns null.
                                bitmap = bitmapManager.scaleBitmap(bitmap, "autofill", wallpaperManager);
                                bitmap = bitmapManager
                                        .prepareBitmap(bitmap, wallpaperManager);
                                if (bitmap != null) {
                                    try {
                                        wallpaperManager.setBitmap(bitmap);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });
                alertDialogBuilder.setNegativeButton(R.string._btn_no,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                            }
                        });
                // The created dialog is discarded; `show()` builds and shows a dialog of its own.
                alertDialogBuilder.create();
                alertDialogBuilder.show();
            }
        });
        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                displayIntrestial();
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                // The receiving app reads the image straight from `mPath` through a file URI.
                Uri screenshotUri = Uri.fromFile(new File(mPath));
                sharingIntent.setType("image/*");
                sharingIntent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
                startActivity(Intent.createChooser(sharingIntent, "Share image using"));
            }
        });
    }
}
