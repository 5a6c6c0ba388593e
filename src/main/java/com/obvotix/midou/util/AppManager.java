/*
 * Keeps a process-wide list of live activities, which the activities add and remove themselves
 * from, so that exitApp can finish all of them in one call. It is a single eager instance held in
 * a plain ArrayList with no locking, so it is meant to be used from the main thread.
 */
package com.obvotix.midou.util;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's open screens, so that the whole app can be left at once.
 */
public class AppManager {

    private static final AppManager instance = new AppManager();
    private final List<Activity> activities = new ArrayList<>();
    private Application application;

    public static AppManager getInstance() {
        return instance;
    }

    public void init(Application application) {
        this.application = application;
    }

    public void addActivity(Activity activity) {
        // Nothing stops duplicates. An activity added twice needs two removeActivity calls, since
        // ArrayList.remove drops only the first match.
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void exitApp() {
        // The loop runs over a copy, so any removeActivity call made while an activity finishes
        // cannot change the list being walked.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }
}
