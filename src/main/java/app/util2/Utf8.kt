package app.util2

import okio.Buffer
import java.io.EOFException

/**
 * Returns true if the first code points of this [Buffer] look like printable text.
 */
fun Buffer.isProbablyUtf8(): Boolean {
    return try {
        // Works on a copy of at most 64 bytes, so reading it does not consume this buffer.
        val prefix = Buffer()
        copyTo(prefix, 0, minOf(size, 64L))
        var i = 0
        // Checks at most 16 code points; an empty buffer counts as text.
        while (i < 16 && !prefix.exhausted()) {
            val codePoint = prefix.readUtf8CodePoint()
            // Whitespace controls such as tab and newline pass; any other control character means
            // not text.
            if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) return false
            i++
        }
        true
    } catch (e: EOFException) {
        false
    }
}
