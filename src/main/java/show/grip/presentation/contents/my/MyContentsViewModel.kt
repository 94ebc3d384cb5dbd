package show.grip.presentation.contents.my

import analytics.AnalyticsEvent
import analytics.LogEvent
import app.main.navigation.ContentActionViewModel
import android.app.Application
import androidx.lifecycle.toLiveData
import androidx.lifecycle.LifecycleHandle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.autoplay.AutoPlayOnData
import app.convert.disposeAndRun
import app.convert.runIfDisposed
import app.feed.items.ContentListItemViewModel
import app.ui.contract.RefreshListViewModel
import app.viewmodel2.BaseViewModel
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import com.jakewharton.rxrelay3.PublishRelay
import common.toLatestFlowable
import app.model7.ContentAndUserEntry
import error.message.ThrowableMessageMapper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.withLatestFrom
import kotlin.ranges.IntProgression
import livedata.BindingLifecycle2
import livedata.SingleLiveEvent as ObservableValue
import timber.log.Timber as Logger
import app.analytics2.GripLogger
import show.grip.domain.model.ContentKeyWithCover
import show.grip.domain.model.ContentType
import show.grip.domain.model.UserEntry
import show.grip.domain.model.UserPageTabType
import app.events.CallbackSink
import app.usecase.GetContent as CloseMyContentUseCase
import app.usecase.UserNameUseCase as GetAuthUserIdUseCase
import app.usecase.GetContentsUseCase2 as GetMyContentsUseCase
import app.usecase.ContentToggleUseCase as LoadMyContentsUseCase
import app.usecase.ContentByIdUseCase4 as PublishMyContentUseCase
import app.usecase.ContentByIdUseCase as RemoveMyContentUseCase

