package app.painter

import D1.k_2
import D1.n_2
import D1.o_2
import O0.i_2
import P.z0_2
import P0.j0_2
import P0.r0_2
import P0.w0_2
import R0.f_2

/**
 * A [Painter] that draws an image bitmap into a [f_2] draw scope.
 * @param image to draw
 * @param srcOffset position in the [image] to start drawing from
 * @param srcSize size of the region of the [image] to draw
 */
class BitmapPainter(
    @JvmField val image: w0_2,
    @JvmField val srcOffset: Long,
    @JvmField val srcSize: Long
) : Painter() {

    /**
     * Draws the whole image, starting at offset 0 and covering the image's full width and height.
     */
    constructor(image: w0_2) : this(image, 0L, o_2.a(image.width, image.height))

    /**
     * Filter quality used when drawing; 1 is the low quality default.
     */
    @JvmField
    var filterQuality: Int = 1

    /**
     * Each half is read back as a signed Int, so a half above 0x7fffffff reads as negative and
     * fails. For a 100x50 image, srcSize (100 shl 32) or 50 passes, and (101 shl 32) or 50 throws.
     */
    init {
        // Offset and size are packed as (x shl 32) or y; both must be non-negative
        // and the size must fit inside the image.
        require(
            (srcOffset shr 32).toInt() >= 0 && (srcOffset and 0xffffffffL).toInt() >= 0 &&
                (srcSize shr 32).toInt() >= 0 && (srcSize and 0xffffffffL).toInt() >= 0 &&
                (srcSize shr 32).toInt() <= image.width && (srcSize and 0xffffffffL).toInt() <= image.height
        )
    }

    /**
     * Fixed at construction, so intrinsicSize always reports the source region, not the image.
     */
    @JvmField
    val size: Long = srcSize

    @JvmField
    var alpha: Float = 1.0f

    @JvmField
    var colorFilter: j0_2? = null

    /**
     * @return the intrinsic size of the drawn region of the image.
     */
    override val intrinsicSize: Long
        get() = o_2.e(size)

    /**
     * Specifies the level of transparency to be used when [BitmapPainter] is drawn
     * @see [Painter.draw] for more information on the parameter
     *
     * @param alpha Opacity where 0.0 is completely transparent and 1.0 is completely opaque.
     * @return true to indicate that the opacity was applied successfully.
     */
    override fun applyAlpha(alpha: Float): Boolean {
        // Returning true tells Painter.draw that alpha is handled here, so no offscreen layer is
        // used for it.
        this.alpha = alpha
        return true
    }

    /**
     * Specifies the color filter to apply when [BitmapPainter] is drawn into the provided
     * destination.
     * @see [Painter.draw] for more information on the parameter
     *
     * @param colorFilter to apply when drawing
     * @return true to indicate that the [colorFilter] was applied successfully.
     */
    override fun applyColorFilter(colorFilter: j0_2?): Boolean {
        // Returning true keeps the base class from routing the filter through its layer paint.
        this.colorFilter = colorFilter
        return true
    }

    /**
     * Draws the image region scaled to the rounded size of the receiver draw scope.
     */
    override fun f_2.onDraw() {
        // Rounds the scope's width and height to whole pixels, so 99.6 x 40.2 becomes 100 x 40.
        val dstSize = o_2.a(Math.round(i_2.d(b())), Math.round(i_2.b(b())))
        f_2.H0(this, image, srcOffset, srcSize, 0L, dstSize, alpha, null, colorFilter, 0, filterQuality, 328)
    }

    /**
     * alpha and colorFilter are not compared; two painters with different per-draw styling are
     * still equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BitmapPainter) return false

        if (image != other.image) return false
        if (!k_2.b(srcOffset, other.srcOffset)) return false
        if (!n_2.b(srcSize, other.srcSize)) return false
        if (!r0_2.a(filterQuality, other.filterQuality)) return false
        return true
    }

    /**
     * Built from the same fields equals compares, so equal painters give equal hashes.
     */
    override fun hashCode(): Int {
        val result = z0_2.b(z0_2.b(image.hashCode() * 31, 31, srcOffset), 31, srcSize)
        return filterQuality.hashCode() + result
    }

    override fun toString(): String {
        // Read once so every branch of the when tests the same value.
        val filterQuality = this.filterQuality
        return "BitmapPainter(image=$image, " +
            "srcOffset=${k_2.e(srcOffset)}, " +
            "srcSize=${n_2.e(srcSize)}, " +
            "filterQuality=${
                when {
                    r0_2.a(filterQuality, 0) -> "None"
                    r0_2.a(filterQuality, 1) -> "Low"
                    r0_2.a(filterQuality, 2) -> "Medium"
                    r0_2.a(filterQuality, 3) -> "High"
                    else -> "Unknown"
                }
            })"
    }
}
