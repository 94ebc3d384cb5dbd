/*
 * Turns a page of search review entries plus the signed-in user into row view models, one per
 * entry and in the same order. Each row gets count texts, ownership and login flags, and
 * callbacks. The callbacks route clicks to the search review view model's navigator, its results
 * or its like handler.
 */
package app.review.actions

import app.model7.AuthUser
import app.model7.SearchReviewEntry
import app.layout.model.ReviewMoreAction
import app.convert.orZero
import show.grip.presentation.search.result.review.SearchReviewViewModel

class SearchReviewItemMapper(
    val searchReviewViewModel: SearchReviewViewModel,
    val itemFactory: SearchReviewViewModel.SearchReviewState
) : Function2<List<SearchReviewEntry>, AuthUser, List<SearchReviewItemViewModel>> {
    override fun invoke(
        p1: List<SearchReviewEntry>,
        p2: AuthUser
    ): List<SearchReviewItemViewModel> {
        return p1.mapIndexed { index, entry ->
            val query = searchReviewViewModel.query
            val reviewCountValue = entry.reviewWithUserAndProductEntry.product?.reviewCount.orZero()
            val reviewCountText = reviewCountValue.toString()
            val reviewEntry = entry.reviewWithUserAndProductEntry

            val likeCount = reviewEntry.review.likeCount
            // A zero count shows a string resource instead of "0"; any other count shows its
            // digits, so 12 becomes "12". Comment counts follow the same rule below.
            val likeCountText = if (likeCount != 0L) {
                likeCount.toString()
            } else {
                itemFactory.context.getString(2132019032)
            }
            // Marks the user's own reviews; the row uses this flag to choose its collapsed state.
            val isMyReview = p2.userId == reviewEntry.user?.userId
            val commentCount = reviewEntry.review.commentCount
            val commentCountText = if (commentCount != 0L) {
                commentCount.toString()
            } else {
                itemFactory.context.getString(2132017669)
            }
            val userProfile = p2.profileUrl ?: ""
            val isLoggedIn = p2.userType.isLoggedIn
            // The review-click slot gets ReviewLogAction, built with the row index. The more
            // button posts a ReviewMoreAction with the review sequence and the writer id, or an
            // empty id when there is no writer.
            SearchReviewItemViewModel(
                entry,
                query,
                userProfile,
                isMyReview,
                isLoggedIn,
                reviewCountText,
                likeCountText,
                commentCountText,
                ReviewLogAction(searchReviewViewModel, index),
                // A product opens its page (navigateToUser takes the product id); an item without a product does nothing.
                { product -> if (product != null) searchReviewViewModel.navigator.navigateToUser(product.productId) },
                // A writer opens the writer's reviews.
                { user -> if (user != null) searchReviewViewModel.navigator.navigateToSearch(user.userId) },
                { review, user -> searchReviewViewModel.results.postValue(ReviewMoreAction(review.reviewSeq, user?.userId ?: "")) },
                { review -> searchReviewViewModel.onLikeClicked(review) },
                { review, user -> searchReviewViewModel.navigator.navigateToReviewWithText(review.reviewSeq, user?.userId ?: "") }
            )
        }
    }
}
