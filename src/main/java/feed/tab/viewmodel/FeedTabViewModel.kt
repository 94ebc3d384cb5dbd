/*
 * Backs the feed tab screen by building one pager page per ResourceIds2 entry, tracking which page
 * is selected and turning clicks into one-shot navigation events. Cart and notification badge
 * counts are combined into a title state that refreshes whenever either source emits. The selected
 * index is written both by onPageSelected and by the shared view model's page events. That index
 * decides which tab analytics and the cart referrer refer to. Every coroutine launched here shares
 * one handler that logs failures.
 */
package feed.tab.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics2.GripLogger
import analytics.AnalyticsEvent
import analytics.LogEvent
import app.domain.entry.ResourceIds2
import app.feed.actions.FeedActions
import app.feed.state.FeedNavigationEvent
import app.feed.state.FeedTabState
import app.feed.state.FeedTitleState
import app.usecase.GetShoppingCountUseCase
import app.usecase.executeUnitAsFlow
import co.dalleno.common.ui.widget.viewpager.adapter.FragmentInfo
import co.dalleno.feed.ui.following.fragment.RallaVexListFragment
import co.dalleno.feed.ui.recommend.fragment.FeedRecommendListFragment
import co.dalleno.feed.ui.tab.viewmodel.FeedTabSharedViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.asFlow
import notification.domain.NotificationBadgeCount
import show.grip.domain.model.Referrer
import timber.log.Timber

class FeedTabViewModel(
    private val context: Context,
    private val getCartCount: GetShoppingCountUseCase,
    private val notificationBadgeCount: NotificationBadgeCount,
    private val gripLogger: GripLogger,
    private val feed: FeedActions,
    sharedViewModel: FeedTabSharedViewModel,
) : ViewModel(), FeedTabEventReceiver {

    /**
     * Filled once in init and not changed afterwards.
     */
    private val mutableUiState = MutableStateFlow(FeedTabState())
    val uiState: StateFlow<FeedTabState> = mutableUiState.asStateFlow()

    private val mutableCartCount: MutableStateFlow<FeedTitleState> = MutableStateFlow(FeedTitleState())
    val cartCount: StateFlow<FeedTitleState> =
        mutableCartCount.asStateFlow()

    /**
     * Holds a position into tabs, so 0 is the first enum entry.
     */
    private val mutableSelectedIndex = MutableStateFlow(0)
    val selectedIndex: StateFlow<Int> = mutableSelectedIndex.asStateFlow()

    /**
     * The extra slot with DROP_OLDEST means tryEmit never suspends or fails. A lagging collector
     * loses the unread event to a newer one, and with no collector nothing is kept.
     */
    private val eventChannel = MutableSharedFlow<FeedNavigationEvent>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    val events: SharedFlow<FeedNavigationEvent> = eventChannel.asSharedFlow()

    /**
     * Enum declaration order fixes page order, so a page index equals its entry's ordinal.
     */
    private val tabs = ResourceIds2.entries.toList()

    private val errorHandler: CoroutineExceptionHandler =
        CoroutineExceptionHandler { _, e ->
            Timber.tag("FeedTabView")
            Timber.e(e)
        }

    init {
        viewModelScope.launch(errorHandler) {
            // combine emits only after both sources have emitted once, then recomputes on each new
            // value; cart 3 with badge null gives FeedTitleState(3, 0).
            getCartCount.executeUnitAsFlow()
                .asFlow()
                .combine(notificationBadgeCount.observeBadgeCount()) { cartCount, badgeCount ->
                    // No badge count yet reads as none.
                    mutableCartCount.value = FeedTitleState(cartCount, badgeCount ?: 0L)
                }.collect()
        }
        viewModelScope.launch(errorHandler) {
            // Pages must be ResourceIds2, whose ordinal matches the tabs order; unlike
            // onPageSelected, this path logs no click.
            sharedViewModel.eventsFlow.onEach { page ->
                mutableSelectedIndex.value = (page as ResourceIds2).ordinal
            }.collect()
        }
        // Built synchronously, so uiState already holds pages and titles, in matching order,
        // before anything collects it.
        mutableUiState.value = FeedTabState(
            tabs.map {
                // Uses the key's hash as a Long id; only RECOMMEND gets the recommend fragment,
                // and every other tab gets RallaVexListFragment.
                FragmentInfo(
                    it.key.hashCode().toLong(),
                    null,
                    if (it == ResourceIds2.RECOMMEND) {
                        FeedRecommendListFragment::class.java
                    } else {
                        RallaVexListFragment::class.java
                    },
                )
            },
            tabs.map { context.getString(it.titleResId) },
        )
    }

    fun onViewCreated() {
        viewModelScope.launch(errorHandler) {
            // An index outside tabs skips the view log.
            val tab = tabs.getOrNull(mutableSelectedIndex.value) ?: return@launch
            // Only the FOLLOWING tab reads a view mode, and it waits for its first emission; other
            // tabs log a null filter mode.
            val mode = if (tab == ResourceIds2.FOLLOWING) feed.getFollowingViewMode().first() else null
            gripLogger.logView(
                LogEvent(
                    page = "following",
                    eventLog = AnalyticsEvent(
                        tabId = tab.key,
                        filterMode = mode?.code,
                    ),
                )
            )
        }
    }

    override fun onCartClicked() {
        val index = mutableSelectedIndex.value
        // An out-of-range index falls back to RECOMMEND, which yields the FeedRecommend referrer.
        val tab = tabs.getOrNull(index) ?: ResourceIds2.RECOMMEND
        val referrer = when(tab) {
            ResourceIds2.FOLLOWING -> Referrer.RallaVex
            else -> Referrer.FeedRecommend
        }
        eventChannel.tryEmit(FeedNavigationEvent.NavigateToCart(referrer))
    }

    override fun onSearchClicked() {
        eventChannel.tryEmit(FeedNavigationEvent.NavigateToSearch)
    }

    override fun onPageSelected(position: Int) {
        // Compared before assigning, so reselecting the current page, e.g. 1 when already 1, logs
        // no click.
        val isChanged = mutableSelectedIndex.value != position
        mutableSelectedIndex.value = position
        if (isChanged) {
            viewModelScope.launch(errorHandler) {
                // Uses the position argument, not the shared index, which may change before this
                // runs.
                val tab = tabs.getOrNull(position) ?: return@launch
                val mode = if (tab == ResourceIds2.FOLLOWING) feed.getFollowingViewMode().first() else null
                gripLogger.logClick(
                    LogEvent(
                        page = "following",
                        section = "top",
                        item = "tab",
                        eventLog = AnalyticsEvent(
                            tabId = tab.key,
                            filterMode = mode?.code,
                        ),
                    )
                )
            }
        }
    }

    /**
     * Same buffered path as the other click handlers, so it is lost when nothing is collecting
     * events.
     */
    override fun onNotificationClicked() {
        eventChannel.tryEmit(FeedNavigationEvent.NavigateToNotification)
    }
}
