package app.convert

/** A missing number reads as zero. */
fun Long?.readLong(): Long = this ?: 0L

/** A missing number reads as zero. */
fun Float?.readFloat(): Float = this ?: 0f

/** A missing number reads as zero. */
fun Int?.readInt(): Int = this ?: 0
