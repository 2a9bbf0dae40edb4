/*
 * Array of atomic slots that grows on demand. Reads past the end return null. Writes past the end
 * copy every slot into a larger array and then publish it through the volatile field.
 */
package app.channels

import app.scheduling.Scheduler
import java.util.concurrent.atomic.AtomicReferenceArray
import kotlin.math.max

class ResizableAtomicArray<T>(initialSize: Int) {
    @Volatile
    private var array = AtomicReferenceArray<T>(initialSize)

    fun size(): Int = array.length()

    fun get(index: Int): T? {
        // Reads the volatile field once, so the length check and the access use the same array.
        val curArray = array
        return if (index < curArray.length()) curArray[index] else null
    }

    @Suppress("UNCHECKED_CAST")
    fun set(index: Int, item: Scheduler.Worker?) {
        val curArray = array
        val curSize = curArray.length()
        if (index < curSize) {
            curArray[index] = item as T
            return            // fast path -> no copying needed
        }
        // slow path -> re-size
        val newSize = max(index + 1, curSize * 2)
        // Growth at least doubles. With 4 slots, set(9) gives max(10, 8) = 10 slots, while set(5)
        // gives max(6, 8) = 8.
        val newArray = AtomicReferenceArray<T>(newSize)
        for (i in 0 until curSize) newArray[i] = curArray[i]
        newArray[index] = item as T
        array = newArray
    }
}
