package com.lzy.imagepicker.view;

/**
 * Stand-in for the image picker library (com.lzy.imagepicker), which no registry serves: only the
 * members this app calls. Only the crop frame shapes are named by the app.
 */
public class CropImageView {

    public enum Style {
        RECTANGLE, CIRCLE
    }
}
