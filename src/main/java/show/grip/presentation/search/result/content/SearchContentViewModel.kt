package show.grip.presentation.search.result.content

import analytics.AnalyticsEvent
import analytics.LogEvent
import app.analytics.PagingType
import app.analytics2.GripLogger
import android.app.Application
import androidx.lifecycle.LifecycleHandle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.toLiveData
import app.autoplay.AutoPlayOnData
import app.feed.items.ContentListItemViewModel
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import app.main.navigation.ContentActionViewModel
import app.convert.disposeAndRun
import app.convert.runIfDisposed
import app.ui.contract.RefreshListViewModel
import com.jakewharton.rxrelay3.PublishRelay
import common.toLatestFlowable
import error.message.ThrowableMessageMapper
import app.events.CallbackSink
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.withLatestFrom
import kotlin.ranges.IntProgression
import livedata.BindingLifecycle2
import livedata.SingleLiveEvent as ObservableValue
import app.model7.ContentAndUserEntry
import show.grip.R
import show.grip.domain.model.ContentKeyWithCover
import show.grip.domain.model.OpenProfileWebCallbackData
import show.grip.domain.model.UserPageTabType
import app.usecase.ContentListUseCase
import app.usecase.ContentSearchUseCase
import timber.log.Timber
import app.viewmodel2.BaseViewModel

