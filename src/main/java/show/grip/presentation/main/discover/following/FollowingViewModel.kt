package show.grip.presentation.main.discover.following

import analytics.AnalyticsEvent
import analytics.LogEvent
import android.app.Application
import androidx.lifecycle.LifecycleHandle
import androidx.lifecycle.MutableLiveData
import app.analytics2.GripLogger
import app.main.navigation.UserActionViewModel
import app.scheme.viewmodel.SchemeViewModel
import app.usecase.LoadMoreUseCase
import app.viewmodel2.BaseViewModel
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import error.message.ThrowableMessageMapper
import io.reactivex.rxjava3.kotlin.addTo
import show.grip.domain.model.ContentKeyWithCover
import show.grip.domain.model.Referrer
import show.grip.domain.model.UserPageTabType
import timber.log.Timber

/**
 * The discover "following" screen: the cards of one discover entry (followed users, their
 * contents and stories), paged through the load-more use case the fragment hands in, with the
 * click and impression logs of its sections under the page [screenName] ("following").
 *
 * Built by `app.di.FollowingFactory` in the order given there; the factory's app-scope holder,
 * cache and auto-play slots stand nowhere, and its discover-stats and content-fetch use cases are
 * read by no caller, so they are not taken here; `DiscoverSharedViewModel` is out.
 */
class FollowingViewModel(
    application: Application,
    val errorMapper: ThrowableMessageMapper,
    val logger: GripLogger,
    val pagingUseCase: LoadMoreUseCase<Unit, Any>,
    val userActionViewModel: UserActionViewModel,
    val errorSink: CommonBrabeLiaViewModel,
    val navigator: Navigator,
    val schemeViewModel: SchemeViewModel,
    val screenName: String,
    val referrer: Referrer,
    val lifecycleHandle: LifecycleHandle,
) : BaseViewModel(application) {

    /** Destinations the following screen opens; its navigator view model posts each one. */
    interface Navigator {
        fun openUserPage(userId: String, tab: UserPageTabType)
        fun openContent(originId: String?, contentKeyWithCover: ContentKeyWithCover)
        fun openStory(storyId: String)
        fun openUserStories(userId: String, sectionName: String)
    }

    interface Factory {
        fun create(
            useCase: LoadMoreUseCase<Unit, Any>,
            userActionViewModel: UserActionViewModel,
            commonToastViewModel: CommonBrabeLiaViewModel,
            navigator: Navigator,
            schemeViewModel: SchemeViewModel,
            referrer: Referrer,
            handle: LifecycleHandle,
        ): FollowingViewModel
    }

    /** The cards of the entry, as the paging use case stores them. */
    val cards = MutableLiveData<List<Any>>()

    /** True while the first page or a next page loads. */
    val loading = MutableLiveData<Boolean>()

    /** Contents whose impression has been logged; each is logged once for the life of this view model. */
    val exposedContentIds = HashSet<String>()

    init {
        pagingUseCase.observeWithLoading(Unit)
            .subscribe(cards::postValue, ::handleError)
            .addTo(disposables)
    }

    /** Loads the first page again; the stored list is replaced. */
    fun refresh() = load(true)

    /** Loads the next page, unless one is loading. */
    fun loadMore() = load(false)

    private fun load(isNew: Boolean) {
        if (loading.value == true) return
        loading.value = true
        pagingUseCase.fetch(Unit, isNew)
            .doFinally { loading.postValue(false) }
            .subscribe({}, ::handleError)
            .addTo(disposables)
    }

    /**
     * A user card's click: opens the user's home tab, then logs "user.info" under the card's view
     * id, as the user card's R8 click case does.
     */
    fun onUserClick(userId: String, viewId: String) {
        navigator.openUserPage(userId, UserPageTabType.HOME)
        trackClick(viewId, "user.info", AnalyticsEvent(userId = userId))
    }

    /** A story section's user click: opens that user's stories from the section. */
    fun showUserStories(userId: String, sectionName: String) {
        navigator.openUserStories(userId, sectionName)
    }

    /** Logs a click on this page: section, item and the optional event parameters. */
    fun trackClick(section: String, item: String, eventLog: AnalyticsEvent?) {
        logger.logClick(LogEvent(screenName, section, item, eventLog))
    }

    /** Logs a content card's impression under its view id. */
    fun trackImpression(section: String, eventLog: AnalyticsEvent?) {
        logger.logImpression(LogEvent(screenName, section, "content", eventLog))
    }

    private fun handleError(error: Throwable) {
        Timber.tag("FollowingViewModel").e(error)
        errorSink.showTopPrimaryToast(errorMapper.toMessage(error))
    }
}
