package app.common2

import subject.ListStyleSubject

/**
 * Throws IllegalArgumentException when no value is held.
 */
fun <T> ListStyleSubject<T>.requireValue(): T {
    val currentValue = value
    return requireNotNull(currentValue)
}
