/*
 * Tracks a selection-like registration through one volatile state field that is changed only by
 * compare-and-set loops. The state starts as REG_STATE and can become a List, a CancelMarker,
 * COMPLETED_STATE or CANCELLED_STATE. Cancellation and element registration both retry until their
 * CAS succeeds. invoke routes to c, so passing the object as a cancellation handler cancels it.
 */
package coroutines

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.collections.CollectionsKt
import kotlin.collections.v_2
import app.coroutines.j_2
import app.coroutines.k_2
import app.coroutines.y2_2
import app.channels.z_2

class ContinuationState<R> : j_2(), TrySelectable<R>, y2_2 {
    @Volatile
    private var state: kotlin.Any? = ContinuationStates.REG_STATE

    override fun a(segment: z_2<*>, index: Int) {}

    /**
     * Moves any state except COMPLETED_STATE to CANCELLED_STATE and re-reads after each lost CAS;
     * a completed registration is left alone.
     */
    override fun c(cause: Throwable?) {
        var state: kotlin.Any? = this.state
        while (true) {
            if (state === ContinuationStates.COMPLETED_STATE) {
                return
            }
            if (STATE_UPDATER.compareAndSet(
                    this,
                    state,
                    ContinuationStates.CANCELLED_STATE
                )
            ) {
                break
            }
            state = STATE_UPDATER.get(this)
        }
    }

    /**
     * Returns 1 once element is recorded, 2 when cancelled, and 3 when completed or holding a
     * CancelMarker. While a k_2 sits in the state it re-reads and spins. A REG_STATE is replaced
     * by v_2.c(element), and an existing List by CollectionsKt.Q(element, list).
     */
    fun d(element: kotlin.Any?): Int {
        var list: kotlin.Any? = STATE_UPDATER.get(this)
        while (true) {
            if (list is k_2<*>) {
                list = STATE_UPDATER.get(this)
            } else {
                if (list != ContinuationStates.COMPLETED_STATE && list !is ContinuationState<*>.CancelMarker) {
                    if (list == ContinuationStates.CANCELLED_STATE) {
                        return 2
                    } else if (list == ContinuationStates.REG_STATE) {
                        if (STATE_UPDATER.compareAndSet(this, list, v_2.c(element))) {
                            return 1
                        }
                        list = STATE_UPDATER.get(this)
                    } else if (list !is List<*>) {
                        // Any state outside the known markers, k_2 and List is treated as
                        // corruption rather than retried.
                        throw IllegalStateException(("Unexpected state: $list").toString())
                    } else if (STATE_UPDATER.compareAndSet(this, list, CollectionsKt.Q(element, list))) {
                        return 1
                    } else {
                        list = STATE_UPDATER.get(this)
                    }
                } else {
                    return 3
                }
            }
        }
    }

    override fun trySelect(element: kotlin.Any, result: kotlin.Any?): Boolean {
        return d(element) == 0
    }

    override fun invoke(cause: Throwable?) {
        c(cause)
    }

    inner class CancelMarker

    companion object {
        /**
         * Shared by every instance; all reads and CAS steps on state go through it so that updates
         * stay atomic across threads.
         */
        @JvmField
        val STATE_UPDATER: AtomicReferenceFieldUpdater<ContinuationState<*>, kotlin.Any?> = AtomicReferenceFieldUpdater.newUpdater(
            ContinuationState::class.java,
            kotlin.Any::class.java,
            "state"
        )
    }
}
