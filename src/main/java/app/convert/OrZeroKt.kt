package app.convert

/** A missing number reads as 0 (receiver form of [BundleValueReader.orZero]). */
fun Int?.orZero(): Int = BundleValueReader.orZero(this)

fun Long?.orZero(): Long = BundleValueReader.orZero(this)

fun Float?.orZero(): Float = BundleValueReader.orZero(this)

fun Double?.orZero(): Double = BundleValueReader.orZero(this)
