/*
 * Turns navigator calls from the reviews view model into observable events that the producer
 * reviews fragment maps to navigation actions. Each override posts one value on one event, and the
 * fragment's observer for that event makes the move.
 */
package show.grip.presentation.producerreviews

import android.app.Application
import extensions.fire
import livedata.SingleLiveEvent as ObservableValue
import app.review.navigation.ReviewHistoryNavDestFragmentArgs as ReviewHistoryFragmentArgs
import show.grip.domain.model.Referrer
import show.grip.domain.model.WebDestinationType
import show.grip.presentation.comment.review.ReviewCommentNavDestFragment
import show.grip.presentation.reviewdetail.ReviewDetailNavDestFragment
import show.grip.presentation.web.fullscreen.WebFragmentArgs
import app.viewmodel2.BaseViewModel
import app.rx.adapter.WebFragmentNavArgs

class ProducerReviewsNavigatorViewModel(application: Application) :
    BaseViewModel(application), ProducerReviewsViewModel.ProducerReviewsNavigator {

    /**
     * Carries no payload; the fragment only pops the back stack when it fires.
     */
    val backEvent = ObservableValue<Any>()
    val reviewDetailEvent = ObservableValue<ReviewDetailNavDestFragment.Param>()
    val producerProfileEvent = ObservableValue<ReviewHistoryFragmentArgs>()
    val reviewCommentEvent = ObservableValue<ReviewCommentNavDestFragment.Param>()
    val webEvent = ObservableValue<WebFragmentNavArgs>()

    override fun openProfile(userId: String) {
        producerProfileEvent.postValue(ReviewHistoryFragmentArgs(userId))
    }

    /**
     * Posts to reviewCommentEvent, so the fragment navigates with ActionToReviewComment; the third
     * parameter is null.
     */
    override fun openReviewDetail(reviewId: Long, userId: String) {
        reviewCommentEvent.postValue(ReviewCommentNavDestFragment.Param(reviewId, userId, null))
    }

    override fun close() {
        backEvent.fire()
    }

    /**
     * The product id becomes a product-detail web destination, with Review as the referrer.
     */
    override fun openLink(productId: String) {
        webEvent.postValue(
            WebFragmentNavArgs(
                webFragmentArgs = WebFragmentArgs.ProductDetail,
                webDestType = WebDestinationType.ProductDetail(productId, Referrer.Review)
            )
        )
    }

    /**
     * Posts a review-detail param whose second field is null; the fragment opens it with
     * ReviewDetailNavAction.
     */
    override fun openReportScreen(reviewId: Long) {
        reviewDetailEvent.postValue(ReviewDetailNavDestFragment.Param(reviewId, null))
    }
}
