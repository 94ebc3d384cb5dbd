/*
 * Holds seller tips for preparation; an empty list is the default.
 */
package app.model7

import show.grip.domain.model.SellerTip

data class GalnoToPrepare (
    val sellerTipList: List<SellerTip> = emptyList()
)
