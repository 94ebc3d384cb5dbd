/*
 * Backs a two-tab screen that shows a product list page and a cart page as web content, and routes
 * requests from a shared web flow node to dialogs, navigation, sharing and toasts. The init block
 * takes two ids from saved state, obtains the node from WebFlowManager with them, and onCleared
 * removes it. TabsEvents, CartEvents and ProductsEvents are then built in that order as
 * properties, so the two page classes can read the selected tab. Each page first loads its start
 * page after a token check, then turns urls and web callbacks into new page state or sends them
 * back to the node. Every Rx subscription is added to disposables.
 */
package show.grip.presentation.contentplayproducts

import android.app.Application
import android.graphics.Typeface
import android.net.Uri
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StyleSpan
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleHandle
import androidx.lifecycle.LiveData
import androidx.lifecycle.toLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.auth2.TokenManager
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.common.ui.widget.viewpager.adapter.FragmentInfo
import app.deeplink3.DeepLinkResolver as ParseScheme
import app.navigation5.NavigationEvent.NavigateMainBrowser as Scheme
import device.DeviceInfo
import app.neterror.ErrorMessageConverter
import extensions.getOrDefault as getOrPut
import app.usecase.PlayCountUseCase as GetFeedProductCount
import androidx.lifecycle.MediatorLiveData
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.Flowables
import io.reactivex.rxjava3.kotlin.addTo
import kotlin.time.Duration.Companion.days
import kotlinx.coroutines.rx3.rxCompletable
import livedata.SingleLiveEvent
import app.main.navigation.InAppReviewHandler
import ui.widget.LifecycleTransformer
import app.scheme.viewmodel.SelneNo
import app.scheme.viewmodel.SchemeViewModel as SchemeReceiverViewModel
import functional.adapters.Sharer
import show.grip.domain.model.PlayType
import show.grip.domain.model.Referrer
import show.grip.domain.model.WebCallbackData
import show.grip.domain.model.WebDestination
import show.grip.presentation.InAppReviewViewModel
import show.grip.presentation.web.JavaScriptFuncType
import show.grip.domain.model.WebDestinationType
import show.grip.presentation.web.dialog.DialogScaleType
import show.grip.presentation.web.dialog.WebFlowDialogContract as WebFlowDialog
import show.grip.presentation.web.dialog.WebFlowDialogNavigatorViewModel
import timber.log.Timber
import app.events.CallbackSink
import app.ui.contract.SearchUiState
import app.ui.contract.SelectionSource as TabsUiState
import app.usecase.UserNameUseCase as GetAuthUserId
import app.usecase.WebReferrerLoader as GetCartWebDestination
import app.usecase.GetShoppingCountUseCase as GetFeedCartCount
import app.usecase.GetWebDestinationUseCase as GetProductsWebDestination
import app.usecase.WebDestinationLoader as GetWebDestination
import app.usecase.Content2 as IsContentsPlayerOpened
import app.usecase.LoginStatusUseCase as IsLoggedIn
import app.usecase.WebCallbackDispatcher as ParseWebCallbackData
import app.usecase.LoginStateUseCase as SetSmsAuth
import app.usecase.executeUnitAsFlow as flowable
import web.dialog.args.WebNodeDialogFragmentArgs as WebCallbackEvent
import app.dialog3.DeviceViewModel
import app.dialog3.FeedTemplateMapper as KakaoLinkParamToKakaoLinkTemplate
import app.callbacks6.maybeRefreshToken
import app.dialog3.WebFlowManager

