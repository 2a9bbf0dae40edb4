/*
 * Runs cache upkeep under the cache lock, trimming to size and rebuilding the journal when needed,
 * and records failures in cache flags instead of throwing.
 */
package http.cache

import okhttp3.internal.concurrent.Task
import java.io.IOException
import okio.blackholeSink
import okio.buffer

class CleanupTask constructor(val cache: DiskLruCache, name: String) : Task(name, true) {

    override fun runOnce(): Long {
        synchronized(cache) {
            // Returning -1 asks the task runner not to schedule this task again.
            if (!cache.initialized || cache.closed) return -1

            try {
                cache.trimToSize()
            } catch (e: IOException) {
                // A failed trim is only flagged, so journal work still runs.
                cache.mostRecentTrimFailed = true
            }

            try {
                if (cache.journalRebuildRequired()) {
                    cache.rebuildJournal()
                    cache.redundantOpCount = 0
                }
            } catch (e: IOException) {
                cache.hasJournalErrors = true
                // After a journal failure, later journal writes go to a sink that discards them.
                cache.journalWriter = blackholeSink().buffer()
            }

            return -1L
        }
    }
}
