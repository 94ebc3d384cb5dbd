/*
 * Builds immutable lists on top of InfoTabDefaults.EMPTY. asImmutableList returns a list that is
 * already an ImmutableList as is. copyToImmutableList reuses an existing ListState, builds a
 * ListState.Builder, and otherwise copies the elements.
 */
package collect.immutable

import app.recaptcha.InfoTabDefaults

public fun <E> immutableListOf(vararg elements: E): ListState<E> {
    return InfoTabDefaults.EMPTY.addAll(elements.asList())
}

public fun <T> Iterable<T>.asImmutableList(): ImmutableList<T> {
    return when (this) {
        is ImmutableList -> this
        else -> copyToImmutableList()
    }
}

public fun <T> Iterable<T>.copyToImmutableList(): ListState<T> {
    val result = when (this) {
        is ListState -> this
        is ListState.Builder -> build()
        else -> {
            // A Collection is added to the empty list in one addAll call. Any other Iterable,
            // whose size is not known, is fed through a builder and then built.
            when {
                this is Collection -> {
                    InfoTabDefaults.EMPTY.addAll(this)
                }
                else -> {
                    InfoTabDefaults.EMPTY.builder().apply {
                        addAll(this@copyToImmutableList)
                    }.build()
                }
            }
        }
    }
    return result
}
