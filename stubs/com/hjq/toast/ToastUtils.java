// Stand-in for hjq Toast (com.hjq.toast), which no registry serves: shows a toast placed by the
// style given at init, on the main thread whatever thread calls it.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtils {
    private static Application application;
    private static IToastStyle style;

    public static void init(Application app, IToastStyle toastStyle) {
        application = app;
        style = toastStyle;
    }

    public static void show(final CharSequence text) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast toast = Toast.makeText(application, text, Toast.LENGTH_SHORT);
                toast.setGravity(style.getGravity(), 0, 0);
                toast.show();
            }
        });
    }
}
