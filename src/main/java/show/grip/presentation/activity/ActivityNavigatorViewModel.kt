/*
 * Implements the notice screen's navigator by turning each callback into a single-shot event that
 * screens observe. Most callbacks post an event with no value. Tab and content selections post
 * typed navigation arguments instead. Events posted while no observer is active are delivered or
 * dropped according to SingleLiveEvent, not this class.
 */
package show.grip.presentation.activity

import android.app.Application
import co.dalleno.common.grip.logger.model.PageLogReferrer
import extensions.post as postValue
import livedata.SingleLiveEvent as ObservableValue
import app.nav.history.MyHistoryNavDestFragmentArgs as MyHistoryDestination
import show.grip.domain.model.ContentKeyWithCover
import show.grip.domain.model.MyHistoryPageTabType
import show.grip.domain.model.UserPageTabType
import show.grip.presentation.quickcontentsplay.QuickContentsPlayNavDestFragmentArgs as QuickContentsPlayDestination
import show.grip.presentation.quickcontentsplay.QuickContentsPlayNavDestFragment
import app.userpage.UserPageNavDestFragmentArgs as UserPageDestination
import app.callbacks3.EditProfileNavArgs as UserProfileDestination
import app.viewmodel2.BaseViewModel as BaseAndroidViewModel

class ActivityNavigatorViewModel(application: Application) : BaseAndroidViewModel(application),
    NoticeFilterViewModel.NoticeNavigator {

    val rateAppEvent = ObservableValue<Any>()

    val logoutEvent = ObservableValue<Any>()

    val userProfileEvent =
        ObservableValue<UserProfileDestination>()

    val userPageEvent = ObservableValue<UserPageDestination>()

    val searchEvent = ObservableValue<Any>()

    val dismissEvent = ObservableValue<Any>()

    val myHistoryEvent =
        ObservableValue<MyHistoryDestination>()

    val quickContentsPlayEvent =
        ObservableValue<QuickContentsPlayDestination>()

    /**
     * Closing is reported as rateAppEvent, which the host fragment handles by navigating up.
     */
    override fun onClose() {
        rateAppEvent.postValue()
    }

    override fun onSearchClicked() {
        searchEvent.postValue()
    }

    /**
     * The notifications click posts logoutEvent, which the host fragment handles by finishing the
     * activity.
     */
    override fun onNotificationsClicked() {
        logoutEvent.postValue()
    }

    override fun onUserTabSelected(userId: String, initialTab: UserPageTabType) {
        userPageEvent.postValue(
            UserPageDestination(
                userId,
                initialTab
            )
        )
    }

    override fun onMyHistoryTabSelected(initialTab: MyHistoryPageTabType) {
        myHistoryEvent.postValue(
            MyHistoryDestination(
                initialTab
            )
        )
    }

    /**
     * Wraps the chosen content in quick-play arguments with a page referrer named activity; the
     * three nulls and the true flag are passed as given.
     */
    override fun onContentSelected(content: ContentKeyWithCover) {
        quickContentsPlayEvent.postValue(
            QuickContentsPlayDestination(
                QuickContentsPlayNavDestFragment.Param(
                    content,
                    null,
                    null,
                    null,
                    PageLogReferrer.Page("activity", null),
                    true
                )
            )
        )
    }

    /**
     * Back posts dismissEvent, which the host fragment handles by popping the back stack.
     */
    override fun onBack() {
        dismissEvent.postValue()
    }
}
