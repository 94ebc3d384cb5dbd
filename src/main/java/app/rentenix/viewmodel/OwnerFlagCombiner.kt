package app.rentenix.viewmodel

import app.model7.RenteNixEntry

/**
 * True only when the entry has a follow coupon and b holds.
 */
private class OwnerFlagCombiner : Function2<RenteNixEntry, Boolean, Boolean> {
    override fun invoke(c: RenteNixEntry, b: Boolean): Boolean {
        return c.followCoupon && b
    }
}
