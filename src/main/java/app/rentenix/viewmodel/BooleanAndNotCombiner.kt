/*
 * For (true, false) it yields true; every other pair of flags yields false.
 */
package app.rentenix.viewmodel

private class BooleanAndNotCombiner : Function2<Boolean, Boolean, Boolean> {
    override fun invoke(p0: Boolean, p1: Boolean): Boolean {
        return p0 && !p1
    }
}
