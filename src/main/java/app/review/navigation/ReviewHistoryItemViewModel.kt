/*
 * Turns one UserReviewEntry, plus pre-formatted texts and click lambdas, into the two binding
 * models a review-history row shows: a header and a review card. Both are inner classes that read
 * the outer values and are built once at construction. Each of their click getters wraps one outer
 * lambda with the review or the product. The class also serves as the adapter's stable-id item
 * through reviewSeq.
 */
package app.review.navigation

import android.net.Uri
import app.util.isTrue
import flipperimage.FlipperImage
import app.model7.UserReviewEntry
import app.model4.ContentEditModel
import app.model4.ContentTagModel
import co.dalleno.common.ui.model.ImageType
import io.reactivex.rxjava3.functions.Consumer
import show.grip.domain.model.ReviewEntry
import show.grip.domain.model.ReviewProductEntry

/**
 * Data class equality covers only these constructor values, and lambdas compare by identity, so
 * rows rebuilt with new lambda instances are never equal.
 */
data class ReviewHistoryItemViewModel(
    val userReview: UserReviewEntry,
    val myProfileUrl: String,
    val isMyReview: Boolean,
    val _reviewCountText: String,
    val _likeCountText: CharSequence,
    val _commentCountText: CharSequence,
    val _likeEnabled: Boolean,
    val _onReviewClick: (ReviewEntry) -> Unit,
    val _onProductClick: (ReviewProductEntry?) -> Unit,
    val _onMoreButtonClick: (ReviewEntry) -> Unit,
    val _onLikeButtonClick: (ReviewEntry) -> Unit,
    val _onCommentButtonClick: (ReviewEntry) -> Unit,
) : ReviewHistoryAdapter.StableIdItem {

    val review = userReview.review
    val product = userReview.product

    inner class HeaderItemModel : ContentTagModel {
        override fun getTitle() = userReview.title
        override fun getCaption() = userReview.subtitle
        override fun hasChevron() = !isMyReview
        override fun getButtonAction() = Consumer<Unit> { _onReviewClick(review) }
    }

    inner class ReviewItemModel : ContentEditModel {
        /**
         * Blank review text falls back to the product name, then to an empty string; the !! holds
         * because this branch runs only for non-blank text.
         */
        val text = if (review.review.isNullOrBlank()) product?.name ?: "" else review.review!!
        override fun getReviewText() = text
        /**
         * Maps a 0–5 rating to 0–1, e.g. 4 becomes 0.8.
         */
        override fun getRating() = (review.ratio / 5).toFloat()
        val mediaItems = review.medias.map { FlipperImage(Uri.parse(it.url + ImageType.W_W560.postfix), 320) }
        override fun getMedias() = mediaItems
        override fun getProductName() = product?.name ?: ""
        override fun getPrice() = product?.price ?: ""
        override fun getDiscountRate() = product?.discountRate ?: ""
        /**
         * With no product this yields an empty string, as the other product fields do.
         */
        override fun getReviewScore() = product?.reviewScore?.toString() ?: ""
        override fun getProductImageUrl() = product?.imageUrl ?: ""
        override fun getReviewCountText() = _reviewCountText
        override fun hasBackgroundImage() = !userReview.backgroundImageUrl.isNullOrEmpty()
        override fun getBackgroundImageUrl() = userReview.backgroundImageUrl ?: ""
        override fun isProductLive() = product?.isLive.isTrue
        override fun isLiked() = review.isLike
        override fun isLikeEnabled() = _likeEnabled
        // When liked, at most two other likers are kept and the current user's profile is appended.
        val likedProfiles = if (review.isLike) {
            // For likers [a, b, c], a liked review shows [b, a, me] and an unliked one shows [c,
            // b, a].
            review.likedUserProfiles.take(2).reversed() + listOf(myProfileUrl)
        } else {
            review.likedUserProfiles.reversed()
        }
        override fun getLikedUserProfiles() = likedProfiles
        /**
         * Liking alone makes the summary visible, which matches the own profile appended above.
         */
        override fun isLikeSummaryVisible() = review.likedUserProfiles.isNotEmpty() || review.isLike
        override fun getLikeCountText(): CharSequence = _likeCountText
        override fun getCommentCountText(): CharSequence = _commentCountText
        /**
         * The card's review click goes to the more-button callback; _onReviewClick is used only by
         * the header button.
         */
        override fun getOnReviewClick(): () -> Unit = { _onMoreButtonClick(review) }
        override fun getOnCommentClick(): () -> Unit = { _onCommentButtonClick(review) }
        override fun getOnLikeClick(): () -> Unit = { _onLikeButtonClick(review) }
        override fun getOnProductClick(): () -> Unit = { _onProductClick(product) }
    }

    /**
     * Declared after review and product, so both are already set when the inner models read them
     * during their own initialization.
     */
    val headerModel = HeaderItemModel()
    val cardModel = ReviewItemModel()

    override fun getItemId(): Long = review.reviewSeq
}
