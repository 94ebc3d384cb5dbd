/*
 * Yields true only when both the completion flag and the request flag are true.
 */
package app.rentenix.viewmodel

private class BooleanAndCombiner : Function2<Boolean, Boolean, Boolean> {
    override operator fun invoke(isComplete: Boolean, isRequested: Boolean): Boolean {
        return isComplete && isRequested
    }
}
