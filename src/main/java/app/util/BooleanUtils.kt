package app.util

/** Reads a nullable Boolean with an explicit answer for null. */
object BooleanUtils {
    /** True only for a non-null true. */
    @JvmStatic fun isTrue(value: Boolean?): Boolean = value == true

    @JvmStatic fun isSet(value: Boolean?): Boolean = value == true

    @JvmStatic fun toBoolean(value: Boolean?): Boolean = value == true

    /** Null counts as false. */
    @JvmStatic fun orFalse(value: Boolean?): Boolean = value ?: false

    @JvmStatic fun orDefault(value: Boolean?): Boolean = value ?: false

    /** Null counts as true. */
    @JvmStatic fun orTrue(value: Boolean?): Boolean = value ?: true
}
