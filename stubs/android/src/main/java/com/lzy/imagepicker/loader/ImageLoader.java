package com.lzy.imagepicker.loader;

import java.io.Serializable;

/**
 * Stand-in for the image picker library (com.lzy.imagepicker), which no registry serves: only the
 * members this app calls. The type ImagePicker.setImageLoader takes; the app calls none of its
 * methods, so it names none.
 */
public interface ImageLoader extends Serializable {
}
