package app.common2

import io.reactivex.subjects.BehaviorSubject as BehaviorSubject2

/**
 * Throws IllegalArgumentException when no value is held.
 */
fun <T> BehaviorSubject2<T>.requireValue(): T {
    val currentValue = value
    return requireNotNull(currentValue)
}
