package show.grip.presentation.producttagnav.producttag

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.toLiveData
import adapter.BindingModelListAdapter
import app.feed.items.ProductListItem
import app.feed.items.ProductTagItem
import app.main.navigation.LoadMoreType
import app.model4.GridSpacingBinder
import app.model7.ProductEntry
import app.model7.ProductTag
import app.model7.ProductTagEntry
import app.product.options.ProductOptionsDialogFragmentArgs
import app.ui.contract.ChatScreenState
import app.usecase.ClassificationUseCase3
import app.usecase.ClassificationUseCase5
import app.usecase.GetClassification2
import app.usecase.GetClassificationUseCase
import app.usecase.GetProductUseCase
import app.usecase.ProductListUseCase2
import app.usecase.UserNameUseCase
import app.usecase.executeUnitAsFlow
import app.viewmodel2.BaseViewModel
import app.common2.requireValue
import livedata.SingleLiveEvent
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import com.jakewharton.rxrelay3.PublishRelay
import error.message.ThrowableMessageMapper
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import livedata.BindingLifecycle2
import show.grip.domain.model.ProductSortType
import show.grip.domain.model.Referrer
import usecase.ProductListUseCase2Factory

/**
 * Builds the product tag screen: the tag's child tags and its paged product list, merged into one
 * item stream, with the sibling tags for the overlay. selectedTagId (the parent tag) may be null;
 * productTagId is always required.
 */
