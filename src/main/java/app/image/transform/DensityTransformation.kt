/*
 * Marks a decoded bitmap with a target density, leaving its pixels unchanged, as a Glide
 * transformation. Equality, hash and disk cache key all derive from targetDensity, so instances
 * with equal densities share cached results.
 */
package app.image.transform

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.util.Util
import com.bumptech.glide.load.Key
import java.nio.ByteBuffer
import java.security.MessageDigest

internal class DensityTransformation(private val targetDensity: Int) : BitmapTransformation() {
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // Mutates and returns the input bitmap itself; pool, outWidth and outHeight are ignored,
        // so no copy or resize happens.
        toTransform.density = targetDensity
        return toTransform
    }

    override fun equals(other: Any?): Boolean = other is DensityTransformation &&
            targetDensity == other.targetDensity

    override fun hashCode(): Int =
        Util.hashCode(-83009088, Util.hashCode(targetDensity))

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
        // The density follows the fixed ID as four big-endian bytes, e.g. 160 becomes 00 00 00 A0.
        messageDigest.update(
            ByteBuffer
                .allocate(4)
                .putInt(targetDensity)
                .array()
        )
    }

    companion object {
        private val ID_BYTES = "com.bumptech.glide.transformations.BitmapDensityTransformation".toByteArray(Key.CHARSET)
    }
}
