/*
 * Wraps a cache entry's source; closing it releases one reader hold on the entry and removes a
 * zombie entry once no readers remain.
 */
package http.cache

import java.io.IOException
import okio.ForwardingSource
import okio.Source

class CacheSnapshotSource constructor(val delegateSource: Source, val cache: DiskLruCache, val snapshot: DiskLruCache.Entry): ForwardingSource(delegateSource) {

    var closed: Boolean = false

    @Throws(IOException::class)
    override fun close() {
        super.close()

        // The flag makes repeated closes decrement the count only once.
        if (!closed) {
            closed = true

            synchronized(cache) {
                if (--snapshot.lockingSourceCount == 0 && snapshot.zombie) {
                    cache.removeEntry(snapshot)
                }
            }
        }
    }
}
