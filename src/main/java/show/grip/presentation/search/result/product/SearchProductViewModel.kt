package show.grip.presentation.search.result.product

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleHandle
import androidx.lifecycle.LiveData
import androidx.lifecycle.toLiveData
import androidx.lifecycle.MutableLiveData
import app.analytics2.GripLogger
import app.events.CallbackSink
import livedata.SingleLiveEvent as ObservableValue
import analytics.AnalyticsEvent
import analytics.LogEvent
import app.analytics.PagingType
import app.feed.items.ProductListItem
import app.model7.ProductEntry
import app.product.options.ProductOptionsDialogFragmentArgs
import common.toLatestFlowable
import app.ui.contract.ListViewModel
import app.ui.contract.ScreenDataSource
import app.usecase.GetKeyword
import app.usecase.GetKeywords
import app.usecase.KeywordUseCase
import app.usecase.ProductSearchUseCase
import app.usecase.ProductSearchUseCase2
import app.viewmodel2.BaseViewModel
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import com.jakewharton.rxrelay3.PublishRelay
import error.message.ThrowableMessageMapper
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.kotlin.Flowables
import io.reactivex.rxjava3.kotlin.addTo
import livedata.BindingLifecycle2
import io.reactivex.rxjava3.kotlin.withLatestFrom
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import kotlin.ranges.IntProgression
import show.grip.domain.model.SearchRegistrableKeyword
import show.grip.R
import show.grip.domain.model.Referrer
import show.grip.presentation.messagedialog.confirmmessagedialog.ConfirmMessageDialogSharedViewModel
import timber.log.Timber

