/*
 * Turns navigation requests from SearchReviewViewModel into one-shot events, with one
 * SingleLiveEvent per destination for observers elsewhere to consume. Every method uses postValue,
 * so callers may be on any thread. Delivery happens later on the main thread, and posts made
 * before dispatch keep only the last value.
 */
package show.grip.presentation.search.result.review

import androidx.lifecycle.ViewModel
import livedata.SingleLiveEvent as ObservableValue
import app.review.navigation.ReviewHistoryNavDestFragmentArgs as ReviewHistoryFragmentArgs
import show.grip.domain.model.Referrer
import show.grip.domain.model.WebDestinationType
import show.grip.presentation.comment.review.ReviewCommentNavDestFragment
import show.grip.presentation.reviewdetail.ReviewDetailNavDestFragment
import show.grip.presentation.web.fullscreen.WebFragmentArgs
import app.rx.adapter.WebFragmentNavArgs

/**
 * Because the fragment gets it through activityViewModels, observers may sit in the activity or
 * sibling fragments.
 */
class SearchReviewNavigatorViewModel : ViewModel(), SearchReviewViewModel.SearchReviewNavigator {
    val userProfileNav : ObservableValue<ReviewHistoryFragmentArgs> = ObservableValue()
    val reviewDetailNav : ObservableValue<ReviewDetailNavDestFragment.Param> = ObservableValue()
    val productDetailNav : ObservableValue<WebFragmentNavArgs> = ObservableValue()
    val reviewCommentNav : ObservableValue<ReviewCommentNavDestFragment.Param> = ObservableValue()

    /**
     * The second Param field is always null here.
     */
    override fun navigateToReview(reviewId: Long) {
        reviewDetailNav.postValue(
            ReviewDetailNavDestFragment.Param(
                reviewId, null
            )
        )
    }

    /**
     * Posts to userProfileNav with the given id.
     */
    override fun navigateToSearch(userId: String) {
        userProfileNav.postValue(
            ReviewHistoryFragmentArgs(userId)
        )
    }

    /**
     * The third Param field is always left null.
     */
    override fun navigateToReviewWithText(reviewId: Long, reviewerId: String) {
        reviewCommentNav.postValue(
            ReviewCommentNavDestFragment.Param(
                reviewId, reviewerId, null
            )
        )
    }

    /**
     * Builds product-detail web arguments with a Search referrer whose value is null.
     */
    override fun navigateToUser(productId: String) {
        productDetailNav.postValue(
            WebFragmentNavArgs(
                WebFragmentArgs.ProductDetail,
                WebDestinationType.ProductDetail(productId, Referrer.Search(null))
            )
        )
    }
}
