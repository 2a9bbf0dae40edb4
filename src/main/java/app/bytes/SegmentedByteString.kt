/*
 * Presents a run of byte-array slices as one ByteString without copying them into a single array.
 * Segment i is the slice of segments[i] that starts at directory[size + i]. directory[i] is the
 * cumulative end of segment i within the string, so the last limit is the total size. Reads such
 * as getByte, rangeEquals and startsWith map a string offset to a segment and an array index.
 * Text, lowercase and toString conversions first copy every byte through joinSegments.
 */
package app.bytes

import app.bytes.internal.segmentIndex
import java.security.MessageDigest

/**
 * [ByteString] backed by a run of [segments] of arrays in the order they appear in
 * the byte string.
 *
 * The byte arrays themselves can be shared with other instances to avoid copying bytes.
 */
internal class SegmentedByteString internal constructor(

  @field:Transient val segments: Array<ByteArray>,
  // Internal segment directory. The first half of this array is segment limits, the second half
  // is segment start positions.
  @field:Transient val directory: IntArray

) : ByteString(ByteString.EMPTY.data) {

  override fun base64(): String {
    throw NullPointerException()
  }

  override fun toAsciiLowercase(): ByteString = ByteString(joinSegments()).toAsciiLowercase()

  override fun utf8(): String = ByteString(joinSegments()).utf8()

  override fun getByte(pos: Int): Byte {
    checkOffsetAndCount(directory[segments.size - 1].toLong(), pos.toLong(), 1L)
    val segment = segmentIndex(pos)
    // Example with directory [3, 7, 2, 0]: segment 0 holds string bytes 0..2 from
    // segments[0][2..4], and segment 1 holds bytes 3..6 from segments[1][0..3]. getByte(5) gets
    // segment 1, offset 3 and start 0, so it reads segments[1][2].
    val segmentOffset = if (segment == 0) 0 else directory[segment - 1]
    val segmentPos = directory[segments.size + segment]
    return segments[segment][pos - segmentOffset + segmentPos]
  }

  override fun size(): Int = directory[segments.size - 1]

  override fun toByteArray(): ByteArray = joinSegments()

  override fun rangeEquals(
    offset: Int,
    otherOffset: Int,
    other: ByteArray,
    byteCount: Int
  ): Boolean {
    // A negative or out-of-range offset on either side returns false instead of throwing.
    if (offset < 0 || offset > size() - byteCount ||
        otherOffset < 0 || otherOffset > other.size - byteCount
    ) return false
    var segment = segmentIndex(offset)
    var pos = offset
    var otherPos = otherOffset
    var remaining = byteCount
    while (remaining > 0) {
      val segmentOffset = if (segment == 0) 0 else directory[segment - 1]
      val segmentSize = directory[segment] - segmentOffset
      // Each step compares at most up to the end of the current segment. Only the first step can
      // start mid-segment; after it, pos equals the next segment's offset, so later steps start at
      // a segment's beginning.
      val stepSize = minOf(remaining, segmentSize - (pos - segmentOffset))
      val segmentPos = directory[segments.size + segment]
      if (!arrayRangeEquals(
              pos - segmentOffset + segmentPos,
              segments[segment],
              otherPos,
              other,
              stepSize
          )) {
        return false
      }
      pos += stepSize
      otherPos += stepSize
      remaining -= stepSize
      segment++
    }

    return true
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) {
      return true
    }
    // Two byte strings are equal when their sizes match and startsWith matches every byte; other
    // may be any ByteString, segmented or not.
    if (other is ByteString && other.size() == size() && startsWith(other, size())) {
      return true
    }
    return false
  }

  override fun hashCode(): Int {
    // hashCode is a cached field in which 0 means not yet computed, so content whose hash is
    // exactly 0 is recomputed on every call.
    var result = hashCode
    if (result != 0) return result

    var s = 1
    var segmentOffset = 0
    var i = 0
    val segmentCount = this.segments.size
    while (i < segmentCount) {
      val segmentPos = this.directory[segmentCount + i]
      val segmentLimit = this.directory[i]

      val segment = this.segments[i]
      var j = segmentPos
      // The slice runs from the segment's start position for its length, which is its limit minus
      // the previous limit. Bytes are folded in order as s = s * 31 + byte, starting from 1.
      val segmentLimit2 = segmentPos + (segmentLimit - segmentOffset)
      while (j < segmentLimit2) {
        s = s * 31 + segment[j]
        ++j
      }

      segmentOffset = segmentLimit
      ++i
    }
    hashCode = s
    return s
  }

  override fun startsWith(other: ByteString, byteCount: Int): Boolean {
    if ((size() - byteCount) < 0) return false
    // Walks from offset 0 and hands each segment slice to other.rangeEquals, so the other string's
    // own layout does the comparison.
    var segment = segmentIndex(0)
    var pos = 0
    var otherPos = 0
    var remaining = byteCount
    while (remaining > 0) {
      val segmentOffset = if (segment == 0) 0 else directory[segment - 1]
      val segmentSize = directory[segment] - segmentOffset
      val stepSize = minOf(remaining, segmentSize - (pos - segmentOffset))
      val segmentPos = directory[segments.size + segment]
      if (!other.rangeEquals(
              otherPos,
              pos - segmentOffset + segmentPos,
              segments[segment],
              stepSize
          )) {
        return false
      }
      pos += stepSize
      otherPos += stepSize
      remaining -= stepSize
      segment++
    }

    return true
  }

  override fun write(
    buffer: Buffer,
    byteCount: Int
  ) {
    var segment = segmentIndex(0)
    var pos = 0
    var remaining = byteCount
    while (remaining > 0) {
      val segmentOffset = if (segment == 0) 0 else directory[segment - 1]
      val stepSize = minOf(remaining, directory[segment] - segmentOffset - (pos - segmentOffset))
      val segmentPos = directory[segments.size + segment]
      // Each step becomes one Segment over the same array range. Because shared is true,
      // SegmentPool.recycle skips these segments, so the pool never reuses their arrays.
      val offset = pos - segmentOffset + segmentPos
      // The new segment shares the backing array instead of copying it.
      val copy = Segment(
          segments[segment],
          offset,
          offset + stepSize,
          true
      )
      val head = buffer.head
      // An empty buffer gets the new segment as a one-element circular list; otherwise the segment
      // is pushed after head.prev, the current tail.
      if (head == null) {
        copy.prev = copy
        copy.next = copy
        buffer.head = copy
      } else {
        head.prev!!.push(copy)
      }
      pos += stepSize
      remaining -= stepSize
      segment++
    }
    // The buffer size grows once, by the whole count, after all segments are linked.
    buffer.size += byteCount
  }

  override fun digest(algorithm: String): ByteString {
    // Feeds each slice to the digest in order, so it hashes the same bytes as the joined array
    // without building that array.
    val messageDigest = MessageDigest.getInstance(algorithm)
    val n = this.segments.size
    var n2 = 0
    var offset = 0
    while (n2 < n) {
      val pos = this.directory[n + n2]
      val limit = this.directory[n2]
      messageDigest.update(this.segments[n2], pos, limit - offset)
      ++n2
      offset = limit
    }
    val digestBytes = messageDigest.digest()
    return ByteString(digestBytes)
  }

  /**
   * Returns a ByteArray for all of the data in this object. The underlying [segments] arrays
   * cannot be returned.
   */
  fun joinSegments(): ByteArray {
    // The result is a new array, so callers can change it without touching the shared segment
    // arrays.
    val result = ByteArray(size())
    var pos = 0

    val n = this.segments.size
    var n2 = 0
    var offset = 0
    while (n2 < n) {
      val segmentPos = this.directory[n + n2]
      val segmentLimit = this.directory[n2]
      segments[n2].copyInto(result, pos, segmentPos, segmentPos + (segmentLimit - offset))
      pos += segmentLimit - offset
      ++n2
      offset = segmentLimit
    }

    return result
  }

  override fun toString(): String = ByteString(joinSegments()).toString()

  /**
   * Java serialization uses this in place of the object, because segments and directory are
   * transient and would not be written.
   */
  private fun writeReplace(): Any {
    // Serialize as an unsegmented byte string.
    return ByteString(joinSegments())
  }
}
