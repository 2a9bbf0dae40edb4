package app.rx;

import io.reactivex.rxjava3.exceptions.ProtocolViolationException;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import org.reactivestreams.Subscription;

import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;
import io.reactivex.rxjava3.internal.util.BackpressureHelper;

/**
 * Lets one subscriber switch between upstream subscriptions while keeping its requested amount.
 * The inherited int is a work counter: the caller that moves it from 0 to 1 changes upstream and
 * requested directly. Callers that lose that race leave their work in the pending atomics and call
 * drain, whose loop applies it. Demand is capped at Long.MAX_VALUE; once reached, request stops
 * counting it.
 */
public class SubscriptionArbiter extends AtomicInteger implements Subscription {

    private static final long serialVersionUID = -2189523197179400958L;

    public Subscription upstream;

    public long requested;

    public final AtomicReference<Subscription> pendingSubscription;

    public final AtomicLong pendingRequests;

    public final AtomicLong pendingProduced;

    public boolean unbounded;

    public volatile boolean cancelled;

    public SubscriptionArbiter() {
        this.pendingSubscription = new AtomicReference<Subscription>();
        this.pendingRequests = new AtomicLong();
        this.pendingProduced = new AtomicLong();
    }

    public final void setSubscription(Subscription s) {
        // Once cancelled, an arriving subscription is cancelled at once rather than kept.
        if (cancelled) {
            s.cancel();
            return;
        }
        Objects.requireNonNull(s, "s is null");

        if (get() == 0 && compareAndSet(0, 1)) {
            upstream = s;
            // Read while holding the counter, so the new upstream is asked for all demand
            // outstanding so far.
            long r = requested;

            // A nonzero result means other callers queued work meanwhile, which is applied before
            // leaving.
            if (decrementAndGet() != 0) {
                drainLoop();
            }

            // The request is made after the counter is released.
            if (r != 0L) {
                s.request(r);
            }

            return;
        }

        // The slow path stashes the subscription for drainLoop to install.
        Subscription a = pendingSubscription.getAndSet(s);

        drain();
    }

    public void onSubscribe(Subscription s) {
        setSubscription(s);
    }

    @Override
    public final void request(long n) {
        if (SubscriptionHelper.validate(n)) {
            // Once demand is unbounded, further requests change nothing and are dropped.
            if (!unbounded) {
                if (get() == 0 && compareAndSet(0, 1)) {
                    long r = requested;
                    if (r != Long.MAX_VALUE) {
                        // addCap saturates, e.g. Long.MAX_VALUE - 5 plus 10 gives Long.MAX_VALUE,
                        // which marks the arbiter unbounded.
                        r = BackpressureHelper.addCap(r, n);
                        requested = r;
                        if (r == Long.MAX_VALUE) {
                            unbounded = true;
                        }
                    }
                    Subscription a = upstream;
                    if (decrementAndGet() != 0) {
                        drainLoop();
                    }

                    if (a != null) {
                        // Only n is forwarded, since the upstream already received earlier
                        // amounts.
                        a.request(n);
                    }

                    return;
                }

                BackpressureHelper.add(pendingRequests, n);

                drain();
            }
        }
    }

    public final void drain() {
        // A nonzero previous value means a drain is running; the increment tells that drainer to
        // loop again.
        if (getAndIncrement() != 0) {
            return;
        }
        drainLoop();
    }

    /** Applies pending subscription swaps, requests and produced counts, then requests from the resulting upstream. */
    public final void drainLoop() {
        // Starts at 1 to match the increment that won entry.
        int missed = 1;

        Subscription a = null;
        long ir = 0L;
        long tr;

        do {
            Subscription b = pendingSubscription.get();
            if (b != null) {
                // getAndSet takes each pending value exactly once, even if another thread adds one
                // between the get and the swap.
                b = pendingSubscription.getAndSet(null);
            }

            long r = pendingRequests.get();
            if (r != 0L) {
                r = pendingRequests.getAndSet(0L);
            }

            long p = pendingProduced.get();
            if (p != 0L) {
                p = pendingProduced.getAndSet(0L);
            }

            Subscription s = upstream;

            // On cancellation both the current and any pending subscription are cancelled.
            if (cancelled) {
                if (s != null) {
                    s.cancel();
                    upstream = null;
                }
                if (b != null) {
                    b.cancel();
                }
            } else {
                tr = requested;
                if (tr != Long.MAX_VALUE) {
                    // Example: requested 5, pending requests 3, produced 6 leaves 2; with produced
                    // 10 it would be -2, which is reported and clamped to 0.
                    tr = BackpressureHelper.addCap(tr, r);
                    if (tr != Long.MAX_VALUE) {
                        tr -= p;
                        if (tr < 0) {
                            RxJavaPlugins.onError(new ProtocolViolationException("More produced than requested: " + tr));
                            tr = 0;
                        }
                    }
                    requested = tr;
                }

                // A newly installed upstream is asked for the whole remaining demand, while an
                // existing one only gets the newly added requests.
                if (b != null) {
                    upstream = b;
                    if (tr != 0L) {
                        ir = BackpressureHelper.addCap(ir, tr);
                        a = b;
                    }
                } else
                if (s != null && r != 0L) {
                    ir = BackpressureHelper.addCap(ir, r);
                    a = s;
                }
            }

            // Subtracts the work handled; if more was added meanwhile the loop runs again.
            missed = addAndGet(-missed);
        } while (missed != 0);

        // One request is made after the loop with the summed amount; a is set whenever ir becomes
        // nonzero.
        if (ir != 0L) {
            a.request(ir);
        }
    }

    @Override
    public void cancel() {
        // The flag is set first so that drainLoop, on this or the draining thread, cancels the
        // upstream.
        if (!cancelled) {
            cancelled = true;

            drain();
        }
    }
}
