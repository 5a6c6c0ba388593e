/*
 * Sends API calls through OkGo's shared OkHttp client and delivers the outcome to a BasePage on
 * the main thread. post turns the HttpParams' url parameters into a form body, and uploadFile
 * wraps one file as the multipart part named file. Both then go through send. send queues the
 * call, reads the reply on OkHttp's worker thread, and posts the result to mainHandler, so the
 * page's callbacks always run on the UI thread.
 */
package com.obvotix.midou.request;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.obvotix.midou.base.BaseResponse;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import event.AccountFrozenEvent;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import page.BasePage;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts to the API through the client that BaseApplication gives OkGo, and hands the reply or the
 * failure to the page on the main thread. The HttpParams are the form body; the map beside them
 * holds the same keys. A reply with code 3 (frozen account) also posts AccountFrozenEvent.
 */
public class HttpRequest {

    /**
     * Bound to the main looper, so every runnable posted to it runs on the UI thread, whatever
     * thread the OkHttp callback used.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void post(String url, Map<String, ?> map, HttpParams params, BasePage page) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> field : params.urlParamsMap.entrySet()) {
            // A null value is sent as an empty string. An empty field keeps the key in the form.
            body.add(field.getKey(), field.getValue() == null ? "" : field.getValue());
        }
        send(new Request.Builder().url(url).post(body.build()).build(), page);
    }

    public void uploadFile(String url, File file, BasePage page) {
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file))
                .build();
        send(new Request.Builder().url(url).post(body).build(), page);
    }

    private void send(Request request, final BasePage page) {
        // enqueue returns at once. The page hears back later, through exactly one of onFailure or
        // onResponse.
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // String.valueOf turns a null exception message into the text "null", so
                        // the page never receives a null string.
                        page.onFailure(String.valueOf(e.getMessage()));
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here on the worker thread, because string() does network reads
                // that must stay off the main thread. An OkHttp body can be read only once.
                final String body = response.body().string();
                final boolean ok = response.isSuccessful();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A non-2xx status goes to onFailure, carrying the server's body text
                        // rather than an exception message.
                        if (!ok) {
                            page.onFailure(body);
                            return;
                        }
                        // The frozen event is posted first and onSuccess still runs afterwards, so
                        // the page also receives a frozen-account reply as a normal success.
                        if (isFrozen(body)) {
                            EventBus.getDefault().post(new AccountFrozenEvent());
                        }
                        page.onSuccess(body);
                    }
                });
            }
        });
    }

    /**
     * A body that is not JSON, or does not fit BaseResponse, makes Gson throw. That case is caught
     * and counted as not frozen. An empty body makes Gson return null, which the null check
     * covers.
     */
    private static boolean isFrozen(String body) {
        try {
            BaseResponse response = new Gson().fromJson(body, BaseResponse.class);
            return response != null && response.getCode() == 3;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
