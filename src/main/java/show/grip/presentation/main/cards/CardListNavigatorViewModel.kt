/*
 * Turns card-list navigation callbacks into posted events. Each CardListNavigator override builds
 * the argument object for one destination and posts it on its own observable field, for an
 * observer to navigate with. No state beyond these event fields is kept, and none of the methods
 * navigates by itself.
 */
package show.grip.presentation.main.cards

import android.app.Application
import co.dalleno.common.grip.logger.model.PageLogReferrer
import livedata.SingleLiveEvent as ObservableValue
import app.main.navigation.StoryListNavigateModel
import app.story.domain.StoryType
import app.review.navigation.ReviewHistoryNavDestFragmentArgs as ReviewHistoryFragmentArgs
import show.grip.domain.model.ContentKeyWithCover
import show.grip.domain.model.Referrer
import show.grip.domain.model.UserPageTabType
import show.grip.domain.model.WebDestinationType
import show.grip.presentation.comment.review.ReviewCommentNavDestFragment
import show.grip.presentation.quickcontentsplay.QuickContentsPlayNavDestFragment
import show.grip.presentation.quickcontentsplay.QuickContentsPlayNavDestFragmentArgs
import show.grip.presentation.reviewdetail.ReviewDetailNavDestFragment
import show.grip.presentation.web.fullscreen.WebFragmentArgs
import app.userpage.UserPageNavDestFragmentArgs
import app.viewmodel2.BaseViewModel
import app.rx.adapter.WebFragmentNavArgs

class CardListNavigatorViewModel(application: Application) : BaseViewModel(application), CardListViewModel.CardListNavigator {
    val userPageEvent = ObservableValue<UserPageNavDestFragmentArgs>()
    val followContentsPlayEvent = ObservableValue<FollowContentsPlayNavDestArgs>()
    val userEvent = ObservableValue<ReviewHistoryFragmentArgs>()
    val reviewDetailEvent = ObservableValue<ReviewDetailNavDestFragment.Param>()
    val reviewCommentEvent = ObservableValue<ReviewCommentNavDestFragment.Param>()
    val quickContentsPlayEvent = ObservableValue<QuickContentsPlayNavDestFragmentArgs>()
    val productDetailEvent = ObservableValue<WebFragmentNavArgs>()

    /**
     * Only onSchemeReceived posts to this field, and it carries a story-list model, not web
     * fragment arguments.
     */
    val webEvent = ObservableValue<StoryListNavigateModel>()

    /**
     * A null scheme is passed through unchanged, so StoryListNavigateModel must handle a missing
     * value. The card list's stories are the followed users' ones, hence the Followee list code.
     */
    override fun onSchemeReceived(schemeValue: String?) {
        webEvent.postValue(StoryListNavigateModel(schemeValue, StoryType.Followee.value))
    }

    override fun onUserClicked(userId: String) {
        userEvent.postValue(ReviewHistoryFragmentArgs(userId))
    }

    /**
     * A review click opens the comment screen, not the detail screen; its third argument is left
     * null. The review detail is reached through onIdSelected instead.
     */
    override fun onReviewClicked(reviewId: Long, userId: String) {
        reviewCommentEvent.postValue(ReviewCommentNavDestFragment.Param(reviewId, userId, null))
    }

    override fun onUserPageTabOpened(userId: String, userPageTabType: UserPageTabType) {
        userPageEvent.postValue(UserPageNavDestFragmentArgs(userId, userPageTabType))
    }

    /**
     * The page referrer is built from the caller's pageId. Of the four values passed after the
     * content key, three are null and the flag is true.
     */
    override fun onContentCoverClicked(pageId: String, contentKeyWithCover: ContentKeyWithCover) {
        quickContentsPlayEvent.postValue(
            QuickContentsPlayNavDestFragmentArgs(
                QuickContentsPlayNavDestFragment.Param(
                    contentKeyWithCover,
                    null,
                    null,
                    null,
                    PageLogReferrer.Page(pageId, null),
                    true,
                )
            )
        )
    }

    /**
     * Product pages open through the web fragment, with ProductDetail chosen both as the fragment
     * arguments and as the destination type that carries the id and referrer.
     */
    override fun onNavigateToPage(productId: String, referrer: Referrer) {
        productDetailEvent.postValue(WebFragmentNavArgs(
            WebFragmentArgs.ProductDetail,
            WebDestinationType.ProductDetail(productId, referrer),
        ))
    }

    /**
     * pageId becomes the productId and may be null. Unlike onContentCoverClicked, the referrer
     * here is always the fixed "home" page, whatever pageId is.
     */
    override fun onContentClicked(pageId: String?, contentKeyWithCover: ContentKeyWithCover) {
        followContentsPlayEvent.postValue(
            FollowContentsPlayNavDestArgs(
                param = FollowContentsPlayNavDestFragment.Param(
                    initialContent = contentKeyWithCover,
                    productId = pageId,
                    referrer = PageLogReferrer.Page("home", null),
                )
            )
        )
    }

    /**
     * The selected id is used as the review id, with the second detail parameter left null.
     */
    override fun onIdSelected(id: Long) {
        reviewDetailEvent.postValue(ReviewDetailNavDestFragment.Param(id, null))
    }
}
