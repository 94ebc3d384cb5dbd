/*
 * Pairs a seller tip category with its icon URL.
 */
package show.grip.domain.model

import androidx.annotation.Keep

@Keep
data class SellerTip(
    val sellerTipType: SellerTipType,
    val sellerTipIconUrl: String,
)
