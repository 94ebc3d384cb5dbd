/*
 * A read-only list over enum constants whose lookups use each constant's ordinal as its index
 * instead of scanning.
 */
package enums

import java.io.Serializable

/**
 * Implementation of [EnumEntries] backed by an array of enum constants.
 */
class EnumEntriesList<T : Enum<T>>(private val entries: Array<out T>) : AbstractList<T>(), EnumEntries<T>,
    Serializable {
    override fun contains(element: T): Boolean {
        // Enum entries are always in ordinal order.
        return entries.getOrNull(element.ordinal) == element
    }

    override val size: Int get() = entries.size

    override fun get(index: Int): T {
        val entries = entries
        val length = entries.size
        if (index in 0..<length) {
            return entries[index]
        }
        throw IndexOutOfBoundsException("index: $index, size: $length")
    }

    override fun indexOf(element: T): Int {
        val ordinal = element.ordinal
        return if (entries.getOrNull(ordinal) == element) ordinal else -1
    }

    /**
     * Enum constants are distinct, so an element appears at most once and its first and last index
     * are the same.
     */
    override fun lastIndexOf(element: T): Int = indexOf(element)

    /**
     * Serialization writes EnumEntriesSerialized in its place, which keeps the enum class and
     * rebuilds the list from its constants when read.
     */
    private fun writeReplace(): Any = EnumEntriesSerialized(entries)
}
