package app.join.callbacks

import show.grip.presentation.join.JoinViewModel

/**
 * Returns true if both a and b are Boolean.TRUE.
 */
class BothTrueFunction(private val viewModel: JoinViewModel) : Function2<Any?, Any?, Any?> {

    /**
     * Both arguments are cast before evaluation only as needed: if a is false, b is never cast.
     */
    override fun invoke(a: Any?, b: Any?): Any {
        return (a as Boolean) && (b as Boolean)
    }
}
