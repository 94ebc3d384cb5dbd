package app.common2

import relay.ValueRelay

/**
 * Throws IllegalArgumentException when the reference holds null.
 */
fun <T> ValueRelay<T>.requireValue(): T {
    return requireNotNull(reference.get())
}
