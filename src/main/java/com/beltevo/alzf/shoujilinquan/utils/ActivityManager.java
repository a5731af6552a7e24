package com.beltevo.alzf.shoujilinquan.utils;

import android.app.Activity;

import java.util.Stack;

/** Stack of the app's open activities (BaseActvity adds and removes itself). */
public class ActivityManager {
    /**
     * Created when the class loads, so getInstance never returns null.
     */
    private static final ActivityManager instance = new ActivityManager();
    private final Stack<Activity> activities = new Stack<>();

    public static ActivityManager getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /** The most recently opened activity still alive, or null. */
    public Activity currentActivity() {
        return activities.isEmpty() ? null : activities.lastElement();
    }

    public int activityNumber() {
        return activities.size();
    }

    public void finishAllActivity() {
        // Works on a copy so that removals during the loop cannot break the iteration.
        for (Activity activity : activities.toArray(new Activity[0])) {
            activity.finish();
        }
        activities.clear();
    }

    /** Finishes every activity that is not an instance of cls. */
    public void finishAllActivityExceptOne(Class<?> cls) {
        for (Activity activity : activities.toArray(new Activity[0])) {
            // Compares exact classes, so a subclass of cls is finished as well.
            if (!activity.getClass().equals(cls)) {
                activity.finish();
                // Removing from the live stack is possible because the loop walks a copy.
                activities.remove(activity);
            }
        }
    }
}
