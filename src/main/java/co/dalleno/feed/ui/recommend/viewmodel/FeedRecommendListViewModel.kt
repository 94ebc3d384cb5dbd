package co.dalleno.feed.ui.recommend.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.feed.usecase.GetRecommendFeed
import app.navigation2.FeedListUiState
import app.navigation2.NavigationIntent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Recommend feed tab: holds the list state of the selected category filter, loads the category's
 * first page on each refresh request, and hands navigation intents to the fragment.
 */
@HiltViewModel
class FeedRecommendListViewModel @Inject constructor(
    val feedUseCase: GetRecommendFeed,
) : ViewModel() {

    /** List state; the helper classes of this screen update it in place. */
    val state = MutableStateFlow(FeedListUiState())
    val uiState: StateFlow<FeedListUiState> = state.asStateFlow()

    /** Navigation, dialogs and toasts, taken by the fragment's dependencies. */
    val navigationIntents = MutableSharedFlow<NavigationIntent>()
    val uiEvent: SharedFlow<NavigationIntent> = navigationIntents.asSharedFlow()

    /** Each value asks for the first page of that recommend feed id again. */
    val refreshing = MutableSharedFlow<Long>()

    /** Position to scroll to with the next loaded page; consumed once. */
    var scrollToPosition: Int? = null

    /** Tag seq of the selected category filter; 0 until one is picked, as in the player's arguments. */
    private var selectedFilterId: Long = 0L

    init {
        refreshing
            .onEach(LoadRecommendFeed(this)::invoke)
            .launchIn(viewModelScope)
    }

    fun getRecommendFeedId(): Long = selectedFilterId

    fun getCategoryTagSeq(): Long? = selectedFilterId

    /** Swipe to refresh: reloads the selected category from its first page. */
    fun refreshAll() {
        state.update { it.copy(isRefreshing = true) }
        viewModelScope.launch { refreshing.emit(getRecommendFeedId()) }
    }

    /** A category filter was picked in the header: it becomes the selected page and is loaded. */
    fun onFilterSelected(viewId: String, filterId: Long, position: Int, badgeType: Int) {
        selectedFilterId = filterId
        viewModelScope.launch {
            UpdatePageState(this@FeedRecommendListViewModel)(position)
            refreshing.emit(filterId)
        }
    }

    /** The list's end was reached: the selected category's next page is loaded. */
    fun onBottomReached() {
        viewModelScope.launch { feedUseCase.load(getRecommendFeedId(), false) }
    }

    fun setScrollToPosition(position: Int) {
        scrollToPosition = position
    }
}
