/*
 * Downloads the image at a URL on a new background thread with a fresh OkHttpClient, writes the
 * bytes into a new MediaStore image entry, and shows a centered toast that reports success or
 * failure. Any exception, including a non-2xx status, leads to the failure toast.
 */
package com.obvotix.midou.downloadpic;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.obvotix.midou.util.ToastHelper;

import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Fetches a picture and saves it into the device's pictures (MediaStore), then says so.
 */
public class PicDownloader {

    public static void download(final Context context, final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // try-with-resources closes the response, and its body with it, on every path.
                try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                    if (!response.isSuccessful()) {
                        // Turns a non-2xx reply into the failure path; a 404 becomes "HTTP 404".
                        throw new java.io.IOException("HTTP " + response.code());
                    }
                    // Reads the whole body into memory before any MediaStore entry exists, so a
                    // failed read creates no entry.
                    byte[] bytes = response.body().bytes();
                    ContentValues values = new ContentValues();
                    // Names the file after the current milliseconds, as midou_<millis>.jpg.
                    values.put(MediaStore.Images.Media.DISPLAY_NAME, "midou_" + System.currentTimeMillis() + ".jpg");
                    values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // RELATIVE_PATH exists only from Android Q (API 29); on older versions
                        // MediaStore picks the location itself.
                        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                    }
                    ContentResolver resolver = context.getContentResolver();
                    Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    try (OutputStream out = resolver.openOutputStream(uri)) {
                        out.write(bytes);
                    }
                    ToastHelper.showToastCenter("图片已保存到相册");
                } catch (Exception e) {
                    ToastHelper.showToastCenter("图片保存失败");
                }
            }
        }).start();
    }
}
