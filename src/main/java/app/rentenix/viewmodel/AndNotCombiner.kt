/*
 * Yields true only when the first flag is true and the second is false.
 */
package app.rentenix.viewmodel

private class AndNotCombiner : Function2<Boolean, Boolean, Boolean> {
    override fun invoke(a: Boolean, b: Boolean): Boolean {
        return a && !b
    }
}
