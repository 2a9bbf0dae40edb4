/*
 * Collects events for the backend. send stamps an event, stores it, checks in-app campaigns and
 * then either flushes at once or schedules a delayed flush. flush uploads every stored event in
 * one request, and the sending flag allows one upload at a time. sendImmediately skips storage and
 * returns a call that sends nothing until it is executed.
 */
package com.ixlera.sdk.event;

import android.os.Handler;
import android.os.Looper;

import com.ixlera.sdk.Clock;
import com.ixlera.sdk.DebugLogger;
import com.ixlera.sdk.EventRepository;
import com.ixlera.sdk.EventSendService;
import com.ixlera.sdk.EventStorage;
import com.ixlera.sdk.client.Client;
import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.core.net.BasicApiCall;
import com.ixlera.sdk.core.net.IApiCall;
import com.ixlera.sdk.event.persistence.sqllite.DbEvent;
import com.ixlera.sdk.injector.inapp.InAppOperationsManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Tracks events: each is stamped with the client and the time, stored, and sent with the others
 * once minBatchSize have gathered, sendingDelayMillis after the first, or on flush. Events are
 * dropped while the SDK is not initialized, disabled or in do-not-track mode.
 */
public final class Tracker {

    /**
     * Delayed flushes run on the main looper. Using a single Runnable instance lets
     * removeCallbacks cancel the pending flush.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static final Runnable delayedFlush = Tracker::flush;
    /**
     * True from the start of an upload until its response or error arrives; volatile because the
     * RxJava callbacks clear it off the main thread.
     */
    private static volatile boolean sending = false;

    private Tracker() {
    }

    public static void send(Event event) {
        if (!isTracking()) {
            return;
        }
        stamp(event);
        EventRepository repository = EventStorage.getInstance();
        // Campaigns are checked only when the repository reports that it added the event.
        if (repository.addUniqueEvent(event)) {
            InAppOperationsManager.getInstance().checkMatchingCampaigns(event);
        }
        // The count is checked even when the event was not added. With minBatchSize 10, the tenth
        // stored event triggers a flush. At nine, the pending flush is cancelled and posted again,
        // so it fires sendingDelayMillis after the latest such send.
        if (repository.getEventCount() >= Ixlera.settings.tracker.minBatchSize) {
            flush();
        } else {
            handler.removeCallbacks(delayedFlush);
            handler.postDelayed(delayedFlush, Ixlera.settings.tracker.sendingDelayMillis);
        }
    }

    /**
     * Sends the event on its own, without storing it; nothing is sent until execute.
     */
    public static IApiCall sendImmediately(Event event) {
        if (!isTracking()) {
            // An empty Observable completes at once, so executing this call reports success even
            // though nothing was sent.
            return new BasicApiCall<>(Observable.empty());
        }
        stamp(event);
        return new BasicApiCall<>(EventSendService.getInstance().sendEvents(Collections.singletonList(event))
                .map(response -> {
                    // An unsuccessful HTTP response becomes an HttpException, which ApiError turns
                    // into its status code for the caller's onError.
                    if (!response.isSuccessful()) {
                        throw new retrofit2.HttpException(response);
                    }
                    return response;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()));
    }

    /**
     * Sends every stored event; they are removed once the backend has taken them. Stored events
     * whose JSON could not be read are removed unsent.
     */
    public static synchronized void flush() {
        handler.removeCallbacks(delayedFlush);
        // While an upload runs, the flush is tried again after sendingDelayMillis, so the same
        // stored events are not sent twice.
        if (sending) {
            handler.postDelayed(delayedFlush, Ixlera.settings.tracker.sendingDelayMillis);
            return;
        }
        if (Ixlera.getApplicationContext() == null) {
            return;
        }
        final EventRepository repository = EventStorage.getInstance();
        final List<DbEvent> stored = repository.getEvents(Integer.MAX_VALUE);
        final List<Event> events = new ArrayList<>();
        for (DbEvent dbEvent : stored) {
            if (dbEvent.getEvent() != null) {
                events.add(dbEvent.getEvent());
            }
        }
        // If every stored row was unreadable, those rows are removed and nothing is sent.
        if (events.isEmpty()) {
            repository.removeEvents(stored);
            return;
        }
        sending = true;
        EventSendService.getInstance().sendEvents(events)
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    if (response.isSuccessful()) {
                        // Only the rows read before the upload are removed, so events stored
                        // during the upload wait for the next flush. On failure all rows stay
                        // stored.
                        repository.removeEvents(stored);
                    } else {
                        DebugLogger.error("Sending events failed: HTTP " + response.code());
                    }
                    sending = false;
                }, throwable -> {
                    DebugLogger.error("Sending events failed: " + throwable.getMessage());
                    sending = false;
                });
    }

    private static boolean isTracking() {
        return Ixlera.getApplicationContext() != null && Ixlera.settings.sdk.isSDKEnabled()
                && !Ixlera.settings.sdk.getDoNotTrack();
    }

    private static void stamp(Event event) {
        // Only missing values are filled in, so a uuid or time set by the caller is kept.
        if (event.getUuid() == null) {
            event.setUuid(Client.getUuid());
        }
        if (event.getTime() == null) {
            event.setTime(Clock.now());
        }
    }
}
