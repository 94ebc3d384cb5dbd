package app.rentenix.viewmodel

import app.model7.RenteNixEntry

/**
 * True only while muted is shown and the entry has no follow coupon.
 */
private class MutedShownCombiner : Function2<RenteNixEntry, Boolean, Boolean> {
    override operator fun invoke(renteNixEntry: RenteNixEntry, isMutedShown: Boolean): Boolean {
        return !renteNixEntry.followCoupon && isMutedShown
    }
}
