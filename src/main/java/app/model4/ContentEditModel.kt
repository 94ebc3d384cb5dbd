package app.model4

import flipperimage.FlipperImage

/**
 * Review body of a review row (layout review_feed_view, bound by IncludedCaptureViewBinding): the review
 * text and star ratio, its photos, the product card, the like row and the four clicks of the body.
 * The review feed row passes it on as [ReviewFeedInflater.FeedItemActions.getDisplayMode].
 */
interface ContentEditModel {
    fun getReviewText(): String

    /** Star fill, 0 to 1 (rating / 5). */
    fun getRating(): Float
    fun getMedias(): List<FlipperImage>

    fun getProductName(): CharSequence
    fun getPrice(): String
    fun getDiscountRate(): String
    fun getReviewScore(): String
    fun getProductImageUrl(): String
    fun getReviewCountText(): String

    /** With a background image the review shows on it in place of the photo layout. */
    fun hasBackgroundImage(): Boolean
    fun getBackgroundImageUrl(): String
    fun isProductLive(): Boolean

    fun isLiked(): Boolean
    fun isLikeEnabled(): Boolean
    fun getLikedUserProfiles(): List<String>
    fun isLikeSummaryVisible(): Boolean
    fun getLikeCountText(): CharSequence
    fun getCommentCountText(): CharSequence

    fun getOnReviewClick(): () -> Unit
    fun getOnProductClick(): () -> Unit
    fun getOnLikeClick(): () -> Unit
    fun getOnCommentClick(): () -> Unit
}
