package show.grip.presentation.productexhibition

import android.app.Application
import androidx.lifecycle.toLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.feed.items.ProductListItem
import app.main.navigation.LoadMoreType
import app.model7.ProductEntry
import app.model7.ProductExhibition
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import app.ui.contract.ListViewModel
import app.ui.contract.ProductListViewModel
import app.ui.contract.ToolbarState
import error.message.ThrowableMessageMapper
import app.product.options.ProductOptionsDialogFragmentArgs
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.ranges.IntProgression
import show.grip.R
import show.grip.domain.model.ProductSortType
import show.grip.domain.model.Referrer
import livedata.SingleLiveEvent as ObservableValue
import app.events.CallbackSink
import app.usecase.ClassificationDetail
import app.usecase.GetClassification
import app.usecase.GetProductsUseCase
import app.usecase.GetShoppingCountUseCase
import app.viewmodel2.BaseViewModel

/**
 * A product exhibition: its title and cart count in the title bar, its image over the list, and its
 * products in a paged grid. The list always shows the default sort: the sort/display header the
 * exhibition had stands nowhere in the code.
 */
class ProductExhibitionViewModel(
    application: Application,
    val loadProductExhibition: ClassificationDetail,
    val getProductExhibition: GetClassification,
    val getCartCount: GetShoppingCountUseCase,
    val errorMessageConverter: ThrowableMessageMapper,
    val productsByExhibitionPagingUseCase: GetProductsUseCase,
    val commonBrabeLia: CallbackSink,
    val navigator: ExhibitionNavigator,
    val exhibitionId: Long,
) : BaseViewModel(application) {

    val sortType: ProductSortType = ProductSortType.LIVE_RANKING

    /** The exhibition failed to load: the screen offers a retry ([refresh]). */
    val refreshSignal: ObservableValue<Any> = ObservableValue()

    /** A product's button: the screen opens its options. */
    val toastSignal: ObservableValue<ProductOptionsDialogFragmentArgs> = ObservableValue()

    // The stored exhibition (title, image), once its load has put it there.
    private val exhibition: Flowable<ProductExhibition> =
        getProductExhibition(GetClassification.Param(exhibitionId)).map { it as ProductExhibition }

    val headerState: HeaderState = HeaderState()
    val productListState: ProductListState = ProductListState()
    val contentState: ContentState = ContentState()

    init {
        // The load starts as soon as the view model is built, so the exhibition detail is
        // requested once per instance, before any view observes it.
        refresh()
    }

    /** Loads the exhibition again; a failure raises [refreshSignal]. */
    fun refresh() {
        disposables.add(
            loadProductExhibition(ClassificationDetail.Param(exhibitionId))
                .subscribeOn(Schedulers.io())
                .subscribe({}, { refreshSignal.postValue(it) })
        )
    }

    interface Factory {
        fun create(
            productsByExhibitionPagingUseCase: GetProductsUseCase,
            commonBrabeLia: CommonBrabeLiaViewModel,
            navigator: ProductExhibitionNavigatorViewModel,
            exhibitionId: Long,
        ): ProductExhibitionViewModel
    }

    interface ExhibitionNavigator {
        fun openCart()

        fun goBack()

        fun openProduct(productId: String, referrer: Referrer)
    }

    /** The header image (headered_product_list_view): shown with the exhibition's image, refreshed by a swipe. */
    inner class ProductListState : ToolbarState {
        val imageVisible = exhibition.map { it.imageUrl != null }.toLiveData()

        val imageDescription = exhibition.map { it.title }.toLiveData()

        val imageUrl = exhibition.map { it.imageUrl.orEmpty() }.toLiveData()

        /** A swipe on the header reloads the exhibition and the first product page. */
        val refreshAction = {
            refresh()
            contentState.loadRequests.accept(LoadMoreType.REFRESH)
        }

        val refreshing = MutableLiveData(false)

        override fun getTitleLiveData() = imageVisible
        override fun getSubtitleLiveData() = imageDescription
        override fun getNavigationIcon(): Any = refreshAction
        override fun getMenuItems() = refreshing
        override fun getBackVisibility() = imageUrl
    }

    /** The title bar: the exhibition's title and the cart count; back and cart. */
    inner class HeaderState : ProductListViewModel {
        // 헤더에 타이틀 표시
        val titleLiveData = exhibition.map { it.title }.toLiveData()

        // 헤더에 장바구니 갯수 표시
        val cartCountLiveData = getCartCount(Unit).toLiveData()

        override fun getSubtitleLiveData() = titleLiveData
        override fun getItemCount() = cartCountLiveData
        override fun onTitleBarLeftClick() = navigator.goBack()
        override fun onTitleBarRightClick() = navigator.openCart()
    }

    /** The product list (product_list_view): paged square cells; a cell opens the product, its button the options. */
    inner class ContentState : ListViewModel {
        val loadRequests: PublishRelay<LoadMoreType> = PublishRelay.create()

        val loading = MutableLiveData(false)
        val refreshing = MutableLiveData(false)

        val items: LiveData<List<ProductListItem>> =
            productsByExhibitionPagingUseCase.observeWithLoading(GetProductsUseCase.ProductParam(sortType))
                .map { products -> products.map { ProductListItem(it, ::openProduct, ::openOptions) } }
                .toLiveData()

        val isEmpty: LiveData<Boolean> = items.map { it.isEmpty() }

        val emptyText = MutableLiveData<CharSequence>(getApplication<Application>().getString(R.string.product_empty))

        private val refreshEvents = Consumer<Unit> { loadRequests.accept(LoadMoreType.REFRESH) }
        private val moreEvents = Consumer<Unit> { loadRequests.accept(LoadMoreType.MORE) }
        private val selectionEvents = Consumer<IntProgression> { }

        private fun openProduct(product: ProductEntry) = navigator.openProduct(product.productId, Referrer.None)

        private fun openOptions(product: ProductEntry) = toastSignal.postValue(ProductOptionsDialogFragmentArgs(product.productId, Referrer.None))

        /** One product page: the first with the progress, more pages, a refresh with the spinner. */
        private fun loadProducts(type: LoadMoreType): Completable {
            val page = productsByExhibitionPagingUseCase.fetchOnce(GetProductsUseCase.ProductParam(sortType), type != LoadMoreType.MORE)
                .subscribeOn(Schedulers.io())
                .doOnError { commonBrabeLia.showTopPrimaryToast(errorMessageConverter.toMessage(it)) }
                .onErrorComplete()
            return when (type) {
                LoadMoreType.INITIAL -> page.doOnSubscribe { loading.postValue(true) }.doFinally { loading.postValue(false) }
                LoadMoreType.MORE -> page
                LoadMoreType.REFRESH -> page.doOnSubscribe { refreshing.postValue(true) }.doFinally { refreshing.postValue(false) }
            }
        }

        init {
            // One page load at a time, in order; requests made meanwhile collapse to the latest.
            disposables.add(loadRequests.toFlowable(BackpressureStrategy.LATEST).concatMapCompletable(::loadProducts, 1).subscribe())
            loadRequests.accept(LoadMoreType.INITIAL)
        }

        override fun listState() = items
        override fun refreshEvents() = refreshEvents
        override fun loadCommand() = loading
        override fun moreCommand() = refreshing
        override fun selectionEvents() = selectionEvents
        override fun refreshingFlag() = isEmpty
        override fun itemsLiveData() = emptyText
        override fun retryEvents() = moreEvents
    }
}
