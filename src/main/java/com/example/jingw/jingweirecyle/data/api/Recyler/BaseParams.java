/*
 * Base for multipart request parameters. Subclasses expose their part map through
 * getRequestParams. The helpers build plain-text parts and file parts whose media subtype comes
 * from the file extension.
 */
package com.example.jingw.jingweirecyle.data.api.Recyler;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * multipart 请求参数
 */
public abstract class BaseParams {

    protected Map<String, RequestBody> requestParams = new HashMap<>();

    public abstract Map<String, RequestBody> getRequestParams();

    // null 按空串发送
    protected RequestBody getTextBody(String text) {
        return RequestBody.create(MediaType.parse("text/plain; charset=utf-8"), text == null ? "" : text);
    }

    // type 为 "image" 时按扩展名取 image/jpeg、image/png 等，未知为 image/*
    protected RequestBody getImageBody(String type, File file) {
        String name = file.getName().toLowerCase(Locale.US);
        // Example: photo.JPG lowercases to photo.jpg, so ext is jpg and the subtype is jpeg. A
        // name without a dot gives an empty ext and subtype *.
        String ext = name.lastIndexOf('.') >= 0 ? name.substring(name.lastIndexOf('.') + 1) : "";
        String subType;
        switch (ext) {
            case "jpg":
            case "jpeg":
                subType = "jpeg";
                break;
            case "png":
            case "gif":
            case "bmp":
            case "webp":
                subType = ext;
                break;
            default:
                subType = "*";
                break;
        }
        // The media type is type plus slash plus subtype, e.g. image/png for a .png file when type
        // is image.
        return RequestBody.create(MediaType.parse(type + "/" + subType), file);
    }
}
