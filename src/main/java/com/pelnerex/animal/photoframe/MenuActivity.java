/*
 * Runs the main menu. initComponent fills the more-apps list from the JSON that AppUtility keeps
 * in preferences, initAddListner wires the two buttons, and then a banner is shown. Pick Photo
 * asks another app for an image, and onActivityResult copies it into Constant.FOLDER_NAME on
 * external storage and opens ResultActivity with its path and orientation. My Photos shows an
 * interstitial and then opens ViewPhotoActivity.
 */
package com.pelnerex.animal.photoframe;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.pelnerex.animal.photoframe.adapter.AdsListAdapter;
import com.pelnerex.animal.photoframe.utility.AppUtility;
import com.pelnerex.animal.photoframe.utility.Constant;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;

public class MenuActivity extends BaseActivity {
    ListView listMoreApps;
    Button btnPickPhoto, btnMyPhotos;
    AppUtility appUtility;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initComponent, or its findViewById calls give null.
        // super.onCreate must run first because showBanner uses the session it creates.
        setContentView(R.layout.menu);
        initComponent();
        initAddListner();
        showBanner();
    }

    @Override
    void initComponent() {
        appUtility = new AppUtility(this);
        listMoreApps = findViewById(R.id.listMoreApps);
        btnPickPhoto = findViewById(R.id.btnPickPhoto);
        btnMyPhotos = findViewById(R.id.btnMyPhotos);
        ArrayList<HashMap<String, String>> apps = new ArrayList<HashMap<String, String>>();
        try {
            // If nothing has been stored, or the text is not an object with a data array, the
            // JSONException is logged and the list stays empty. An entry missing a key ends the
            // loop there, but the entries added before it are kept.
            JSONArray list = new JSONObject(appUtility.getAdsJson()).getJSONArray("data");
            for (int i = 0; i < list.length(); i++) {
                JSONObject app = list.getJSONObject(i);
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("app_title", app.getString("app_title"));
                map.put("app_content", app.getString("app_content"));
                // Icons are kept as names relative to Constant.app_web_image_url, so the full URL
                // is built here.
                map.put("img_icon", Constant.app_web_image_url + app.getString("img_icon"));
                apps.add(map);
            }
        } catch (JSONException e) {
            Log.e("MenuActivity", "app list", e);
        }
        listMoreApps.setAdapter(new AdsListAdapter(this, apps));
    }

    @Override
    void initAddListner() {
        btnPickPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen image comes back to onActivityResult under
                // Constant.PICK_IMAGE_REQUEST.
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), Constant.PICK_IMAGE_REQUEST);
            }
        });
        btnMyPhotos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                displayIntrestial();
                startActivity(new Intent(MenuActivity.this, ViewPhotoActivity.class));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, missing data and other request codes are ignored.
        if (requestCode == Constant.PICK_IMAGE_REQUEST && resultCode == RESULT_OK && data != null) {
            File folder = new File(Environment.getExternalStorageDirectory(), Constant.FOLDER_NAME);
            folder.mkdirs();
            // The millisecond timestamp keeps each saved copy's name distinct. The .jpg suffix is
            // fixed whatever the picked format is.
            File file = new File(folder, "IMG_" + System.currentTimeMillis() + ".jpg");
            try (InputStream in = getContentResolver().openInputStream(data.getData());
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                // read returns -1 at the end of the stream, which ends the copy.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            } catch (IOException e) {
                Log.e("MenuActivity", "save photo", e);
                // A failed copy logs the error and starts no ResultActivity.
                return;
            }
            startActivity(new Intent(MenuActivity.this, ResultActivity.class).putExtra(Constant.IMG_PATH, file.getAbsolutePath())
                    .putExtra(Constant.ORIENTATION, getResources().getConfiguration().orientation));
        }
    }
}
