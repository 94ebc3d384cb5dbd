package show.grip.presentation.search.home

import analytics.AnalyticsEvent
import analytics.LogEvent
import android.app.Application
import androidx.lifecycle.LifecycleHandle
import androidx.lifecycle.MutableLiveData
import app.analytics2.GripLogger
import app.main.navigation.UserActionViewModel
import app.scheme.viewmodel.SchemeViewModel
import app.usecase.BannerStatisticsUseCase
import app.usecase.GetSearch
import app.usecase.SearchHistoryUseCase
import app.usecase.SearchInitialUseCase
import app.usecase.SearchResetUseCase
import app.usecase.SearchUseCase
import app.viewmodel2.BaseViewModel
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import error.message.ThrowableMessageMapper
import show.grip.domain.model.ContentKeyWithCover
import show.grip.domain.model.MyHistoryPageTabType
import show.grip.domain.model.Referrer
import show.grip.domain.model.UserPageTabType

/**
 * Search home screen: holds the search use cases, the screen's shared and navigator view models,
 * the loading flag its reset/load tasks clear, and logs its clicks under the "search" page.
 *
 * Built by `app.di.SearchHomeFactory` in the order given there; the factory's fourth slot
 * (`SearchUseCase3`) and its auto-play slot stand nowhere and are not taken here. Its factory
 * interface waits on `SearchHomeNavigatorViewModel` (out on the quick-play destination).
 */
class SearchHomeViewModel(
    application: Application,
    val searchResetUseCase: SearchResetUseCase,
    val searchInitialUseCase: SearchInitialUseCase,
    val getSearch: GetSearch,
    val searchHistoryUseCase: SearchHistoryUseCase,
    val errorMapper: ThrowableMessageMapper,
    val logger: GripLogger,
    val searchUseCase: SearchUseCase,
    val bannerStatisticsUseCase: BannerStatisticsUseCase,
    val userActionViewModel: UserActionViewModel,
    val sharedViewModel: SearchHomeSharedViewModel,
    val errorSink: CommonBrabeLiaViewModel,
    val schemeViewModel: SchemeViewModel,
    val navigator: SearchHomeNavigator,
    val lifecycleHandle: LifecycleHandle,
) : BaseViewModel(application) {

    /** Destinations the search home screen opens; [SearchHomeNavigatorViewModel] posts each one. */
    interface SearchHomeNavigator {
        fun showHistory(initialTab: MyHistoryPageTabType)
        fun openQuickContentsPlay(userId: String, initialContent: ContentKeyWithCover)
        fun openById(id: Long)
        fun openUserPage(userId: String, userPageTabType: UserPageTabType)
        fun openProductDetail(productId: String, referrer: Referrer)
    }

    /** True while a reset or load runs; its tasks set it back to false when they end. */
    val loading = MutableLiveData<Boolean>()

    /** Logs a click on the search page: section, item and the optional event parameters. */
    fun logClick(section: String, item: String, eventLog: AnalyticsEvent?) {
        logger.logClick(LogEvent("search", section, item, eventLog))
    }
}
