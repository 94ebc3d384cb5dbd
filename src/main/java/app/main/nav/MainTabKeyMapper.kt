/*
 * Turns a tab key from the bottom tab bar into a tab selection. It finds the tab whose type
 * ordinal equals the key, and logs a click when that tab differs from the one saved under
 * "currentTab". For the feed tab it also starts a feed load. It then returns state.selectTab's
 * result, posting the tab's ordinal to tabPosition only when that result is true.
 */
package app.main.nav

import analytics.AnalyticsEvent
import analytics.LogEvent
import androidx.lifecycle.viewModelScope
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.launch
import show.grip.domain.model.MainTabType
import show.grip.presentation.main.MainTabViewModel

class MainTabKeyMapper(
    val state: MainTabViewModel.MainTabBindingModel,
    val viewModel: MainTabViewModel,
) : Function<Int, Any> {

    override fun apply(itemKey: Int): Any {
        // Tab items are keyed by the ordinal of their tab type
        val item =
            state.tabs.firstOrNull { it.mainTabType.ordinal == itemKey } ?: error("Required value was null.")
        // Compared by equality with the saved TabItem; a missing saved entry gives null, so any
        // found tab counts as a different tab.
        val isSameTab =
            state.tabState.savedStateHandle.get<MainTabViewModel.TabItem>("currentTab") == item

        // The destination tab's name sent in the analytics event; tab types not listed here log an
        // empty string.
        val logParam = when (item.mainTabType) {
            MainTabType.DISCOVER -> "home"
            MainTabType.STORE -> "store"
            MainTabType.FEED -> "feed"
            MainTabType.MY_PAGE -> "my"
            MainTabType.GALNOTO -> "broadcast"
            else -> ""
        }

        if (!isSameTab) {
            // Page name of the tab that is being left
            val logCurrentTab = when (state.tabState.savedStateHandle.get<MainTabViewModel.TabItem>("currentTab")?.mainTabType) {
                MainTabType.DISCOVER -> "home"
                MainTabType.STORE -> "store"
                MainTabType.FEED -> "following"
                MainTabType.MY_PAGE -> "my"
                MainTabType.GALNOTO -> "broadcast"
                else -> {
                    null
                }
            }

            // Nothing is logged when no tab was saved or the saved tab's type has no page name.
            logCurrentTab?.let {
                viewModel.gripLogger.logClick(
                    LogEvent(
                        page = logCurrentTab,
                        section = "bottom.tab",
                        item = "bottom.tab",
                        eventLog = AnalyticsEvent(
                            tabItemType = logParam,
                        )
                    )
                )
            }

        }

        if (item.mainTabType == MainTabType.FEED) {
            // The load runs asynchronously in viewModelScope, so apply returns before it finishes
            // and it is cancelled if the view model is cleared.
            viewModel.viewModelScope.launch { viewModel.loadFeedTab() }
        }
        // A stored tab also moves the pager to its page (the pager follows tabPosition).
        return state.selectTab(
            tabItem = item,
        ).also { selected -> if (selected) state.tabPosition.postValue(item.mainTabType.ordinal) }
    }
}
