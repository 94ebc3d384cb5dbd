/*
 * Adapts one review card, with its review, product and reviewer, into the models a review feed
 * binds. ReviewCardItem is the binding model and hands the adapter a ReviewUserSection for the
 * header row. That section exposes a ReviewCardContent for the card body. Both inner classes read
 * the outer card and the preformatted count texts directly. Every click they expose is a reference
 * to an outer private action method, which passes the card and its review entry to the matching
 * listener.
 */
package review.card

import android.net.Uri
import adapter.BindingModelListAdapter
import app.lifecycle3.BannerClickListener
import app.util.orFalse
import app.model4.ContentEditModel
import app.model4.ReviewFeedInflater
import flipperimage.FlipperImage
import app.model7.CardEntryReview
import co.dalleno.common.ui.model.ImageType
import kotlin.reflect.KFunction0

/**
 * As a data class, equality and copy cover every constructor value, listeners included. The
 * actions object below is not a constructor value, so it is left out.
 */
data class ReviewCardItem(
    val card: CardEntryReview,
    val myProfileUrl: String,
    private val isMyReview: Boolean,
    private val _reviewCountText: String,
    private val _likeCountText: String,
    private val _commentCountText: String,
    private val _likeEnabled: Boolean,
    private val _onReviewClick: BannerClickListener,
    private val _onProductClick: BannerClickListener,
    private val _onUserClick: BannerClickListener,
    private val _onMoreButtonClick: BannerClickListener,
    private val _onLikeButtonClick: BannerClickListener,
    private val _onCommentButtonClick: BannerClickListener,
) : BindingModelListAdapter.BindingModel<ReviewCardItem.ReviewUserSection> {
    /**
     * review is read without a null check below, while product and user are treated as nullable.
     */
    val review = card.reviewWithUserAndProductEntry.review
    val product = card.reviewWithUserAndProductEntry.product
    val user = card.reviewWithUserAndProductEntry.user

    /**
     * The card key identifies the item to the adapter, so two items with the same key count as one
     * row.
     */
    override val stableId: Any get() = card.cardKey
    override fun getModel(): ReviewUserSection = actions

    /**
     * Created once per item, so getModel returns the same section on every call.
     */
    private val actions = ReviewUserSection()

    override fun toString(): String =
        "CardItemViewModelReview(card=$card, myProfileUrl=$myProfileUrl, isMyReview=$isMyReview, " +
            "_reviewCountText=${_reviewCountText}, _likeCountText=${_likeCountText}, " +
            "_commentCountText=${_commentCountText}, _likeEnabled=${_likeEnabled}, " +
            "_onReviewClick=${_onReviewClick}, _onProductClick=${_onProductClick}, _onUserClick=${_onUserClick}, " +
            "_onMoreButtonClick=${_onMoreButtonClick}, _onLikeButtonClick=${_onLikeButtonClick}, " +
            "_onCommentButtonClick=${_onCommentButtonClick})"

    inner class ReviewUserSection : ReviewFeedInflater.FeedItemActions {
        /**
         * A missing user gives empty strings for both the profile url and the name.
         */
        val profileUrl = user?.profileUrl ?: ""
        val userName = user?.userName ?: ""
        val countText = card.subtitle

        /**
         * The title is the card subtitle, the subtitle is the user name and the footer is the
         * profile url.
         */
        override fun getTitle() = countText
        override fun getSubtitle() = userName
        override fun getFooter() = profileUrl

        /**
         * The more button shows on other users' reviews only.
         */
        val moreVisible = !isMyReview
        /**
         * isCollapsed reports the same value as moreVisible, so it is true only on other users'
         * reviews.
         */
        override fun isCollapsed(): Boolean = moreVisible

        val content = ReviewCardContent()
        override fun getDisplayMode(): ContentEditModel = content

        /**
         * The more button and the row (the reviewer) click.
         */
        override fun getFeedUpdates(): KFunction0<Unit> = this@ReviewCardItem::onMoreAction
        /**
         * The retry events hook opens the reviewer through onProfileAction.
         */
        override fun getRetryEvents(): KFunction0<Unit> = this@ReviewCardItem::onProfileAction
    }

    inner class ReviewCardContent : ContentEditModel {
        val title = card.bgImageUrl ?: ""
        override fun getBackgroundImageUrl() = title
        /**
         * Since title already defaults to empty, this is false when bgImageUrl is either null or
         * empty.
         */
        override fun hasBackgroundImage() = !title.isNullOrEmpty()

        // Falls back to the product name when the review text is blank.
        override fun getReviewText() = review.review?.takeIf { it.isNotBlank() } ?: product?.name ?: ""

        /**
         * The rating as a 0 to 1 star fill, e.g. 4 gives 0.8.
         */
        override fun getRating() = (review.ratio / 5)
        /**
         * Each media url gets the W_W560 postfix appended before parsing, and the results go into
         * a new ArrayList in media order.
         */
        override fun getMedias() = ArrayList((review.medias.map {
            FlipperImage(
                Uri.parse(
                    it.url + ImageType.W_W560.postfix
                ), 320
            )
        }))

        override fun getProductName() = product?.name ?: ""
        override fun getPrice() = product?.price ?: ""
        override fun getDiscountRate() = product?.discountRate ?: ""
        /**
         * A null score turns into an empty string, as the other product fields do.
         */
        override fun getReviewScore() = product?.reviewScore?.toString() ?: ""
        override fun getProductImageUrl() = product?.imageUrl ?: ""

        override fun getReviewCountText() = _reviewCountText

        /**
         * A null product or a null isLive is reported as not live.
         */
        override fun isProductLive() = product?.isLive.orFalse()

        override fun isLiked() = review.isLike
        override fun isLikeEnabled() = _likeEnabled

        /**
         * When the current user liked the review, at most the first two profiles are kept and
         * myProfileUrl is added last. With profiles a, b, c this gives a, b and the user's own
         * url; when not liked it gives a, b, c unchanged.
         */
        override fun getLikedUserProfiles() =
            if (review.isLike) review.likedUserProfiles.take(2)
                .toList() + listOf(myProfileUrl) else review.likedUserProfiles
                .toList()

        override fun getLikeCountText() = _likeCountText
        override fun getCommentCountText() = _commentCountText

        /**
         * Shown when anyone liked the review or the current user did, so a review liked only by
         * the current user still shows the summary.
         */
        override fun isLikeSummaryVisible() = review.likedUserProfiles.isNotEmpty() || review.isLike

        /**
         * These function references are made once per content object, so each click getter returns
         * the same reference every time.
         */
        private val onReviewClick = this@ReviewCardItem::onReviewAction
        private val onProductClick = this@ReviewCardItem::onProductAction
        private val onLikeClick = this@ReviewCardItem::onLikeAction
        private val onCommentClick = this@ReviewCardItem::onCommentAction

        override fun getOnReviewClick(): KFunction0<Unit> = onReviewClick
        override fun getOnProductClick(): KFunction0<Unit> = onProductClick
        override fun getOnLikeClick(): KFunction0<Unit> = onLikeClick
        override fun getOnCommentClick(): KFunction0<Unit> = onCommentClick

    }

    /**
     * Each action passes the card and its review entry to its listener, and listeners tell cards
     * apart by these arguments.
     */
    private fun onReviewAction() = _onReviewClick(card, card.reviewWithUserAndProductEntry)
    private fun onProductAction() = _onProductClick(card, card.reviewWithUserAndProductEntry)
    private fun onLikeAction() = _onLikeButtonClick(card, card.reviewWithUserAndProductEntry)
    private fun onCommentAction() = _onCommentButtonClick(card, card.reviewWithUserAndProductEntry)
    private fun onMoreAction() = _onMoreButtonClick(card, card.reviewWithUserAndProductEntry)
    /**
     * Reached through the section's getRetryEvents.
     */
    private fun onProfileAction() = _onUserClick(card, card.reviewWithUserAndProductEntry)
}
