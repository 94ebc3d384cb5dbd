/*
 * Holds the state of the profile's product tab, which starts as Loading, and merges product lists
 * into it only while it is Done. A search flag switches which product stream feeds the list and
 * enables a debounced query stream. Loading, paging, sort and delivery changes run in helper
 * functions that take this view model and use its public state, ids and search fields. Failures in
 * coroutines launched with errorHandler are logged and turned into a toast event.
 */
package co.dalleno.profile.ui.product.viewmodel

import app.user3.MyUserManager
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.neterror.ErrorMessageConverter
import app.profile.event.ProfileNavigationEvent as UiEvent
import follow.FollowStatusRepository
import androidx.compose.foundation.text.input.TextFieldState as SearchTextState
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.asFlow
import analytics.LogEvent
import analytics.AnalyticsEvent as LogEventParams
import app.analytics2.GripLogger
import app.product.list.ProductListState as ProductTabUiState
import timber.log.Timber
import profile3.ProfileDataProvider
import app.domain.ProductDomain
import app.domain.ProductSortDomain
import producttab.freeDeliveryClickedContinuation
import producttab.lastItemVisibleContinuation
import producttab.loadProductCategory
import producttab.observeProductFlatMap
import producttab.sortItemClickedContinuation
import producttab.observeIsMyProfile
import producttab.observeProductCategory
import producttab.observeProductSearchCollector
import java.util.Collections
import java.util.LinkedHashSet

@OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
@HiltViewModel
class ProductTabViewModel @Inject constructor(
    val profileProduct: ProfileDataProvider,
    user: MyUserManager,
    private val errorMessageConverter: ErrorMessageConverter,
    isFollowing: FollowStatusRepository,
    private val gripLogger: GripLogger,
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    val mutableState = MutableStateFlow<ProductTabUiState>(ProductTabUiState.Loading)
    val uiState: StateFlow<ProductTabUiState> = mutableState.asStateFlow()

    /**
     * With no replay and one extra slot that drops the oldest value, tryEmit never fails. If two
     * errors arrive before collection, only the later one is kept, and with no collector the event
     * is lost.
     */
    private val event = MutableSharedFlow<UiEvent>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val mutableSearchActive = MutableStateFlow(false)
    val searchTextState = SearchTextState()

    /**
     * This only sees uncaught exceptions from coroutines launched with it. A null message is shown
     * as an empty toast.
     */
    val errorHandler = CoroutineExceptionHandler { _, throwable ->
        Timber.tag("ProductTabViewModel").e(throwable)
        val errorMessage = errorMessageConverter.getErrorMessage(throwable)
        event.tryEmit(UiEvent.ShowPrimaryToast(errorMessage.orEmpty()))
    }

    /**
     * This is "followed" while the profile's user is followed and null otherwise, and it is
     * updated by the follow stream in init.
     */
    var searchQuery: String? = null

    /**
     * The running paging job is kept so that onLastItemVisible can skip starting a second one.
     */
    private var loadJob: Job? = null

    var sourceName = DEFAULT_SOURCE_NAME
    val userId = savedStateHandle.get<String>("userId").orEmpty()

    /**
     * The set keeps insertion order, and each single call is synchronized; iterating over it still
     * needs a manual lock on the set.
     */
    val loadedProductIds: MutableSet<String> = Collections.synchronizedSet(LinkedHashSet<String>())

    init {
        // Loads the categories whose stream below turns the state into Done.
        viewModelScope.launch(errorHandler) { loadProductCategory() }

        profileProduct.getProductCategoryBanner(userId)
            .onEach { categories -> observeProductCategory(categories) }
            .launchIn(viewModelScope)

        // transformLatest cancels the previous mode's product stream each time search is toggled,
        // so only the current mode feeds the state.
        mutableSearchActive
            .transformLatest<Boolean, List<ProductDomain>> { active -> observeProductFlatMap(this, active) }
            .onEach { products ->
                // The list is taken only in the Done state; in any other state it is dropped.
                mutableState.update { (it as? ProductTabUiState.Done)?.copy(products = products) ?: it }
            }
            .launchIn(viewModelScope)

        // Quick edits collapse into one query, so typing "s", "sh", "sho" gives only "sho" after a
        // 0.5 second pause. Toggling search on re-emits the last debounced text, and pairs are
        // dropped while search is off.
        combine(
            snapshotFlow { searchTextState.text.toString() }.debounce(0.5.seconds),
            mutableSearchActive
        ) { query, active -> query to active }
            .filter { (_, active) -> active }
            .onEach { (query, active) -> observeProductSearchCollector(query to active) }
            .launchIn(viewModelScope)

        // The follow status comes as a reactive Publisher and is bridged to a Flow for collection
        // in viewModelScope.
        isFollowing.observeFollowing(userId).asFlow()
            .onEach { following -> searchQuery = if (following) "followed" else null }
            .launchIn(viewModelScope)

        // Null users are skipped, so observeIsMyProfile is only called with a known user.
        user.getMyUser()
            .onEach { myUser -> if (myUser != null) observeIsMyProfile(myUser) }
            .launchIn(viewModelScope)
    }

    /**
     * This does nothing unless the state is Done. The mode, category, sort and delivery flag are
     * read once at call time, so later changes apply only to the next call.
     */
    suspend fun fetchProducts(forceRefresh: Boolean, query: String) {
        val currentState = mutableState.value as? ProductTabUiState.Done
        if (currentState === null) {
            return
        }

        val isFeedDeliveryEnabled = currentState.isFeedDeliveryEnabled
        val selectedCategorySeq = currentState.selectedCategorySeq

        val isSearch = mutableSearchActive.value
        // With no selected sort, an empty key is passed.
        val sortKey = currentState.selectedSortType?.type.orEmpty()

        // When search is active, query is passed where the category seq is passed otherwise.
        if (isSearch.not()) {
            profileProduct.loadProfileProduct(
                userId,
                selectedCategorySeq,
                sortKey,
                isFeedDeliveryEnabled,
                forceRefresh
            )
        } else {
            profileProduct.loadProfileSearchProduct(
                userId,
                query,
                sortKey,
                isFeedDeliveryEnabled,
                forceRefresh
            )
        }
        // The set is only cleared after a forced load has finished. If the load throws, the set is
        // kept.
        if (forceRefresh) {
            loadedProductIds.clear()
        }
    }

    fun onLastItemVisible() {
        // The next page is only loaded when no load is running.
        if (loadJob?.isActive != true) {
            // `!= true` also covers a null job, so the first call and any call after a job has
            // finished both start a load.
            loadJob = viewModelScope.launch(errorHandler) { lastItemVisibleContinuation(this@ProductTabViewModel) }
        }
    }

    fun onFreeDeliveryClicked(enabled: Boolean) {
        viewModelScope.launch(errorHandler) { freeDeliveryClickedContinuation(this@ProductTabViewModel, enabled) }
    }

    fun onSortItemClicked(sortType: ProductSortDomain) {
        // Each click starts its own coroutine, which is independent of loadJob, so it can overlap
        // with paging.
        viewModelScope.launch(errorHandler) { sortItemClickedContinuation(this@ProductTabViewModel, sortType) }
    }

    /**
     * The click is logged under the current sourceName, which defaults to "profile".
     */
    fun trackEvent(action: String, category: String, label: LogEventParams) {
        LogEvent(
            sourceName,
            action,
            category,
            label
        ).let(gripLogger::logClick)
    }

    override fun retry() {
        // The state drops out of Done first, so product lists that arrive before the categories
        // reload are dropped.
        mutableState.value = ProductTabUiState.Loading

        viewModelScope.launch(errorHandler) {
            loadProductCategory()
        }
    }

    companion object {
        const val DEFAULT_SOURCE_NAME = "profile"
    }
}
