/*
 * Follows one Application's activities once attach registers it for lifecycle callbacks. The most
 * recently created, started or resumed activity is held in a weak reference. A count of started
 * activities drives the listeners: onUiShown fires when the count rises from 0 to 1, and
 * onUiHidden fires when it falls back to 0. Callbacks only arrive after attach.
 */
package com.ixlera.sdk;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Follows the app's activities: the one in front, and whether any is visible.
 */
public class InAppContextFollower implements Application.ActivityLifecycleCallbacks {

    /**
     * Guarded by this; callbacks iterate over a copy taken by copyListeners.
     */
    private final List<UiStateListener> listeners = new ArrayList<>();
    /**
     * Weak, so holding the current activity never keeps a finished activity from being collected.
     */
    private WeakReference<Activity> currentActivity = new WeakReference<>(null);
    /**
     * The number of activities started and not yet stopped; 0 means no UI is visible.
     */
    private int startedActivities = 0;
    private Application application;

    /**
     * Follows [application]'s activities; a new application (a host that starts the app again in
     * the same process, as Robolectric does for each test) replaces the one followed before.
     */
    public synchronized void attach(Application application) {
        // Attaching the same application again does nothing, so callbacks are never registered
        // twice.
        if (this.application != application) {
            if (this.application != null) {
                this.application.unregisterActivityLifecycleCallbacks(this);
            }
            this.application = application;
            // The state is reset because the previous application's activities will no longer
            // report.
            currentActivity = new WeakReference<>(null);
            startedActivities = 0;
            application.registerActivityLifecycleCallbacks(this);
        }
    }

    public synchronized void registerUiStateListener(UiStateListener listener) {
        // Duplicates are not filtered; a listener added twice is called twice.
        listeners.add(listener);
    }

    public Activity getCurrentActivity() {
        return currentActivity.get();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        currentActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = new WeakReference<>(activity);
        startedActivities++;
        // Switching from activity A to B starts B (count 2) before A stops (count 1), so no
        // hidden/shown pair fires in between.
        if (startedActivities == 1) {
            for (UiStateListener listener : copyListeners()) {
                listener.onUiShown();
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The floor at 0 absorbs a stop for an activity that started before attach.
        startedActivities = Math.max(0, startedActivities - 1);
        if (startedActivities == 0) {
            for (UiStateListener listener : copyListeners()) {
                listener.onUiHidden();
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Only clears the reference when the destroyed activity is the current one, so a newer
        // current activity is kept.
        if (currentActivity.get() == activity) {
            currentActivity = new WeakReference<>(null);
        }
    }

    /**
     * Listeners are copied under the lock and then called without it.
     */
    private synchronized List<UiStateListener> copyListeners() {
        return new ArrayList<>(listeners);
    }
}