class ContentPlayProductsViewModel(
    application: Application,
    private val getAuthUserId: GetAuthUserId,
    private val getProductsWebDestination: GetProductsWebDestination,
    private val getCartWebDestination: GetCartWebDestination,
    private val getWebDestination: GetWebDestination,
    private val getFeedProductCount: GetFeedProductCount,
    private val getFeedCartCount: GetFeedCartCount,
    isLoggedIn: IsLoggedIn,
    private val parseWebCallbackData: ParseWebCallbackData,
    private val parseScheme: ParseScheme,
    private val webFlowManager: WebFlowManager,
    private val errorMessageConverter: ErrorMessageConverter,
    private val kakaoLinkParamToKakaoLinkTemplate: KakaoLinkParamToKakaoLinkTemplate,
    private val sharer: Sharer,
    private val setSmsAuth: SetSmsAuth,
    private val isContentsPlayerOpened: IsContentsPlayerOpened,
    val token: TokenManager,
    device: DeviceInfo,
    private val selneNo: SelneNo,
    private val inAppReviewHandler: InAppReviewHandler,
    private val commonBrabeLia: CallbackSink,
    private val navigator: WebFlowDialog.Navigator,
    private val lifecycleHandle: LifecycleHandle,
    savedStateHandle: SavedStateHandle,
    private val playType: PlayType,
    private val launchArg: String?,
    private val openCart: Boolean,
    val referrer: Referrer
) :
    DeviceViewModel(application, device) {
    /**
     * Set from a page's state whenever either tab reports page ready, so it holds the url of
     * whichever page reported last; it stays null until the first report.
     */
    var currentUrl: String? = null
    private val groupId: Long
    private val nodeId: Long

    val webFlowState: WebFlowManager.WebFlowNode

    /**
     * Runs before the properties declared below it, so webFlowState is set before TabsEvents,
     * CartEvents and ProductsEvents subscribe to it.
     */
    init {
        // Both ids are read under fixed keys from the saved state, with System.nanoTime() as the
        // fallback value; the pair names this screen's node in WebFlowManager.
        groupId =
            savedStateHandle.getOrPut("groupId", System.nanoTime())
        nodeId =
            savedStateHandle.getOrPut("nodeId", System.nanoTime())

        this.webFlowState = webFlowManager.obtainNode(groupId, nodeId, true)
    }

    /**
     * Fires with whatever value a tab click carries.
     */
    val refreshSignal = SingleLiveEvent<Any>()

    val reloadSignal = SingleLiveEvent<Any>()

    /**
     * Fires when the node asks for a login.
     */
    val navigationEvents = SingleLiveEvent<Unit>()

    val dismissEvent = SingleLiveEvent<Unit>()

    /**
     * Carries the arguments for a web node dialog: group id, url, scale type, top padding flag and
     * close button flag.
     */
    val webCallbackEvents = SingleLiveEvent<WebCallbackEvent>()

    /**
     * Declared before cartEvents and productsEvents because their init blocks read
     * tabsEvents.selectedTab and call tabsEvents.handleWebCallbackData; placed after them, it
     * would still be uninitialized when they run.
     */
    val tabsEvents = TabsEvents()

    val tabsEventsRef: TabsEvents = tabsEvents

    val cartEvents = CartEvents()

    val productsEvents = ProductsEvents()

    /**
     * Logs the error and shows a top toast with the converted message, or with an empty string
     * when the converter returns null.
     */
    private fun handleError(e: Throwable) {
        Timber.tag("ProductListAndCartVM")
        Timber.e(e)
        commonBrabeLia.showTopPrimaryToast(errorMessageConverter.getErrorMessage(e).orEmpty())
    }

    override fun onCleared() {
        super.onCleared()
        // Releases this screen's node using the same group and node ids that obtained it.
        webFlowManager.removeNode(groupId, nodeId)
    }

    inner class TabsEvents : TabsUiState {
        /**
         * Accepts a tab index; the subscription at the end of init posts each one to selectedTab.
         */
        val tabSignal: PublishRelay<Int> = PublishRelay.create()

        val tabClicks: PublishRelay<Any> = PublishRelay.create()

        // Index 1 selects the cart tab.
        val selectedTab: MutableLiveData<Int> =
            MutableLiveData(if (openCart) 1 else 0)

        val tabItems: LiveData<List<FragmentInfo>>

        // The pager binding's names for the streams above.
        override fun selectedItem(): LiveData<List<FragmentInfo>> = tabItems

        override fun selectionEnabled(): MutableLiveData<Int> = selectedTab

        override fun rollbackEvents(): PublishRelay<Int> = tabSignal

        override fun toolbarEvents(): PublishRelay<Any> = tabClicks

        init {
            // Emits only after both counts have emitted once, then rebuilds both titles whenever
            // either count changes. On error the error is handled and the stream completes, so the
            // titles stop updating after that.
            tabItems = Flowables.combineLatest(
                    getFeedProductCount.execute(GetFeedProductCount.Param(playType)),
                    getFeedCartCount.flowable()
                ) { productCount, cartCount ->
                    val application = getApplication<Application>()
                    listOf(
                        FragmentInfo(
                            1L,
                            buildTabTitle(application, 2132018407, productCount),
                            FeedProductListFragment::class.java
                        ),
                        FragmentInfo(
                            2L,
                            buildTabTitle(application, 2132017353, cartCount),
                            FeedCartFragment::class.java
                        )
                    )
                }.doOnError(this@ContentPlayProductsViewModel::handleError)
                    .onErrorComplete()
                    .toLiveData()

            val node = webFlowState
            val resumed = Lifecycle.State.RESUMED

            // Each node event stream is passed through LifecycleTransformer at RESUMED before it
            // acts on navigation, sharing or toasts. Every subscription is added to disposables
            // and released with the view model.
            // A close request dismisses the dialog.
            node.closeRequests.compose(LifecycleTransformer(lifecycleHandle, resumed))
                .subscribe { dismissEvent.postValue(Unit) }
                .addTo(disposables)
            // An open request shows the page in a web node dialog of this node's group.
            node.nodeDialogRequests.compose(LifecycleTransformer(lifecycleHandle, resumed))
                .subscribe { webCallbackEvents.postValue(WebCallbackEvent(node.groupId, it.url, DialogScaleType.fromParam(it), it.useTopPadding, it.shouldShowCloseButton)) }
                .addTo(disposables)
            // Each share request is mapped to a template and referrer; a null mapping is skipped,
            // and a failed send is toasted and dropped so later requests still run.
            node.kakaoLinkRequests.compose(LifecycleTransformer(lifecycleHandle, resumed))
                .flatMapCompletable { param -> kakaoLinkParamToKakaoLinkTemplate.map(param)?.let { (template, referrer) -> sharer.sendTemplateMessage(template, referrer).doOnError(this@ContentPlayProductsViewModel::handleError).onErrorComplete() } ?: Completable.complete() }
                .subscribe()
                .addTo(disposables)
            // Profile requests here, and history page requests below, go straight to the dialog
            // navigator.
            node.profileRequests.compose(LifecycleTransformer(lifecycleHandle, resumed))
                .subscribe(navigator::openProfile)
                .addTo(disposables)
            node.toastRequests.compose(LifecycleTransformer(lifecycleHandle, resumed))
                .subscribe { commonBrabeLia.showTopPrimaryToast(it) }
                .addTo(disposables)
            // A go-to-cart callback selects the cart tab (index 1).
            node.finishRequests.map { 1 }.compose(LifecycleTransformer(lifecycleHandle, resumed))
                .subscribe { tabSignal.accept(it) }
                .addTo(disposables)
            node.loginRequests.compose(LifecycleTransformer(lifecycleHandle, resumed))
                .subscribe { navigationEvents.postValue(it) }
                .addTo(disposables)
            // A cart-added alert shows its page in a web node dialog, always with a close button.
            node.alerts.compose(LifecycleTransformer(lifecycleHandle, resumed))
                .subscribe { webCallbackEvents.postValue(WebCallbackEvent(node.groupId, it.url, DialogScaleType.fromDialogType(it.type), it.useTopPadding, true)) }
                .addTo(disposables)
            // concatMapCompletable handles review requests one at a time in arrival order; a
            // failure is only logged, not shown.
            node.inAppReviewRequests.compose(LifecycleTransformer(lifecycleHandle, resumed))
                .concatMapCompletable { Completable.fromPublisher(inAppReviewHandler.requestReview().toFlowable<Unit>()).doOnError { Timber.tag("ProductListAndCartVM").e(it) }.onErrorComplete() }
                .subscribe()
                .addTo(disposables)
            node.historyPageRequests.compose(LifecycleTransformer(lifecycleHandle, resumed))
                .subscribe(navigator::openHistoryPage)
                .addTo(disposables)
            // Each request runs the login state use case; flatMapCompletable lets several runs
            // overlap.
            node.smsAuthRequests.compose(LifecycleTransformer(lifecycleHandle, resumed))
                .flatMapCompletable { setSmsAuth.execute(Unit) }
                .subscribe()
                .addTo(disposables)

            // A tab click is forwarded as a refresh signal carrying the click's value.
            tabClicks.subscribe { refreshSignal.postValue(it) }
                .addTo(disposables)
            // Every index accepted by tabSignal, including the cart index from finish requests,
            // reaches selectedTab through postValue, so observers get it on the main thread.
            tabSignal.subscribe(selectedTab::postValue)
                .addTo(disposables)
        }

        fun handleWebCallbackData(webCallbackData: WebCallbackData) {
            // Sends parsed callback data to this screen's node; both CartEvents and ProductsEvents
            // route their callbacks through here.
            webFlowManager.dispatch(groupId, nodeId, webCallbackData)
        }

        /**
         * Pads the title and count with five spaces on each side and makes only the count bold.
         */
        private fun buildTabTitle(
            application: Application,
            titleRes: Int,
            count: Long
        ): SpannedString {
            val spannableStringBuilder = SpannableStringBuilder()
            spannableStringBuilder.append("     ")
            spannableStringBuilder.append(application.getString(titleRes))
            spannableStringBuilder.append(" ")
            val styleSpan = StyleSpan(Typeface.BOLD)
            // Start of the bold span, measured before the count is appended. Example: a
            // four-letter title and count 3 give five spaces, the title and one space, so the span
            // runs from 10 to 11, covering only the digit 3.
            val length = spannableStringBuilder.length
            spannableStringBuilder.append(count.toString())
            spannableStringBuilder.setSpan(
                styleSpan,
                length,
                spannableStringBuilder.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            spannableStringBuilder.append("     ")
            // Returns an immutable copy, so later changes to the builder cannot alter the title.
            return SpannedString(spannableStringBuilder)
        }
    }

    /**
     * Drives the cart page; it works like ProductsEvents except for its start page and the tab
     * index (1) for which it takes open-url requests.
     */
    inner class CartEvents : SearchUiState {
        val pageEvents: PublishRelay<Any> = PublishRelay.create()

        val urls: PublishRelay<String> = PublishRelay.create()

        val callbacks: PublishRelay<String> = PublishRelay.create()

        @JvmField val requests = MediatorLiveData<Unit>()

        @JvmField val navigation = MediatorLiveData<Unit>()

        @JvmField val enabled = MediatorLiveData<Boolean>()

        val scripts = MediatorLiveData<JavaScriptFuncType.JavaScriptCallback>()

        @JvmField val state = MutableLiveData<WebDestination>()

        // The page binding's names: cache = page ready, pending = unhandled urls, searchFlow =
        // web callback messages, enabled = mute while the contents player is open, navigation =
        // script calls to run.
        override fun getCache() = pageEvents
        override fun getPending() = urls
        override fun getSearchFlow() = callbacks
        override fun getRequests() = requests
        override fun getClicks() = navigation
        override fun getEnabled() = enabled
        override fun getNavigation() = scripts
        override fun getState() = state

        init {
            val node = webFlowState
            // Each reload request from the node is forwarded to the page's reload live data;
            // refresh() posts to the same one.
            node.reloadRequests.subscribe(requests::postValue)
                .addTo(disposables)

            // Mirrors whether the contents player is open into enabled.
            isContentsPlayerOpened.flowable().subscribe(enabled::postValue)
                .addTo(disposables)

            // Urls from the page are merged with node open-url requests made while the cart tab
            // (index 1) is selected; with the products tab selected, ProductsEvents takes those
            // requests instead.
            val uris = Observable.merge(
                urls.map(Uri::parse),
                webFlowState.openUrlRequests.filter { tabsEvents.selectedTab.value == 1 }.map { Uri.parse(it.scheme) }
            )
            // Refreshes the token if needed, then loads the cart start page on each user id
            // emission; switchMapSingle drops a load still running when a new id arrives. The view
            // model's referrer is set on the use case before every load.
            val initialDestination = rxCompletable { maybeRefreshToken() }
                .andThen(getAuthUserId.flowable())
                .switchMapSingle { getCartWebDestination.apply { referrer = this@ContentPlayProductsViewModel.referrer }.execute(Unit) }
            // Only uris that parse to a main-browser navigation become destinations;
            // concatMapSingle resolves them one at a time in order.
            val schemeDestinations = uris.concatMapSingle(parseScheme::parse)
                .filter { it is Scheme }
                .map { (it as Scheme).url }
                .concatMapSingle { getWebDestination.execute(GetWebDestination.Param(WebDestinationType.FromUrl(it))) }
            // The start page and scheme destinations both post into state, with the relay side
            // buffered to fit Flowable. An error is handled and ends this subscription.
            Flowable.merge(schemeDestinations.toFlowable(BackpressureStrategy.BUFFER), initialDestination)
                .subscribe(state::postValue, this@ContentPlayProductsViewModel::handleError)
                .addTo(disposables)

            // Uris whose parse result is not a main-browser navigation go to selneNo unchanged.
            // Each uri is parsed here and again in schemeDestinations, so it lands in at most one
            // of the two.
            uris.concatMapMaybe { uri ->
                parseScheme.parse(uri).filter { it !is Scheme }.map { uri }
            }
                .subscribe(selneNo::handleUri, this@ContentPlayProductsViewModel::handleError)
                .addTo(disposables)

            // A callback string that parses to nothing is skipped; parsed data goes back to the
            // node through tabsEvents.
            callbacks.concatMapMaybe { parseWebCallbackData.parse(it) }
                .subscribe(tabsEvents::handleWebCallbackData, this@ContentPlayProductsViewModel::handleError)
                .addTo(disposables)

            // On page ready, records this page's current destination url in the shared currentUrl.
            pageEvents.subscribe { currentUrl = state.value?.url }
                .addTo(disposables)
        }
    }

    /**
     * Drives the product list page; its start page comes from playType and launchArg, and it takes
     * open-url requests while tab 0 is selected.
     */
    inner class ProductsEvents : SearchUiState {
        val pageEvents: PublishRelay<Any> = PublishRelay.create()

        val urls: PublishRelay<String> = PublishRelay.create()

        val callbacks: PublishRelay<String> = PublishRelay.create()

        @JvmField val requests = MediatorLiveData<Unit>()

        @JvmField val navigation = MediatorLiveData<Unit>()

        @JvmField val enabled = MediatorLiveData<Boolean>()

        val scripts = MediatorLiveData<JavaScriptFuncType.JavaScriptCallback>()

        @JvmField val state = MutableLiveData<WebDestination>()

        // The page binding's names: cache = page ready, pending = unhandled urls, searchFlow =
        // web callback messages, enabled = mute while the contents player is open, navigation =
        // script calls to run.
        override fun getCache() = pageEvents
        override fun getPending() = urls
        override fun getSearchFlow() = callbacks
        override fun getRequests() = requests
        override fun getClicks() = navigation
        override fun getEnabled() = enabled
        override fun getNavigation() = scripts
        override fun getState() = state

        init {
            webFlowState.reloadRequests.subscribe(requests::postValue)
                .addTo(disposables)

            isContentsPlayerOpened.flowable().subscribe(enabled::postValue)
                .addTo(disposables)

            // Node open-url requests count here only while the products tab (index 0) is selected.
            val uris = Observable.merge(
                urls.map(Uri::parse),
                webFlowState.openUrlRequests.filter { tabsEvents.selectedTab.value == 0 }.map { Uri.parse(it.scheme) }
            )
            // Uses the same token check and per-user reload as the cart page, but looks up the
            // start page by playType and launchArg.
            val initialDestination = rxCompletable { maybeRefreshToken() }
                .andThen(getAuthUserId.flowable())
                .switchMapSingle { getProductsWebDestination.execute(GetProductsWebDestination.Param(playType, launchArg)) }
            val schemeDestinations = uris.concatMapSingle(parseScheme::parse)
                .filter { it is Scheme }
                .map { (it as Scheme).url }
                .concatMapSingle { getWebDestination.execute(GetWebDestination.Param(WebDestinationType.FromUrl(it))) }
            Flowable.merge(schemeDestinations.toFlowable(BackpressureStrategy.BUFFER), initialDestination)
                .subscribe(state::postValue, this@ContentPlayProductsViewModel::handleError)
                .addTo(disposables)

            uris.concatMapMaybe { uri ->
                parseScheme.parse(uri).filter { it !is Scheme }.map { uri }
            }
                .subscribe(selneNo::handleUri, this@ContentPlayProductsViewModel::handleError)
                .addTo(disposables)

            // Same callback route as the cart page: an unparsed string is skipped, and parsed data
            // goes to the shared node.
            callbacks.concatMapMaybe(parseWebCallbackData::parse)
                .subscribe(tabsEvents::handleWebCallbackData, this@ContentPlayProductsViewModel::handleError)
                .addTo(disposables)

            // Either page reporting ready overwrites currentUrl, so after switching tabs it
            // follows the page that reported last.
            pageEvents.subscribe { currentUrl = state.value?.url }
                .addTo(disposables)
        }
    }

    /** Reloads both web pages, the product list and the cart. */
    fun refresh() {
        productsEvents.requests.postValue(Unit)
        cartEvents.requests.postValue(Unit)
    }

    /**
     * Takes four view models and the per-screen values (lifecycle handle, saved state, play type,
     * launch argument, cart flag, referrer), which correspond to the constructor parameters of the
     * same kind.
     */
    interface ContentPlayProductsFactory {
        fun create(
            selneNoViewModel: SchemeReceiverViewModel,
            inAppReviewVm: InAppReviewViewModel,
            commonBrabeLiaVM: CommonBrabeLiaViewModel,
            webFlowVm: WebFlowDialogNavigatorViewModel,
            lifecycleHandle: LifecycleHandle,
            savedState: SavedStateHandle,
            playType: PlayType,
            launchArg: String?,
            openCart: Boolean,
            referrer: Referrer
        ): ContentPlayProductsViewModel
    }

    companion object {
        /**
         * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
         */
        val ONE_DAY_MILLIS: Long = 1.days.inWholeMilliseconds
    }
}
