package http.cache

import java.io.IOException
import app.bytes.e_2
import app.bytes.j_2
import app.bytes.z_2

class FaultHidingSink(delegate: z_2, val onException: (IOException) -> Unit): j_2(delegate) {
    var closed: Boolean = false

    override fun close() {
        // After any failure, close, flush and writes do nothing, so onException runs at most once.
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

    override fun r(source: e_2, byteCount: Long) {
        if (closed) {
            // The source bytes are still consumed, so the caller sees the write as done.
            source.skip(byteCount)
            return
        }

        try {
            super.r(source, byteCount)
        } catch (e: IOException) {
            closed = true
            onException(e)
        }
    }
}
