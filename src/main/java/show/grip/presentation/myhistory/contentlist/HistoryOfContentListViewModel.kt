package show.grip.presentation.myhistory.contentlist

import android.app.Application
import androidx.lifecycle.LifecycleHandle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.toLiveData
import app.rentenix.viewmodel.ActionHandler
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import com.jakewharton.rxrelay3.BehaviorRelay
import app.main.navigation.ContentActionViewModel
import error.message.ThrowableMessageMapper
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import app.ui.contract.ItemViewModel
import items.toItemViewModels
import listscreen.ContentListViewModel
import livedata.BindingLifecycle2
import androidx.lifecycle.MediatorLiveData as ObservableValue
import show.grip.R
import timber.log.Timber
import api.contentqna.MediaContent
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
    private val autoPlayOnData: ActionHandler,
    private val getAuthUserId: UserNameUseCase,
    private val removeMyHistoryContent: ContentByIdUseCase2,
    private val errorMessageConverter: ThrowableMessageMapper,
    private val navigator: HistoryNavigator,
    private val commonBrabeLia: CallbackSink,
    private val contentActionViewModel: ContentActionViewModel,
    private val lifecycleHandle: LifecycleHandle,
) : BaseViewModel(application) {

    /**
     * Emits the content to open; the fragment observes it and shows it.
     */
    val pagingData = ObservableValue<MediaContent>()

    /**
     * Starts disposed so the first loadMore call runs; refresh and loadMore share this handle.
     */
    var disposable: Disposable = Disposable.disposed()

    /**
     * Logs the failure and shows its mapped message as a toast label.
     */
    private fun handleError(t: Throwable) {
        Timber.tag("HistoryOfContentListVM")
        Timber.e(t)
        commonBrabeLia.label = errorMessageConverter.getErrorMessage(t)
    }

    /**
     * Inner class so it can reach the use cases, the shared disposable and handleError.
     */
    inner class ContentListState : ContentListViewModel {

        override val authUserIds: BehaviorRelay<String> = BehaviorRelay.create()

        override val retryEvents: BindingLifecycle2 = BindingLifecycle2()

        /**
         * One source stream feeds items, loading and empty, so the three stay consistent with each
         * other.
         */
        private val observe =
            myHistoryContentsPagingUseCase.observeWithLoading(Unit)

        override val items: LiveData<List<ItemViewModel>> =
            observe.map { it.toItemViewModels(this) }.toLiveData()

        override val loading: LiveData<Boolean> =
            observe.map { it.isLoading }.toLiveData()

        override val empty: LiveData<Boolean> =
            observe.map { it.isEmpty }.toLiveData()

        override val pendingActions: BindingLifecycle2 = BindingLifecycle2()
        /**
         * Resolved once at construction; a locale change is not reflected until the view model is
         * recreated.
         */
        override val title = MutableLiveData<String>(context().getString(R.string.content_list_my_view_history))

        /**
         * Subscription is added to the view model's disposables, so it ends when the view model is
         * cleared.
         */
        init {
            getAuthUserId
                .getUserName(Unit)
                .subscribe { authUserId -> authUserIds.accept(authUserId) }
                .addTo(disposables)
        }

        /**
         * Cancels any running refresh or load-more before starting, so a refresh always wins.
         */
        override fun refresh() {
            disposeAndRun(disposable) {
                disposable = myHistoryContentsPagingUseCase.refresh()
                    .subscribe({}, this@HistoryOfContentListViewModel::handleError)
            }
        }

        /**
         * Ignored while a refresh or load-more is still running, which prevents duplicate page
         * requests.
         */
        override fun loadMore() {
            runIfDisposed(disposable) {
                disposable = myHistoryContentsPagingUseCase.loadMore()
                    .subscribe({}, this@HistoryOfContentListViewModel::handleError)
            }
        }
    }


    val listState = ContentListState()


    /**
     * Takes the activity-scoped view models at creation time, since they cannot be injected
     * directly.
     */
    interface HistoryOfContentListViewModelFactory {
        fun create(
            navigatorViewModel: MyHistoryNavigatorViewModel,
            commonBrabeLiaViewModel: CommonBrabeLiaViewModel,
            contentActionViewModel: ContentActionViewModel,
            lifecycleHandle: LifecycleHandle,
        ): HistoryOfContentListViewModel
    }

    interface HistoryNavigator {
        fun openContent(keyWithCover: ContentKeyWithCover)
        fun openUserPage(userId: String, page: UserPageTabType)
    }
}
