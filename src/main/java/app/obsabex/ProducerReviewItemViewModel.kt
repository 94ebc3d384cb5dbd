package app.obsabex

import android.net.Uri
import adapter.BindingModelListAdapter
import app.image.ImageSource
import app.model4.ContentEditModel
import app.model4.ReviewFeedInflater
import app.model7.UserReviewEntry
import co.dalleno.common.ui.model.ImageType
import show.grip.domain.model.ReviewEntry
import show.grip.domain.model.ReviewProductEntry
import kotlin.reflect.KFunction0

/**
 * Binding model for one review row; each click callback receives the whole UserReviewEntry rather
 * than a single id.
 */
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
) : BindingModelListAdapter.BindingModel {
    inner class ProducerReviewUserInfo : ReviewFeedInflater.FeedItemActions {
        override val userName: String = user?.profileUrl ?: ""
        override val userImageUrl: String = user?.userName ?: ""
        override val profileUrl: String = userReviewEntry.subtitle
        /**
         * Only the user's own review starts expanded.
         */
        override val isCollapsed: Boolean = !isMyReview
        /**
         * Bound method references, so a click on this item always reports this item's entry.
         */
        override val onUserClick: KFunction0<Unit> = this@ProducerReviewItemViewModel::onUserClicked
        override val onMoreButtonClick: KFunction0<Unit> = this@ProducerReviewItemViewModel::onMoreButtonClicked
        override val statsInfo = ProducerReviewContent()
    }

    inner class ProducerReviewContent : ContentEditModel {
        override val reviewerName: String = userReviewEntry.reviewerName ?: ""
        /**
         * True only when reviewerName is neither null nor empty; null and "" both give false.
         */
        override val hasReviewerNameFlag: Boolean = !userReviewEntry.reviewerName.isNullOrEmpty()

        /**
         * Blank or null review text falls back to the product name, then to "".
         */
        override val reviewText: String =
            if (!reviewEntry.review.isNullOrBlank()) reviewEntry.review!! else productEntry?.name
                ?: ""

        /**
         * Maps the score onto a 0–1 fraction, e.g. a ratio of 4 gives 0.8.
         */
        override val ratingRatio: Float = reviewEntry.ratio / 5.0f

        /**
         * Each media URL gets the W_W560 postfix appended before it is parsed, and every image is
         * created with the value 320.
         */
        override val mediaItems: ArrayList<ImageSource> = ArrayList(reviewEntry.medias.map {
            val u: String = it.url + ImageType.W_W560.postfix
            ImageSource(Uri.parse(u), 320)
        })

        override val productName: String = productEntry?.name ?: ""
        override val productPrice: String = productEntry?.price ?: ""
        override val discountRate: String = productEntry?.discountRate ?: ""
        override val productScore: String = productEntry?.reviewScore.toString()
        override val productImageUrl: String = productEntry?.imageUrl ?: ""
        override val reviewCountText: String = _reviewCountText
        override val productLive: Boolean = productEntry?.isLive == true
        override val isLiked: Boolean = reviewEntry.isLike
        override val likeEnabled: Boolean = _likeEnabled

        // When the review is liked, the own profile is appended after at most two other likers.
        override val likedUserProfiles: List<String> = if (isLiked) {
            // Only the first two likers are kept, then reversed, e.g. [a, b, c] gives [b, a, own].
            reviewEntry.likedUserProfiles
                .take(2)
                .reversed() + listOf(myProfileUrl)
        } else {
            // When not liked, every liker is kept, in reverse order.
            reviewEntry.likedUserProfiles.reversed()
        }
        override val likeCountTextContent = _likeCountText
        override val commentCountTextContent = _commentCountText
        /**
         * The user's own like counts even when the liker list is empty.
         */
        override val hasLikes: Boolean = reviewEntry.likedUserProfiles.isNotEmpty() || isLiked

        override val onReviewClick: KFunction0<Unit> = this@ProducerReviewItemViewModel::onReviewClicked
        override val onProductClick: KFunction0<Unit> = this@ProducerReviewItemViewModel::onProductClicked
        override val onLikeButtonClick: KFunction0<Unit> = this@ProducerReviewItemViewModel::onLikeButtonClicked
        override val onCommentButtonClick: KFunction0<Unit> = this@ProducerReviewItemViewModel::onCommentButtonClicked
    }

    /**
     * These properties are declared after the inner classes, but they are initialised before model
     * is built, so they are ready when the inner classes read them.
     */
    val reviewEntry: ReviewEntry = userReviewEntry.reviewEntry
    val productEntry: ReviewProductEntry? = userReviewEntry.productEntry
    val user = userReviewEntry.user
    /**
     * reviewSeq keeps the row identity stable across list updates.
     */
    override val stableId: Long = reviewEntry.reviewSeq
    /**
     * Created last, after every property it reads has been set.
     */
    override fun getModel() = model

    private val model: Any = ProducerReviewUserInfo()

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
