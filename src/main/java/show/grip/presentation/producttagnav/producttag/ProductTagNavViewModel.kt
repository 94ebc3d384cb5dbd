package show.grip.presentation.producttagnav.producttag

import app.handlers.GalnoToActionHandler
import adapters.RelayExtensions
import adapters.ValueFunctionAdapter
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.toLiveData
import banner.BannerCallback
import app.lifecycle3.BannerClickListener
import app.lifecycle3.BannerPayload
import app.viewmodel2.BaseViewModel
import binders.GridSpacingBinder2
import adapter.BindingModelListAdapter
import app.rx.adapter.BoosterConsumerAdapter
import streamer.view.CallbackDispatch
import childtags.ChildTagMapper
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import com.dordavel.channel.plugin.android.util.StateViewCallback
import app.deferred.ConsumerFunctionAdapter
import conversion.ConversionFunctionAdapter
import app.callbacks6.CallbackAdapter
import app.callbacks6.DispatchingFunction
import app.config2.FunctionDispatcher
import displaymode.DisplayModeHandler
import error.message.ThrowableMessageMapper
import app.discover.featured.FeaturedSection
import app.discover.featured.FunctionConsumer
import featuredclicks.FeaturedClickHandler
import app.highlight.ObservableFilterFunction
import app.live.product.FlagResourceProvider
import formatting.ItemFormatter
import app.model4.GridSpacingBinder
import app.callbacks3.MultiStepInvoker
import app.join.callbacks.JoinMappingFunction
import labels.SortLabelProvider
import app.dispatch3.ActionLambda
import mappers.FilterFunctionAdapter
import mappers.TagInfoMapper
import gamestart.dialog.handlers.MappingHandler
import livedata.BindingLifecycle2
import androidx.lifecycle.MediatorLiveData as ObservableValue
import options.ChildTagFunctionAdapter
import productlist.ListStyle
import app.feed.items.MultiActionHandler
import app.ui.contract.ProductListViewModel
import app.product.options.ProductOptionsDialogFragmentArgs
import app.share.result.LazyProvider
import schedule.list.ScheduleEventHandler
import app.ui.contract.ChatScreenState
import show.grip.domain.model.ProductSortType
import show.grip.domain.model.Referrer
import app.discover.following.SwitchingFunction
import app.model7.ProductTag
import transforms.ItemTransform
import app.usecase.ClassificationUseCase3
import app.usecase.ClassificationUseCase5
import app.usecase.GetClassification2
import app.usecase.GetClassificationUseCase
import app.usecase.GetProductUseCase
import app.usecase.ProductListUseCase2
import usecase.ProductListUseCase2Factory
import app.usecase.UserNameUseCase
import usecase.observeUseCase
import app.common.ValueMapper
import app.main.navigation.RxFunctionWrapper

