package com.ixlera.sdk;

import android.os.Handler;
import android.os.Looper;

/**
 * Drives the SDK's periodic job: once started, PeriodicJobEvent is posted every period on the
 * main looper.
 */
public class EventDispatcher {

    static final long PERIOD_MILLIS = 24L * 60 * 60 * 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable job = new Runnable() {
        @Override
        public void run() {
            PeriodicJobEvent.getInstance().post();
            handler.postDelayed(this, PERIOD_MILLIS);
        }
    };

    public void start() {
        handler.removeCallbacks(job);
        handler.postDelayed(job, PERIOD_MILLIS);
    }
}
