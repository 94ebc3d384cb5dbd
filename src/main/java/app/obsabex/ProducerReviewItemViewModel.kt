/*
 * Adapts one user review, with its product and writer, into the binding model a review list shows.
 * The data class holds the entry and the click lambdas. getModel hands out a
 * ProducerReviewUserInfo, which exposes the writer fields and owns a ProducerReviewContent for the
 * review body, product, rating, media and like summary. Each click getter returns a reference to a
 * private outer method that forwards userReviewEntry to the matching lambda, and reviewSeq serves
 * as stableId.
 */
package app.obsabex

import android.net.Uri
import adapter.BindingModelListAdapter
import flipperimage.FlipperImage
import app.model4.ContentEditModel
import app.model4.ReviewFeedInflater
import app.model7.UserReviewEntry
import co.dalleno.common.ui.model.ImageType
import show.grip.domain.model.ReviewEntry
import show.grip.domain.model.ReviewProductEntry
import kotlin.reflect.KFunction0

data class ProducerReviewItemViewModel(
    val userReviewEntry: UserReviewEntry,
    val myProfileUrl: String,
    val isMyReview: Boolean,
    val _reviewCountText: String,
    val _likeCountText: CharSequence,
    val _commentCountText: CharSequence,
    val _likeEnabled: Boolean,
    val _onReviewClick: (UserReviewEntry) -> Unit,
    val _onProductClick: (UserReviewEntry) -> Unit,
    val _onUserClick: (UserReviewEntry) -> Unit,
    val _onMoreButtonClick: (UserReviewEntry) -> Unit,
    val _onLikeButtonClick: (UserReviewEntry) -> Unit,
    val _onCommentButtonClick: (UserReviewEntry) -> Unit,
) : BindingModelListAdapter.BindingModel<Any> {
    /**
     * Header part of the model, built once when model is initialized, together with its statsInfo.
     */
    inner class ProducerReviewUserInfo : ReviewFeedInflater.FeedItemActions {
        /**
         * Writer fields fall back to an empty string when writer is null.
         */
        override fun getFooter(): String = user?.profileUrl ?: ""
        override fun getSubtitle(): String = user?.userName ?: ""
        override fun getTitle(): String = userReviewEntry.subtitle
        /**
         * The more button shows on other users' reviews only.
         */
        override fun isCollapsed(): Boolean = !isMyReview
        /**
         * getRetryEvents is wired to the user-click path and getFeedUpdates to the more-button
         * path.
         */
        override fun getRetryEvents(): KFunction0<Unit> = this@ProducerReviewItemViewModel::onUserClicked
        override fun getFeedUpdates(): KFunction0<Unit> = this@ProducerReviewItemViewModel::onMoreButtonClicked
        val statsInfo = ProducerReviewContent()
        override fun getDisplayMode(): ContentEditModel = statsInfo
    }

    inner class ProducerReviewContent : ContentEditModel {
        override fun getBackgroundImageUrl(): String = userReviewEntry.backgroundImageUrl ?: ""
        /**
         * True only when the background image url is neither null nor empty; null and "" both give false.
         */
        override fun hasBackgroundImage(): Boolean = !userReviewEntry.backgroundImageUrl.isNullOrEmpty()

        /**
         * Uses the review text unless it is null or blank, then the product name, then an empty
         * string. For example, a review of "  " with a product named "Tea" gives "Tea".
         */
        override fun getReviewText(): String =
            if (!reviewEntry.review.isNullOrBlank()) reviewEntry.review!! else productEntry?.name
                ?: ""

        /**
         * Scales the ratio by one fifth, so a ratio of 4 gives 0.8.
         */
        override fun getRating(): Float = reviewEntry.ratio / 5.0f

        /**
         * Built once per content object: the W_W560 postfix is appended to each media url before
         * it is parsed into a Uri.
         */
        val mediaItems: ArrayList<FlipperImage> = ArrayList(reviewEntry.medias.map {
            val u: String = it.url + ImageType.W_W560.postfix
            FlipperImage(Uri.parse(u), 320)
        })
        override fun getMedias(): List<FlipperImage> = mediaItems

        override fun getProductName(): String = productEntry?.name ?: ""
        override fun getPrice(): String = productEntry?.price ?: ""
        override fun getDiscountRate(): String = productEntry?.discountRate ?: ""
        override fun getReviewScore(): String = productEntry?.reviewScore?.toString() ?: ""
        override fun getProductImageUrl(): String = productEntry?.imageUrl ?: ""
        override fun getReviewCountText(): String = _reviewCountText
        override fun isProductLive(): Boolean = productEntry?.isLive == true
        override fun isLiked(): Boolean = reviewEntry.isLike
        override fun isLikeEnabled(): Boolean = _likeEnabled

        // When the review is liked, the own profile is appended after at most two other likers.
        val likedProfiles: List<String> = if (reviewEntry.isLike) {
            // Order example: likers [a, b, c] give [b, a, myProfileUrl] when liked and [c, b, a]
            // when not liked, so every other liker is listed only in the not-liked case.
            reviewEntry.likedUserProfiles
                .take(2)
                .reversed() + listOf(myProfileUrl)
        } else {
            reviewEntry.likedUserProfiles.reversed()
        }
        override fun getLikedUserProfiles(): List<String> = likedProfiles
        override fun getLikeCountText(): CharSequence = _likeCountText
        override fun getCommentCountText(): CharSequence = _commentCountText
        /**
         * Shown when anyone else liked the review or the current user did.
         */
        override fun isLikeSummaryVisible(): Boolean = reviewEntry.likedUserProfiles.isNotEmpty() || reviewEntry.isLike

        override fun getOnReviewClick(): KFunction0<Unit> = this@ProducerReviewItemViewModel::onReviewClicked
        override fun getOnProductClick(): KFunction0<Unit> = this@ProducerReviewItemViewModel::onProductClicked
        override fun getOnLikeClick(): KFunction0<Unit> = this@ProducerReviewItemViewModel::onLikeButtonClicked
        override fun getOnCommentClick(): KFunction0<Unit> = this@ProducerReviewItemViewModel::onCommentButtonClicked
    }

    val reviewEntry: ReviewEntry = userReviewEntry.review
    val productEntry: ReviewProductEntry? = userReviewEntry.product
    val user = userReviewEntry.writer
    override val stableId: Any = reviewEntry.reviewSeq
    override fun getModel() = model

    /**
     * Must stay below reviewEntry, productEntry and user. Building ProducerReviewUserInfo also
     * builds ProducerReviewContent, which reads those fields at once, and they would still be null
     * if declared later.
     */
    private val model: Any = ProducerReviewUserInfo()

    /**
     * Each forwarder below passes the whole userReviewEntry to its lambda. They are reached only
     * through the function references handed out above.
     */
    private fun onReviewClicked() {
        _onReviewClick(userReviewEntry)
    }

    private fun onProductClicked() {
        _onProductClick(userReviewEntry)
    }

    private fun onUserClicked() {
        _onUserClick(userReviewEntry)
    }

    private fun onMoreButtonClicked() {
        _onMoreButtonClick(userReviewEntry)
    }

    private fun onLikeButtonClicked() {
        _onLikeButtonClick(userReviewEntry)
    }

    private fun onCommentButtonClicked() {
        _onCommentButtonClick(userReviewEntry)
    }
}
