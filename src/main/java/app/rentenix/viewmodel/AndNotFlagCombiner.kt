/*
 * Gives true just for the pair (true, false); any other pair gives false.
 */
package app.rentenix.viewmodel

private class AndNotFlagCombiner : Function2<Boolean, Boolean, Boolean> {
    override fun invoke(b: Boolean, c: Boolean): Boolean {
        return b && !c
    }
}
