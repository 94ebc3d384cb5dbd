/*
 * Holds one booster purchase transaction as plain data. fromResponse builds it from a remote
 * transaction response by copying each field one to one, including the nested sponsorship.
 */
package booster.dto

import co.dalleno.booster.data.model.PurchaseStateData
import co.dalleno.booster.data.source.remote.model.response.BoosterTransactionResponse

data class BoosterTransactionData(
    val transactionId: String,
    val state: PurchaseStateData,
    val productId: String,
    val productName: String,
    val quantity: Int,
    val sponsorship: Sponsorship
) {
    /**
     * The content the boosters go to, with an optional message that may be null.
     */
    data class Sponsorship(
        val contentId: String,
        val message: String?
    )

    companion object {
        /**
         * The response's sponsorship is rebuilt as this class's own Sponsorship type rather than
         * kept as the response type.
         */
        fun fromResponse(response: BoosterTransactionResponse) =
            BoosterTransactionData(
                transactionId = response.transactionId,
                state = response.state,
                productId = response.productId,
                productName = response.productName,
                quantity = response.quantity,
                sponsorship = Sponsorship(
                    contentId = response.sponsorship.contentId,
                    message = response.sponsorship.message
                )
            )
    }
}
