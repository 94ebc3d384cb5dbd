/*
 * Holds one booster purchase transaction as it comes from the remote source, with its sponsorship
 * nested inside.
 */
package co.dalleno.booster.data.source.remote.model.response

import androidx.annotation.Keep
import co.dalleno.booster.data.model.PurchaseStateData

@Keep
data class BoosterTransactionResponse(
    val transactionId: String = "",
    val state: PurchaseStateData = PurchaseStateData.UNKNOWN,
    val productId: String = "",
    val productName: String = "",
    val quantity: Int = 0,
    val sponsorship: SponsorshipResponse = SponsorshipResponse(),
) {
    /**
     * Used as the default sponsorship, with an empty contentId and a null message.
     */
    @Keep
    data class SponsorshipResponse(
        val contentId: String = "",
        val message: String? = null,
    )
}
