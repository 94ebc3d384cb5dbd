/*
 * Turns the review-detail screen's navigation requests into one-shot events that a hosting
 * fragment observes. Each navigator method builds the arguments for one destination and posts them
 * to its own event field. Closing fires an event that carries no data. The view model only records
 * requests and never navigates itself, so something must observe these fields for any request to
 * have an effect.
 */
package show.grip.presentation.reviewdetail

import android.app.Application
import co.dalleno.common.grip.logger.model.PageLogReferrer
import livedata.SingleLiveEvent as ObservableValue
import app.review.navigation.ReviewHistoryNavDestFragmentArgs as ReviewHistoryFragmentArgs
import show.grip.domain.model.ContentKeyWithCover
import show.grip.presentation.comment.review.ReviewCommentNavDestFragment
import show.grip.presentation.quickcontentsplay.QuickContentsPlayNavDestFragment
import show.grip.presentation.quickcontentsplay.QuickContentsPlayNavDestFragmentArgs
import app.userpage.UserPageNavDestFragmentArgs
import extensions.fire
import app.viewmodel2.BaseViewModel

class ReviewDetailNavigatorViewModel(application: Application) : BaseViewModel(application), ReviewDetailViewModel.ReviewDetailNavigator {

    val closeEvent = ObservableValue<Any>()
    val profileEvent = ObservableValue<ReviewHistoryFragmentArgs>()
    val userNavigationEvent = ObservableValue<UserPageNavDestFragmentArgs>()
    val commentEvent = ObservableValue<ReviewCommentNavDestFragment.Param>()
    val quickPlayEvent = ObservableValue<QuickContentsPlayNavDestFragmentArgs>()

    /**
     * openProfile and openUserPage both take only a userId but lead to different destinations:
     * review history here, the user page below.
     */
    override fun openProfile(userId: String) {
        profileEvent.postValue(ReviewHistoryFragmentArgs(userId))
    }

    override fun openQuickPlay(contentKeyWithCover: ContentKeyWithCover) {
        // Quick play is built from the content key alone. The three nulls leave those Param fields
        // unset, the referrer is the "review" page with no further detail, and the last flag is
        // passed as true.
        quickPlayEvent.postValue(QuickContentsPlayNavDestFragmentArgs(QuickContentsPlayNavDestFragment.Param(contentKeyWithCover, null, null, null, PageLogReferrer.Page("review", null), true)))
    }

    override fun goBack() = closeEvent.fire()

    override fun openUserPage(userId: String) {
        userNavigationEvent.postValue(UserPageNavDestFragmentArgs(userId))
    }

    /**
     * The argument order changes: Param takes reviewId, then reviewerId, then parentId. A null
     * parentId is passed through unchanged.
     */
    override fun openComment(reviewId: Long, parentId: Long?, reviewerId: String) {
        commentEvent.postValue(ReviewCommentNavDestFragment.Param(reviewId, reviewerId, parentId))
    }

}
