/*
 * Wraps an array of enum constants in an EnumEntriesList view.
 */
package enums

fun <E : Enum<E>> enumEntries(entries: Array<out E>): EnumEntriesList<E> =
    EnumEntriesList(entries)
