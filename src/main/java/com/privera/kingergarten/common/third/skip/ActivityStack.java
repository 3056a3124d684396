/*
 * Keeps a list of activities in the order they were pushed, holding each activity at most once,
 * and can finish every activity of a given class. The singleton is built lazily with
 * double-checked locking on a volatile field. Each list method is synchronized on the instance.
 */
package com.privera.kingergarten.common.third.skip;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The activities alive now, oldest first; the application's lifecycle callbacks push and remove.
 */
public class ActivityStack {
    public static volatile ActivityStack instance;
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityStack getInstance() {
        if (instance == null) {
            synchronized (ActivityStack.class) {
                if (instance == null) {
                    instance = new ActivityStack();
                }
            }
        }
        return instance;
    }

    public synchronized void pushActivity(Activity activity) {
        // The contains check keeps duplicates out, so pushing an activity again leaves it in its
        // first position.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /** Finishes every live activity of that class. */
    public synchronized void finishActivityOfClass(Class<?> cls) {
        // Iterates over a copy, so a removeActivity call made during the loop cannot break the
        // iteration.
        for (Activity activity : new ArrayList<>(activities)) {
            // equals on the class means subclasses of cls are left running; activities already
            // finishing are skipped.
            if (activity.getClass().equals(cls) && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