class ProductTagNavViewModel(
    application: Application,
    val loadProductTag: ClassificationUseCase3,
    val getProductTag: GetClassificationUseCase,
    val getFeaturedProductsByTag: GetProductUseCase,
    val getSiblingProductTags: ClassificationUseCase5,
    val getChildProductTags: GetClassification2,
    val productsByTagPagingUseCaseFactory: ProductListUseCase2Factory,
    val getAuthUserId: UserNameUseCase,
    val errorMessageConverter: ThrowableMessageMapper,
    val commonBrabeLia: CommonBrabeLiaViewModel,
    val navigator: ProductTagNavigator,
    val selectedTagId: Long?,
    val productTagId: Long,
) : BaseViewModel(application) {
    val itemClicks: SingleLiveEvent<ProductOptionsDialogFragmentArgs> = SingleLiveEvent()

    /** Error messages for the toast; clicks and messages are delivered once (not replayed to a recreated view). */
    val events: SingleLiveEvent<String> = SingleLiveEvent()

    val state: ProductTagNavStore = ProductTagNavStore()
    /**
     * Same object as state, exposed through the ChatScreenState interface so the view only sees
     * that contract.
     */
    val listState: ChatScreenState = state

    val nameGridState: ProductTagItemsSource = ProductTagItemsSource()

    interface ProductTagNavViewModelFactory {
        fun create(
            commonBrabeLia: CommonBrabeLiaViewModel,
            navigator: ProductTagNavigatorViewModel,
            selectedTagId: Long?,
            productTagId: Long,
        ): ProductTagNavViewModel
    }

    interface ProductTagNavigator {
        fun onProductTagClick(featuredTagId: Long?, parentTagId: Long)
        fun onChildTagClick(featuredTagId: Long, childTagId: Long)
        fun onClickProductDetail(productId: String, referrer: Referrer)
    }

    /** A product click opens its detail (R8 `ProductTagHandler` 7: the product with the store referrer). */
    fun clickProduct(product: ProductEntry) {
        itemClicks.postValue(ProductOptionsDialogFragmentArgs(product.productId, Referrer.Store))
    }

    fun onProductsLoadFailed(e: Throwable) {
        events.postValue(errorMessageConverter.toMessage(e))
    }

    inner class ProductTagItemsSource : GridSpacingBinder.ItemsViewModel {
        /**
         * Items come only from sibling tags of productTagId; a sibling opens under the same parent.
         */
        private val items: LiveData<List<BindingModelListAdapter.BindingModel<*>>> =
            getSiblingProductTags.execute(ClassificationUseCase5.Param(productTagId))
                .map { tags -> tags.map { ProductTagItem(it, productTagId, false) { tag -> navigator.onProductTagClick(selectedTagId, tag.tagSeq) } } as List<BindingModelListAdapter.BindingModel<*>> }
                .toLiveData()

        override fun getItems() = items
    }

    inner class ProductTagNavStore : ChatScreenState {

        val productsSource: ProductListUseCase2 = ProductListUseCase2(productsByTagPagingUseCaseFactory.productRepositoryProvider.get(), productTagId)

        /** The list always shows the default sort; the sort header is not part of this screen. */
        val sortType = ProductSortType.LIVE_RANKING

        /** Whether the sibling tag overlay is open. */
        val toggleState: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

        val loading = BindingLifecycle2()

        val loadMoreLoading = BindingLifecycle2()

        val loadRequests: PublishRelay<LoadMoreType> = PublishRelay.create()

        /** Swipe refresh: reloads the tag and the first product page. */
        val refreshRelay: PublishRelay<Any> = PublishRelay.create()

        val loadMore = Consumer<Any> { loadRequests.accept(LoadMoreType.MORE) }

        val closeOverlay = { toggleState.onNext(false) }

        /** Each call flips the overlay (R8 `ReservationActions.filterToggleHandler`). */
        val toggleOverlay = { toggleState.onNext(!toggleState.requireValue()) }

        private fun tagName(tagId: Long): LiveData<CharSequence> =
            getProductTag.execute(GetClassificationUseCase.Param(tagId))
                .map { tags -> (tags as List<*>).filterIsInstance<ProductTag>().firstOrNull()?.tagName.orEmpty() as CharSequence }
                .toLiveData()

        val selectedTagName: LiveData<CharSequence> = selectedTagId?.let { tagName(it) } ?: MutableLiveData<CharSequence>()

        val productTagName = tagName(productTagId)

        val hasSelectedTag = MutableLiveData(selectedTagId != null)

        val overlayOpen = toggleState.toFlowable(BackpressureStrategy.LATEST).toLiveData()

        private val childTagItems: Flowable<List<BindingModelListAdapter.BindingModel<*>>> =
            getChildProductTags.execute(GetClassification2.Param(productTagId))
                .map { tags -> (tags as List<*>).filterIsInstance<ProductTagEntry>().map { ProductTagItem(it, null, false) { tag -> navigator.onChildTagClick(productTagId, tag.tagSeq) } } }

        // The square product cell: its tap and its button both open the product (the fragment has no options dialog).
        private val productItems: Flowable<List<BindingModelListAdapter.BindingModel<*>>> =
            productsSource.observeWithLoading(ProductListUseCase2.ProductParam(sortType))
                .map { products -> products.map { ProductListItem(it, ::clickProduct, ::clickProduct) } }

        val items: LiveData<List<BindingModelListAdapter.BindingModel<*>>> =
            Flowable.combineLatest(childTagItems, productItems) { tags, products -> tags + products }.toLiveData()

        val hasItems = items.map { it.isNotEmpty() }

        /** Loads the tag (its child and sibling lists), showing [indicator] meanwhile. */
        private fun loadTag(indicator: BindingLifecycle2): Completable =
            loadProductTag.execute(ClassificationUseCase3.ClassificationParam(productTagId)).subscribeOn(Schedulers.io())
                .doOnError(::onProductsLoadFailed).onErrorComplete()
                .doOnSubscribe { indicator.postValue(true) }
                .doFinally { indicator.postValue(false) }

        /** One product page (R8 `DiscoverActionHandler`: the first page with the loading flag, more pages, a refresh with its flag). */
        private fun loadProducts(type: LoadMoreType): Completable {
            // The requests come from the main thread (init, scroll, swipe); the fetch is a network call.
            val page = productsSource.fetch(ProductListUseCase2.ProductParam(sortType), type != LoadMoreType.MORE).subscribeOn(Schedulers.io())
            return when (type) {
                LoadMoreType.INITIAL -> page.doOnError(::onProductsLoadFailed).onErrorComplete()
                    .doOnSubscribe { loading.postValue(true) }.doFinally { loading.postValue(false) }
                LoadMoreType.MORE -> page.doOnError { it.printStackTrace() }.onErrorComplete()
                LoadMoreType.REFRESH -> page.doOnError(::onProductsLoadFailed).onErrorComplete()
                    .doOnSubscribe { loadMoreLoading.postValue(true) }.doFinally { loadMoreLoading.postValue(false) }
            }
        }

        /**
         * Every subscription is added to disposables so it ends with the view model. The tag loads
         * once the auth user id is known; the first product page loads at once.
         */
        init {
            disposables.add(getAuthUserId.executeUnitAsFlow().switchMapCompletable { loadTag(loading) }.subscribe())
            // One page load at a time, in order (a scroll to the end during the first load does not
            // cancel it); requests made meanwhile collapse to the latest.
            disposables.add(loadRequests.toFlowable(BackpressureStrategy.LATEST).concatMapCompletable(::loadProducts, 1).subscribe())
            disposables.add(refreshRelay.toFlowable(BackpressureStrategy.LATEST).switchMapCompletable { loadTag(loadMoreLoading) }.subscribe())
            disposables.add(refreshRelay.subscribe { loadRequests.accept(LoadMoreType.REFRESH) })
            loadRequests.accept(LoadMoreType.INITIAL)
        }

        // The binding's roles (ProductListBinding3): list, progress, refresh spinner, overlay,
        // the parent/tag titles and the clicks.
        override fun getHeaderText() = items
        override fun getSendButtonState() = loading
        override fun getReadReceipt() = loadMoreLoading
        override fun getTypingIndicator() = hasItems
        override fun getMessageList() = overlayOpen
        override fun getHeaderVisibility() = hasSelectedTag
        override fun getFooterVisibility() = selectedTagName
        override fun getFooterText() = productTagName
        override fun getAttachmentFlow(): Any = toggleOverlay
        override fun getScrollController(): Any = closeOverlay
        override fun getInputRequest() = refreshRelay
        override fun getUploadProgress() = loadMore
    }
}
