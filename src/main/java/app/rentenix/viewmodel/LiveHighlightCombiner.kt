/*
 * True only when the dead view spot is shown, the entry has a seller preview and the highlight
 * view spot is hidden. With no seller preview, the result is always false.
 */
package app.rentenix.viewmodel

import app.model7.RenteNix

private class LiveHighlightCombiner : Function3<RenteNix, Boolean, Boolean, Boolean> {
    override operator fun invoke(
            renteNixEntry: RenteNix,
            isHighlightActivityDeadViewSpotShown: Boolean,
            isHighlightViewSpotShown: Boolean
    ): Boolean {
        return isHighlightActivityDeadViewSpotShown && renteNixEntry.sellerPreview != null &&
                !isHighlightViewSpotShown
    }
}
