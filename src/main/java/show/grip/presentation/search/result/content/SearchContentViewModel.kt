package show.grip.presentation.search.result.content

import Vy.j_2
import Vy.q0_2
import Vy.s_2
import Wv.b_2
import app.analytics2.GripLogger
import android.app.Application
import androidx.lifecycle.LifecycleHandle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.toLiveData
import app.autoplay.AutoPlayOnData
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import app.main.navigation.ContentActionViewModel
import app.convert.disposeAndRun
import app.convert.runIfDisposed
import error.message.ThrowableMessageMapper
import app.events.CallbackSink
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.combineLatest
import list.ContentItem
import listcontent.ListContentViewModel
import livedata.ObservableCommand
import androidx.lifecycle.MediatorLiveData as ObservableValue
import app.model7.ContentAndUserEntry
import show.grip.R
import show.grip.domain.model.ContentKeyWithCover
import show.grip.domain.model.OpenProfileWebCallbackData
import app.usecase.ContentListUseCase
import app.usecase.ContentSearchUseCase
import util.toLatestFlowable
import viewmodel.CommonBottomBarListAppViewModel

class SearchContentViewModel(
    application: Application,
    private val loadSearchContent: ContentListUseCase,
    getSearchedContents: ContentSearchUseCase,
    private val autoPlayOnData: AutoPlayOnData,
    private val errorMessageConverter: ThrowableMessageMapper,
    private val gripLogger: GripLogger,
    private val contentActionViewModel: ContentActionViewModel,
    private val commonBrabeLia: CallbackSink,
    private val navigator: Navigator,
    private val lifecycleHandle: LifecycleHandle,
    private val query: String,
) : CommonBottomBarListAppViewModel(application), ListContentViewModel {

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
     * Starts out disposed so that the first dismissAction call is allowed to start a load.
     */
    private var subscription: Disposable = Disposable.disposed()

    /**
     * Caches one ContentItem per content key, so every emission reuses the same item instance for
     * the same content. Entries are only ever added here, never removed.
     */
    private val pendingMap = LinkedHashMap<Any, ContentItem>()

    private val retryRelay: b_2<Any> = b_2.create<Any>()

    override val scrollCommand: ObservableCommand

    override val itemsLiveData: LiveData<List<ContentItem>>

    override val pageCommand: ObservableCommand

    override val busyFlag: LiveData<Boolean>

    override val isEmpty: LiveData<Boolean>

    override val listLiveData: MutableLiveData<String>

    val toastEvents: ObservableValue<ContentAndUserEntry>

    init {
        // A single search stream feeds the items, busy and empty states, so all three always
        // reflect the same result.
        val searchedContents = getSearchedContents(query)
        scrollCommand = ObservableCommand()
        // Items come out in the order of result.contents. A repeated key maps to the same cached
        // item.
        itemsLiveData = searchedContents
            .map { result ->
                result.contents.map { content ->
                    pendingMap.getOrPut(content.key) { ContentItem(content, this) }
                }
            }
            .toLiveData()
        pageCommand = ObservableCommand()
        busyFlag = searchedContents.map { it.isLoading }.toLiveData()
        isEmpty = searchedContents.map { it.isEmpty }.toLiveData()
        // The list title is fixed text resolved once from resources.
        listLiveData = MutableLiveData(context().getString(R.string.srcg_search_content))
        toastEvents = ObservableValue()

        // Resumes autoplay each time the lifecycle reports the screen as resumed
        s_2(
            q0_2(j_2(lifecycleHandle.states().map { state -> state.isResumed })) { resumed -> resumed },
        ) { _ -> Unit }
            .w()
            .subscribe { autoPlayOnData.resume() }
            .addTo(disposables)

        // Every retry request reloads the list against the latest search result
        retryRelay.toLatestFlowable()
            .map { Unit }
            .combineLatest(searchedContents)
            .subscribe { reloadAction() }
            .addTo(disposables)
    }

    /**
     * Values pushed here trigger a reload through the combineLatest subscription set up in init.
     */
    override val retry: Consumer<Any>
        get() = retryRelay

    override fun dismissAction() {
        // Starts a load-more only when no load is running. A call made while one is in flight is
        // ignored.
        runIfDisposed(subscription) {
            subscription = loadSearchContent.loadMore(query).subscribe()
        }
    }

    override fun reloadAction() {
        // Cancels any in-flight load first, so a reload always replaces the current request
        // instead of running alongside it.
        disposeAndRun(subscription) {
            subscription = loadSearchContent.reload(query).subscribe()
        }
    }
}
