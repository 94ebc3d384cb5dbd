package bufferutil

import buffer.Buffer
import buffer.Options
import buffer.Segment

@JvmField
val HEX_DIGIT_BYTES = "0123456789abcdef".toByteArray(Charsets.UTF_8)

/** Reads the line that ends at [newline] and drops its `\n` or `\r\n` terminator. */
internal fun Buffer.readUtf8Line(newline: Long) = when {
    newline > 0 && this[newline - 1] == '\r'.code.toByte() -> {
        // Read everything until '\r\n', then skip the '\r\n'.
        val result = readString(newline - 1L, Charsets.UTF_8)
        skip(2L)
        result
    }
    else -> {
        // Read everything until '\n', then skip the '\n'.
        val result = readString(newline, Charsets.UTF_8)
        skip(1L)
        result
    }
}

/**
 * Walks the trie of [options] over the buffered bytes and returns the index of the matched value,
 * or -1 if nothing matches. When [selectTruncated] is set, -2 is returned if the bytes ran out
 * before a match could be decided.
 */
internal fun Buffer.select(options: Options, selectTruncated: Boolean): Int {
    val head = head
    if (head == null) return if (selectTruncated) -2 else -1

    var buffer = head.data
    var pos = head.pos
    var limit = head.limit

    val trie = options.trie
    var triePos = 0
    var prefixIndex = -1
    var seg: Segment? = head
    currentSegment@ while (true) {
        val trieChar = trie[triePos++]

        // If this is the end of a value, then it's our best match on the way down.
        val possiblePrefixIndex = trie[triePos++]
        if (possiblePrefixIndex != -1) {
            prefixIndex = possiblePrefixIndex
        }

        if (seg == null) break

        val skipCount: Int
        if (trieChar < 0) {
            // A negative entry is a run of -trieChar bytes that must all match in order.
            val trieLimit = triePos + trieChar * -1
            while (true) {
                val inputByte = buffer[pos++].toInt() and 0xff
                if (inputByte != trie[triePos++]) return prefixIndex
                val scanComplete = triePos == trieLimit

                if (pos == limit) {
                    seg = seg!!.next!!
                    pos = seg.pos
                    limit = seg.limit
                    buffer = seg.data
                    if (seg === head) {
                        // The bytes ran out in the middle of the run.
                        if (!scanComplete) break@currentSegment
                        seg = null
                    }
                }

                if (scanComplete) {
                    skipCount = trie[triePos]
                    break
                }
            }
        } else {
            // A non-negative entry lists trieChar alternative bytes, followed by the step for each one.
            val inputByte = buffer[pos++].toInt() and 0xff
            val trieLimit = triePos + trieChar
            while (true) {
                if (triePos == trieLimit) return prefixIndex
                if (inputByte == trie[triePos]) {
                    skipCount = trie[triePos + trieChar]
                    if (pos == limit) {
                        seg = seg!!.next!!
                        pos = seg.pos
                        limit = seg.limit
                        buffer = seg.data
                        if (seg === head) {
                            seg = null
                        }
                    }
                    break
                }
                triePos++
            }
        }

        // A non-negative step is a result; a negative one is the next position in the trie.
        if (skipCount >= 0) return skipCount
        triePos = -skipCount
    }

    // The bytes ran out before the trie walk could finish.
    if (selectTruncated) return -2

    return prefixIndex
}
