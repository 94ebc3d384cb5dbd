/*
 * Returns the subject's current value, throwing IllegalArgumentException when it holds none.
 */
package app.common2

import io.reactivex.rxjava3.subjects.BehaviorSubject as ListStyleSubject

fun <T> ListStyleSubject<T>.requireValue(): T {
    val currentValue = value
    return requireNotNull(currentValue)
}
