package app.sorting

abstract class ResultComparable : Comparable<Any> {

    abstract fun validate()

    // Both sides are validated; every entry ranks as ERROR, so all entries compare equal.
    override fun compareTo(other: Any): Int {
        // Throws ClassCastException when compared with anything that is not a ResultComparable.
        val otherResult = other as ResultComparable
        validate()
        val level = Device.ERROR
        otherResult.validate()
        // Compares level with itself, so the result is always zero.
        return level.compareTo(level)
    }
}
