/*
 * True when the muted hint is shown and the entry's followCoupon flag is false.
 */
package app.rentenix.viewmodel

import app.model7.RenteNix

private class MutedShownCombiner : Function2<RenteNix, Boolean, Boolean> {
    override operator fun invoke(renteNixEntry: RenteNix, isMutedShown: Boolean): Boolean {
        return !renteNixEntry.followCoupon && isMutedShown
    }
}
