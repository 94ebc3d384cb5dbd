/*
 * Returns the relay's latest value, or throws IllegalArgumentException if none was accepted.
 */
package app.common2

import com.jakewharton.rxrelay3.BehaviorRelay as ValueRelay

fun <T> ValueRelay<T>.requireValue(): T {
    return requireNotNull(value)
}
