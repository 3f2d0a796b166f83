/*
 * Builds the part map for uploadCheckImage: a token text part plus the image parts added through
 * setCheckImage, all returned by getRequestParams.
 */
package com.example.jingw.jingweirecyle.data.api.Recyler;

import java.io.File;
import java.util.Map;

import okhttp3.RequestBody;

public class UploadCheckImageParams extends BaseParams{

    //请求参数
    private RequestBody access_token;

    public UploadCheckImageParams() {
        access_token = getTextBody("");
    }

    public void setAccess_token(String access_token) {
        this.access_token = getTextBody(access_token);
    }

    public void setCheckImage(String path) {
        File file = new File(path);
        // Retrofit puts a part-map key inside name="...", so this key closes the name and adds a
        // filename, and a path ending in a.jpg gives name="img"; filename="a.jpg".
        String fileName = "img\"; filename=\"" + file.getName();

        RequestBody checkImage = getImageBody("image", file);
        requestParams.put(fileName, checkImage);
    }

    //获取请求参数
    @Override
    public Map<String, RequestBody> getRequestParams() {
        // The token is put here rather than in the constructor, so a later setAccess_token still
        // takes effect, and repeated calls overwrite the same key.
        requestParams.put("token", access_token);
        return requestParams;
    }
}
