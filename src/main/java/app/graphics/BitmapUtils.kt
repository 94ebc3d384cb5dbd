package app.graphics

import colorspace.ColorSpaces
import colorspace.RgbColorSpace
import imagebitmap.KotlinType
import imagebitmap.ShortsEntryDao
import imagebitmap.UserEntryDao
import kotlin.math.max
import pagingdata.ChatInputViewBinding
import pagingdata.FlowTransform
import pagingdata.LongHashHelper
import pagingdata.RemoteClient

/**
 * Creates a bitmap with alpha in the default color space and wraps it.
 *
 * @param width The width of the bitmap, in pixels
 * @param height The height of the bitmap, in pixels
 * @param format The bitmap format
 */
fun createBitmap(width: Int, height: Int, format: Int): KotlinType {
    val colorSpace: RgbColorSpace = ColorSpaces.defaultSpace
    ShortsEntryDao.validateFormat(format)
    return KotlinType(

        UserEntryDao.create(
        width,
        height,
        format, true, colorSpace)
    )
}


fun checkNotNullArg(fieldName: Any?, message: String?) {
    if (fieldName == null) {
        throw NullPointerException(message)
    }}
/** Smallest power of two not below [x] (at least 2), capped at 2^30. */
fun nextPowerOfTwo(x: Int): Int {
    // Zero, negative inputs and 1 are all treated as 2.
    val clamped = max(x, 2)
    val highestOneBit = clamped.takeHighestOneBit()
    // Example: 5 has highest bit 4, so the result is 8, while 4 returns 4. Above 2^30 the shift
    // overflows to a negative value, so the cap applies.
    return if (clamped > highestOneBit.toDouble().toInt()) {
        val shifted = highestOneBit shl 1
        if (shifted <= 0) 1073741824 else shifted
    } else {
        highestOneBit
    }
}
/**
 * Replaces the first ten elements with those of [array2] when [activeBits] is 1 and keeps them
 * when it is 0, working on the low 32 bits of each element.
 */
fun LongArray.blendLongArrays(
    array2: LongArray,
    activeBits: Int,
) {
    // The mask is all ones for 1 and zero for 0, so 1 gives v2 and 0 keeps v1. Other values mix
    // the bits.
    val mask = -activeBits
    repeat(10){ int->
        val v1 = this[int].toInt()
        val v2 = array2[int].toInt()
        // The upper 32 bits of both elements are dropped and the result is sign-extended. Both
        // arrays need at least ten elements.
        this[int] = (v1 xor ((v1 xor v2) and mask)).toLong()
    }
}
fun equalsNullable(a: Any?, b: Any?): Boolean {
    if (a === b) return true
    // A null a with a non-null b gives false. Otherwise a's equals decides.
    return a?.equals(b) ?: false
}
fun LongHashHelper.filterFlow(predicate: Function2<*, *, *>): LongHashHelper {
    val flow = this.flow
    val remote = RemoteClient(predicate, flow)
    val defaultEvent = ChatInputViewBinding.INSTANCE
    val uiReceiver = this.uiReceiver
    val hintReceiver = this.hintReceiver
    return LongHashHelper(remote, uiReceiver, hintReceiver, defaultEvent)

}
fun LongHashHelper.mapFlow(transform: Function2<*, *, *>): LongHashHelper {
    val flow = this.flow
    val mapped= FlowTransform(transform, flow)
    val defaultEvent = ChatInputViewBinding.INSTANCE
    val uiReceiver = this.uiReceiver
    val hintReceiver = this.hintReceiver
    return LongHashHelper(mapped, uiReceiver, hintReceiver, defaultEvent)
}
fun mixHash(value: Int): Int {
    val j = (value * -862048943L).toInt()
    return (Integer.rotateLeft(j, 15) * 461845907L).toInt()
}
/**
 * Null hashes as 0 before mixing.
 */
fun hashOf(a: Any?): Int = mixHash(a.hashCode())
