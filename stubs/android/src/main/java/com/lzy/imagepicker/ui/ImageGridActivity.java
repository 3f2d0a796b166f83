package com.lzy.imagepicker.ui;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Stand-in for the image picker library (com.lzy.imagepicker), which no registry serves: only the
 * members this app calls. Opened with EXTRAS_TAKE_PICKERS true it takes one photo: asks for the
 * CAMERA permission if needed, hands the system camera a content:// uri (the app's FileProvider)
 * of a new file under Pictures/, and returns that file as an ImageItem with
 * ImagePicker.RESULT_CODE_ITEMS. A cancelled shot, a refused permission or an empty file return
 * nothing.
 */
public class ImageGridActivity extends Activity {

    public static final String EXTRAS_TAKE_PICKERS = "TAKE";

    private static final String AUTHORITY = "com.example.jingw.jingweirecyle.fileprovider";
    private static final String KEY_PHOTO_PATH = "photo_path";
    private static final int REQUEST_PERMISSION_CAMERA = 0x01;
    private static final int REQUEST_CODE_TAKE = 1001;

    private File takeImageFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated while the camera is open: the shot still goes to the file named before.
        if (savedInstanceState != null) {
            String path = savedInstanceState.getString(KEY_PHOTO_PATH);
            if (path != null) {
                takeImageFile = new File(path);
                return;
            }
        }
        // Only the direct camera mode is served here.
        if (!getIntent().getBooleanExtra(EXTRAS_TAKE_PICKERS, false)) {
            finish();
            return;
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_PERMISSION_CAMERA);
        } else {
            takePicture();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION_CAMERA) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takePicture();
            } else {
                finish();
            }
        }
    }

    private void takePicture() {
        File dir = getExternalFilesDir(null);
        if (dir == null) {
            dir = getFilesDir();
        }
        dir = new File(dir, "Pictures");
        try {
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            takeImageFile = File.createTempFile("IMG_", ".jpg", dir);
        } catch (IOException e) {
            finish();
            return;
        }
        Uri uri = FileProvider.getUriForFile(this, AUTHORITY, takeImageFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            startActivityForResult(intent, REQUEST_CODE_TAKE);
        } catch (ActivityNotFoundException e) {
            takeImageFile.delete();
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (takeImageFile != null) {
            outState.putString(KEY_PHOTO_PATH, takeImageFile.getAbsolutePath());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CODE_TAKE) {
            return;
        }
        if (resultCode == RESULT_OK && takeImageFile != null && takeImageFile.length() > 0) {
            ImageItem imageItem = new ImageItem();
            imageItem.path = takeImageFile.getAbsolutePath();
            ArrayList<ImageItem> images = new ArrayList<>();
            images.add(imageItem);
            Intent result = new Intent();
            result.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, images);
            setResult(ImagePicker.RESULT_CODE_ITEMS, result);
        } else if (takeImageFile != null) {
            takeImageFile.delete();
        }
        finish();
    }
}
