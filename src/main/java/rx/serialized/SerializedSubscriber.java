/*
 * Wraps a FlowableSubscriber so that onNext, onError and onComplete calls arriving from several
 * threads reach it one at a time. A call that finds another emission in progress queues its signal
 * instead, and the emitting thread drains that queue after its own onNext. The wrapper hands
 * itself to downstream as the Subscription, so request and cancel go straight to upstream, which
 * onSubscribe must have stored first.
 */
package rx.serialized;

import io.reactivex.rxjava3.internal.util.AppendOnlyLinkedArrayList;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;
import io.reactivex.rxjava3.internal.util.NotificationLite;

import io.reactivex.rxjava3.core.FlowableSubscriber;

import org.reactivestreams.Subscription;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;

public final class SerializedSubscriber<T> implements FlowableSubscriber<T>, Subscription {
    public final FlowableSubscriber downstream;
    public Subscription upstream;
    /**
     * emitting and queue are touched only inside synchronized(this); emitting is true while one
     * thread owns delivery to downstream.
     */
    public boolean emitting;
    public AppendOnlyLinkedArrayList<Object> queue;
    /**
     * Volatile so the unsynchronized early checks see a terminal set on another thread; each such
     * check is repeated under the lock.
     */
    public volatile boolean done;

    public SerializedSubscriber(FlowableSubscriber downstream) {
        this.downstream = downstream;
    }

    @Override
    public final void cancel() {
        this.upstream.cancel();
    }

    @Override
    public final void onComplete() {
        if (done) {
            return;
        }
        synchronized (this) {
            if (!done) {
                // Another thread is emitting, so completion waits in the queue behind pending
                // items until that thread drains.
                if (emitting) {
                    AppendOnlyLinkedArrayList<Object> q = this.queue;
                    if (q == null) {
                        q = new AppendOnlyLinkedArrayList<>(4);
                        queue = q;
                    }
                    q.add(NotificationLite.COMPLETE);
                    return;
                }
                done = true;
                emitting = true;
            } else {
                return;
            }
        }
        downstream.onComplete();
    }

    @Override
    public final void onError(Throwable t) {
        boolean hasError;
        // A terminal after done is not delivered downstream; it goes to the global RxJavaPlugins
        // error handler instead.
        if (done) {
            RxJavaPlugins.onError(t);
            return;
        }
        synchronized (this) {
            if (!done) {
                if (emitting) {
                    // done is set at once so later onNext calls return early; the emitting thread
                    // meets the error when it drains.
                    done = true;
                    AppendOnlyLinkedArrayList q = queue;
                    if (q == null) {
                        q = new AppendOnlyLinkedArrayList(4);
                        queue = q;
                    }
                    Object o = NotificationLite.error(t);
                    // the error is stored in the first slot of the queue
                    q.setFirst(o);
                    return;
                }
                done = true;
                emitting = true;
                hasError = false;
            } else {
                hasError = true;
            }
        }
        if (hasError) {
            RxJavaPlugins.onError(t);
        } else {
            downstream.onError(t);
        }
    }

    @Override
    public final void onNext(T t) {
        if (done) {
            return;
        }
        // A null item cancels upstream and reaches downstream as a NullPointerException through
        // onError; upstream must already be set.
        if (t == null) {
            upstream.cancel();
            onError(ExceptionHelper.createNullPointerException("onNext called with a null value."));
            return;
        }
        synchronized (this) {
            if (done) {
                return;
            }
            if (emitting) {
                AppendOnlyLinkedArrayList<Object> q = this.queue;
                if (q == null) {
                    q = new AppendOnlyLinkedArrayList<>(4);
                    queue = q;
                }
                q.add(t);
                return;
            }
            emitting = true;
        }
        downstream.onNext(t);
        // drain events queued by concurrent calls while emitting
        for (;;) {
            // Each pass takes the whole queue under the lock and clears it, so signals arriving
            // meanwhile land in a new list; emitting drops only when a pass finds none. accept
            // returns true after delivering a terminal, ending the drain. Example: thread A emits
            // item 1 while B queues item 2 and C queues completion; A's first pass delivers 2,
            // then completion, and returns.
            AppendOnlyLinkedArrayList<Object> q;
            synchronized (this) {
                q = queue;
                if (q == null) {
                    emitting = false;
                    break;
                }
                queue = null;
            }
            if (q.accept(downstream)) {
                return;
            }
        }
    }

    @Override
    public final void onSubscribe(Subscription s) {
        // validate refuses a second Subscription once upstream is set, cancelling the new one, so
        // downstream receives onSubscribe only once.
        if (SubscriptionHelper.validate(upstream, s)) {
            upstream = s;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public final void request(long n) {
        this.upstream.request(n);
    }
}
