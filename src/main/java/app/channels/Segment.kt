/*
 * Base for linked segments that keep two counts in one atomic int: references to the segment in
 * the high bits and a counter in the low 16 bits. A segment is reclaimable once no references
 * remain, the counter equals maxSlots and a next segment exists. Every count change goes through
 * the shared field updater.
 */
package app.channels

import app.coroutines.Reclaimable
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import kotlin.coroutines.CoroutineContext

abstract class Segment<S : Segment<S>>(
    @JvmField val id: Long,
    prev: S?,
    pointers: Int
) : DaggerBase<S>(prev), Reclaimable {
    // Packs a counter in the low 16 bits and the pointer count above them.
    @Volatile
    private var cleanedAndPointers = pointers shl 16

    /**
     * The whole packed value must equal maxSlots, so the pointer bits must be zero. With pointers
     * = 1 the state starts at 65536, and one decPointers makes it 0. With maxSlots = 16, the
     * segment is then reclaimable once the counter reaches 16 and next is set.
     */
    final override val isReclaimable get() =
        cleanedAndPointersUpdater.get(this) == maxSlots && next != null

    // Drops one pointer and tells whether the segment can be removed now.
    fun decPointers(): Boolean =
        cleanedAndPointersUpdater.addAndGet(this, -65536) == maxSlots && next != null

    /**
     * Adds one to the low 16-bit counter, not to the pointer bits. Once the whole value equals
     * maxSlots, remove() runs.
     */
    fun incPointers() {
        if (cleanedAndPointersUpdater.incrementAndGet(this) == maxSlots) {
            remove()
        }
    }

    /**
     * Compare-and-set loop that adds one pointer (65536). It refuses once the segment is already
     * reclaimable, so a segment that could be removed gains no new reference.
     */
    fun tryIncPointers(): Boolean {
        while (true) {
            val curState = cleanedAndPointersUpdater[this]
            if (curState == maxSlots && next != null) return false // can't increment
            if (cleanedAndPointersUpdater.compareAndSet(this, curState, curState + 65536)) return true
            // retry
        }
    }

    abstract val maxSlots: Int

    abstract fun onCancellation(
        index: Int,
        context: CoroutineContext
    )

    /**
     * The updater finds the volatile int field by its name through reflection, so renaming
     * cleanedAndPointers fails at runtime.
     */
    companion object {
        @JvmField
        val cleanedAndPointersUpdater: AtomicIntegerFieldUpdater<Segment<*>> =
            AtomicIntegerFieldUpdater.newUpdater(Segment::class.java, "cleanedAndPointers")
    }
}
