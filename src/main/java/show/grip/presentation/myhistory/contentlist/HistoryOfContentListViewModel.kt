/*
 * Backs the content list: ContentListState turns the paged stream from
 * myHistoryContentsPagingUseCase into the LiveData the list binding reads, and it starts refresh
 * and load-more requests. Rows post a content id to pagingData from their more button, and
 * deleteHistory removes one by id; clicks on content or a user go to the navigator. Errors from
 * paging and delete requests are logged and shown as a toast through commonBrabeLia. Subscriptions
 * live in disposables, plus one replaceable paging request kept in disposable.
 */
package show.grip.presentation.myhistory.contentlist

import android.app.Application
import androidx.lifecycle.LifecycleHandle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.toLiveData
import app.autoplay.AutoPlayOnData
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import com.jakewharton.rxrelay3.BehaviorRelay
import app.main.navigation.ContentActionViewModel
import error.message.ThrowableMessageMapper
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.kotlin.addTo
import app.ui.contract.RefreshListViewModel
import livedata.BindingLifecycle2
import livedata.SingleLiveEvent as ObservableValue
import timber.log.Timber
import app.feed.items.ContentListItemViewModel
import app.model7.ContentAndUserEntry
import kotlin.ranges.IntProgression
import show.grip.R
import app.convert.disposeAndRun
import app.convert.runIfDisposed
import show.grip.domain.model.ContentKeyWithCover
import show.grip.domain.model.UserPageTabType
import show.grip.presentation.myhistory.MyHistoryNavigatorViewModel
import app.events.CallbackSink
import app.usecase.ContentByIdUseCase2
import app.usecase.ContentStreamUseCase
import app.usecase.UserNameUseCase
import app.viewmodel2.BaseViewModel