class SearchContentViewModel(
    application: Application,
    val loadSearchContent: ContentListUseCase,
    getSearchedContents: ContentSearchUseCase,
    private val autoPlayOnData: AutoPlayOnData,
    val errorMessageConverter: ThrowableMessageMapper,
    val gripLogger: GripLogger,
    private val contentActionViewModel: ContentActionViewModel,
    val commonBrabeLia: CallbackSink,
    val navigator: Navigator,
    private val lifecycleHandle: LifecycleHandle,
    val query: String,
) : BaseViewModel(application), RefreshListViewModel {

    interface Factory {

        fun create(
            contentActionViewModel: ContentActionViewModel,
            commonBrabeLia: CommonBrabeLiaViewModel,
            navigator: SearchContentNavigatorViewModel,
            lifecycleHandle: LifecycleHandle,
            query: String
        ): SearchContentViewModel
    }

    interface Navigator {

        fun navigateToSearchContentsPlay(query: String, initialContent: ContentKeyWithCover)

        fun openProfileWebPage(param: OpenProfileWebCallbackData.Param)
    }

    /**
     * Starts out disposed so that the first load-more is allowed to start.
     */
    var disposable: Disposable = Disposable.disposed()

    /**
     * Contents not yet logged as seen, by content id: an entry is added as true when its row is
     * first built and set to false once logged; a refresh clears it (R8 ActionDispatcher 11,
     * DeferredAction 0).
     */
    val pendingMap = HashMap<String, Boolean>()

    /**
     * Caches one row per content key, so every emission reuses the same row for the same content.
     */
    private val itemCache = LinkedHashMap<Any, ContentListItemViewModel>()

    // The visible item ranges the list reports.
    private val visibleRanges = PublishRelay.create<IntProgression>()

    // The swipe refresh indicator: on while a refresh runs.
    val loading = BindingLifecycle2()

    // The progress bar: on while the first page or a further page loads.
    val pagingEvent = BindingLifecycle2()

    private val searchedContents = getSearchedContents(query)

    // Items come out in the order of the search result. A repeated key maps to the same cached row.
    private val items: LiveData<List<ContentListItemViewModel>> = searchedContents
        .map { result ->
            result.contents.mapIndexed { position, content ->
                pendingMap.putIfAbsent(content.content.contentId, true)
                itemCache.getOrPut(content.key) { content.toItem(position) }
            }
        }
        .toLiveData()

    private val isEmpty: LiveData<Boolean> = searchedContents.map { it.isEmpty }.toLiveData()

    private val isListVisible: LiveData<Boolean> = searchedContents.map { !it.isEmpty }.toLiveData()

    // The empty text is fixed text resolved once from resources.
    private val emptyText = MutableLiveData(getApplication<Application>().getString(R.string.srcg_search_content))

    val toastEvents: ObservableValue<ContentAndUserEntry> = ObservableValue()

    init {
        // Each visible range is logged against the latest search result
        visibleRanges.toLatestFlowable()
            .withLatestFrom(searchedContents) { range, result -> range.last to result.contents }
            .subscribe { (last, contents) -> logSeen(last, contents) }
            .addTo(disposables)

        // The first page for the query (R8 CallbackInvoker 4).
        disposable.disposeAndRun {
            disposable = loadSearchContent(ContentListUseCase.ContentListParam(query, PagingType.INITIAL))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { pagingEvent.set(true) }
                .doFinally { pagingEvent.set(false) }
                .subscribe({}, ::handleError)
                .addTo(disposables)
        }
    }

    private fun ContentAndUserEntry.toItem(position: Int) = ContentListItemViewModel(
        lifecycleHandle = lifecycleHandle,
        shouldPlayVideo = autoPlayOnData.observe(),
        contentAndUser = this,
        keyword = query,
        showUser = true,
        onContentClickListener = { onContentClick(position, it) },
        onMoreClickListener = { toastEvents.postValue(it) },
        onUserClickListener = { onUserClick(position, it) },
    )

    // Navigation runs before the click is logged (R8 ContentClickHandler).
    private fun onContentClick(position: Int, contentAndUser: ContentAndUserEntry) {
        val content = contentAndUser.content
        navigator.navigateToSearchContentsPlay(query, content.contentKeyWithCover)
        gripLogger.logClick(
            LogEvent(
                "search", "list", "content",
                AnalyticsEvent(
                    contentId = content.contentId,
                    index = position,
                    itemContentType = content.contentType.code.toString(),
                    userId = contentAndUser.user.userId,
                    query = query
                )
            )
        )
    }

    // The profile always opens on the HOME tab (R8 UserClickHandler).
    private fun onUserClick(position: Int, user: show.grip.domain.model.UserEntry) {
        navigator.openProfileWebPage(OpenProfileWebCallbackData.Param(user.userId, UserPageTabType.HOME))
        gripLogger.logClick(
            LogEvent("search", "list", "user", AnalyticsEvent(index = position, userId = user.userId, query = query))
        )
    }

    /**
     * Logs every content up to the last visible index once, the first time it becomes visible;
     * indexes past the list are skipped (R8 ActionDispatcher 11).
     */
    private fun logSeen(last: Int, contents: List<ContentAndUserEntry>) {
        for (index in 0..last) {
            val entry = contents.getOrNull(index) ?: continue
            val content = entry.content
            if (pendingMap[content.contentId] == true) {
                pendingMap[content.contentId] = false
                gripLogger.logImpression(
                    LogEvent(
                        "search", "list", "content",
                        AnalyticsEvent(
                            index = index,
                            query = query,
                            userId = entry.user.userId,
                            contentId = content.contentId,
                            itemContentType = content.contentType.code.toString()
                        )
                    )
                )
            }
        }
    }

    // Logs the error under this view model's tag and shows the converted message as a toast.
    private fun handleError(e: Throwable) {
        Timber.tag("SearchContentViewModel")
        Timber.e(e)
        commonBrabeLia.showTopPrimaryToast(errorMessageConverter.toMessage(e))
    }

    override fun listLiveData() = emptyText

    override fun refreshFlag() = isEmpty

    override fun pageCommand() = pagingEvent

    override fun itemsLiveData() = items

    override fun eventFlow(): Consumer<IntProgression> = visibleRanges

    override fun selectCommand() = loading

    override fun busyFlag() = isListVisible

    /**
     * Swipe refresh: cancels any load in flight and reloads from the first page; the seen flags
     * start over once it completes (R8 ProviderLambda 3).
     */
    override fun dismissAction() {
        disposable.disposeAndRun {
            disposable = loadSearchContent(ContentListUseCase.ContentListParam(query, PagingType.REFRESH))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { loading.set(true) }
                .doFinally { loading.set(false) }
                .doOnComplete { pendingMap.clear() }
                .subscribe({}, ::handleError)
                .addTo(disposables)
        }
    }

    /**
     * The list scrolled to its end: loads the next page, only when no load is running (R8
     * SwitchingSupplier 3).
     */
    override fun reloadAction() {
        disposable.runIfDisposed {
            disposable = loadSearchContent(ContentListUseCase.ContentListParam(query, PagingType.MORE))
                .subscribe()
                .addTo(disposables)
        }
    }
}
