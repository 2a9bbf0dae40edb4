/*
 * Runs on an AsyncTask worker thread and answers true only when a running process named exactly as
 * the app's package has foreground importance. A missing ActivityManager or process list answers
 * false.
 */
package com.ixlera.sdk.injector;

import android.app.ActivityManager;
import android.content.Context;
import android.os.AsyncTask;

import java.util.List;

/**
 * Tells, off the calling thread, whether the app's process is in the foreground.
 */
public class IxleraForegroundCheckTask extends AsyncTask<Context, Void, Boolean> {

    @Override
    protected Boolean doInBackground(Context... contexts) {
        // At least one context must be passed; only the first is used, through its application
        // context.
        Context context = contexts[0].getApplicationContext();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        String packageName = context.getPackageName();
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // A process of the app whose name differs from the package name, such as one with a
            // suffix, is not counted.
            if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && process.processName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }
}
