package app.util

/** True only for a non-null true, as [BooleanUtils.isTrue]. */
@get:JvmName("isTrueValue")
val Boolean?.isTrue: Boolean get() = this == true

/** True only for a non-null true, as [BooleanUtils.isTrue]. */
fun Boolean?.isTrue(): Boolean = this == true
