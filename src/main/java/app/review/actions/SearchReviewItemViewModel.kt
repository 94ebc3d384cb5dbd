/*
 * Holds one search-result review row and exposes it to the review feed layout through two inner
 * views. ReviewUserViewModel supplies the writer, the title and the callbacks, and
 * ReviewContentViewModel supplies text, media, product, rating and like state. Both read the
 * review, product and user taken from the entry, plus the texts and click callbacks the mapper
 * passed in. Click callbacks are wrapped once at construction into parameterless lambdas. equals,
 * hashCode and toString cover every constructor value, callbacks included.
 */
package app.review.actions

import android.graphics.Color
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.BackgroundColorSpan
import app.common2.highlightKeyword
import app.model4.ContentEditModel
import app.model4.ReviewFeedInflater
import app.model7.SearchReviewEntry
import app.util.isTrue
import co.dalleno.common.ui.model.ImageType
import flipperimage.FlipperImage
import java.util.regex.PatternSyntaxException
import show.grip.domain.model.ReviewEntry
import show.grip.domain.model.ReviewProductEntry
import show.grip.domain.model.ReviewUserEntry

class SearchReviewItemViewModel(
    val searchReview: SearchReviewEntry,
    val keyword: String,
    val myProfileUrl: String,
    val isMyReview: Boolean,
    val _likeEnabled: Boolean,
    val reviewCountText: String,
    val likeCountText: CharSequence,
    val commentCountText: CharSequence,
    val _onReviewClick: (ReviewEntry, ReviewUserEntry?) -> Unit,
    val _onProductClick: (ReviewProductEntry?) -> Unit,
    val _onUserClick: (ReviewUserEntry?) -> Unit,
    val _onMoreButtonClick: (ReviewEntry, ReviewUserEntry?) -> Unit,
    val _onLikeButtonClick: (ReviewEntry) -> Unit,
    val _onCommentButtonClick: (ReviewEntry, ReviewUserEntry?) -> Unit
) : SearchReviewAdapter.ItemIdentifiable {

    val review = searchReview.reviewWithUserAndProductEntry.review

    /**
     * product and user may be null, and most getters below fall back to empty strings when they
     * are missing.
     */
    val product = searchReview.reviewWithUserAndProductEntry.product

    val user = searchReview.reviewWithUserAndProductEntry.user

    /**
     * This is declared after review, product and user because building it also builds
     * ReviewContentViewModel, whose initializers read them. Moving it above them would read them
     * before they are set.
     */
    val userViewModel = ReviewUserViewModel()

    override fun getItemId(): Long = review.reviewSeq

    inner class ReviewUserViewModel : ReviewFeedInflater.FeedItemActions {
        /**
         * Collapsed for every review except the user's own.
         */
        override fun isCollapsed(): Boolean = !isMyReview

        /**
         * getRetryEvents hands out the writer-click callback, and getFeedUpdates hands out the
         * more-button callback.
         */
        override fun getRetryEvents(): () -> Unit = { _onUserClick(user) }
        override fun getFeedUpdates(): () -> Unit = moreButtonClickAction

        override fun getDisplayMode(): ContentEditModel = contentViewModel

        /**
         * The footer is the writer's profile URL, or empty when there is no writer.
         */
        override fun getFooter(): String = profileUrl

        val moreButtonClickAction: () -> Unit = { _onMoreButtonClick(review, user) }

        val profileUrl = user?.profileUrl ?: ""

        /**
         * The title comes from the entry's subtitle; the subtitle is the writer's name, or empty.
         */
        override fun getTitle(): String = searchReview.subtitle
        override fun getSubtitle(): String = user?.userName ?: ""

        val contentViewModel: ContentEditModel = ReviewContentViewModel()
    }

    inner class ReviewContentViewModel : ContentEditModel {
        /**
         * Blank or missing review text falls back to the product name, and then to an empty
         * string.
         */
        override fun getReviewText(): String = review.review?.takeIf { it.isNotBlank() } ?: (product?.name ?: "")

        override fun getMedias(): List<FlipperImage> = mediaImageList

        /**
         * Each media URL gets the W_W560 postfix appended and is parsed into a Uri; the list is
         * built once per row.
         */
        val mediaImageList: ArrayList<FlipperImage> = review.medias.mapTo(ArrayList()) { mediaImage ->
            val url = "${mediaImage.url}${ImageType.W_W560.postfix}"
            val uri = Uri.parse(url)
            FlipperImage(uri, 320)
        }

        /**
         * The rating is scaled by 5, so a rating of 4 gives 0.8.
         */
        override fun getRating(): Float = (review.ratio / 5).toFloat()
        override fun getProductName(): CharSequence = productNameText

        /**
         * Built once when the row is created, so the spans are applied only once per row.
         */
        val productNameText: CharSequence = run {
            val productName = SpannableStringBuilder(product?.name ?: "")
            // highlightKeyword runs first; the loop below then adds a background span at each
            // case-insensitive match.
            productName.highlightKeyword(keyword)
            val highlightColor = Color.parseColor("#fff683")
            // 키워드가 나오는 모든 위치에 배경색 적용
            try {
                // An empty keyword would match at every index, so an empty keyword skips the loop.
                if (!TextUtils.isEmpty(keyword)) {
                    val text = productName.toString()
                    var start = text.indexOf(keyword, 0, true)
                    while (start >= 0) {
                        productName.setSpan(
                            BackgroundColorSpan(highlightColor),
                            start,
                            start + keyword.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        // Searching again from start + 1 finds overlapping matches too: the
                        // keyword "aa" in "aaa" gets spans at 0 and at 1.
                        start = text.indexOf(keyword, start + 1, true)
                    }
                }
            } catch (e: PatternSyntaxException) {
                e.printStackTrace()
            }
            productName
        }

        override fun getPrice(): String = product?.price ?: ""
        override fun getDiscountRate(): String = product?.discountRate ?: ""
        /**
         * With no product this returns an empty string, as the other product fields do.
         */
        override fun getReviewScore(): String = product?.reviewScore?.toString() ?: ""
        override fun getProductImageUrl(): String = product?.imageUrl ?: ""

        override fun getReviewCountText(): String = reviewCountText
        /**
         * A background shows only when the entry's URL is neither null nor empty.
         */
        override fun hasBackgroundImage(): Boolean = !searchReview.backgroundImageUrl.isNullOrEmpty()
        override fun getBackgroundImageUrl(): String = searchReview.backgroundImageUrl ?: ""
        override fun isProductLive(): Boolean = product?.isLive.isTrue()

        override fun isLiked(): Boolean = review.isLike
        override fun isLikeEnabled(): Boolean = _likeEnabled

        override fun getLikedUserProfiles(): List<String> = likedProfiles

        /**
         * When the user has liked the review, at most the first two listed profiles are kept and
         * the user's own profile is added last, so [a, b, c] becomes [a, b, me]. Otherwise the
         * full list is shown.
         */
        val likedProfiles: List<String> = if (review.isLike) {
            review.likedUserProfiles
                .take(2)
                .toList()
                .plus(listOf(myProfileUrl))
        } else {
            review.likedUserProfiles.toList()
        }

        /**
         * The summary also shows when the profile list is empty but the user has liked the review.
         */
        override fun isLikeSummaryVisible(): Boolean = review.likedUserProfiles.isNotEmpty() || review.isLike
        override fun getLikeCountText(): CharSequence = likeCountText
        override fun getCommentCountText(): CharSequence = commentCountText

        /**
         * Built once per row, so each getter returns the same lambda instance.
         */
        val reviewClickAction: () -> Unit = { _onReviewClick(review, user) }

        val productClickAction: () -> Unit = { _onProductClick(product) }

        val likeClickAction: () -> Unit = { _onLikeButtonClick(review) }

        val commentClickAction: () -> Unit = { _onCommentButtonClick(review, user) }

        override fun getOnReviewClick(): () -> Unit = reviewClickAction

        override fun getOnProductClick(): () -> Unit = productClickAction

        override fun getOnLikeClick(): () -> Unit = likeClickAction

        override fun getOnCommentClick(): () -> Unit = commentClickAction
    }
    /**
     * Compares every constructor value, callbacks included, so two rows are equal only when their
     * callbacks also compare equal. review, product and user follow from searchReview.
     */
    override fun equals(other: Any?): Boolean {
        // 1. 같은 레퍼런스인지 확인
        if (this === other) return true

        // 2. 같은 클래스인지 확인
        if (other !is SearchReviewItemViewModel) return false

        // 3. 각 필드 비교
        if (this.searchReview != other.searchReview) return false
        if (this.keyword != other.keyword) return false
        if (myProfileUrl != other.myProfileUrl) return false
        if (isMyReview != other.isMyReview) return false
        if (_likeEnabled != other._likeEnabled) return false
        if (reviewCountText != other.reviewCountText) return false
        if (likeCountText != other.likeCountText) return false
        if (commentCountText != other.commentCountText) return false

        // 콜백들 비교
        if (this._onReviewClick != other._onReviewClick) return false
        if (this._onProductClick != other._onProductClick) return false
        if (this._onUserClick != other._onUserClick) return false
        if (this._onMoreButtonClick != other._onMoreButtonClick) return false
        if (this._onLikeButtonClick != other._onLikeButtonClick) return false
        if (this._onCommentButtonClick != other._onCommentButtonClick) return false

        return true
    }

    /**
     * Combines the same fields that equals checks, so equal rows hash equally; each step
     * multiplies by 31 before adding the next hash.
     */
    override fun hashCode(): Int {
        var result = searchReview.hashCode()

        // Kotlin 호환 해시 코드 생성 공식
        result = result * 31 + keyword.hashCode()
        result = result * 31 + myProfileUrl.hashCode()
        result = result * 31 + isMyReview.hashCode()
        result = result * 31 + _likeEnabled.hashCode()
        result = result * 31 + reviewCountText.hashCode()
        result = result * 31 + likeCountText.hashCode()
        result = result * 31 + commentCountText.hashCode()

        // 콜백들 해시 코드 포함
        result = result * 31 + _onReviewClick.hashCode()
        result = result * 31 + _onProductClick.hashCode()
        result = result * 31 + _onUserClick.hashCode()
        result = result * 31 + _onMoreButtonClick.hashCode()
        result = result * 31 + _onLikeButtonClick.hashCode()
        result = result * 31 + _onCommentButtonClick.hashCode()

        return result
    }

    // toString() 클래스 이름 및 모든 필드를 출력
    override fun toString(): String {
        return "SearchReviewItemViewModel(searchReview=$searchReview, keyword=$keyword, " +
            "myProfileUrl=$myProfileUrl, isMyReview=$isMyReview, _likeEnabled=$_likeEnabled, " +
            "reviewCountText=$reviewCountText, likeCountText=$likeCountText, " +
            "commentCountText=$commentCountText, _onReviewClick=$_onReviewClick, " +
            "_onProductClick=$_onProductClick, _onUserClick=$_onUserClick, " +
            "_onMoreButtonClick=$_onMoreButtonClick, _onLikeButtonClick=$_onLikeButtonClick, " +
            "_onCommentButtonClick=$_onCommentButtonClick)"
    }


}
