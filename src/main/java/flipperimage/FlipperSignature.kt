package flipperimage

import com.bumptech.glide.load.Key
import java.nio.ByteBuffer
import java.security.MessageDigest

/**
 * Glide cache signature of a flipper image: the same url at another position or size is cached
 * apart.
 */
class FlipperSignature(private val index: Int, private val size: Int) : Key {
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ByteBuffer.allocate(8).putInt(index).putInt(size).array())
    }

    override fun equals(other: Any?): Boolean =
        other is FlipperSignature && other.index == index && other.size == size

    override fun hashCode(): Int = 31 * index + size
}
