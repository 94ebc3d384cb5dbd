/*
 * Turns navigation requests from the list view model into observable events: each Navigator method
 * posts a value that a screen observes, so the navigation itself runs where a NavController is
 * available. It keeps no state besides the three event holders.
 */
package show.grip.presentation.followinguserlist

import android.app.Application
import co.dalleno.common.grip.logger.model.PageLogReferrer
import extensions.call as send
import livedata.SingleLiveEvent as ObservableValue
import show.grip.domain.model.ContentKeyWithCover
import show.grip.presentation.quickcontentsplay.QuickContentsPlayNavDestFragment
import show.grip.presentation.quickcontentsplay.QuickContentsPlayNavDestFragmentArgs
import app.userpage.UserPageNavDestFragmentArgs
import app.viewmodel2.BaseViewModel

class FollowingUserListNavigatorViewModel(application: Application) :
    BaseViewModel(application),
    FollowingUserListViewModel.Navigator {

    val profileEvent = ObservableValue<UserPageNavDestFragmentArgs>()
    val dismissEvent = ObservableValue<Any>()
    val playEvent = ObservableValue<QuickContentsPlayNavDestFragmentArgs>()

    /**
     * Builds play arguments for the chosen content, with three options left null, a referrer page
     * labelled "following" with no detail, and true as the last flag.
     */
    override fun openContent(content: ContentKeyWithCover) {
        val param = QuickContentsPlayNavDestFragment.Param(
            content,
            null,
            null,
            null,
            PageLogReferrer.Page(
                "following",
                null
            ),
            true
        )
        playEvent.postValue(QuickContentsPlayNavDestFragmentArgs(param))
    }

    override fun close() {
        // Sends an event with no payload; only its arrival matters, and the fragment reacts by
        // popping the back stack.
        dismissEvent.send()
    }

    override fun openUserProfile(userId: String) {
        profileEvent.postValue(UserPageNavDestFragmentArgs(userId))
    }
}
