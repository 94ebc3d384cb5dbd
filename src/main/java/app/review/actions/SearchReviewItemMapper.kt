package app.review.actions

import answer.input.nav.MultiActionFunction
import answer.input.nav.UserClickFunction
import app.dispatch2.CallbackHandler2
import app.model7.AuthUser
import app.model7.SearchReviewEntry
import app.viewmodel.factory2.MultiFragmentLambda
import numbers.getValue
import show.grip.presentation.search.result.review.SearchReviewViewModel

class SearchReviewItemMapper(
    val searchReviewViewModel: SearchReviewViewModel,
    val itemFactory: SearchReviewViewModel.SearchReviewState
) : Function2<List<SearchReviewEntry>, AuthUser, List<SearchReviewItemViewModel>> {
    override fun invoke(
        p1: List<SearchReviewEntry>,
        p2: AuthUser
    ): List<SearchReviewItemViewModel> {
        // The list index goes into the review click action, so reordering the list changes what
        // that action receives.
        return p1.mapIndexed { index, entry ->
            val query = searchReviewViewModel.query
            val reviewCountValue = entry.reviewWithUserAndProductEntry.product?.reviewCount.getValue()
            val reviewCountText = reviewCountValue.toString()
            val reviewEntry = entry.reviewWithUserAndProductEntry

            val likeCount = reviewEntry.review.likeCount
            // A count of zero shows a resource string instead of the digit 0.
            val likeCountText = if (likeCount != 0L) {
                likeCount.toString()
            } else {
                itemFactory.context.getString(2132019032)
            }
            // When the review has no user, this is true only if the current user's id is null as
            // well.
            val isMyReview = p2.userId == reviewEntry.user?.userId
            val commentCount = reviewEntry.review.commentCount
            val commentCountText = if (commentCount != 0L) {
                commentCount.toString()
            } else {
                itemFactory.context.getString(2132017669)
            }
            val userProfile = p2.profileUrl ?: ""
            // The like button is enabled only for logged-in users.
            val isLoggedIn = p2.userType.isLoggedIn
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
                CallbackHandler2(searchReviewViewModel, 14),
                UserClickFunction(searchReviewViewModel, 16),
                MultiFragmentLambda(searchReviewViewModel, 2),
                MultiActionFunction(searchReviewViewModel, 19),
                ReviewFunction(searchReviewViewModel, 0)
            )
        }
    }
}
