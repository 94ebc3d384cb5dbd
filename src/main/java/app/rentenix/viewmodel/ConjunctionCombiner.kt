/*
 * Yields true only when both given flags are true.
 */
package app.rentenix.viewmodel

private class ConjunctionCombiner : Function2<Boolean, Boolean, Boolean> {
    override fun invoke(a: Boolean, b: Boolean): Boolean {
        return a && b
    }
}
