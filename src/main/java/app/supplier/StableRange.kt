/*
 * Pairs a start and an end value of one comparable type, with equality by both values.
 */
package app.supplier

data class StableRange<T : Comparable<T>> (val start : T, val end: T)
