/*
 * Pairs a reviewer nickname with a non-null review message as an immutable value.
 */
package app.model7

data class SellerPreviewReview(
    val nickname: String,
    val message: String,
)
