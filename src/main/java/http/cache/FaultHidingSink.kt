/*
 * Wraps a sink so that I/O failures in write, flush or close reach onException instead of being
 * thrown, and once one fails every later call is skipped.
 */
package http.cache

import java.io.IOException
import okio.Buffer
import okio.ForwardingSink
import okio.Sink

class FaultHidingSink(delegate: Sink, val onException: (IOException) -> Unit): ForwardingSink(delegate) {
    /**
     * Set only when a delegate call throws, not by a successful close.
     */
    var closed: Boolean = false

    override fun close() {
        if (closed) return

        try {
            super.close()
        } catch (e: IOException) {
            closed = true
            onException(e)
        }
    }

    override fun flush() {
        if (closed) return

        try {
            super.flush()
        } catch (e: IOException) {
            closed = true
            onException(e)
        }
    }

    override fun write(source: Buffer, byteCount: Long) {
        if (closed) {
            // Skipping consumes the bytes so the caller's buffer still drains as if they had been
            // written.
            source.skip(byteCount)
            return
        }

        try {
            super.write(source, byteCount)
        } catch (e: IOException) {
            closed = true
            onException(e)
        }
    }
}
