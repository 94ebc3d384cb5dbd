package app.util

/** True only for a non-null true, through [BooleanUtils.isTrue]. */
@get:JvmName("isTrueValue")
val Boolean?.isTrue: Boolean get() = BooleanUtils.isTrue(this)

/** True only for a non-null true, through [BooleanUtils.isTrue]. */
fun Boolean?.isTrue(): Boolean = BooleanUtils.isTrue(this)

/** False for null, the value itself otherwise, through [BooleanUtils.orFalse]. */
fun Boolean?.orFalse(): Boolean = BooleanUtils.orFalse(this)

/** True for null, the value itself otherwise, through [BooleanUtils.orTrue]. */
fun Boolean?.orTrue(): Boolean = BooleanUtils.orTrue(this)
