package app.review.navigation

import android.net.Uri
import app.util.isTrue
import app.image.ImageMedia
import app.model7.UserReviewEntry
import app.model4.ContentEditModel
import app.model4.ContentTagModel
import co.dalleno.common.ui.model.ImageType
import io.reactivex.rxjava3.functions.Consumer
import show.grip.domain.model.ReviewEntry
import show.grip.domain.model.ReviewProductEntry

/**
 * Row model for one review in the history list; the header and card models are built once at
 * construction, so the list must supply a new instance whenever any value changes.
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
        override val title = userReview.title
        override val caption = userReview.subtitle
        override fun hasChevron() = !isMyReview
        override val buttonAction = Consumer<Unit> { _onReviewClick(review) }
    }

    inner class ReviewItemModel : ContentEditModel {
        /**
         * A null or blank review text falls back to the product name, then to an empty string when
         * there is no product.
         */
        override val reviewText = if (review.review.isNullOrBlank()) product?.name ?: "" else review.review!!
        /**
         * Maps a 0–5 rating to 0–1, e.g. 4 becomes 0.8, assuming ratio is a floating type; with an
         * integer type the division truncates before toFloat.
         */
        override val ratio = (review.ratio / 5).toFloat()
        override val mediaItems = review.medias.map { ImageMedia(Uri.parse(it.url + ImageType.W_W560.postfix), 320) }
        override val productName = product?.name ?: ""
        override val productPrice = product?.price ?: ""
        override val discountRate = product?.discountRate ?: ""
        /**
         * With no product this yields the text "null", not an empty string.
         */
        override val reviewScore = product?.reviewScore.toString()
        override val productImageUrl = product?.imageUrl ?: ""
        override val reviewCountText = _reviewCountText
        override val hasUserText = !userReview.backgroundImageUrl.isNullOrEmpty()
        override val userText = userReview.backgroundImageUrl ?: ""
        override val isProductLive = product?.isLive.isTrue
        override val isLiked = review.isLike
        override val isLikeEnabled = _likeEnabled
        // When liked, the current user's profile is appended after the other likers.
        override val likedUserProfiles = if (review.isLike) {
            // dropLast(2) always removes two profiles before appending the user's own, so a list
            // of 3 becomes 1 other plus the user.
            review.likedUserProfiles.dropLast(2).reversed() + listOf(myProfileUrl)
        } else {
            review.likedUserProfiles.reversed()
        }
        /**
         * Likes count as present when the current user has liked, even if the list of likers is
         * empty.
         */
        override val hasLikes = review.likedUserProfiles.isNotEmpty() || review.isLike
        override val likeCountText: CharSequence = _likeCountText
        override val commentCountText: CharSequence = _commentCountText
        override val onMoreClick = Consumer<Unit> { _onMoreButtonClick(review) }
        override val onCommentClick = Consumer<Unit> { _onCommentButtonClick(review) }
        /**
         * Id 0 on both handlers routes the like and product clicks back to this item's review and
         * product.
         */
        override val onLikeClick: Consumer<Unit> = ReviewCallbackHandler<Unit>(this@ReviewHistoryItemViewModel, 0)
        override val onProductClick: Consumer<Unit> = ReviewActionHandler(this@ReviewHistoryItemViewModel, 0)
    }

    val headerModel = HeaderItemModel()
    val cardModel = ReviewItemModel()

    /**
     * The review sequence is the stable id, so two items with the same review share an id.
     */
    override fun getItemId(): Long = review.reviewSeq
}