class HistoryOfContentListViewModel(
    application: Application,
    private val myHistoryContentsPagingUseCase: ContentStreamUseCase,
    private val autoPlayOnData: AutoPlayOnData,
    private val getAuthUserId: UserNameUseCase,
    private val removeMyHistoryContent: ContentByIdUseCase2,
    private val errorMessageConverter: ThrowableMessageMapper,
    private val navigator: HistoryNavigator,
    private val commonBrabeLia: CallbackSink,
    private val contentActionViewModel: ContentActionViewModel,
    private val lifecycleHandle: LifecycleHandle,
) : BaseViewModel(application) {

    /**
     * Emits the id of the content whose row asked to be deleted; the fragment confirms, then calls
     * deleteHistory.
     */
    val pagingData = ObservableValue<String>()

    /**
     * Holds the latest paging request. Both refresh and loadMore write it, so only the newest
     * request is reachable from here, and the action registered in ContentListState's init
     * disposes whichever one it holds when disposables is cleared.
     */
    var disposable: Disposable = Disposable.disposed()

    private fun handleError(t: Throwable) {
        // Timber's tag applies only to the next log call, so it must stay right before e.
        Timber.tag("HistoryOfContentListVM")
        Timber.e(t)
        commonBrabeLia.showTopPrimaryToast(errorMessageConverter.toMessage(t))
    }

    inner class ContentListState : RefreshListViewModel {

        val authUserIds: BehaviorRelay<String> = BehaviorRelay.create()

        val retryEvents: BindingLifecycle2 = BindingLifecycle2()

        /**
         * One use case stream, which each of the four LiveData below maps on its own.
         */
        private val observe =
            myHistoryContentsPagingUseCase.observeWithLoading(Unit)

        /**
         * Every emission builds new row view models for the whole list.
         */
        val items: LiveData<List<ContentListItemViewModel>> =
            observe.map { state -> state.items.map { it.toItemViewModel() } }.toLiveData()

        val loading: LiveData<Boolean> =
            observe.map { it.isLoading }.toLiveData()

        val empty: LiveData<Boolean> =
            observe.map { it.isEmpty }.toLiveData()

        val listVisible: LiveData<Boolean> =
            observe.map { !it.isEmpty }.toLiveData()

        val pendingActions: BindingLifecycle2 = BindingLifecycle2()
        val title = MutableLiveData<String>(getApplication<Application>().getString(R.string.content_list_my_view_history))

        init {
            getAuthUserId(Unit)
                .subscribe { authUserId -> authUserIds.accept(authUserId) }
                .addTo(disposables)
            // Reads disposable when it runs, not now, so the request that is current at clear time
            // is the one disposed.
            Disposable.fromAction { disposable.dispose() }.addTo(disposables)
            // The first page, under the progress bar only.
            disposable = myHistoryContentsPagingUseCase.refresh()
                .subscribe({}, this@HistoryOfContentListViewModel::handleError)
        }

        fun refresh() {
            disposable.disposeAndRun {
                // Unlike the first load, this toggles pendingActions; doFinally clears it on
                // success, error or disposal alike.
                disposable = myHistoryContentsPagingUseCase.refresh()
                    .doOnSubscribe { pendingActions.set(true) }
                    .doFinally { pendingActions.set(false) }
                    .subscribe({}, this@HistoryOfContentListViewModel::handleError)
            }
        }

        fun loadMore() {
            disposable.runIfDisposed {
                // Writes the shared slot too, so a later refresh or clear sees this load-more
                // request.
                disposable = myHistoryContentsPagingUseCase.loadMore()
                    .subscribe({}, this@HistoryOfContentListViewModel::handleError)
            }
        }

        // As the content list binding reads them: the empty text, its visibility, the progress
        // bar, the swipe indicator, the list's visibility, scroll end = load more, swipe = refresh.
        override fun listLiveData() = title
        override fun refreshFlag() = empty
        override fun pageCommand() = loading
        override fun reloadAction() = loadMore()
        override fun itemsLiveData() = items
        // The rows' visible-range events; this list acts on none.
        override fun eventFlow() = Consumer<IntProgression> { }
        override fun dismissAction() = refresh()
        override fun selectCommand() = pendingActions
        override fun busyFlag() = listVisible

        // A row opens its content or its user's page; its more button asks to delete it.
        private fun ContentAndUserEntry.toItemViewModel() = ContentListItemViewModel(
            lifecycleHandle = lifecycleHandle,
            shouldPlayVideo = autoPlayOnData.observe(),
            contentAndUser = this,
            showUser = true,
            moreButtonVisible = true,
            onContentClickListener = { navigator.openContent(it.content.contentKeyWithCover) },
            onMoreClickListener = { pagingData.postValue(it.content.contentId) },
            onUserClickListener = { navigator.openUserPage(it.userId, UserPageTabType.HOME) },
        )
    }

    /** Deletes the content from the watch history; the list drops it when the store does. */
    fun deleteHistory(contentId: String) {
        // Kept in disposables rather than the paging slot, so the paging calls never touch it; it
        // ends with the view model.
        removeMyHistoryContent(contentId)
            .subscribe({}, ::handleError)
            .addTo(disposables)
    }


    /**
     * Must stay below disposable. ContentListState's init assigns disposable, and if this came
     * first, disposable's own initializer would run afterwards and replace the first request with
     * Disposable.disposed(), so clearing would not dispose that request.
     */
    val listState = ContentListState()


    /**
     * The fragment calls create with its activity's navigator and toast view models, its action
     * view model and a lifecycle handle; the handle goes to every row.
     */
    interface HistoryOfContentListViewModelFactory {
        fun create(
            navigatorViewModel: MyHistoryNavigatorViewModel,
            commonBrabeLiaViewModel: CommonBrabeLiaViewModel,
            contentActionViewModel: ContentActionViewModel,
            lifecycleHandle: LifecycleHandle,
        ): HistoryOfContentListViewModel
    }

    /**
     * Where a row's clicks lead: a content by its key with cover, or a user's page on a given tab,
     * which rows set to HOME.
     */
    interface HistoryNavigator {
        fun openContent(keyWithCover: ContentKeyWithCover)
        fun openUserPage(userId: String, page: UserPageTabType)
    }
}
