/*
 * Turns the list's navigation requests into argument objects and posts them on two observable
 * values, one for the content play screen and one for the user page, for an observer to navigate
 * with.
 */
package show.grip.presentation.contents.user

import android.app.Application
import co.dalleno.common.grip.logger.model.PageLogReferrer
import livedata.SingleLiveEvent as ObservableValue
import show.grip.domain.model.ContentKeyWithCover
import show.grip.domain.model.OpenProfileWebCallbackData
import show.grip.presentation.usercontentsplay.UserContentsPlayNavDestFragment
import show.grip.presentation.usercontentsplay.UserContentsPlayNavDestFragmentArgs
import app.userpage.UserPageNavDestFragmentArgs
import app.viewmodel2.BaseViewModel

class ContentsUserViewModel(application: Application) : BaseViewModel(application), UserContentsViewModel.UserContentsNavigator {

    val userPageArgs = ObservableValue<UserPageNavDestFragmentArgs>()
    val playArgs = ObservableValue<UserContentsPlayNavDestFragmentArgs>()

    override fun openContentPlay(userId: String, initialContent: ContentKeyWithCover) {
        // The referrer pairs the page name "profile.contentList" with the id of the user whose
        // list is shown.
        val referrerPage = PageLogReferrer.Page("profile.contentList", userId)
        val desc = UserContentsPlayNavDestFragment.Param(initialContent, userId, referrerPage)
        playArgs.postValue(UserContentsPlayNavDestFragmentArgs(desc))
    }

    override fun openProfile(param: OpenProfileWebCallbackData.Param) {
        // Only the user id and the tab are carried over from the callback parameter.
        userPageArgs.postValue(UserPageNavDestFragmentArgs(param.userId, param.tab))
    }
}
