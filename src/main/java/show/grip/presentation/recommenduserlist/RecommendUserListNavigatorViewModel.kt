/*
 * Implements the list's Navigator callbacks by posting values to one-shot observable events, which
 * the hosting fragment turns into navigation. It holds no other state. The values are posted
 * rather than set, so the callbacks can be called from any thread.
 */
package show.grip.presentation.recommenduserlist

import android.app.Application
import co.dalleno.common.grip.logger.model.PageLogReferrer
import extensions.post
import livedata.SingleLiveEvent as ObservableValue
import show.grip.domain.model.ContentKeyWithCover
import show.grip.presentation.quickcontentsplay.QuickContentsPlayNavDestFragment
import show.grip.presentation.quickcontentsplay.QuickContentsPlayNavDestFragmentArgs
import app.userpage.UserPageNavDestFragmentArgs
import app.viewmodel2.BaseViewModel

class RecommendUserListNavigatorViewModel(application: Application) : BaseViewModel(application),
    RecommendUserListViewModel.Navigator {
    val userEvent = ObservableValue<UserPageNavDestFragmentArgs>()
    val signInRequest = ObservableValue<Any>()
    val playEvent = ObservableValue<QuickContentsPlayNavDestFragmentArgs>()

    /**
     * Wraps the selected content in play arguments tagged with a fixed page referrer. No fragment
     * shown observes playEvent.
     */
    override fun onCoverSelected(content: ContentKeyWithCover) {
        playEvent.postValue(
            QuickContentsPlayNavDestFragmentArgs(
                QuickContentsPlayNavDestFragment.Param(
                    content,
                    null,
                    null,
                    null,
                    PageLogReferrer.Page("recommend_channel", null),
                    true
                )
            )
        )
    }

    /**
     * Posted as a sign-in request, which the fragment answers by navigating to the sign-in
     * destination.
     */
    override fun closeScreen() {
        signInRequest.post()
    }

    /**
     * Only the user id is passed here. The fragment reads the tab type from these args when it
     * builds its navigation action.
     */
    override fun openUserProfile(userId: String) {
        userEvent.postValue(UserPageNavDestFragmentArgs(userId))
    }
}