/**
 * Builds the product tag screen: child tags, a featured section, a sort and display header and the
 * paged product list, merged into one item stream. selectedTagId may be null; productTagId is
 * always required.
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
    val state: ProductTagNavStore = ProductTagNavStore()
    /**
     * Same object as state, exposed through the ChatScreenState interface so the view only sees
     * that contract.
     */
    val viewState: ChatScreenState = state

    val tagItemsSource: ProductTagItemsSource = ProductTagItemsSource()

    val itemClicks: ObservableValue<ProductOptionsDialogFragmentArgs> = ObservableValue()

    val eventQueue: ObservableValue<Any> = ObservableValue()

    interface ProductTagNavViewModelFactory {
        fun create(
            commonBrabeLia: CommonBrabeLiaViewModel,
            navigator: ProductTagNavigatorViewModel,
            selectedTagId: Long?,
            productTagId: Long,
        ): ProductTagNavViewModel
    }

    interface ProductTagNavigator {
        fun onProductTagClick(featuredTagId: Long, parentTagId: Long)
        fun onChildTagClick(featuredTagId: Long, childTagId: Long)
        fun onClickProductDetail(productId: String, referrer: Referrer)
    }

    inner class ProductTagItemsSource : GridSpacingBinder.ItemsProvider {
        override val items: LiveData<List<BindingModelListAdapter.Item<*>>>

        /**
         * Items come only from sibling tags of productTagId; the list is not driven by the
         * selected tag.
         */
        init {
            val siblingTags = getSiblingProductTags.execute(ClassificationUseCase5.Param(productTagId))
            val mapper = SwitchingFunction(this, 5)
            val function = BoosterConsumerAdapter(25, mapper)
            val mapped = Vy.P_2(siblingTags, function)
            items = mapped.toLiveData()
        }
    }

    inner class ProductTagNavStore : ChatScreenState {

        val productsSource: ProductListUseCase2

        val loadingState: BannerPayload

        val sortTypeSubject: iz.a_2<ProductSortType>

        val displayModeSubject: iz.a_2<ListStyle>

        val flagSubject: iz.a_2<Boolean>

        override val eventHandler: ScheduleEventHandler

        override val viewCallback: StateViewCallback

        override val productTagsRelay: Wv.d_2

        override val productTagsOutput: Wv.c_2

        override val selectedTag: LiveData<*>

        override val productTag: LiveData<*>

        override val headerEvents: BindingLifecycle2

        override val pendingActions: BindingLifecycle2

        override val items: LiveData<*>

        override val allItems: LiveData<*>

        override val hasSelectedTag: MutableLiveData<Boolean>

        override val flagEnabled: LiveData<Boolean>

        /**
         * Every stream below is created once per view model; subscriptions that run side effects
         * are added to disposables so they end with it.
         */
        init {
            // A null repository is turned into an immediate failure here rather than a later one
            // inside the paging source.
            val productRepository = productsByTagPagingUseCaseFactory.productRepositoryProvider.get()
                ?: throw NullPointerException(
                    "@AutoFactory method argument is null but is not marked @Nullable. Argument index: 1"
                )
            val tagId = productTagId
            productsSource = ProductListUseCase2(productRepository, tagId)

            // Without a selected tag the selection stream stays empty.
            val currentSelectedTagId = selectedTagId
            // Without a selected tag the selection stream stays empty, so selectedTag never emits
            // and hasSelectedTag starts false.
            val selectedTagSource = if (currentSelectedTagId != null) {
                getProductTag.execute(GetClassificationUseCase.Param(currentSelectedTagId))
            } else {
                Vy.q_2.b
            }
            // productTagSource is reused by both the productTag output and the featured section,
            // so each subscribes to it separately.
            val productTagSource = getProductTag.execute(GetClassificationUseCase.Param(tagId))

            loadingState = BannerPayload()
            // Default state: LIVE_RANKING sort, GRID display, flag off. These seed values decide
            // what the header and product list show first.
            sortTypeSubject = iz.a_2.g0(ProductSortType.LIVE_RANKING)
            displayModeSubject = iz.a_2.g0(ListStyle.GRID)
            flagSubject = iz.a_2.g0(false)
            eventHandler = ScheduleEventHandler(3, this@ProductTagNavViewModel, this)
            viewCallback = StateViewCallback(this, 3)
            productTagsRelay = ValueMapper.create("create(...)")
            productTagsOutput = ValueMapper.create("create(...)")

            val selectedTagMapper = TagInfoMapper(10)
            val selectedTagFunction = ValueFunctionAdapter(13, selectedTagMapper)
            selectedTag = Vy.P_2(selectedTagSource, selectedTagFunction).f().toLiveData()

            val productTagMapper = JoinMappingFunction(24)
            val productTagFunction = ConversionFunctionAdapter(11, productTagMapper)
            productTag = Vy.P_2(productTagSource, productTagFunction).f().toLiveData()

            headerEvents = BindingLifecycle2()
            pendingActions = BindingLifecycle2()

            // Child tags are requested twice with the same param, once per mapping, so each list
            // gets its own subscription.
            val childTagsParam = GetClassification2.Param(tagId)
            val childTagsSource = getChildProductTags.execute(childTagsParam)
            val childTagsHandler = MultiActionHandler(this, 5)
            val childTagsFunction = ChildTagFunctionAdapter(9, childTagsHandler)
            val childTagItems = Vy.P_2(childTagsSource, childTagsFunction)

            val secondChildTagsParam = GetClassification2.Param(tagId)
            val secondChildTagsSource = getChildProductTags.execute(secondChildTagsParam)
            val childTagMapper = ChildTagMapper(this, 4)
            val childTagMapperFunction = ConsumerFunctionAdapter(8, childTagMapper)
            val secondChildTagItems = Vy.P_2(secondChildTagsSource, childTagMapperFunction)

            // A featured section is shown only when the tag has featured products.
            val featuredItems = Jy.h_2.j(
                productTagSource,
                getFeaturedProductsByTag.repository.getFeaturedProducts(tagId),
                object : io.reactivex.rxjava3.functions.BiFunction<Any, Any, Any> {
                    // t1 is the product tag and t2 the featured product list; the casts fail if
                    // the combine order above changes.
                    override fun apply(t1: Any, t2: Any): Any {
                        val products = t2 as List<*>
                        val productTag = t1 as ProductTag
                        // An empty product list yields no section at all, not an empty one.
                        val sections = if (!products.isEmpty()) {
                            val featuredTitle = productTag.featuredTitle
                            listOf(
                                FeaturedSection(
                                    title = featuredTitle ?: "",
                                    products = products,
                                    onRightClickSubscriber = BannerClickListener(
                                        FeaturedClickHandler(this@ProductTagNavViewModel, 3)
                                    ),
                                )
                            )
                        } else {
                            emptyList()
                        }
                        return sections
                    }
                },
            )

            val application = getApp()
            val emptySource = Vy.q_2.b
            // The sort title is read from resources once, at construction, so a later locale
            // change does not update it.
            val sortTitle = getApp().getString(2132017354)
            val relay = productTagsRelay
            val lazyCallback = BannerCallback(LazyProvider(this@ProductTagNavViewModel, 10))
            val flagCallback = BannerCallback(FlagResourceProvider(4))
            val flags = flagSubject
            val displayModeCallback = BannerCallback(DisplayModeHandler(this, 11))
            val sortLabelProvider = SortLabelProvider(5)
            val itemFormatter = ItemFormatter(1)
            val header = Jy.h_2.E(
                listOf(
                    ProductListViewModel(
                        application,
                        sortTypeSubject,
                        emptySource,
                        sortTitle,
                        displayModeSubject,
                        lazyCallback,
                        displayModeCallback,
                        sortLabelProvider,
                        itemFormatter,
                        flagCallback,
                    )
                )
            )

            // Every sort type change switches to a new product list, so the list always follows
            // the latest sort.
            val sortedProducts = sortTypeSubject.Y(MappingHandler(11, DispatchingFunction(this, 8)))
            // Products are paired with the current display mode, so changing the mode re-emits the
            // list without reloading it.
            val productsWithStyle = Jy.h_2.j(sortedProducts, displayModeSubject, jz.d_2.a)
            val productItems = Vy.P_2(productsWithStyle, CallbackAdapter(16, CallbackDispatch(this, 13)))

            // Order of the sources sets the screen order: child tags, second child tag list,
            // featured section, header, products. ProductTagListCombiner keeps this order. Nothing
            // is emitted until all five have produced a value.
            val combinedItems = Jy.h_2.i(
                childTagItems,
                secondChildTagItems,
                featuredItems,
                header,
                productItems,
                ProductTagListCombiner(),
            )
            items = Vy.P_2(combinedItems, RxFunctionWrapper(18, ItemTransform(3))).toLiveData()
            // This result is not stored, so nothing observes it.
            Vy.P_2(combinedItems, FilterFunctionAdapter(17, ObservableFilterFunction(11))).toLiveData()
            allItems = combinedItems.toLiveData()
            // Fixed at construction from whether a selected tag id was given.
            hasSelectedTag = MutableLiveData(currentSelectedTagId != null)
            flagEnabled = flags.toLiveData()

            val authUserIdSource = observeUseCase(getAuthUserId)
            val authUserIdConsumer = FunctionConsumer(MultiStepInvoker(4, this@ProductTagNavViewModel, this))
            // The auth user id subscription lives for the whole view model and is cleared through
            // disposables.
            val authUserIdSubscription = Xy.f_2(authUserIdSource, authUserIdConsumer).o()
            val compositeDisposable = disposables
            jz.a_2.a(authUserIdSubscription, compositeDisposable)

            val relaySource = RelayExtensions.asSource(relay)
            val relayHandler = GalnoToActionHandler(4, this@ProductTagNavViewModel, this)
            val relayConsumer = GridSpacingBinder2(16, relayHandler)
            // Values pushed to productTagsRelay are handled here for the view model's lifetime.
            val relaySubscription = Xy.f_2(relaySource, relayConsumer).o()
            jz.a_2.a(relaySubscription, compositeDisposable)

            val sortTypeAction = ActionLambda(9, this@ProductTagNavViewModel, this)
            val sortTypeConsumer = FunctionDispatcher(16, sortTypeAction)
            // Sort type changes, including the seeded LIVE_RANKING, also run a side effect besides
            // reloading products.
            val sortTypeSubscription = Xy.f_2(sortTypeSubject, sortTypeConsumer).o()
            jz.a_2.a(sortTypeSubscription, compositeDisposable)
        }
    }

    /** Joins the five item lists into one, keeping their order. */
    private class ProductTagListCombiner<T1, T2, T3, T4, T5, R> : Py.j_2<T1, T2, T3, T4, T5, R> {
        @Suppress("UNCHECKED_CAST")
        override fun a(t1: T1, t2: T2, t3: T3, t4: T4, t5: T5): R {
            // Each input must be a List; a non-list value throws ClassCastException. Example: [a],
            // [b, c], [], [h], [p1, p2] gives [a, b, c, h, p1, p2].
            val fifth = t5 as List<*>
            val fourth = t4 as List<*>
            val third = t3 as List<*>
            val second = t2 as List<*>
            return ((t1 as List<*>) + second + third + fourth + fifth) as R
        }
    }
}
