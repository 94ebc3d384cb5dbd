/*
 * Copies a byte range between two ByteBuffers at absolute offsets, leaving each buffer's own
 * position and limit unchanged. Writable array-backed buffers are copied directly between their
 * backing arrays, and all others are copied through duplicates.
 */
package app.buffer

import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * 버퍼 복사 및 조작
 */
object BufferCopier {

    /**
     * One shared zero-capacity buffer, so callers need not allocate an empty one each time.
     */
    @JvmField
    val EMPTY_BUFFER: ByteBuffer = ByteBuffer.allocate(0)
        .order(ByteOrder.BIG_ENDIAN)
    
    /**
     * 버퍼 범위 복사
     */
    @JvmStatic
    fun copyRange(
        src: ByteBuffer,
        dst: ByteBuffer,
        srcOffset: Int,
        length: Int,
        dstOffset: Int
    ) {
        // arrayOffset is added because a sliced heap buffer can start partway into its backing
        // array.
        if (src.hasArray() && dst.hasArray() && !src.isReadOnly && !dst.isReadOnly) {
            System.arraycopy(
                src.array(), src.arrayOffset() + srcOffset,
                dst.array(), dst.arrayOffset() + dstOffset,
                length
            )
        } else {
            val srcDup = src.duplicate()
            (srcDup as Buffer).position(srcOffset)
            (srcDup as Buffer).limit(srcOffset + length)
            
            val dstDup = dst.duplicate()
            (dstDup as Buffer).position(dstOffset)
            dstDup.put(srcDup)
        }
    }
}
