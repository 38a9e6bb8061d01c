/*
 * Fits an image file to the wallpaper size. That size is WallpaperManager's desired minimum, or
 * the display size when the minimum is not positive. loadBitmap decodes the file subsampled,
 * scaleBitmap scales it to fill or fit, and prepareBitmap centres it on a canvas of exactly that
 * size.
 */
package com.pelnerex.animal.photoframe.utility;

import android.app.WallpaperManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

public class BitmapManager {

    public Bitmap loadBitmap(String path, WallpaperManager wallpaperManager) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // Takes the smaller whole-number ratio of image size to target size. For example, 4000 x
        // 3000 into 1080 x 1920 gives min(3, 1) = 1, so there is no subsampling.
        options.inSampleSize = Math.min(options.outWidth / width(wallpaperManager),
                options.outHeight / height(wallpaperManager));
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    public Bitmap scaleBitmap(Bitmap bitmap, String mode, WallpaperManager wallpaperManager) {
        float scaleX = (float) width(wallpaperManager) / bitmap.getWidth();
        float scaleY = (float) height(wallpaperManager) / bitmap.getHeight();
        // autofill takes the larger factor, so the image covers the target and may overflow it;
        // any other mode fits the image inside. For example, 64 x 32 into 320 x 470 gives factors
        // 5 and 14.6875, so autofill gives 940 x 470.
        float scale = mode.equals("autofill") ? Math.max(scaleX, scaleY) : Math.min(scaleX, scaleY);
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                Math.round(bitmap.getHeight() * scale), true);
    }

    public Bitmap prepareBitmap(Bitmap bitmap, WallpaperManager wallpaperManager) {
        Bitmap wallpaper = Bitmap.createBitmap(width(wallpaperManager), height(wallpaperManager), Bitmap.Config.ARGB_8888);
        // When the image is larger than the target, negative offsets crop it equally on both
        // sides. In the 940 x 470 example the image is drawn at x = -310.
        new Canvas(wallpaper).drawBitmap(bitmap, (wallpaper.getWidth() - bitmap.getWidth()) / 2f,
                (wallpaper.getHeight() - bitmap.getHeight()) / 2f, null);
        return wallpaper;
    }

    int width(WallpaperManager wallpaperManager) {
        int width = wallpaperManager.getDesiredMinimumWidth();
        return width > 0 ? width : Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    int height(WallpaperManager wallpaperManager) {
        int height = wallpaperManager.getDesiredMinimumHeight();
        return height > 0 ? height : Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
