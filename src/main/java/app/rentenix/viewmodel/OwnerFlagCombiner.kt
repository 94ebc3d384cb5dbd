/*
 * True only when the entry's followCoupon flag and the given flag are both true.
 */
package app.rentenix.viewmodel

import app.model7.RenteNix

private class OwnerFlagCombiner : Function2<RenteNix, Boolean, Boolean> {
    override fun invoke(c: RenteNix, b: Boolean): Boolean {
        return c.followCoupon && b
    }
}
