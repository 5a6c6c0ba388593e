package com.obvotix.midou;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvotix.midou.base.PreferenceStore;
import com.obvotix.midou.ui.LoginActivity;
import com.obvotix.midou.ui.StartActivity;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;

/**
 * Runs the app as it starts: the real Application, activities started from intents the app sends,
 * the API stand-in on loopback.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static ApiServer api;
    /** The screens that this test has created, so that the finished ones can be destroyed. */
    private static final java.util.List<ActivityController<?>> screens = new java.util.ArrayList<>();

    @BeforeClass
    public static void startApi() throws Exception {
        // The server is static and is started only once per JVM, so later test classes reuse it.
        // The property hands the app the running server's URL instead of a fixed one.
        if (api == null) {
            api = new ApiServer(0);
            System.setProperty("midou.api", api.getBaseUrl());
        }
    }

    /**
     * The click throttles (the screens' and the picture picker's) are static: a test starts with the
     * time of no click, and with
     * ButterKnife's debounce open (an earlier test's looper may have been reset before it reopened),
     * and with no screens.
     */
    @org.junit.Before
    public void resetClickThrottles() throws Exception {
        // These are private static fields reached by reflection. Renaming any of them in
        // ButterKnife, the base screens or the picker makes every test fail at setup.
        java.lang.reflect.Field debounce = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.setBoolean(null, true);
        for (Class<?> type : new Class<?>[]{com.obvotix.midou.base.BaseActivity.class, com.obvotix.midou.base.BaseFragment.class,
                com.luck.picture.lib.utils.DoubleUtils.class}) {
            java.lang.reflect.Field last = type.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0);
        }
        screens.clear();
    }

    /** Runs the main looper until the condition holds (replies come from OkHttp's threads). */
    protected static void waitFor(BooleanSupplier condition) {
        // The limit is ten seconds of wall time. Each round drains the main looper before
        // checking, so replies posted from OkHttp's threads have run.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // This fails only once the condition has stayed false past the deadline.
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets the screens' one-second click throttle pass (it reads the wall clock). */
    protected static void pause() {
        try {
            // Both clocks must move. The throttle reads wall time, while the looper's delayed
            // tasks follow Robolectric's clock, so sleeping alone would leave them pending. 1001
            // makes the gap longer than one second, not equal to it.
            Thread.sleep(1001);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        idleFor(1001);
    }

    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected static <T extends Activity> T start(Class<T> type, Bundle extras) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), type);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return open(type, intent);
    }

    /** The activity for the intent, created and resumed, and kept among this test's screens. */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() creates, starts and resumes the activity.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        screens.add(controller);
        return controller.get();
    }

    /** Destroys the screens that have finished, as Android does once they are gone. */
    protected static void destroyFinished() {
        for (ActivityController<?> screen : screens) {
            // Already destroyed screens are skipped, so a second call never drives a controller
            // through destroy twice.
            if (screen.get().isFinishing() && !screen.get().isDestroyed()) {
                screen.pause().stop().destroy();
            }
        }
    }

    /** Forgets the activities started so far (the splash's countdown may have started one). */
    protected static void drainStarted() {
        // getNextStartedActivity removes each intent it returns, so the loop ends once none is
        // left.
        while (shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // dropped
        }
    }

    /** Taps a view as a finger would: ButterKnife's debounce reopens on the looper in between. */
    protected static void tap(View view) {
        // Idling first lets a pending debounce reset run, so a tap right after another is not
        // swallowed.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The activity that the given one started last, created and resumed. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        // This consumes one started intent. A leftover intent of another screen fails the class
        // check below, which is why callers drain first.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("no activity started", intent != null);
        assertTrue("started " + intent.getComponent(), intent.getComponent().getClassName().equals(type.getName()));
        return open(type, intent);
    }

    /**
     * The dialog that the activity shows with the given positive button (a screen of an earlier
     * test, or the login's one-tap attempt, may show another).
     */
    protected static AlertDialog dialogOf(Activity owner, String positive) {
        shadowOf(Looper.getMainLooper()).idle();
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        // The newest dialog is checked first, so the latest match wins.
        for (int i = shown.size() - 1; i >= 0; i--) {
            android.content.Context context = shown.get(i).getContext();
            // A dialog's context is often a wrapper around the activity; unwrapping reaches the
            // owner.
            while (context != owner && context instanceof android.content.ContextWrapper) {
                context = ((android.content.ContextWrapper) context).getBaseContext();
            }
            if (context == owner && shown.get(i).isShowing()
                    && positive.equals(((AlertDialog) shown.get(i)).getButton(DialogInterface.BUTTON_POSITIVE).getText().toString())) {
                return (AlertDialog) shown.get(i);
            }
        }
        return null;
    }

    protected static void clickDialog(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    protected static String token() {
        // An empty string means no token is stored yet, which is what the waits test for.
        return PreferenceStore.getInstance().getString("token", "");
    }

    /** Splash with consent: the device is registered and its token stored. */
    protected static StartActivity agreeAndRegister() {
        StartActivity splash = start(StartActivity.class, null);
        clickDialog(dialogOf(splash, "同意并继续"), DialogInterface.BUTTON_POSITIVE);
        // Three seconds of looper time lets the splash's timers run after consent.
        idleFor(3000);
        waitFor(() -> !token().isEmpty());
        return splash;
    }

    /** SMS login of the given phone, through the login screen; returns the main screen's intent holder. */
    protected static LoginActivity login(String phone) {
        LoginActivity login = start(LoginActivity.class, null);
        ((TextView) login.findViewById(R.id.et_phone)).setText(phone);
        login.findViewById(R.id.tv_get_code).performClick();
        waitFor(() -> api.smsCode(phone) != null);
        ((TextView) login.findViewById(R.id.et_code)).setText(api.smsCode(phone));
        login.findViewById(R.id.iv_agree).performClick();
        // The permission is granted up front so the login is not held up asking for it. pause()
        // lets the login tap pass the throttle after the code tap, and drainStarted() drops
        // screens started meanwhile, so next() finds the main screen.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        pause();
        drainStarted();
        login.findViewById(R.id.tv_login).performClick();
        // A stored login token marks a finished login.
        waitFor(() -> !PreferenceStore.getInstance().getString("login_token", "").isEmpty());
        return login;
    }

    /** Taps a row of a list once its reply has filled it. */
    protected static void clickRow(View list, int position) {
        row(list, position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row of a list on screen, once its reply has filled it. */
    protected static View row(View list, int position) {
        androidx.recyclerview.widget.RecyclerView rows = (androidx.recyclerview.widget.RecyclerView) list;
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > position);
        // The list gets no layout pass of its own here. A 1080-wide, at most 1920-high measure and
        // layout creates its rows.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 1080, rows.getMeasuredHeight());
        rows.scrollToPosition(position);
        // Layout runs again after scrolling so the target row gets a holder; without it the lookup
        // can return null.
        rows.layout(0, 0, 1080, rows.getMeasuredHeight());
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Runs the steps with the network taken away: every request fails as with no connection. */
    protected static void offline(Runnable steps) {
        okhttp3.OkHttpClient online = com.lzy.okgo.OkGo.getInstance().getOkHttpClient();
        // The added interceptor throws on every call, so no request reaches the server.
        com.lzy.okgo.OkGo.getInstance().setOkHttpClient(online.newBuilder().addInterceptor(chain -> {
            throw new java.io.IOException("offline");
        }).build());
        try {
            steps.run();
        } finally {
            // The original client is put back even when a step fails.
            com.lzy.okgo.OkGo.getInstance().setOkHttpClient(online);
        }
    }

    /** A logged-in user on the main screen. */
    protected static com.obvotix.midou.ui.MainActivity loggedInMain(String phone) {
        agreeAndRegister();
        return next(login(phone), com.obvotix.midou.ui.MainActivity.class);
    }

    /** Every text on the screen, in order. */
    protected static String texts(View view) {
        StringBuilder out = new StringBuilder();
        // Invisible and gone views add nothing, and neither do their children.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        // Empty texts are skipped. Each text gets its own line, in depth-first order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
