/*
 * Extension helpers that read the receiver from an absolute offset without moving its position:
 * one copies into a destination buffer, and the other returns a view over a sub-range.
 */
package app.buffer

import java.nio.Buffer
import java.nio.ByteBuffer

/**
 * ByteBuffer 확장함수
 */
fun ByteBuffer.copyTo(dest: ByteBuffer, offset: Int) {
    // The copy always fills dest's remaining space. For example, with dest at position 4 and limit
    // 10, it copies 6 bytes starting at offset and leaves dest at position 10.
    val length = dest.remaining()
    if (hasArray() && !isReadOnly && dest.hasArray() && !dest.isReadOnly) {
        // System.arraycopy does not touch buffer positions, so dest's position is advanced by hand
        // to match what put does.
        val position = dest.position()
        System.arraycopy(
            array(), arrayOffset() + offset,
            dest.array(), dest.arrayOffset() + position,
            length
        )
        (dest as Buffer).position(position + length)
    } else {
        val src = duplicate()
        (src as Buffer).limit(offset + length)
        (src as Buffer).position(offset)
        dest.put(src)
    }
}

/**
 * The result shares content with the receiver, so slice(8, 4) covers receiver bytes 8 to 11 as
 * indices 0 to 3.
 */
fun ByteBuffer.slice(offset: Int, length: Int): ByteBuffer {
    val dup = duplicate()
    (dup as Buffer).position(offset)
    (dup as Buffer).limit(offset + length)
    return dup.slice()
}
