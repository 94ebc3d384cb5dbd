/*
 * Turns navigation requests from the ranking detail view model into observable events. Each
 * navigator method builds the arguments its destination needs and posts them to a private event
 * holder, which is exposed read-only as LiveData. The view model calls these methods, and a screen
 * reacts by observing the LiveData properties.
 */
package show.grip.presentation.main.discover.ranking.detail.navigator

import android.app.Application
import androidx.lifecycle.LiveData
import co.dalleno.common.grip.logger.model.PageLogReferrer
import livedata.SingleLiveEvent as ObservableValue
import show.grip.domain.model.ContentKeyWithCover
import show.grip.domain.model.UserPageTabType
import show.grip.presentation.main.discover.ranking.detail.view.GripperRankingTabDetailViewModel
import show.grip.presentation.quickcontentsplay.QuickContentsPlayNavDestFragment
import show.grip.presentation.quickcontentsplay.QuickContentsPlayNavDestFragmentArgs
import app.userpage.UserPageNavDestFragmentArgs
import extensions.call
import app.viewmodel2.BaseViewModel

class GripperRankingTabDetailViewNavigator(application: Application) :
    BaseViewModel(application),
    GripperRankingTabDetailViewModel.GripperRankingTabDetailNavigator {

    private val closeEvent = ObservableValue<Any>()
    val closeEventLive: LiveData<Any> = closeEvent

    private val playEvent = ObservableValue<QuickContentsPlayNavDestFragmentArgs>()
    val playEventLive: LiveData<QuickContentsPlayNavDestFragmentArgs> = playEvent

    private val navigateEvent = ObservableValue<UserPageNavDestFragmentArgs>()
    val navigateEventLive: LiveData<UserPageNavDestFragmentArgs> = navigateEvent

    override fun openUserPage(userId: String, initialTab: UserPageTabType) {
        // postValue lets this be reached from any thread, including the Rx subscriber in
        // subscribeLive that calls openPlay.
        navigateEvent.postValue(
            UserPageNavDestFragmentArgs(
                userId = userId,
                userPageTabType = initialTab,
            )
        )
    }

    override fun openPlay(contentKeyWithCover: ContentKeyWithCover) {
        // The referrer page name is the same one used for ranking click logs in the view model.
        // The trailing nulls and flag are passed to Param by position.
        playEvent.postValue(
            QuickContentsPlayNavDestFragmentArgs(
                param = QuickContentsPlayNavDestFragment.Param(
                    contentKeyWithCover,
                    null,
                    null,
                    null,
                    PageLogReferrer.Page("sellerRankingList", null),
                    true,
                )
            )
        )
    }

    override fun close() {
        closeEvent.call()
    }
}
