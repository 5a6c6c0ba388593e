/*
 * Keeps a static list of live activities. The lifecycle callbacks add an activity when it is
 * created and drop it when it is destroyed, and finishActivity lets callers close one early.
 */
package com.obvotix.midou.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The activities that are alive, in the order they were created, kept by the lifecycle callbacks
 * that BaseApplication registers.
 */
public class ActivityStack {

    /**
     * Kept in creation order; the list is only changed from lifecycle callbacks and
     * finishActivity.
     */
    private static final List<Activity> activities = new ArrayList<>();

    private static final Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            activities.add(activity);
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // If finishActivity has already removed this activity, remove finds nothing and the
            // list is unchanged.
            activities.remove(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    };

    public static Application.ActivityLifecycleCallbacks getLifecycleCallbacks() {
        return callbacks;
    }

    /**
     * Removes the activity at once, without waiting for onActivityDestroyed.
     */
    public static void finishActivity(Activity activity) {
        activities.remove(activity);
        // An activity that is already finishing is not finished a second time.
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }
}
