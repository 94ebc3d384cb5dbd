package show.grip.presentation.contents.my

import app.main.navigation.ContentActionViewModel
import android.app.Application
import androidx.lifecycle.toLiveData
import androidx.lifecycle.LifecycleHandle
import androidx.lifecycle.MutableLiveData as O_2
import app.autoplay.AutoPlayOnData
import app.viewmodel2.BaseViewModel
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import contract.MyContentsViewModelContract
import app.model7.ContentAndUserEntry
import errormessage.ThrowableMessageConverter
import livedata.BindingLifecycle2
import androidx.lifecycle.MediatorLiveData as ObservableValue
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import timber.log.Timber as Logger
import app.analytics2.GripLogger
import rx.Disposable
import rxext.addTo
import rxext.combineLatest
import show.grip.domain.model.ContentKeyWithCover
import show.grip.domain.model.ContentType
import show.grip.domain.model.UserPageTabType
import subject.EventSubject
import task.restartIfIdle
import task.startIfIdle
import app.events.CallbackSink
import usecase.CloseMyContentUseCase
import app.usecase.UserNameUseCase as GetAuthUserIdUseCase
import usecase.GetMyContentsUseCase
import usecase.LoadMyContentsUseCase
import usecase.PublishMyContentUseCase
import usecase.RemoveMyContentUseCase
import util.toStream

class MyContentsViewModel(
    application: Application,
    getAuthUserId: GetAuthUserIdUseCase,
    loadMyContents: LoadMyContentsUseCase,
    getMyContents: GetMyContentsUseCase,
    removeMyContent: RemoveMyContentUseCase,
    publishMyContent: PublishMyContentUseCase,
    closeMyContent: CloseMyContentUseCase,
    autoPlayOnData: AutoPlayOnData,
    errorMessageConverter: ThrowableMessageConverter,
    gripLogger: GripLogger,
    contentActionViewModel: ContentActionViewModel,
    commonBrabeLia: CallbackSink,
    navigator: ContentsNavigator,
    lifecycleHandle: LifecycleHandle
) : BaseViewModel(application),
    MyContentsViewModelContract {

    val loadContents = loadMyContents
    val removeContent = removeMyContent
    val publishContent = publishMyContent
    val closeContent = closeMyContent
    val autoPlayOnData = autoPlayOnData
    val errorConverter = errorMessageConverter
    val logger = gripLogger
    val contentActionViewModel = contentActionViewModel
    val brabeLia = commonBrabeLia
    val navigator = navigator
    val lifecycleHandle = lifecycleHandle

    var disposable: Disposable = Disposable.disposed()
    val subscriptions = mutableSetOf<Any>()
    val refreshSubject = EventSubject.create<Unit>()

    /**
     * Single source shared by items, empty state, loading and the refresh combination below, so
     * all of them follow the same result.
     */
    private val myContents = getMyContents(Unit)

    val pendingActions = BindingLifecycle2()

    /**
     * Maps a failed or still-loading result to an empty list, so the view never receives null
     * items.
     */
    val contentItems = (myContents
            .map {
                it
                    .mapSuccess { contents -> contents.map { content -> content.asItemViewModel() } }
                    .getOrDefault(emptyList())
            }).toLiveData()

    /**
     * Defaults to true when the result is not a success, so a failed or loading state also reports
     * empty.
     */
    val emptyState = (myContents
            .map {
                it.mapSuccess { contents -> contents.isEmpty() }.getOrDefault(true)
            }).toLiveData()

    val loading = (myContents
            .map { it.isLoading }).toLiveData()

    val dismissEvents = BindingLifecycle2()
    val toastEvents = ObservableValue<ContentAndUserEntry>()

    interface ViewModelFactory {

        fun create(
            contentActionViewModel: ContentActionViewModel,
            commonBrabeLia: CommonBrabeLiaViewModel,
            contentsNavigatorViewModel: MyContentsNavigatorViewModel,
            lifecycleHandle: LifecycleHandle
        ): MyContentsViewModel
    }

    val title = O_2(getContext().getString(2132018853))

    // Holds at most one pending event; a newer one replaces it.
    val eventFlow = MutableSharedFlow<Unit>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val events = eventFlow.asSharedFlow()

    /**
     * Loading starts as soon as an auth user id arrives; every later id emitted triggers another
     * load.
     */
    init {
        getAuthUserId(Unit)
            .subscribe { authUserId -> loadContents(authUserId) }
            .addTo(disposables)
        // A refresh emits an event only once myContents has produced a value, because
        // combineLatest waits for both sources; after that, each new contents result emits again.
        refreshSubject.toStream()
            .map { Unit }
            .combineLatest(myContents)
            .subscribe { eventFlow.tryEmit(Unit) }
            .addTo(disposables)
    }

    override fun observeRefreshEvents() = refreshSubject
    override fun observeItems() = contentItems

    /**
     * startIfIdle guards on the current disposable, so a load requested while one is running is
     * skipped.
     */
    override fun load() {
        startIfIdle(disposable) {
            disposable = loadContents(Unit).subscribe({}, ReportErrorRef(this))
        }
    }

    /**
     * Unlike load, this goes through restartIfIdle; the running disposable is replaced by the new
     * subscription.
     */
    override fun reload() {
        restartIfIdle(disposable) {
            disposable = loadContents(Unit).subscribe({}, ReportErrorAltRef(this))
        }
    }

    companion object {
        /**
         * Logs the failure and turns it into a toast label, so load errors reach the user instead
         * of being dropped.
         */
        fun reportError(
            viewModel: MyContentsViewModel,
            e: Throwable
        ) {
            Logger.tag("MyContentsViewModel")
            Logger.e(e)

            val message =
                viewModel.errorConverter.convert(e)
            viewModel.brabeLia.showTopPrimaryToast(message)
        }
    }

    override fun observeDismissEvents() = dismissEvents

    override fun observePendingActions() = pendingActions

    override fun observeEmptyState() = emptyState

    override fun observeLoading() = loading

    override fun observeTitle() = title

    interface ContentsNavigator {

        fun openCover(coverItem: ContentKeyWithCover)

        fun openUserPageTab(
            categoryCode: String,
            userPageTab: UserPageTabType
        )

        fun openContentOfType(
            categoryCode: String,
            contentType: ContentType
        )

        fun openContentListOfType(
            categoryCode: String,
            contentType: ContentType
        )

        fun openContentWithCover(
            categoryCode: String,
            coverItem: ContentKeyWithCover
        )
    }
}
