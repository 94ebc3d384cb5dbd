/*
 * Holds the product, transaction id and user id needed to start one in-app purchase.
 */
package app.priority

data class InAppBillingLaunchArgs(
    val product: InAppBillingProduct,
    val transactionId: String,
    val userId: String
)
