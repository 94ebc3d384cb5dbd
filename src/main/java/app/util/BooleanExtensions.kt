package app.util

/** True only for a non-null true, through [BooleanUtils.isTrue]. */
@get:JvmName("isTrueValue")
val Boolean?.isTrue: Boolean get() = BooleanUtils.isTrue(this)

/** True only for a non-null true, through [BooleanUtils.isTrue]. */
fun Boolean?.isTrue(): Boolean = BooleanUtils.isTrue(this)
