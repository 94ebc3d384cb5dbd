package show.grip.presentation.search.result.product

import android.app.Application
import androidx.lifecycle.LifecycleHandle
import androidx.lifecycle.LiveData
import androidx.lifecycle.toLiveData
import androidx.lifecycle.MutableLiveData
import app.analytics2.GripLogger
import app.events.CallbackSink
import androidx.lifecycle.MediatorLiveData as ObservableValue
import app.livedata.SingleEvent
import analytics.LogEvent
import analytics.LogParams
import app.product.options.ProductOptionsDialogFragmentArgs
import app.rx.takeLatestFrom
import app.rx.toLatestFlowable
import app.ui.contract.ListViewModel
import app.ui.contract.ScreenDataSource
import app.usecase.GetKeyword
import app.usecase.GetKeywords
import app.usecase.KeywordUseCase
import app.usecase.ProductSearchUseCase
import app.usecase.SearchedProductsUseCase
import app.viewmodel2.BaseViewModel
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import com.jakewharton.rxrelay3.PublishRelay
import error.message.ThrowableMessageMapper
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.kotlin.Flowables
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.cast
import io.reactivex.rxjava3.kotlin.withLatestFrom
import io.reactivex.rxjava3.subjects.BehaviorSubject
import show.grip.R
import show.grip.domain.model.Referrer
import show.grip.presentation.messagedialog.confirmmessagedialog.ConfirmMessageDialogSharedViewModel
import timber.log.Timber

class SearchProductViewModel(
    application: Application,
    private val loadSearchProduct: ProductSearchUseCase,
    private val getSearchedProducts: SearchedProductsUseCase,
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

        // canRegister checks the trimmed query and also requires it to be non-blank, so a
        // whitespace-only query never counts as registrable.
        override val canRegister: LiveData<Boolean> = getKeywordRegistrable.execute(query.trim())
                .map { registrable -> registrable && query.isNotBlank() }
                .cast<Boolean>().toLiveData()

        // Unlike canRegister, this uses the untrimmed query and also requires the register prompt
        // to be visible.
        override val registrable: LiveData<Boolean> = Flowables.combineLatest(visibility.toLatestFlowable(), getKeywordRegistrable.execute(query))
                .map { (visible, registrable) -> visible && registrable }.toLiveData()

        override val keywordSubject: PublishRelay<Unit> = PublishRelay.create()

        init {
            // 등록 요청 시점의 등록 가능 여부로 키워드를 추가한다
            keywordSubject.toLatestFlowable()
                .takeLatestFrom(getKeywordRegistrable.execute(query))
                .flatMapCompletable { registrable ->
                    if (registrable) {
                        // After a successful add, visibility is set to false, which makes
                        // registrable false until keywordClicks shows it again.
                        addKeyword.execute(query)
                            .doOnComplete { visibility.onNext(false) }
                            .doOnError(this@SearchProductViewModel::onSearchError)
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

        override val retryClicks: Consumer<Unit> = Consumer {
            // The cached id-to-name map is emptied before reloading so entries from the failed or
            // stale result do not survive the retry.
            keywordMap.clear()
            loadSearchProduct.execute(query)
                .subscribe({}, this@SearchProductViewModel::onSearchError)
                .addTo(disposables)
        }

        override val keywordClicks: Consumer<Unit> = Consumer {
            // Shows the register prompt again, re-enabling registrable when the keyword is still
            // registrable.
            keywordState.visibility.onNext(true)
        }

        override val stateSubject: PublishRelay<Int> = PublishRelay.create()

        private val searchedProducts = getSearchedProducts.execute(query)

        override val toastEvents = SingleEvent()

        override val navigationEvents = SingleEvent()

        override val loading: LiveData<Boolean> = searchedProducts.map { it.isLoading }.toLiveData()

        override val products = searchedProducts.map { result ->
                result.products.mapIndexed { index, product ->
                    keywordMap[product.id] = product.name
                    // Product id and name are recorded into keywordMap as each page is mapped; ids
                    // that repeat across pages overwrite the earlier name.
                    product.toItem { sendLog("click_product", product.id, index) }
                }
            }.toLiveData()

        override val title: MutableLiveData<String> =
            MutableLiveData(context.getString(R.string.search_product_title))

        init {
            // Emits the navigation event once, on the first transition into the resumed state;
            // firstOrError ends the subscription after that single resume.
            lifecycleHandle.events()
                .map { event -> event.isResumed }
                .distinctUntilChanged()
                .filter { resumed -> resumed }
                .map { Unit }
                .firstOrError()
                .subscribe { _ -> navigationEvents.call() }
                .addTo(disposables)

            // 스크롤 위치가 목록 끝에 닿으면 다음 페이지를 요청한다
            stateSubject.toLatestFlowable()
                .map { lastVisiblePosition -> lastVisiblePosition + 1 }
                .withLatestFrom(searchedProducts)
                .subscribe { (visibleCount, result) ->
                    if (result.hasNext && visibleCount >= result.products.size) {
                        // Fires only when the list reports more pages and the visible count has
                        // reached the loaded size, e.g. last visible position 19 gives 20 visible,
                        // which meets 20 loaded products.
                        loadSearchProduct.execute(query)
                            .subscribe({}, this@SearchProductViewModel::onSearchError)
                            .addTo(disposables)
                    }
                }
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
        commonBrabeLia.showTopPrimaryToast(errorMessageConverter.getErrorMessage(e))
    }

    /**
     * All events are logged under the search list screen with the current query attached, e.g.
     * click_product with the product id and its index.
     */
    private fun sendLog(action: String, target: String, position: Int) {
        gripLogger.log(
            LogEvent("search", "list", action, LogParams(position = position, query = query, target = target))
        )
    }
}
