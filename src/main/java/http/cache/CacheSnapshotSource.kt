package http.cache

import java.io.IOException
import app.bytes.b0_2
import app.bytes.k_2

class CacheSnapshotSource constructor(val delegateSource: b0_2, val cache: DiskLruCache, val snapshot: DiskLruCache.Entry): k_2(delegateSource) {

    var closed: Boolean = false

    @Throws(IOException::class)
    override fun close() {
        super.close()

        // The guard makes a repeated close decrement the count only once for this source.
        if (!closed) {
            closed = true

            synchronized(cache) {
                // A zombie entry is removed only when its last open source closes.
                if (--snapshot.lockingSourceCount == 0 && snapshot.zombie) {
                    cache.removeEntry(snapshot)
                }
            }
        }
    }
}
