package app.rentenix.viewmodel

import app.convert.Quadruple
import app.model7.RenteNixEntry

/**
 * Bundles four latest values into one Quadruple in argument order, so a downstream consumer reads
 * a, b, c, d positionally.
 */
private class QuadCombiner : Function4<Boolean, String, RenteNixEntry, Boolean, Quadruple<Boolean, String, RenteNixEntry, Boolean>> {
    override fun invoke(
            a: Boolean, b: String, c: RenteNixEntry, d: Boolean
        ): Quadruple<Boolean, String, RenteNixEntry, Boolean> {
        return Quadruple(a, b, c, d)
    }
}
