package app.convert

import java.text.DecimalFormat

/**
 * Reads a nullable boxed number, as a Bundle, SavedStateHandle or nullable field hands it over,
 * as a plain value: a missing value reads as 0.
 */
object BundleValueReader {
    @JvmStatic
    fun orZero(value: Int?): Int = value ?: 0

    @JvmStatic
    fun orZero(value: Long?): Long = value ?: 0L

    @JvmStatic
    fun orZero(value: Float?): Float = value ?: 0f

    @JvmStatic
    fun orZero(value: Double?): Double = value ?: 0.0

    @JvmStatic
    fun read(value: Long?): Long = value ?: 0L

    @JvmStatic
    fun read(value: Int?): Int = value ?: 0

    @JvmStatic
    fun readLong(value: Long?): Long = value ?: 0L

    @JvmStatic
    fun readInt(value: Int?): Int = value ?: 0

    @JvmStatic
    fun readCount(value: Int?): Int = value ?: 0

    @JvmStatic
    fun unwrapInt(value: Int?): Int = value ?: 0

    @JvmStatic
    fun intValue(value: Int?): Int = value ?: 0

    @JvmStatic
    fun toInt(value: Int?): Int = value ?: 0

    @JvmStatic
    fun toLongValue(value: Long?): Long = value ?: 0L

    @JvmStatic
    fun unboxLong(value: Long?): Long = value ?: 0L

    @JvmStatic
    fun unbox(value: Long?): Long = value ?: 0L

    @JvmStatic
    fun millisOf(value: Long?): Long = value ?: 0L

    /** Groups the digits by thousands, e.g. 1234567 as "1,234,567". */
    @JvmStatic
    fun formatNumber(value: Long): String = DecimalFormat("#,###").format(value)
}
