/*
 * Immutable seller summary holding a profile image, nickname, introduction, an optional notice and
 * a list of review previews.
 */
package app.model7

data class SellerPreview constructor(
        val profileImageUrl: String,
        val nickname: String,
        val introduction: String,
        val notice: String?,
        val reviews: List<SellerPreviewReview>
)
