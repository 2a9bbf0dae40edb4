package http.cache

import ef.a_2
import java.io.IOException
import app.bytes.d_2
import app.bytes.p_2

class CleanupTask constructor(val cache: DiskLruCache, name: String) : a_2(name, true) {

    override fun a(): Long {
        synchronized(cache) {
            if (!cache.initialized || cache.closed) return -1

            try {
                cache.trimToSize()
            } catch (e: IOException) {
                // A failed trim is recorded rather than thrown, so the journal step below still
                // runs.
                cache.mostRecentTrimFailed = true
            }

            try {
                if (cache.journalRebuildRequired()) {
                    cache.rebuildJournal()
                    // The count starts again from zero after every rebuild.
                    cache.redundantOpCount = 0
                }
            } catch (e: IOException) {
                // A journal failure is recorded in a flag instead of being thrown to the caller.
                cache.hasJournalErrors = true
                cache.journalWriter = p_2.a(d_2())
            }

            return -1L
        }
    }
}
