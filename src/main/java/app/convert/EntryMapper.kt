package app.convert

/** Converts one value of type [F] into a [T], given its zero-based position in the list. */
interface EntryMapper<F, T> {
    fun map(index: Int, from: F): T
}
