/*
 * Turns ContentExhibitionNavigator calls into single-shot LiveData events that the hosting
 * fragment observes and performs as navigation. It has no state of its own apart from these event
 * holders. Each method only builds the destination arguments and emits them.
 */
package show.grip.presentation.contentexhibition

import android.app.Application
import co.dalleno.common.grip.logger.model.PageLogReferrer
import livedata.SingleLiveEvent as ObservableValue
import extensions.call as sendEvent
import app.common2.setOrPostValue
import show.grip.domain.model.ContentKeyWithCover
import show.grip.domain.model.Referrer
import show.grip.domain.model.UserPageTabType
import show.grip.domain.model.WebDestinationType
import show.grip.presentation.contentexhibition.ContentExhibitionViewModel.ContentExhibitionNavigator
import show.grip.presentation.exhibitioncontentsplay.ExhibitionContentsPlayNavDestFragment
import show.grip.presentation.exhibitioncontentsplay.ExhibitionContentsPlayNavDestFragmentArgs
import show.grip.presentation.web.fullscreen.WebFragmentArgs
import app.userpage.UserPageNavDestFragmentArgs
import app.viewmodel2.BaseViewModel
import app.rx.adapter.WebFragmentNavArgs

class ContentExhibitionNavigatorViewModel(application: Application) :
    BaseViewModel(application),
    ContentExhibitionNavigator {
    val closeEvent: ObservableValue<Any> = ObservableValue()
    val cartEvent: ObservableValue<WebFragmentNavArgs> = ObservableValue()
    val userPageEvent: ObservableValue<UserPageNavDestFragmentArgs> = ObservableValue()
    val contentExhibitionPlayEvent: ObservableValue<ExhibitionContentsPlayNavDestFragmentArgs> = ObservableValue()

    override fun goBack(): Unit = closeEvent.sendEvent()

    /**
     * Builds a page referrer from a fixed page name and the content id as text, so contentId 42
     * gives ("content.exhibition", "42"). That referrer, the initial content and the title go into
     * the play screen's Param.
     */
    override fun openContent(contentId: Long, initialContent: ContentKeyWithCover, title: String?) {
        val pageLogReferrer = PageLogReferrer.Page(
            "content.exhibition",
            contentId.toString(),
        )
        val contentParam = ExhibitionContentsPlayNavDestFragment.Param(
            initialContent,
            title,
            contentId,
            pageLogReferrer,
        )
        val args = ExhibitionContentsPlayNavDestFragmentArgs(contentParam)
        contentExhibitionPlayEvent.setOrPostValue(args)
    }

    /**
     * postValue hands the value to the main thread later, so it may be called off the main thread.
     * If two values are posted before delivery, only the last one arrives.
     */
    override fun openCart() {
        cartEvent.postValue(
            WebFragmentNavArgs(
                WebFragmentArgs.Cart,
                WebDestinationType.Cart(Referrer.None)
            )
        )
    }

    /**
     * Opens the user page for userId, always on the HOME tab.
     */
    override fun openLink(userId: String) {
        val userPageFragmentArgs = UserPageNavDestFragmentArgs(userId, UserPageTabType.HOME)
        userPageEvent.postValue(userPageFragmentArgs)
    }
}
