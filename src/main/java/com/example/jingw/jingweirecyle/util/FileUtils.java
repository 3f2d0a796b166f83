/*
 * Resolves where the update package is stored and streams a Retrofit download into that file,
 * reporting progress through HttpCallBack as it goes.
 */
package com.example.jingw.jingweirecyle.util;

import android.content.Context;

import com.example.jingw.jingweirecyle.impl.HttpCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * 更新包下载
 */
public class FileUtils {
    private static final String APK_NAME = "update.apk";

    // 放在 FileProvider 可共享的应用目录下
    public static File createFile(Context context) {
        // getExternalFilesDir returns null when external storage is unavailable; the app's
        // internal files directory is used instead.
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The file name is fixed, so each download overwrites the previous package.
        return new File(dir, APK_NAME);
    }

    // 写入文件，边写边回调进度，写完时 current == count
    public static void writeFile2Disk(Response<ResponseBody> response, File file, HttpCallBack callBack) {
        ResponseBody body = response.body();
        // With no body, the method returns without touching the file or calling the callback.
        if (body == null) {
            return;
        }
        long current = 0;
        // contentLength() is -1 when the response states no length, and that value reaches the
        // callback unchanged.
        long total = body.contentLength();
        try (InputStream is = body.byteStream(); OutputStream os = new FileOutputStream(file)) {
            byte[] buffer = new byte[4096];
            int len;
            while ((len = is.read(buffer)) != -1) {
                os.write(buffer, 0, len);
                current += len;
                callBack.onLoading(current, total);
            }
            os.flush();
        } catch (IOException e) {
            // Errors are printed and swallowed, so the caller gets no signal and the file may be
            // only partly written.
            e.printStackTrace();
        }
    }
}
