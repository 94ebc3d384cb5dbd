/*
 * Drives the user tab of search results for one fixed query: searched users arrive from
 * getSearchedUsers and become list items, a count and a found-users flag, while pages are
 * requested through loadSearchUser. The first INITIAL load starts when the lifecycle first reaches
 * STARTED. After that, clearItems restarts the search and refresh asks for a MORE page, and both
 * keep the running load in the single disposable field. Clicks, follows, unfollows and finished
 * loads are logged through logSearchEvent, and load errors become a top toast.
 */
package show.grip.presentation.search.result.user

import app.analytics2.GripLogger
import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleHandle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.toLiveData
import livedata.BindingLifecycle2
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import com.jakewharton.rxrelay3.PublishRelay
import app.common2.toBufferedFlowable
import app.convert.disposeAndRun
import app.convert.runIfDisposed
import error.message.ThrowableMessageMapper
import app.events.CallbackSink
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.Flowables
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.withLatestFrom
import analytics.AnalyticsEvent
import analytics.LogEvent
import app.analytics.PagingType
import app.ui.contract.LoadingScreenState
import io.reactivex.rxjava3.functions.Consumer
import show.grip.domain.model.Referrer
import show.grip.domain.model.UserPageTabType
import show.grip.R
import show.grip.domain.model.OpenProfileWebCallbackData
import show.grip.domain.model.UserEntry
import timber.log.Timber
import app.usecase.SearchAndLogUseCase
import app.usecase.SearchUseCase4
import app.usecase.SearchUserUseCase
import app.usecase.UserNameUseCase
import app.usecase.executeUnitAsFlow
import app.main.navigation.UserActionViewModel
import app.profile.binding.FollowingListAdapter
import app.profile.binding.SearchUserItemViewModel
import app.viewmodel2.BaseViewModel

