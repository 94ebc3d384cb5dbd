/*
 * Domain view of a booster transaction, mapped from BoosterTransactionData by fromModel, with a
 * nested Sponsorship holding the content id and an optional message.
 */
package booster.domain

import booster.dto.BoosterTransactionData

public data class BoosterTransactionDomain(
    val transactionId: String,
    val state: BoosterTransactionState,
    val productId: String,
    val productName: String,
    val quantity: Int,
    val sponsorship: Sponsorship,
) {
    public companion object {
        public fun fromModel(data: BoosterTransactionData): BoosterTransactionDomain {
            val sponsorship = data.sponsorship
            // The state is converted through its code by BoosterTransactionState.fromCode, and the
            // data sponsorship is rebuilt as the nested domain Sponsorship.
            return BoosterTransactionDomain(data.transactionId, BoosterTransactionState.fromCode(data.state.code), data.productId, data.productName, data.quantity, Sponsorship(sponsorship.contentId, sponsorship.message))
        }
    }

    /**
     * contentId is required, but message may be null.
     */
    public data class Sponsorship(
        val contentId: String,
        val message: String?,
    )
}
