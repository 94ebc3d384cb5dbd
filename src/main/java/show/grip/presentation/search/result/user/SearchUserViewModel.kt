package show.grip.presentation.search.result.user

import app.analytics2.GripLogger
import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleHandle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.toLiveData
import livedata.BindingLifecycle2
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import com.jakewharton.rxrelay3.PublishRelay
import app.common2.toBufferedFlowable
import app.convert.disposeAndRun
import app.convert.runIfDisposed
import error.message.ThrowableMessageMapper
import app.events.CallbackSink
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.Flowables
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.withLatestFrom
import analytics.AnalyticsEvent
import analytics.LogEvent
import show.grip.R
import show.grip.domain.model.OpenProfileWebCallbackData
import show.grip.domain.model.UserEntry
import timber.log.Timber
import uistate.SearchUserUiState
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
) : BaseViewModel(application), SearchUserUiState {

    /**
     * Starts out disposed, so the first loadMoreUsers call can begin a load before any refresh has
     * run.
     */
    private var disposable: Disposable = Disposable.disposed()
    /**
     * Holds entries by key in insertion order, so duplicate keys keep their first position.
     */
    private val userEntries = LinkedHashMap<String, UserEntry>()

    override val events: BindingLifecycle2
    override val isLoading: BindingLifecycle2

    override val users: LiveData<List<UserEntry>>
    override val title: MutableLiveData<String>
    override val resultCount: LiveData<Int>
    override val searchText: MutableLiveData<String>
    override val visible: MutableLiveData<Boolean>
    override val items: LiveData<List<FollowingListAdapter.UserItem>>
    override val actionSubject: PublishRelay<FollowingListAdapter.UserItem>

    init {
        val source = getSearchedUsers.execute(query)
        events = BindingLifecycle2()
        isLoading = BindingLifecycle2()

        users = source.map { it.toList() }
            .toLiveData()

        title = MutableLiveData(resources.getString(R.string.label_user))

        resultCount = source.map { it.size }
            .toLiveData()

        searchText = MutableLiveData("")
        visible = MutableLiveData(false)

        // Rebuilds every row whenever the result list or the signed-in user id changes. Each row's
        // index is captured here, so its click and follow events log the position it had when it
        // was built.
        items = Flowables.combineLatest(source, getAuthUserId.executeUnitAsFlow()) { entries, userId ->
            entries.mapIndexed<UserEntry, FollowingListAdapter.UserItem> { index, entry ->
                SearchUserItemViewModel(
                    resources = resources,
                    userEntry = entry,
                    keyword = query,
                    userId = userId,
                    onProfileClick = { clickedUserId: String -> logSearchEvent(index, "click", clickedUserId) },
                    onFollowClick = { clickedUserId: String -> logSearchEvent(index, "follow", clickedUserId) },
                    onUnfollowClick = { clickedUserId: String -> logSearchEvent(index, "unfollow", clickedUserId) },
                    convertString = { it },
                )
            }.distinctBy {
                // Rows sharing an itemId collapse to the first one, so the list can hold fewer
                // rows than resultCount reports.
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
            .subscribe { refresh() }
            .addTo(disposables)

        // Row actions are paired with the latest result list. For each action, the list size is
        // logged as the count and the item id as the value.
        actionSubject.toBufferedFlowable()
            .map { it.itemId }
            .withLatestFrom(source)
            .subscribe { (itemId, entries) ->
                logSearchEvent(entries.size, "click", itemId.toString())
            }
            .addTo(disposables)
    }

    /**
     * Ignored while a load is still running, so repeated scroll triggers never start overlapping
     * page loads.
     */
    override fun loadMoreUsers() {
        runIfDisposed(disposable) {
            disposable = loadSearchUser.loadAndLogUserEntries(query)
                .subscribe({ count -> logSearchEvent(count, "load", "user") }, ::onLoadError)
        }
    }

    /**
     * Cancels any load in flight before starting again, so a slower earlier search cannot report
     * after a newer one.
     */
    override fun refresh() {
        disposeAndRun(disposable) {
            disposable = loadSearchUser.loadAndLogUserEntries(query)
                .subscribe({ count -> logSearchEvent(count, "search", "user") }, ::onLoadError)
        }
    }

    /**
     * Errors are logged and shown as a toast message. The disposable is left as it is, so the next
     * load or refresh can run.
     */
    private fun onLoadError(e: Throwable) {
        Timber.tag("SearchUserViewModel")
        Timber.e(e)
        commonBrabeLia.showTopPrimaryToast(errorMessageConverter.getErrorMessage(e))
    }

    /**
     * The count means different things per caller. It is the loaded count for load and search, the
     * row index for row clicks, and the list size for relayed actions.
     */
    private fun logSearchEvent(
        count: Int,
        action: String,
        value: String,
    ) = gripLogger.log(
        LogEvent(
            target = "search",
            element = "list",
            action = action,
            params = AnalyticsEvent(
                query = query,
                type = value,
                totalCount = count,
            ),
        ),
    )

    interface SearchUserViewModelFactory {
        fun create(
            userActionViewModel: UserActionViewModel,
            commonBrabeLiaViewModel: CommonBrabeLiaViewModel,
            navigatorViewModel: SearchUserNavigatorViewModel,
            lifecycleHandle: LifecycleHandle,
            query: String,
        ): SearchUserViewModel
    }

    interface SearchUserNavigator {
        fun openProfileWebPage(param: OpenProfileWebCallbackData.Param)
    }
}
