/*
 * Returns the RxJava 2 subject's current value, throwing IllegalArgumentException when it holds
 * none.
 */
package app.common2

import io.reactivex.subjects.BehaviorSubject

fun <T> BehaviorSubject<T>.requireValue(): T {
    val currentValue = value
    return requireNotNull(currentValue)
}
