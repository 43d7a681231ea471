/*
 * Wraps OkHttp for the app's REST calls: each request method joins baseUrl with a caller path,
 * adds a Bearer token from the stored user, and sends the request asynchronously on one shared
 * client. Replies from post, put, delete and get are parsed once into a ResDataBase envelope. A
 * code of 401 relaunches the app. Any other reply is handed as raw text to the RequestListener,
 * posted to the main thread through the shared handler. Network errors and unparseable bodies only
 * show a toast, so the listener hears nothing on those paths. uploadFile skips the envelope step.
 */
package com.iot.potelectric.reponsitory.api;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.AppUtils;
import com.iot.potelectric.App;
import com.iot.potelectric.reponsitory.model.res.ResDataBase;
import com.iot.potelectric.store.StoreDataApi;
import com.iot.potelectric.store.StoreUser;
import com.iot.potelectric.util.PotToast;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpHelper {

    /**
     * Read once when the class loads, from the iot.server system property, falling back to the
     * built-in host. Every request URL is this value followed by the caller's path, e.g. a path of
     * /prod-api/iot/job is appended straight after it.
     */
    public final static String baseUrl = System.getProperty("iot.server", "https://www.iot-platform.example");
    /**
     * Holds no request state of its own; the only instance field is the log tag, so sharing it
     * across threads is harmless.
     */
    private static volatile HttpHelper instance;
    private String Tag = HttpHelper.class.getName();
    /**
     * Volatile so that a thread passing the unlocked null check in getOkHttpClientInstance sees a
     * fully built client, not a half-initialised one.
     */
    private static volatile OkHttpClient okHttpClient;
    /**
     * Bound to the main looper. OkHttp runs enqueue callbacks on its own worker threads, so every
     * onSuccess is posted here to reach listeners on the UI thread.
     */
    public static Handler handler = new Handler(Looper.getMainLooper());

    /**
     * The whole method is synchronized, so two first callers cannot create two instances; later
     * calls pay the lock cost too.
     */
    public static synchronized HttpHelper getInstance() {
        if (instance == null) {
            instance = new HttpHelper();
        }
        return instance;
    }

    /**
     * Double-checked locking: the outer check avoids the lock once the client exists, and the
     * inner check stops two threads that both saw null from each building one. All requests share
     * this client, its connection pool and its 30-second connect, read and write timeouts.
     */
    public static OkHttpClient getOkHttpClientInstance() {
        if (okHttpClient == null) {
            synchronized (HttpHelper.class) {
                if (okHttpClient == null) {
                    okHttpClient = new OkHttpClient()
                            .newBuilder()
                            .connectTimeout(30, TimeUnit.SECONDS)
                            .readTimeout(30, TimeUnit.SECONDS)
                            .writeTimeout(30, TimeUnit.SECONDS)
                            .build();
                }
            }
        }
        return okHttpClient;
    }

    /**
     * Logs the full request URL at error level and returns it. Every request method routes its URL
     * through here before building the Request.
     */
    public String replaceProxy(String url) {
        // the result of replace is discarded, so the url is returned unchanged
        url.replace("/prod-api", "");
        Log.e(Tag, url);
        return url;
    }

    public void post(String url, String payload, RequestListener requestListener) {
        // The payload is sent as-is under a JSON media type; callers serialize their objects with
        // fastjson before calling.
        RequestBody formBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), payload);
        String requestUrl = baseUrl + url;
        Log.e(Tag, "payload = " + payload);
        requestUrl = replaceProxy(requestUrl);
        Request.Builder builder = new Request.Builder();
        setHttpRequestHeader(builder);
        Request request = builder.url(requestUrl).post(formBody).build();
        // enqueue returns at once. Both callbacks below run later on an OkHttp background thread,
        // not on the caller's thread.
        getOkHttpClientInstance().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A transport failure only shows a toast; requestListener.onFailed is not called,
                // so a caller waiting on onSuccess gets no signal at all.
                PotToast.show(App.getInstance().getApplicationContext(), "网络异常");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String s = response.body().string();
                    Log.e(Tag, s);
                    // The body is parsed only to read the envelope code. A 401 relaunches the app
                    // and drops the reply. Any other code, including server error codes, is passed
                    // on as success with the raw text.
                    ResDataBase resBase = JSON.parseObject(s, new TypeReference<ResDataBase>() {});
                    if (resBase.getCode() == 401) {
                        relaunchApp();
                        return;
                    }
                    if (requestListener != null) {
                        // The listener receives the caller's short path, not the full URL, plus
                        // the raw body. Because it runs later on the main thread, an exception
                        // thrown inside it is not caught by the catch below.
                        handler.post(() -> requestListener.onSuccess(url, s));
                    }
                } catch (Exception exception) {
                    // Reached when the body cannot be read or parsed, e.g. a non-JSON error page.
                    // The caller's listener is not called, only a toast is shown.
                    exception.printStackTrace();
                    PotToast.show(App.getInstance().getApplicationContext(), "服务器异常");
                }
            }
        });
    }

    /**
     * Same flow as post, but sent as PUT, and the payload is logged without the "payload ="
     * prefix.
     */
    public void put(String url, String payload, RequestListener requestListener) {
        RequestBody formBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), payload);
        String requestUrl = baseUrl + url;
        Log.e(Tag, payload);
        requestUrl = replaceProxy(requestUrl);
        Request.Builder builder = new Request.Builder();
        setHttpRequestHeader(builder);
        Request request = builder.url(requestUrl).put(formBody).build();
        getOkHttpClientInstance().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                PotToast.show(App.getInstance().getApplicationContext(), "网络异常");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String s = response.body().string();
                    Log.e(Tag, s);
                    ResDataBase resBase = JSON.parseObject(s, new TypeReference<ResDataBase>() {});
                    if (resBase.getCode() == 401) {
                        relaunchApp();
                        return;
                    }
                    if (requestListener != null) {
                        handler.post(() -> requestListener.onSuccess(url, s));
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                    PotToast.show(App.getInstance().getApplicationContext(), "服务器异常");
                }
            }
        });
    }

    public void relaunchApp() {
        AppUtils.relaunchApp();
    }

    /**
     * Same flow as post with a DELETE carrying a JSON body; callers may pass an empty payload.
     * Here the body is logged only after the 401 check, so a 401 reply is never logged.
     */
    public void delete(String url, String payload, RequestListener requestListener) {
        String requestUrl = baseUrl + url;
        requestUrl = replaceProxy(requestUrl);
        RequestBody formBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), payload);
        Request.Builder builder = new Request.Builder();
        setHttpRequestHeader(builder);
        Request request = builder.url(requestUrl).delete(formBody).build();
        getOkHttpClientInstance().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                PotToast.show(App.getInstance().getApplicationContext(), "网络异常");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String s = response.body().string();
                    ResDataBase resBase = JSON.parseObject(s, new TypeReference<ResDataBase>() {});
                    if (resBase.getCode() == 401) {
                        relaunchApp();
                        return;
                    }
                    Log.e(Tag, s);
                    if (requestListener != null) {
                        handler.post(() -> requestListener.onSuccess(url, s));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    PotToast.show(App.getInstance().getApplicationContext(), "服务器异常");
                }
            }
        });
    }

    public void get(String url, Map<String, String> paramsMap, RequestListener requestListener) {
        String requestUrl = baseUrl + url;
        if (paramsMap != null) {
            // Appends the query built by getBodyParams, e.g. path /x with {pageNum=1} becomes
            // baseUrl + "/x?&pageNum=1". An empty map adds "", leaving the path alone.
            requestUrl += getBodyParams(paramsMap);
        }
        requestUrl = replaceProxy(requestUrl);
        Request.Builder builder = new Request.Builder();
        setHttpRequestHeader(builder);
        Request request = builder.url(requestUrl).get().build();
        Call call = getOkHttpClientInstance().newCall(request);
        // This try only sees exceptions thrown synchronously by enqueue, such as an
        // IllegalStateException for a Call already used. Reply errors are handled inside the
        // callback, and this catch toasts the exception message.
        try {
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    PotToast.show(App.getInstance().getApplicationContext(), "网络异常");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // With no listener the reply is never read or parsed. A 401 on a listener-less
                    // GET therefore does not relaunch the app.
                    if (requestListener == null) {
                        return;
                    }
                    try {
                        String s = response.body().string();
                        Log.e(Tag, s);
                        ResDataBase resBase = JSON.parseObject(s, new TypeReference<ResDataBase>() {});
                        if (resBase.getCode() == 401) {
                            relaunchApp();
                            return;
                        }
                        // No null check is needed here, unlike in post, put and delete, because a
                        // null listener already returned above.
                        handler.post(() -> requestListener.onSuccess(url, s));
                    } catch (Exception e) {
                        PotToast.show(App.getInstance().getApplicationContext(), "服务器异常");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            PotToast.show(App.getInstance().getApplicationContext(), e.getMessage());
        }
    }

    /**
     * Reads the stored user on every request, so a token saved at login applies to the next call.
     * header() replaces any earlier Authorization value. With no user or an empty token the
     * request goes out without one.
     */
    public void setHttpRequestHeader(Request.Builder builder) {
        StoreUser user = StoreDataApi.getInstance().getUsername();
        if (user != null) {
            if (!user.getToken().isEmpty()) {
                builder.header("Authorization", "Bearer " + user.getToken());
            }
        }
    }

    /**
     * Entries with an empty key, or whose value text is empty, are left out. A null value becomes
     * the text "null" through String.valueOf and is kept. Keys go as given, since some are already
     * percent-encoded (params%5BdateType%5D); values are percent-encoded here.
     */
    public static String getBodyParams(Map<String, String> paramsMap) {
        // Example: a map iterating as {pageNum=1, name=a b, x=""} gives "?&pageNum=1&name=a%20b",
        // and x is dropped for its empty value. Order follows the map's iteration. When every
        // entry is dropped the result is "?" alone, while a null or empty map gives "".
        if (paramsMap != null && paramsMap.size() > 0) {
            StringBuffer sb = new StringBuffer();
            sb.append("?");
            for (String key : paramsMap.keySet()) {
                if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(String.valueOf(paramsMap.get(key)))) {
                    sb.append("&")
                            .append(key)
                            .append("=")
                            .append(Uri.encode(String.valueOf(paramsMap.get(key))));
                }
            }
            return sb.toString();
        }
        return "";
    }

    /**
     * Copies entries whose key and value are both non-empty into an OkHttp Headers.
     * Headers.Builder.add rejects names or values with characters not allowed in HTTP headers.
     */
    private Headers setHeaderParams(Map<String, String> paramsMap) {
        Headers.Builder builder = new Headers.Builder();
        if (paramsMap != null && paramsMap.size() > 0) {
            for (String key : paramsMap.keySet()) {
                if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(paramsMap.get(key))) {
                    builder.add(key, paramsMap.get(key));
                }
            }
        }
        return builder.build();
    }

    /**
     * Posts the file as a single multipart form part named "file" with the file's own name, always
     * typed image/png whatever its extension. The reply skips the envelope parse, so there is no
     * 401 relaunch and no toast for a bad body. The raw text goes to the listener on the main
     * thread.
     */
    void uploadFile(String url, String filePath, RequestListener requestListener) {
        MediaType mediaType = MediaType.parse("image/png");
        File file = new File(filePath);
        RequestBody formBody = FormBody.create(mediaType, file);
        String requestUrl = baseUrl + url;
        requestUrl = replaceProxy(requestUrl);
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), formBody)
                .build();

        Request.Builder builder = new Request.Builder();
        setHttpRequestHeader(builder);
        Request request = builder.url(requestUrl).post(body).build();
        getOkHttpClientInstance().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                PotToast.show(App.getInstance().getApplicationContext(), "网络异常");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String s = response.body().string();
                Log.d(Tag, "onResponse: " + s);
                if (requestListener != null) {
                    handler.post(() -> requestListener.onSuccess(url, s));
                }
            }
        });
    }

}
