package com.lzy.imagepicker.bean;

import java.io.Serializable;

/**
 * Stand-in for the image picker library (com.lzy.imagepicker), which no registry serves: only the
 * members this app calls. One picked image: the absolute path of its file.
 */
public class ImageItem implements Serializable {
    public String path;
}
