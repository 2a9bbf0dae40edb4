package app.bytes

import java.util.concurrent.atomic.AtomicReference

/**
 * Per-thread-bucket pool of free segments. Each bucket holds a singly linked list whose head's
 * limit records the total bytes pooled in that bucket.
 */
internal object SegmentPool {

  /** The maximum number of bytes to pool per thread. */
  const val MAX_SIZE = 64 * 1024

  /** The number of hash buckets; a power of two so that it can be used as a bit mask. */
  val HASH_BUCKET_COUNT =
      Integer.highestOneBit(Runtime.getRuntime().availableProcessors() * 2 - 1)

  val hashBuckets = Array(HASH_BUCKET_COUNT) {
    AtomicReference<Segment?>()
  }

  /** Returns a segment from this thread's pool, or a new segment if none is available. */
  fun take(): Segment {
    // Thread id 13 with 4 buckets gives 13 and 3 = 1.
    val bucketIndex = (Thread.currentThread().id and (HASH_BUCKET_COUNT - 1L)).toInt()
    val hashBucket = hashBuckets[bucketIndex]

    // Swapping in LOCK claims the bucket; until it is set back, other threads see LOCK and neither
    // take nor recycle from it.
    val first = hashBucket.getAndSet(LOCK)
    if (first == null) {
      hashBucket.set(null) // We didn't find a segment in the pool! Release the lock.
    } else if (first !== LOCK) {
      hashBucket.set(first.next)
    }

    return when {
      first === LOCK -> Segment() // Another thread holds the lock. Allocate a new one.
      first == null -> Segment() // We didn't find a segment; the bucket is now empty.
      else -> {
        first.next = null
        // In the pool, limit held a running byte count; it must be reset before reuse.
        first.limit = 0
        first
      }
    }
  }

  fun recycle(segment: Segment) {
    // Only detached segments may enter the pool.
    require(segment.next == null && segment.prev == null)
    // Shared segments' arrays are referenced elsewhere, so they are never pooled or written into.
    if (segment.shared) return // This segment cannot be recycled.

    val bucketIndex = (Thread.currentThread().id and (HASH_BUCKET_COUNT - 1L)).toInt()
    val hashBucket = hashBuckets[bucketIndex]

    val first = hashBucket.get()
    if (first === LOCK) return // A rare race condition lost to another thread.
    val firstLimit = first?.limit ?: 0
    if (firstLimit >= MAX_SIZE) return // Pool is full.

    segment.next = first
    segment.pos = 0
    // The head's limit counts pooled bytes: 0, 8192, 16384, and so on. At 65536 the bucket is
    // full, so it holds at most 8 segments.
    segment.limit = firstLimit + 8192
    if (!hashBucket.compareAndSet(first, segment)) {
      segment.next = null // We raced another thread to recycle. Discard this segment.
    }
  }

  /** A sentinel segment to indicate that the linked list is currently being modified. */
  val LOCK = Segment(ByteArray(0), 0, 0, false)
}
