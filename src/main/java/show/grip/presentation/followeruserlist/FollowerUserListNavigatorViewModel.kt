/*
 * Receives navigation requests from FollowingUsersViewModel through its Navigator interface and
 * turns each one into a value posted on one of three observable streams. The fragment observes the
 * profile and close streams and does the actual navigation.
 */
package show.grip.presentation.followeruserlist

import android.app.Application
import co.dalleno.common.grip.logger.model.PageLogReferrer
import app.common2.EventUtils
import livedata.SingleLiveEvent as ObservableValue
import show.grip.domain.model.ContentKeyWithCover
import show.grip.presentation.quickcontentsplay.QuickContentsPlayNavDestFragment
import show.grip.presentation.quickcontentsplay.QuickContentsPlayNavDestFragmentArgs
import app.userpage.UserPageNavDestFragmentArgs
import app.viewmodel2.BaseViewModel

class FollowerUserListNavigatorViewModel(app: Application) : BaseViewModel(app), FollowingUsersViewModel.Navigator {

    val userSelectedEvents = ObservableValue<UserPageNavDestFragmentArgs>()

    val closeEvents = ObservableValue<Any>()

    val playRequestEvents = ObservableValue<QuickContentsPlayNavDestFragmentArgs>()

    override fun openContent(content: ContentKeyWithCover) {
        // Playback opened from here carries a page referrer named following.
        val logReferrer = PageLogReferrer.Page("following", null)
        val param = QuickContentsPlayNavDestFragmentArgs(
            QuickContentsPlayNavDestFragment.Param(content, null, null, null, logReferrer, true)
        )
        playRequestEvents.postValue(param)
    }

    override fun close() {
        // closeEvents carries no meaningful payload, and observers only react to its firing.
        EventUtils.call(closeEvents)
    }

    override fun openProfile(userId: String) {
        // Only the user id is set, so the userPageTabType the fragment reads keeps the args
        // class's own value.
        val param = UserPageNavDestFragmentArgs(userId)
        userSelectedEvents.postValue(param)
    }
}
