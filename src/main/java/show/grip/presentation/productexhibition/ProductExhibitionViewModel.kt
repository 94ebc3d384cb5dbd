package show.grip.presentation.productexhibition

import actions.CompletionAction
import android.app.Application
import androidx.lifecycle.toLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData as O_2
import app.product.nav.BannerValueMapper
import banner.SortErrorHandler
import app.binding6.FunctionAdapter
import app.handsup.TaskCallbackAdapter
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import completables.CompletableFunction
import app.booster.repository.ErrorConsumer
import app.ui.contract.ListViewModel
import contract.ProductContentViewModel
import app.ui.contract.ToolbarState
import emptiness.EntriesEmptyMapper
import emptystate.ExhibitionEmptyMapper
import error.message.ThrowableMessageMapper
import errorhandling.ErrorHandlerConsumer
import events.EventLogConsumer
import exhibition.ProductEntriesLoader
import handlers.LoadErrorHandler
import header.ExhibitionToolbarHeaderMapper
import items.ItemListMapper
import loadmore.LoadMoreConsumer
import mapped.MappedObservable
import mapping.EntriesFunction
import app.product.options.ProductOptionsDialogFragmentArgs
import paging.PageLoader
import placeholder.PlaceholderCallback
import app.search.result.ProductSubscriptionAction
import productlist.ExhibitionToolbarFooterMapper
import productlist.ListStyle
import app.ui.contract.ProductListViewModel
import products.ProductItemCallback
import refresh.RefreshConsumer
import app.dispatch10.ResultMapper
import retry.RetryConsumer
import show.grip.R
import show.grip.domain.model.ProductSortType
import show.grip.domain.model.Referrer
import androidx.lifecycle.MediatorLiveData as ObservableValue
import signals.SignalEvent
import sorting.SortChangeHandler
import switching.SwitchMapFunction
import app.events.CallbackSink
import toolbartext.ExhibitionToolbarTextMapper
import app.usecase.ClassificationDetail
import app.usecase.GetClassification
import app.usecase.GetProductsUseCase
import app.usecase.GetShoppingCountUseCase
import app.viewmodel2.BaseViewModel
import visibility.EmptyStateFunction
import app.feed3.FunctionWrapper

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

    val layoutType: iz.a_2<ListStyle> =
        iz.a_2.g0(ListStyle.GRID)

    val sortType: iz.a_2<ProductSortType> =
        iz.a_2.g0(ProductSortType.LIVE_RANKING)

    val refreshSignal: ObservableValue<Any> = ObservableValue()

    val toastSignal: ObservableValue<ProductOptionsDialogFragmentArgs> = ObservableValue()

    val headerState: HeaderState = HeaderState()
    val productListState: ProductListState = ProductListState()
    val contentState: ContentState = ContentState()

    init {
        // The load starts as soon as the view model is built, so the exhibition detail is
        // requested once per instance, before any view observes it.
        val completable: Jy.b_2 = loadProductExhibition(ClassificationDetail.Param(exhibitionId))
        val observer = Ty.i_2(
            ErrorConsumer(5, LoadErrorHandler(this, 2)),
            CompletionAction(1)
        )
        completable.a(observer)
        // Registering the observer with disposables ties the subscription to the view model's
        // lifetime, so clearing it cancels a load still in flight.
        jz.a_2.a(observer, disposables)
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

    inner class ProductListState : ToolbarState {
        // Shared by all toolbar mappings below
        private val exhibition = getProductExhibition(GetClassification.Param(exhibitionId))

        val productClickSubject =
            ProductSubscriptionAction(4, this@ProductExhibitionViewModel, this)

        val productsLiveData =
            (Vy.P_2(
                    exhibition,
                    MappedObservable(10, ExhibitionToolbarTextMapper(29))
                )).toLiveData()

        val footerLiveData =
            (Vy.P_2(
                    exhibition,
                    TaskCallbackAdapter(11, ExhibitionToolbarFooterMapper(1))
                )).toLiveData()

        val emptyLiveData =
            (Vy.P_2(
                    exhibition,
                    BannerValueMapper(19, ExhibitionEmptyMapper(0))
                )).toLiveData()

        val loadingEvent = SignalEvent()

        override val titleLiveData
            get() = productsLiveData

        override val subtitleLiveData
            get() = footerLiveData

        override val navigationIcon
            get() = productClickSubject

        override val menuItems
            get() = loadingEvent

        override val backVisibility
            get() = emptyLiveData

    }

    /**
     * Unlike the toolbar state, this class requests the exhibition again for its own title rather
     * than sharing the source held in ProductListState.
     */
    inner class HeaderState : ListViewModel {
        // 헤더에 타이틀 표시
        val titleLiveData =
            (Vy.P_2(
                    getProductExhibition(GetClassification.Param(exhibitionId)),
                    FunctionWrapper(28, ExhibitionToolbarHeaderMapper(20))
                )).toLiveData()

        // 헤더에 장바구니 갯수 표시
        val cartCountLiveData =
            (getCartCount.observe(Unit)).toLiveData()

        override fun onCartClick() {
            navigator.openCart()
        }

        override fun onBackClick() {
            navigator.goBack()
        }

        override fun getCartCount() = cartCountLiveData
        override fun getTitle() = titleLiveData

    }

    inner class ContentState : ProductContentViewModel {
        // Products reloaded for every sort type
        private val productEntries =
            sortType.Y(SwitchMapFunction(8, ProductEntriesLoader(this@ProductExhibitionViewModel, 1)))

        override fun getRetryEvent(): Py.g_2<Unit> = retrySubject
        val retrySubject: RetryConsumer =
            RetryConsumer(2, this@ProductExhibitionViewModel, this)

        override fun getRefreshEvent(): Py.g_2<Unit> = refreshSubject
        val refreshSubject: RefreshConsumer =
            RefreshConsumer(this@ProductExhibitionViewModel, 6)

        override fun getLoadMoreEvent(): Py.g_2<Lz.k_2> = loadMoreSubject
        val loadMoreSubject: LoadMoreConsumer =
            LoadMoreConsumer(8)

        override val clickEvents get() = clickSubject
        val clickSubject = SignalEvent()

        override val state
            get() = stateFlow

        // A single header item followed by the product entries
        private val stateFlow =
            (Jy.h_2.j(
                    Jy.h_2.E(
                        listOf(
                            ProductListViewModel(
                                getApp(),
                                sortType,
                                Vy.q_2.b,
                                getApp().getString(R.string.product_empty),
                                layoutType,
                                FunctionAdapter(PageLoader(this@ProductExhibitionViewModel, 13)),
                                FunctionAdapter(ProductItemCallback(this@ProductExhibitionViewModel, 12)),
                                EventLogConsumer(6),
                                ResultMapper(5),
                                FunctionAdapter(PlaceholderCallback(7)),
                            )
                        )
                    ),
                    Vy.P_2(
                        Jy.h_2.j(productEntries, layoutType, jz.d_2.a),
                        EntriesFunction(1, ItemListMapper(this, 5))
                    ),
                    io.reactivex.rxjava3.functions.BiFunction { t1: List<Any>, t2: List<Any> -> t1 + t2 }
                )).toLiveData()

        /**
         * Derived from productEntries alone, so the header item never makes the list count as
         * non-empty.
         */
        override val isEmpty: LiveData<Boolean>
            get() = emptyLiveData
        val emptyLiveData =
            (Vy.P_2(
                    productEntries,
                    EmptyStateFunction(13, EntriesEmptyMapper(21))
                )).toLiveData()

        override val title: O_2<String>
            get() = titleHolder
        /**
         * Starts with the empty-title string so the toolbar has text before any exhibition data
         * arrives.
         */
        val titleHolder: O_2<String> =
            O_2(
                getApp().getString(
                    R.string.exhibition_toolbar_title_empty
                )
            )

        override fun getToastEvent() = toastSubject
        val toastSubject = SignalEvent()

        /**
         * This block runs after the fields above are set, so sort handling can use the subjects
         * and state already built.
         */
        init {
            // Handles every sort type emission while the view model lives
            val completable: Jy.b_2 = Xy.f_2(
                sortType,
                CompletableFunction(4, SortChangeHandler(9, this@ProductExhibitionViewModel, this))
            )
            val observer = Ty.i_2(
                ErrorHandlerConsumer(10, SortErrorHandler(this@ProductExhibitionViewModel, 8)),
                CompletionAction(1)
            )
            completable.a(observer)
            // Kept in the same disposables as the load in the outer init, so both are cancelled
            // together when the view model is cleared.
            jz.a_2.a(observer, disposables)
        }
    }

}
