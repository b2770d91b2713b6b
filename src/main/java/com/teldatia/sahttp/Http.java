/*
 * Lazily creates one shared instance that wraps a single OkHttpClient with a 30 s connect timeout
 * and 60 s read and write timeouts. postJSON and postFormBody build a request body and pass it to
 * post. post makes a synchronous call and turns each kind of failure into a logged null: a bad
 * URL, an IOException, a non-2xx status or a missing body. Callers therefore cannot tell these
 * failures apart from the return value.
 */
package com.teldatia.sahttp;

import com.teldatia.util.LogWrapper;
import com.teldatia.util.NameValuePair;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The app's one HTTP client. Each post blocks (call it off the main thread) and returns the body
 * of a successful answer, or null when there was no answer or the server answered with an HTTP
 * error status.
 */
public class Http {

    private static Http sInstance;

    private final OkHttpClient mClient;

    private Http() {
        mClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();
    }

    /**
     * Synchronized, so two threads asking at once cannot each create a client.
     */
    public static synchronized Http getInstance() {
        if (sInstance == null) {
            sInstance = new Http();
        }
        return sInstance;
    }

    public OkHttpClient client() {
        return mClient;
    }

    public String postJSON(String body, String url) {
        // Unlike the other methods, this one takes the body before the url.
        return post(url, RequestBody.create(SAHTTPRequest.JSON, body));
    }

    public String postFormBody(String url, List<? extends NameValuePair> pairs) {
        FormBody.Builder form = new FormBody.Builder();
        for (NameValuePair pair : pairs) {
            String value = pair.getValue();
            // Null values are sent as empty strings; a pair ("note", null) is encoded as "note=".
            form.add(pair.getName(), value != null ? value : "");
        }
        return post(url, form.build());
    }

    public String post(String url, RequestBody body) {
        Request request;
        try {
            // OkHttp rejects malformed URLs and schemes other than http or https with
            // IllegalArgumentException.
            request = new Request.Builder().url(url).post(body).build();
        } catch (IllegalArgumentException e) {
            LogWrapper.e("Http", "Bad URL: " + url);
            return null;
        }
        // try-with-resources closes the response, which releases its connection on every path.
        try (Response response = mClient.newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                LogWrapper.e("Http", response.code() + " from " + url);
                return null;
            }
            // Reads the whole body into memory; an IOException while reading is caught below and
            // gives null.
            return response.body().string();
        } catch (IOException e) {
            LogWrapper.e("Http", "No answer from " + url + ": " + e);
            return null;
        }
    }
}
