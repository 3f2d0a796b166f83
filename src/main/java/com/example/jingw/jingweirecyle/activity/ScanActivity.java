/*
 * Barcode scanning screen that keeps all behavior of the library's CaptureActivity.
 */
package com.example.jingw.jingweirecyle.activity;

import android.os.Bundle;

import com.journeyapps.barcodescanner.CaptureActivity;

public class ScanActivity extends CaptureActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