class MyContentsViewModel(
    application: Application,
    getAuthUserId: GetAuthUserIdUseCase,
    loadMyContents: LoadMyContentsUseCase,
    getMyContents: GetMyContentsUseCase,
    removeMyContent: RemoveMyContentUseCase,
    publishMyContent: PublishMyContentUseCase,
    closeMyContent: CloseMyContentUseCase,
    autoPlayOnData: AutoPlayOnData,
    errorMessageConverter: ThrowableMessageMapper,
    gripLogger: GripLogger,
    contentActionViewModel: ContentActionViewModel,
    commonBrabeLia: CallbackSink,
    navigator: ContentsNavigator,
    lifecycleHandle: LifecycleHandle
) : BaseViewModel(application),
    RefreshListViewModel {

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
    // The ids of the contents already logged as seen, so each is logged once.
    val subscriptions = mutableSetOf<Any>()
    // The visible item ranges the list reports.
    val refreshSubject = PublishRelay.create<IntProgression>()

    /**
     * Single source shared by items and the empty state, so both follow the same result.
     */
    private val myContents = getMyContents(Unit)

    // The progress bar: on while the signed-in user's contents load.
    val pendingActions = BindingLifecycle2()

    // Rows are built in list order; the position goes into the click logs.
    val contentItems: LiveData<List<ContentListItemViewModel>> = (myContents
            .map { contents -> contents.mapIndexed { position, content -> content.asItemViewModel(position) } })
            .toLiveData()

    val emptyState: LiveData<Boolean> = (myContents
            .map { contents -> contents.isEmpty() }).toLiveData()

    private val listVisible: LiveData<Boolean> = (myContents
            .map { contents -> contents.isNotEmpty() }).toLiveData()

    // The swipe refresh indicator: on while a refresh runs.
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

    val title = MutableLiveData(getApplication<Application>().getString(2132018853))

    /**
     * Loading starts from the first page as soon as an auth user id arrives; every later id emitted
     * triggers another load.
     */
    init {
        getAuthUserId(Unit)
            .observeOn(AndroidSchedulers.mainThread())
            .switchMapCompletable {
                loadContents(true)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { pendingActions.set(true) }
                    .doFinally { pendingActions.set(false) }
                    .doOnError { e -> reportError(this, e) }
                    .onErrorComplete()
            }
            .subscribe()
            .addTo(disposables)
        // Each visible range is logged against the latest contents; nothing is logged before the
        // contents have produced a value.
        refreshSubject.toLatestFlowable()
            .withLatestFrom(myContents) { range, contents -> range.last to contents }
            .subscribe { (last, contents) -> logSeen(last, contents) }
            .addTo(disposables)
    }

    private fun ContentAndUserEntry.asItemViewModel(position: Int) = ContentListItemViewModel(
        lifecycleHandle = lifecycleHandle,
        shouldPlayVideo = autoPlayOnData.observe(),
        contentAndUser = this,
        moreButtonVisible = true,
        onContentClickListener = { onContentClick(position, it) },
        onMoreClickListener = { toastEvents.postValue(it) },
        onUserClickListener = { onUserClick(position, it) },
        onMakeHighlightClickListener = { navigator.openCover(it.contentKeyWithCover) },
    )

    // Logs the tap with its list position, then opens the content for its user (R8 MyContentsItemHandler).
    private fun onContentClick(position: Int, entry: ContentAndUserEntry) {
        val content = entry.content
        logger.logClick(
            LogEvent(
                "my.contentList", "list", "content",
                AnalyticsEvent(
                    index = position,
                    userId = entry.user.userId,
                    contentId = content.contentId,
                    itemContentType = content.contentType.code.toString()
                )
            )
        )
        navigator.openContentWithCover(entry.user.userId, content.contentKeyWithCover)
    }

    // The same user is logged as both actor and target; the page opens on its HOME tab (R8 UserEntryHandler).
    private fun onUserClick(position: Int, user: UserEntry) {
        logger.logClick(
            LogEvent(
                "my.contentList", "list", "content.user",
                AnalyticsEvent(index = position, userId = user.userId, itemUserId = user.userId)
            )
        )
        navigator.openUserPageTab(user.userId, UserPageTabType.HOME)
    }

    // Each content up to the last visible index is logged once (R8 MultiActionLambda 3).
    private fun logSeen(last: Int, contents: List<ContentAndUserEntry>) {
        for (index in 0..last) {
            val entry = contents.getOrNull(index) ?: continue
            val content = entry.content
            if (subscriptions.add(content.contentId)) {
                logger.logImpression(
                    LogEvent(
                        "my", "list", "content",
                        AnalyticsEvent(
                            contentId = content.contentId,
                            itemContentType = content.contentType.code.toString(),
                            userId = entry.user.userId,
                            index = index
                        )
                    )
                )
            }
        }
    }

    override fun eventFlow(): Consumer<IntProgression> = refreshSubject
    override fun itemsLiveData() = contentItems

    /**
     * The list scrolled to its end: loads the next page; runIfDisposed guards on the current
     * disposable, so a load requested while one is running is skipped.
     */
    override fun reloadAction() {
        disposable.runIfDisposed {
            disposable = loadContents(false).subscribe({}, ReportErrorRef(this))
                .addTo(disposables)
        }
    }

    /**
     * Swipe refresh: the running load is disposed and replaced by a reload from the first page
     * (R8 ViewActionRunner: load(true), flag on subscribe and off finally).
     */
    override fun dismissAction() {
        disposable.disposeAndRun {
            disposable = loadContents(true)
                .doOnSubscribe { dismissEvents.set(true) }
                .doFinally { dismissEvents.set(false) }
                .subscribe({}, ReportErrorAltRef(this))
                .addTo(disposables)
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
                viewModel.errorConverter.toMessage(e)
            viewModel.brabeLia.showTopPrimaryToast(message)
        }
    }

    override fun selectCommand() = dismissEvents

    override fun pageCommand() = pendingActions

    override fun refreshFlag() = emptyState

    override fun busyFlag() = listVisible

    override fun listLiveData() = title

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
