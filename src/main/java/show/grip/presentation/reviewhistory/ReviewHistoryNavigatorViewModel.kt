/*
 * Turns the review-history screen's navigation requests into one-shot events, which
 * ReviewHistoryNavDestFragment observes and carries out with NavController. The fragment holds
 * this view model at activity scope and passes it into the history view model as its
 * ReviewHistoryNavigator. The history view model then calls these methods, and the fragment reacts
 * to each posted value.
 */
package show.grip.presentation.reviewhistory

import android.app.Application
import livedata.SingleLiveEvent as ObservableValue
import show.grip.domain.model.Referrer
import show.grip.domain.model.WebDestinationType
import show.grip.presentation.comment.review.ReviewCommentNavDestFragment
import show.grip.presentation.reviewdetail.ReviewDetailNavDestFragment
import show.grip.presentation.web.fullscreen.WebFragmentArgs
import extensions.fire
import app.viewmodel2.BaseViewModel
import app.rx.adapter.WebFragmentNavArgs

class ReviewHistoryNavigatorViewModel(application: Application) : BaseViewModel(application), ReviewHistoryViewModel.ReviewHistoryNavigator {

    val closeEvent = ObservableValue<Any>()
    val reviewDetailEvent = ObservableValue<ReviewDetailNavDestFragment.Param>()
    val commentEvent = ObservableValue<ReviewCommentNavDestFragment.Param>()
    val productEvent = ObservableValue<WebFragmentNavArgs>()

    override fun openReview(id: Long) {
        // The second Param value is null, so the detail screen opens with only the review id.
        reviewDetailEvent.postValue(ReviewDetailNavDestFragment.Param(id, null))
    }

    override fun openReply(id: Long, reviewerId: String) {
        // The reply screen gets the review id and reviewer id, with no parent comment set.
        commentEvent.postValue(ReviewCommentNavDestFragment.Param(id, reviewerId, null))
    }

    override fun goBack() =
        closeEvent.fire()

    /**
     * Opens the store product page in a WebFragment, with Referrer.Store.
     */
    override fun openProductDetail(productId: String) {
        // The product id goes only into the destination type, and the first argument selects the
        // product-detail web page.
        productEvent.postValue(WebFragmentNavArgs(WebFragmentArgs.ProductDetail, WebDestinationType.ProductDetail(productId, Referrer.Store)))
    }

}
