/*
 * Base for single-value fused subscriptions that keep their state in the inherited atomic int.
 * Both offer methods throw, because consumers of such a queue only poll.
 */
package app.rx;

import io.reactivex.rxjava3.operators.QueueSubscription;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class AbstractFusedSubscription<T> extends AtomicInteger implements QueueSubscription<T> {

    private static final long serialVersionUID = -6671519529404341862L;

    @Override
    public final boolean offer(T e) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public final boolean offer(T v1, T v2) {
        throw new UnsupportedOperationException("Should not be called!");
    }
}
