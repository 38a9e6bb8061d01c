/*
 * Lists every entry in the app's folder on external storage as a horizontal strip, and shows a
 * tapped one decoded in the preview. `initComponent` creates the folder if it is missing. It then
 * fills two parallel arrays with absolute paths and names, which the adapter displays and the
 * click listener indexes by position. An interstitial is requested when the screen opens and again
 * on each tap.
 */
package com.pelnerex.animal.photoframe;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.pelnerex.animal.photoframe.adapter.ViewPhotoAdapter;
import com.pelnerex.animal.photoframe.utility.Constant;
import com.pelnerex.animal.photoframe.utility.RecyclerItemClickListener;
import com.pelnerex.animal.photoframe.utility.StorageHelper;

import java.io.File;

public class ViewPhotoActivity extends BaseActivity {
    /**
     * Both fields are bound to the same view id, so they refer to one `ImageView`.
     */
    private ImageView imgpriview,img_photoPreview;
    File file;
    private RecyclerView photoList;
    private File listFile[];
    /**
     * Parallel to `FilePathStrings`: index i in either array describes the same file and matches
     * adapter position i.
     */
    private String[] FilePathStrings;
    private String[] FileNameStrings;
    StorageHelper storageHelper;
    ViewPhotoAdapter viewPhotoAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_photo);
        initComponent();
        initAddListner();
        showBanner();
        displayIntrestial();
    }

    @Override
    void initComponent() {
        storageHelper = new StorageHelper();
        imgpriview = findViewById(R.id.imgsdcardpriew);
        photoList = findViewById(R.id.photoList);
        img_photoPreview = findViewById(R.id.imgsdcardpriew);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false);
        photoList.setLayoutManager(layoutManager);
        // Nothing is listed unless external storage is both available and writable; in that case
        // the arrays stay null and no adapter is set.
        if (storageHelper.isExternalStorageAvailable() && storageHelper.isExternalStorageAvailableAndWriteable()) {
            String mPath = Environment.getExternalStorageDirectory().toString() + "/" + Constant.FOLDER_NAME + "/";
            // The folder path is shown as a toast each time the screen opens.
            Toast.makeText(ViewPhotoActivity.this,mPath,Toast.LENGTH_LONG).show();

            file = new File(mPath);
            if (!file.exists()) {
                // `mkdir` creates only the final folder, not any missing parents.
                file.mkdir();
            }
            listFile = file.listFiles();
            // `listFiles` returns null when the path is not a readable directory; an empty array
            // keeps the loop and the adapter at zero items.
            if (listFile == null) {
                listFile = new File[0];
            }
            Log.e("Size",listFile.length+"=======================");
            FilePathStrings = new String[listFile.length];
            FileNameStrings = new String[listFile.length];

            // No filter is applied, so subfolders and non-image files are listed too.
            for (int i = 0; i < listFile.length; i++) {
                FilePathStrings[i] = listFile[i].getAbsolutePath();
                Log.e("Size",FilePathStrings[i]+"=======================");
                FileNameStrings[i] = listFile[i].getName();
            }
            viewPhotoAdapter = new ViewPhotoAdapter(ViewPhotoActivity.this,FilePathStrings,FileNameStrings);
            photoList.setAdapter(viewPhotoAdapter);
        }
    }

    @Override
    void initAddListner() {
        photoList.addOnItemTouchListener(new RecyclerItemClickListener(this, photoList, new RecyclerItemClickListener.OnItemClickListener() {
            @Override public void onItemClick(View view, int position) {
                // `decodeFile` returns null for a file it cannot decode, which leaves the preview
                // empty.
                Bitmap bmp = BitmapFactory.decodeFile(FilePathStrings[position]);
                img_photoPreview.setImageBitmap(bmp);
                displayIntrestial();
            }
            // Long presses are ignored.
            @Override public void onLongItemClick(View view, int position) {
            }
        }));
    }
}
