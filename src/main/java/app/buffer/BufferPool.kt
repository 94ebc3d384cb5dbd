package app.buffer

import java.nio.ByteBuffer

/**
 * ByteBuffer 할당기 (재사용 없음)
 */
object BufferPool {
    
    /**
     * Always returns a new heap buffer, so release has nothing to free.
     */
    fun acquire(size: Int): ByteBuffer {
        return ByteBuffer.allocate(size)
    }
    
    fun release(buffer: ByteBuffer) {
        // 해제할 자원 없음
    }
}