class SearchProductViewModel(
    application: Application,
    private val loadSearchProduct: ProductSearchUseCase2,
    private val getSearchedProducts: ProductSearchUseCase,
    private val errorMessageConverter: ThrowableMessageMapper,
    getKeywords: GetKeywords,
    private val addKeyword: KeywordUseCase,
    private val getKeywordRegistrable: GetKeyword,
    private val gripLogger: GripLogger,
    private val commonBrabeLia: CallbackSink,
    private val navigator: Navigator,
    private val confirmMessageDialogSharedViewModel: ConfirmMessageDialogSharedViewModel,
    private val lifecycleHandle: LifecycleHandle,
    private val query: String,
) : BaseViewModel(application) {

    interface ViewModelFactory {
        fun create(
            commonBrabeLiaViewModel: CommonBrabeLiaViewModel,
            navigatorViewModel: SearchProductNavigatorViewModel,
            confirmMessageDialogSharedViewModel: ConfirmMessageDialogSharedViewModel,
            lifecycleHandle: LifecycleHandle,
            query: String,
        ): SearchProductViewModel
    }

    interface Navigator {
        fun moveToProduct(productId: String, referrer: Referrer)
    }

    val searchResults = ObservableValue<ProductOptionsDialogFragmentArgs>()

    val keywordEvents = ObservableValue<String>()

    val keywordState = KeywordState()

    val productState = ProductState()

    /**
     * 키워드 등록에 필요한 데이터
     */
    inner class KeywordState : ScreenDataSource {

        // Starts as true so the register prompt is shown until a keyword is added.
        val visibility: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(true)

        // The lookup gives the query's keywords with whether each may be registered; the first one is the box's.
        private val keywords = getKeywordRegistrable.execute(query).map { it as List<SearchRegistrableKeyword> }

        // The box's text names the first keyword; empty when there is none.
        val subtitle: LiveData<CharSequence> = keywords
                .map { if (it.isEmpty()) "" else getApplication<Application>().getString(R.string.search_product_keyword_register, it[0].keyword) as CharSequence }
                .toLiveData()

        // Shown while the prompt is visible and the first keyword is registrable.
        val registrable: LiveData<Boolean> = Flowables.combineLatest(visibility.toLatestFlowable(), keywords)
                .map { (visible, list) -> visible && list.isNotEmpty() && list[0].registrable }.toLiveData()

        val keywordSubject: PublishRelay<Unit> = PublishRelay.create()

        override fun getVisibilityData() = registrable

        override fun getSubtitleData() = subtitle

        override fun getActionTarget() = keywordSubject

        init {
            // 등록 요청 시점의 첫 키워드가 등록 가능하면 그 키워드를 추가한다
            keywordSubject.toLatestFlowable()
                .withLatestFrom(keywords)
                .flatMapCompletable { (_, list) ->
                    if (list.isNotEmpty() && list[0].registrable) {
                        val keyword = list[0].keyword
                        gripLogger.logClick(LogEvent("search", "keyword", "keyword.register", AnalyticsEvent(keyword = keyword, query = query)))
                        // After a successful add the box is hidden and the registered keyword is announced.
                        addKeyword.execute(keyword)
                            .doOnComplete {
                                visibility.onNext(false)
                                keywordEvents.postValue(keyword)
                            }
                            .doOnError(this@SearchProductViewModel::onSearchError)
                            .onErrorComplete()
                    } else {
                        // When registration is not allowed at request time, the request is dropped
                        // without calling addKeyword.
                        Completable.complete()
                    }
                }
                .onErrorComplete()
                .subscribe()
                .addTo(disposables)
        }
    }

    /**
     * 검색 결과 화면에서 필요한 데이터
     */
    inner class ProductState : ListViewModel {

        /**
         * Maps product id to product name for the products currently loaded for this query.
         */
        val keywordMap = mutableMapOf<String, String>()

        /** The first page's progress, and the swipe refresh's. */
        val loadingState = BindingLifecycle2()

        val navigationEvents = BindingLifecycle2()

        val retryClicks: Consumer<Unit> = Consumer {
            // The cached id-to-name map is emptied before reloading so entries from the failed or
            // stale result do not survive the retry.
            keywordMap.clear()
            load(PagingType.REFRESH, navigationEvents)
        }

        val keywordClicks: Consumer<Unit> = Consumer {
            // Shows the register prompt again, re-enabling registrable when the keyword is still
            // registrable.
            keywordState.visibility.onNext(true)
        }

        val stateSubject: PublishRelay<Int> = PublishRelay.create()

        // The repository gives the stored list of the query's products (all pages loaded so far).
        private val searchedProducts = getSearchedProducts.execute(query).map { it as List<ProductEntry> }

        val empty: LiveData<Boolean> = searchedProducts.map { it.isEmpty() }.toLiveData()

        val products = searchedProducts.map { result ->
                result.mapIndexed { index, product ->
                    keywordMap[product.productId] = product.name
                    // A row opens the product's page; its cart button opens the product's options.
                    ProductListItem(product, {
                        navigator.moveToProduct(it.productId, Referrer.Search(null))
                        sendLog("product", it.productId, index)
                    }, {
                        searchResults.postValue(ProductOptionsDialogFragmentArgs(it.productId, Referrer.Search(null)))
                        sendLog("cart", it.productId, index)
                    })
                }
            }.toLiveData()

        val title: MutableLiveData<String> =
            MutableLiveData(getApplication<Application>().getString(R.string.search_product_title))

        override fun listState() = products

        override fun refreshEvents() = retryClicks

        override fun loadCommand() = loadingState

        override fun moreCommand() = navigationEvents

        override fun selectionEvents() = Consumer<IntProgression> { stateSubject.accept(it.last) }

        override fun refreshingFlag() = empty

        override fun itemsLiveData() = title

        // The list's end reached: paging follows the visible range (stateSubject) instead.
        override fun retryEvents() = Consumer<Unit> {}

        init {
            // Loads the first page once, on the first transition into the resumed state;
            // firstOrError ends the subscription after that single resume.
            lifecycleHandle.events()
                .map { event -> event == Lifecycle.Event.ON_RESUME }
                .distinctUntilChanged()
                .filter { resumed -> resumed }
                .map { Unit }
                .firstOrError()
                .subscribe { _ -> load(PagingType.INITIAL, loadingState) }
                .addTo(disposables)

            // 스크롤 위치가 목록 끝에 닿으면 다음 페이지를 요청한다. The repository's list carries no
            // next-page flag; past its last page the repository loads nothing.
            stateSubject.toLatestFlowable()
                .map { lastVisiblePosition -> lastVisiblePosition + 1 }
                .withLatestFrom(searchedProducts)
                .subscribe { (visibleCount, result) ->
                    if (visibleCount >= result.size) {
                        // Fires when the visible count has reached the loaded size, e.g. last
                        // visible position 19 gives 20 visible, which meets 20 loaded products.
                        load(PagingType.MORE, null)
                    }
                }
                .addTo(disposables)
        }

        /** Loads a page of the query's products, showing the given progress while it runs. */
        private fun load(pagingType: PagingType, progress: BindingLifecycle2?) {
            loadSearchProduct.execute(ProductSearchUseCase2.SearchParam(query, pagingType))
                // The paging state is read from the database, which must not be read on the main thread.
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { progress?.postValue(true) }
                .doFinally { progress?.postValue(false) }
                .subscribe({}, this@SearchProductViewModel::onSearchError)
                .addTo(disposables)
        }
    }

    /**
     * Logs the failure and shows its mapped message as a toast label; shared by paging, retry and
     * keyword registration.
     */
    private fun onSearchError(e: Throwable) {
        Timber.tag("SearchProductViewModel")
        Timber.e(e)
        commonBrabeLia.showTopPrimaryToast(errorMessageConverter.toMessage(e))
    }

    /**
     * All events are logged under the search list screen with the current query attached, e.g.
     * click_product with the product id and its index.
     */
    private fun sendLog(action: String, target: String, position: Int) {
        gripLogger.logClick(
            LogEvent("search", "list", action, AnalyticsEvent(index = position, query = query, itemProductId = target))
        )
    }
}