class SearchUserViewModel(
    application: Application,
    private val loadSearchUser: SearchAndLogUseCase,
    getSearchedUsers: SearchUserUseCase,
    getAuthUserId: UserNameUseCase,
    private val addRecentSearchQuery: SearchUseCase4,
    private val errorMessageConverter: ThrowableMessageMapper,
    private val gripLogger: GripLogger,
    private val userActionViewModel: UserActionViewModel,
    private val commonBrabeLia: CallbackSink,
    private val navigator: SearchUserNavigator,
    lifecycleHandle: LifecycleHandle,
    private val query: String,
) : BaseViewModel(application), LoadingScreenState {

    /**
     * Starts out disposed, so the first load-more call (refresh) can begin a load before any
     * clearItems has run.
     */
    private var disposable: Disposable = Disposable.disposed()
    private val userEntries = LinkedHashMap<String, UserEntry>()

    val events: BindingLifecycle2
    private val isLoading: BindingLifecycle2

    val users: LiveData<List<UserEntry>>
    val title: MutableLiveData<String>
    val resultCount: LiveData<Int>
    /** Whether users were found (the list is shown then). */
    private val hasUsers: LiveData<Boolean>
    val searchText: MutableLiveData<String>
    val visible: MutableLiveData<Boolean>
    private val items: LiveData<List<FollowingListAdapter.Item>>
    val actionSubject: PublishRelay<FollowingListAdapter.Item>

    /** The list's visible-range events (user_list_view) are accepted and ignored, as in the following list. */
    private val visibleRangeEvents: Consumer<IntProgression> = Consumer { }

    init {
        // The cast narrows the use case's output to List<UserEntry>; users, resultCount, items and
        // the click logging all subscribe to this same source.
        val source = getSearchedUsers.execute(query).map { it as List<UserEntry> }
        events = BindingLifecycle2()
        isLoading = BindingLifecycle2()

        users = source.map { it.toList() }
            .toLiveData()

        title = MutableLiveData(application.getString(R.string.label_user))

        resultCount = source.map { it.size }
            .toLiveData()
        // An empty result (size 0) gives false.
        hasUsers = resultCount.map { it > 0 }

        searchText = MutableLiveData("")
        visible = MutableLiveData(false)

        // combineLatest rebuilds every item whenever either the results or the signed-in user id
        // emits, and nothing appears until both have emitted once.
        items = Flowables.combineLatest(source, getAuthUserId.executeUnitAsFlow()) { entries, userId ->
            entries.mapIndexed<UserEntry, FollowingListAdapter.Item> { index, entry ->
                SearchUserItemViewModel(
                    context = application,
                    user = entry,
                    keyword = query,
                    loginUserId = userId,
                    onUserClicked = { user ->
                        navigator.openProfileWebPage(OpenProfileWebCallbackData.Param(user.userId, UserPageTabType.HOME))
                        logSearchEvent(index, "click", user.userId)
                    },
                    onFollowClicked = { user ->
                        userActionViewModel.followUser(user.userId, user.userName, Referrer.Search(null))
                        logSearchEvent(index, "follow", user.userId)
                    },
                    onUnfollowClicked = { user ->
                        userActionViewModel.unfollowUser(user.userId, user.userName)
                        logSearchEvent(index, "unfollow", user.userId)
                    },
                    onProfileImageClicked = { clickedUserId ->
                        if (clickedUserId != null) {
                            // A null id is ignored, and unlike the row click this path logs
                            // nothing.
                            navigator.openProfileWebPage(OpenProfileWebCallbackData.Param(clickedUserId, UserPageTabType.HOME))
                        }
                    },
                )
            }.distinctBy {
                // distinctBy keeps the first item per itemId, but each callback logs its position
                // from before this step, so entries A, B, A, C keep items that log 0, 1 and 3.
                it.itemId
            }
        }.toLiveData()

        actionSubject = PublishRelay.create()

        // Starts the first search once the screen has reached the started state.
        lifecycleHandle.events()
            .map { it.targetState }
            .distinctUntilChanged()
            .skipWhile { it != Lifecycle.State.STARTED }
            .filter { it == Lifecycle.State.STARTED }
            .firstOrError()
            .subscribe { _ -> clearItems() }
            .addTo(disposables)

        // Logs each pushed item's itemId as a click whose index is the current result count rather
        // than the item's position; withLatestFrom drops actions that arrive before source has
        // emitted.
        actionSubject.toBufferedFlowable()
            .map { it.itemId }
            .withLatestFrom(source)
            .subscribe { (itemId, entries) ->
                logSearchEvent(entries.size, "click", itemId.toString())
            }
            .addTo(disposables)

        // Disposes whichever load is current when the view model is cleared.
        Disposable.fromAction { disposable.dispose() }.addTo(disposables)
    }

    /**
     * The MORE page is only requested through runIfDisposed on the current load's disposable;
     * unlike clearItems, it neither toggles events nor switches to the main thread.
     */
    override fun refresh() {
        disposable.runIfDisposed {
            disposable = loadSearchUser.execute(SearchAndLogUseCase.Param(query, PagingType.MORE))
                .subscribe({ logSearchEvent(items.value?.size ?: 0, "load", "user") }, ::onLoadError)
        }
    }

    /**
     * Runs disposeAndRun on the current load before starting page one, then stores the new
     * subscription so refresh, later calls and clearing the view model act on it; events stays
     * true from subscription until the load ends or is disposed.
     */
    override fun clearItems() {
        disposable.disposeAndRun {
            disposable = loadSearchUser.execute(SearchAndLogUseCase.Param(query, PagingType.INITIAL))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { events.set(true) }
                .doFinally { events.set(false) }
                .subscribe({ logSearchEvent(items.value?.size ?: 0, "search", "user") }, ::onLoadError)
        }
    }

    private fun onLoadError(e: Throwable) {
        // Timber.tag applies only to the next log call, which is the Timber.e below.
        Timber.tag("SearchUserViewModel")
        Timber.e(e)
        commonBrabeLia.showTopPrimaryToast(errorMessageConverter.toMessage(e))
    }

    /**
     * Every action, including finished loads, is sent as a click in the search/list category
     * carrying the query, value and count; count is a row position, a result count or the current
     * item count (0 before any list exists).
     */
    private fun logSearchEvent(
        count: Int,
        action: String,
        value: String,
    ) = gripLogger.logClick(
        LogEvent(
            "search",
            "list",
            action,
            AnalyticsEvent(
                query = query,
                value = value,
                index = count,
            ),
        ),
    )

    // The list screen's contract (user_list_view, ListScreenBinding2): the title and subtitle texts and their visibility,
    // the list and its visibility (shown once users were found), the loading bar, the swipe spinner and the visible range.
    override fun getEmpty(): MutableLiveData<String> = title

    override fun getRetryClicks(): MutableLiveData<String> = searchText

    /**
     * getLoadingMore and getEmptyMessage share the visible flag, which starts false.
     */
    override fun getLoadingMore(): LiveData<Boolean> = visible

    override fun getEmptyMessage(): LiveData<Boolean> = visible

    /**
     * Backed by hasUsers, so it is true once the count is above 0.
     */
    override fun getErrorMessage(): LiveData<Boolean> = hasUsers

    override fun getItems(): LiveData<List<FollowingListAdapter.Item>> = items

    override fun isLoading(): BindingLifecycle2 = isLoading

    /**
     * Backed by events, which only clearItems' initial load toggles.
     */
    override fun getProgress(): BindingLifecycle2 = events

    override fun getSelections(): Consumer<IntProgression> = visibleRangeEvents

    interface SearchUserViewModelFactory {
        fun create(
            userActionViewModel: UserActionViewModel,
            commonBrabeLiaViewModel: CommonBrabeLiaViewModel,
            navigatorViewModel: SearchUserNavigatorViewModel,
            lifecycleHandle: LifecycleHandle,
            query: String,
        ): SearchUserViewModel
    }

    /**
     * Both the row click and the profile image click request the HOME tab.
     */
    interface SearchUserNavigator {
        fun openProfileWebPage(param: OpenProfileWebCallbackData.Param)
    }
}
