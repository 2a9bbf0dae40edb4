package app.rx;

import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;
import org.reactivestreams.Subscriber;

/**
 * Subscription delivering at most one value. States: 0 no request and no value, 1 value waiting for a
 * request, 2 requested without a value, 3 value delivered, 4 cancelled; in fused mode 8 empty,
 * 16 value ready for poll, 32 value consumed.
 */
public class DeferredScalarSubscription<T> extends AbstractFusedSubscription<T> {

    private static final long serialVersionUID = -2151279923272604993L;

    /** The target subscriber. */
    public final Subscriber actual;

    /** Holds the single element until it is delivered. */
    public T value;

    /**
     * Creates a DeferredScalarSubscription by wrapping the given Subscriber.
     * @param actual the Subscriber
     */
    public DeferredScalarSubscription(Subscriber actual) {
        this.actual = actual;
    }

    @Override
    public final void request(long n) {
        if (SubscriptionHelper.validate(n)) {
            // Deliver a waiting value, or record that a request arrived
            for (;;) {
                int state = get();
                // Any state other than 0 or 1 means already requested, delivered, cancelled or
                // fused, so the request does nothing.
                if ((state & ~1) != 0) {
                    return;
                }
                if (state == 1) {
                    // Only the caller whose CAS succeeds delivers; a failed CAS means the state
                    // changed, so this call returns.
                    if (compareAndSet(1, 3)) {
                        T v = value;
                        if (v != null) {
                            value = null;
                            Subscriber<? super T> a = actual;
                            a.onNext(v);
                            // Completion is skipped if onNext cancelled the subscription.
                            if (get() != 4) {
                                a.onComplete();
                            }
                        }
                    }
                    return;
                }
                // A failed CAS means the state changed concurrently, so the loop reads it again.
                if (compareAndSet(0, 2)) {
                    return;
                }
            }
        }
    }

    @Override
    public void cancel() {
        set(4);
        // Cancelled state overrides every other state, and the held value is released.
        value = null;
    }

    /**
     * Signals a value and completion to the downstream subscriber, or keeps the value until it is requested.
     * @param v the value to signal
     */
    public final void emit(T v) {
        int s = get();
        while (true) {
            Subscriber a = actual;
            // In fused mode the value is parked for poll, and onNext(null) only signals that it is
            // ready.
            if (s == 8) {
                value = v;
                lazySet(16);
                a.onNext(null);
                if (get() != 4) {
                    a.onComplete();
                }
                return;
            }
            // Any state other than 0 or 2 means cancelled, delivered or already holding a value;
            // this value is dropped.
            if ((s & ~2) != 0) {
                return;
            }
            if (s == 2) {
                lazySet(3);
                a.onNext(v);
                if (get() != 4) {
                    a.onComplete();
                }
                return;
            }
            // The value is stored before the CAS so a request that sees state 1 finds it.
            value = v;
            if (compareAndSet(0, 1)) {
                return;
            }
            s = get();
            // A cancel racing the store releases the value; any other change loops again.
            if (s == 4) {
                value = null;
                return;
            }
        }
    }

    /**
     * Signals an onSuccess signal to the downstream subscriber.
     * @param v the value to emit
     */
    public void onSuccess(T v) {
        emit(v);
    }

    @Override
    public final int requestFusion(int mode) {
        // Only asynchronous fusion is granted; it starts in state 8, empty.
        if ((mode & ASYNC) != 0) {
            lazySet(8);
            return ASYNC;
        }
        return NONE;
    }

    @Override
    public final boolean isEmpty() {
        // Only state 16 has a value left to poll.
        return get() != 16;
    }

    @Override
    public final void clear() {
        lazySet(32);
        value = null;
    }

    @Override
    public final T poll() {
        if (get() == 16) {
            // Moving to 32 makes a second poll return null.
            lazySet(32);
            T v = value;
            value = null;
            return v;
        }
        return null;
    }
}
