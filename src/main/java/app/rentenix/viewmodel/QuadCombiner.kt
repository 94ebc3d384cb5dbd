/*
 * Bundles the four latest values into one Quadruple in argument order, so a single downstream step
 * can read them together.
 */
package app.rentenix.viewmodel

import app.convert.Quadruple
import app.model7.RenteNix

private class QuadCombiner : Function4<Boolean, String, RenteNix, Boolean, Quadruple<Boolean, String, RenteNix, Boolean>> {
    override fun invoke(
            a: Boolean, b: String, c: RenteNix, d: Boolean
        ): Quadruple<Boolean, String, RenteNix, Boolean> {
        return Quadruple(a, b, c, d)
    }
}
