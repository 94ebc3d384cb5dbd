/*
 * Response model wrapping seller tips, with an empty list as default.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep

@Keep
data class GalnoToPrepareResponse(
    val sellerTipList: List<SellerTipResponse> = emptyList()
)
