/*
 * Turns the content-list callbacks into navigation events that a screen observes. A profile tap
 * becomes user-page arguments. A content tap becomes play-screen arguments, which carry the first
 * content, the tag name and a page-log referrer.
 */
package show.grip.presentation.tagcontents

import android.app.Application
import app.common2.setOrPostValue
import app.userpage.UserPageNavDestFragmentArgs
import app.viewmodel2.BaseViewModel
import co.dalleno.common.grip.logger.model.PageLogReferrer
import livedata.SingleLiveEvent as ObservableValue
import show.grip.domain.model.ContentKeyWithCover
import show.grip.domain.model.UserPageTabType
import show.grip.presentation.tagcontentsplay.TagContentsPlayNavDestFragment
import show.grip.presentation.tagcontentsplay.TagContentsPlayNavDestFragmentArgs

class TagContentsNavigatorViewModel(application: Application) :
    BaseViewModel(application), TagContentsViewModel.ContentsNavigator {
    /**
     * Emits the arguments for the user page opened by openProfile.
     */
    val userPageEvent = ObservableValue<UserPageNavDestFragmentArgs>()

    /**
     * Emits the arguments for the tag-contents play screen.
     */
    val playNavigationEvent = ObservableValue<TagContentsPlayNavDestFragmentArgs>()

    /**
     * A row's user tap opens that user page, always on the HOME tab.
     */
    override fun openProfile(userId: String) {
        // postValue lets this run off the main thread, but observers receive the value later, on
        // the main thread.
        userPageEvent.postValue(
            UserPageNavDestFragmentArgs(userId, UserPageTabType.HOME)
        )
    }

    /**
     * tagName may be null and is passed through as is. The referrer always names page
     * "content.tag", with umaId as text as its id; for example, umaId 42 gives referrerId "42".
     */
    override fun onContentClick(umaId: Long, initialContent: ContentKeyWithCover, tagName: String?) {
        playNavigationEvent.setOrPostValue(
            TagContentsPlayNavDestFragmentArgs(
                TagContentsPlayNavDestFragment.Param(
                    initialContent,
                    tagName,
                    umaId,
                    referrer = PageLogReferrer.Page(
                        referrerPage = "content.tag",
                        referrerId = "$umaId",
                    ),
                )
            )
        )
    }
}
