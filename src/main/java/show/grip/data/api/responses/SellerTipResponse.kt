/*
 * Pairs a SellerTipType with its icon URL string; @Keep keeps the class from being stripped or
 * renamed by code shrinking.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep
import show.grip.domain.model.SellerTipType

@Keep
data class SellerTipResponse(
    val sellerTipType: SellerTipType,
    val sellerTipIconUrl: String
)
