package com.teldatia.util.upload;

import com.teldatia.sahttp.Http;

import okhttp3.MultipartBody;

/**
 * Posts multipart forms (text fields and files) through the app's HTTP client.
 */
public class HttpUpload {

    private static HttpUpload sInstance;

    public static synchronized HttpUpload getInstance() {
        if (sInstance == null) {
            sInstance = new HttpUpload();
        }
        return sInstance;
    }

    public static MultipartBody.Builder getNewBuilder() {
        return new MultipartBody.Builder().setType(MultipartBody.FORM);
    }

    /**
     * Blocks; returns the answer's body, or null when there was none.
     */
    public String postUploadBody(String url, MultipartBody.Builder formRequest) {
        return Http.getInstance().post(url, formRequest.build());
    }
}
