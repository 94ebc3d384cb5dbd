/*
 * Backs a two-tab dialog with a product list page and a cart page, each shown in a web view, and
 * joins both to one node of a shared web flow. The node is obtained from WebFlowManager when the
 * view model is built and removed in onCleared. Its request streams are turned into one-shot
 * LiveData events, navigator calls or background actions. Each page's stream class turns page url
 * loads and url-open requests into web destinations or scheme handling, and routes page callbacks
 * back to the node. The products tab class also builds the tab titles from live counts and tracks
 * the selected tab, which decides which page handles an open-url request.
 */
package show.grip.presentation.contentplayproducts

import show.grip.domain.model.AlertCartAddedWebCallbackData.Param as Alert
import android.app.Application
import android.net.Uri
import android.text.SpannedString
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleHandle
import androidx.lifecycle.LiveData
import androidx.lifecycle.toLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.auth2.TokenManager as Token
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.common.ui.widget.viewpager.adapter.FragmentInfo
import app.ui.contract.SelectionSource as TabStreams
import app.ui.contract.SearchUiState as WebPageStreams
import kotlinx.coroutines.rx3.rxCompletable as completable
import app.scheme.viewmodel.SelneNo
import app.scheme.viewmodel.SchemeViewModel as SchemeReceiverHost
import device.DeviceInfo as Device
import app.neterror.ErrorMessageConverter
import app.navigation5.NavigationEvent
import extensions.getOrDefault
import androidx.lifecycle.MediatorLiveData
import app.dialog3.DeviceViewModel
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.Flowables
import io.reactivex.rxjava3.kotlin.addTo
import kotlin.time.Duration.Companion.days
import livedata.SingleLiveEvent as LiveEvent
import app.main.navigation.InAppReviewHandler
import ui.widget.LifecycleTransformer as LifecycleStateTransformer
import app.deeplink3.DeepLinkResolver as ParseScheme
import functional.adapters.Sharer
import show.grip.domain.model.ShareData as ShareRequest
import show.grip.domain.model.PlayType
import show.grip.domain.model.Referrer
import show.grip.domain.model.WebCallbackData
import show.grip.domain.model.WebDestination
import show.grip.domain.model.WebDestinationType
import show.grip.presentation.InAppReviewViewModel
import show.grip.presentation.web.JavaScriptFuncType
import show.grip.presentation.web.dialog.WebFlowDialogContract
import show.grip.presentation.web.dialog.WebFlowDialogNavigatorViewModel
import timber.log.Timber
import app.events.CallbackSink
import app.usecase.UserNameUseCase as GetAuthUserId
import app.usecase.GetShoppingCountUseCase as GetCartCount
import app.usecase.WebReferrerLoader as GetCartWebDestination
import app.usecase.PlayCountUseCase as GetProductCount
import app.usecase.GetWebDestinationUseCase as GetProductsWebDestination
import app.usecase.WebDestinationLoader as GetWebDestination
import app.usecase.Content2 as IsContentsPlayerOpened
import app.usecase.LoginStatusUseCase as IsLoggedIn
import app.usecase.WebCallbackDispatcher as ParseWebCallbackData
import app.usecase.LoginStateUseCase as SetSmsAuth
import app.usecase.executeUnitAsFlow
import app.dialog3.FeedTemplateMapper as KakaoLinkParamToKakaoLinkTemplate
import app.callbacks6.maybeRefreshToken
import app.dialog3.WebFlowManager

/**
 * 상품 목록 탭과 장바구니 탭, 각 탭의 웹뷰 스트림을 함께 관리한다.
 **/
internal class ContentPlayProductsViewModel2(
    application: Application,
    private val getAuthUserId: GetAuthUserId,
    private val getProductsWebDestination: GetProductsWebDestination,
    private val getCartWebDestination: GetCartWebDestination,
    private val getWebDestination: GetWebDestination,
    private val getProductCount: GetProductCount,
    private val getCartCount: GetCartCount,
    isLoggedIn: IsLoggedIn,
    private val parseWebCallbackData: ParseWebCallbackData,
    private val parseScheme: ParseScheme,
    private val webFlowManager: WebFlowManager,
    private val errorMessageConverter: ErrorMessageConverter,
    private val kakaoLinkParamToKakaoLinkTemplate: KakaoLinkParamToKakaoLinkTemplate,
    private val sharer: Sharer,
    private val setSmsAuth: SetSmsAuth,
    private val isContentsPlayerOpened: IsContentsPlayerOpened,
    val token: Token,
    device: Device,
    private val selneNo: SelneNo,
    private val inAppReviewHandler: InAppReviewHandler,
    private val commonBrabeLia: CallbackSink,
    private val navigator: WebFlowDialogContract.Navigator,
    private val lifecycleHandle: LifecycleHandle,
    savedStateHandle: SavedStateHandle,
    private val playType: PlayType,
    private val productId: String?,
    private val showCart: Boolean,
    val referrer: Referrer
) : DeviceViewModel(application, device) {

    /**
     * Being lateinit, reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var label: String

    /**
     * Removes the node with the same group and node ids that were passed to obtainNode, so the
     * flow manager stops holding this dialog's node once the view model is gone.
     */
    override fun onCleared() {
        super.onCleared()
        webFlowManager.removeNode(groupId, nodeId)
    }

    /**
     * Read from the saved state under "groupId" with System.nanoTime() as the default; nodeId
     * below follows the same pattern under its own key.
     */
    private val groupId: Long = savedStateHandle.getOrDefault("groupId", System.nanoTime())

    private val nodeId: Long = savedStateHandle.getOrDefault("nodeId", System.nanoTime())

    /**
     * Must be declared after groupId and nodeId, since property initializers run top to bottom.
     * Every stream class below subscribes to this one node.
     */
    private val webFlowState: WebFlowManager.WebFlowNode = webFlowManager.obtainNode(groupId, nodeId, true)

    /**
     * Posted by the node's close requests and by reselecting a tab.
     */
    val closeEvent = LiveEvent<Any>()

    // The dialog closes on any error a stream reports (handleError), and reloads both pages on a refresh.
    val errorLiveData = LiveEvent<Throwable>()

    val refreshLiveData = LiveEvent<Unit>()

    val stateLiveData = LiveEvent<State>()

    /**
     * Posted by the node's login requests and by a message from either page.
     */
    val loginEvent = LiveEvent<Any>()

    val shareEvent = LiveEvent<ShareRequest>()

    val alertEvent = LiveEvent<Alert>()

    /**
     * Must stay declared before webFlow and cart, because their init blocks bind
     * productsTab::handleWebCallbackData and read productsTab.currentTab.
     */
    val productsTab = ProductsTabStreams()

    /**
     * The same instance as productsTab, exposed under a second name.
     */
    val tabStreams: ProductsTabStreams = productsTab

    val webFlow = WebFlowStreams()

    val cart = CartStreams()

    /**
     * Called from Rx error callbacks on any thread, which is why it uses postValue. A null
     * converted message becomes an empty toast through orEmpty.
     */
    private fun handleError(t: Throwable) {
        Timber.tag("ProductListAndCartVM").e(t)
        val error: String = errorMessageConverter.getErrorMessage(t).orEmpty()
        commonBrabeLia.showTopPrimaryToast(error)
        errorLiveData.postValue(t)
    }

    /**
     * Streams for the cart page (tab index 1). The page's own url loads and the node's open-url
     * requests, taken only while the cart tab is selected, feed one uri stream. Main-browser links
     * become the page's next destination. Other links go to selneNo.
     */
    inner class CartStreams : WebPageStreams {
        val messages: PublishRelay<Any> = PublishRelay.create()
        val urls: PublishRelay<String> = PublishRelay.create()
        val webCallbacks: PublishRelay<String> = PublishRelay.create()
        @JvmField val requests = MediatorLiveData<Unit>()
        @JvmField val clicks = MediatorLiveData<Unit>()
        val contentsPlayerOpened = MediatorLiveData<Boolean>()
        val javaScriptCalls = MediatorLiveData<JavaScriptFuncType.JavaScriptCallback>()
        @JvmField val state = MutableLiveData<WebDestination>()

        // The page binding's names: cache = unhandled script calls, pending = unhandled urls,
        // searchFlow = web callback messages, enabled = mute while the contents player is open,
        // navigation = script calls to run.
        override fun getCache() = messages
        override fun getPending() = urls
        override fun getSearchFlow() = webCallbacks
        override fun getRequests() = requests
        override fun getClicks() = clicks
        override fun getEnabled() = contentsPlayerOpened
        override fun getNavigation() = javaScriptCalls
        override fun getState() = state

        /**
         * The node's reload requests are posted straight into requests, which refresh also posts
         * to.
         */
        init {
            webFlowState.reloadRequests
                .subscribe(requests::postValue)
                .addTo(disposables)
            isContentsPlayerOpened.executeUnitAsFlow()
                .subscribe(contentsPlayerOpened::postValue)
                .addTo(disposables)
            // The currentTab check runs when each request arrives, so the request goes to
            // whichever page is selected at that moment. The products page uses 0 for the same
            // check.
            val uris = Observable.merge(
                urls.map(Uri::parse),
                webFlowState.openUrlRequests.filter { productsTab.currentTab.value == 1 }.map { Uri.parse(it.scheme) }
            )
            // The token is refreshed first. Then each user id emission starts a new cart
            // destination load, and switchMap drops any load still in flight. The referrer is
            // written onto the use case before every execute.
            val cartDestinations = completable { maybeRefreshToken() }
                .andThen(getAuthUserId.executeUnitAsFlow())
                .switchMapSingle { getCartWebDestination.apply { referrer = this@ContentPlayProductsViewModel2.referrer }.execute(Unit) }
            // concatMapSingle keeps destinations in the order the uris arrived, since each parse
            // and load finishes before the next one starts.
            val schemeDestinations = uris
                .concatMapSingle(parseScheme::parse)
                .ofType(NavigationEvent.NavigateMainBrowser::class.java)
                .map { it.url }
                .concatMapSingle { getWebDestination.execute(GetWebDestination.Param(WebDestinationType.FromUrl(it))) }
            // The observable side is buffered to join the Flowable merge. In RxJava, an error from
            // either side ends the merged stream after handleError runs, so no later destinations
            // are posted.
            Flowable.merge(schemeDestinations.toFlowable(BackpressureStrategy.BUFFER), cartDestinations)
                .subscribe(state::postValue, this@ContentPlayProductsViewModel2::handleError)
                .addTo(disposables)
            // The uris are subscribed to a second time and parsed again here. Only uris whose
            // event is not a main-browser link reach selneNo.handleUri, and the original Uri is
            // passed on, not the parsed event.
            uris
                .concatMapMaybe { uri -> parseScheme.parse(uri).filter { it !is NavigationEvent.NavigateMainBrowser }.map { uri } }
                .subscribe(selneNo::handleUri, this@ContentPlayProductsViewModel2::handleError)
                .addTo(disposables)
            // A callback string that parses to nothing is skipped, because the Maybe completes
            // empty. A parsed callback is dispatched to this view model's node.
            webCallbacks
                .concatMapMaybe(parseWebCallbackData::parse)
                .subscribe(productsTab::handleWebCallbackData, this@ContentPlayProductsViewModel2::handleError)
                .addTo(disposables)
            messages
                .subscribe { loginEvent.postValue(it) }
                .addTo(disposables)
        }
    }

    /**
     * Creates the view model from the host view models and the per-screen values: lifecycle, saved
     * state, play type, product id, cart flag and referrer.
     */
    interface ContentPlayProductsViewModelFactory {
        fun create(
            selneNo: SchemeReceiverHost,
            inAppReviewViewModel: InAppReviewViewModel,
            commonBrabeLiaViewModel: CommonBrabeLiaViewModel,
            webFlowDialogNavigatorViewModel: WebFlowDialogNavigatorViewModel,
            lifecycleHandle: LifecycleHandle,
            savedStateHandle: SavedStateHandle,
            playType: PlayType,
            productId: String?,
            showCart: Boolean,
            referrer: Referrer,
        ): ContentPlayProductsViewModel2
    }

    /**
     * Holds the tab list and the selected tab index, and turns the node's requests into dialog
     * events and actions. A selection written to tabSelections reaches currentTab; reselecting a
     * tab closes the dialog.
     */
    inner class ProductsTabStreams : TabStreams {
        val tabSelections: PublishRelay<Int> = PublishRelay.create()
        val tabReselections: PublishRelay<Any> = PublishRelay.create()
        /**
         * Starts on the cart tab (1) when showCart is set, otherwise on the products tab (0).
         */
        val currentTab = MutableLiveData(if (showCart) 1 else 0)
        /**
         * combineLatest emits nothing until both counts have emitted once, then emits again on
         * each change. For example, counts 12 and 3 give tabs with ids 1 and 2 whose bold counts
         * read 12 and 3. After an error is shown, the stream completes, so the last list stays in
         * the LiveData.
         */
        val tabs: LiveData<List<FragmentInfo>> = Flowables.combineLatest(
                getProductCount.execute(GetProductCount.Param(playType)),
                getCartCount.executeUnitAsFlow()
            ) { productCount, cartCount ->
                listOf(
                    FragmentInfo(1L, tabTitle(getApplication(), 2132018407, productCount), ProductListFragment::class.java),
                    FragmentInfo(2L, tabTitle(getApplication(), 2132017353, cartCount), CartFragment::class.java)
                )
            }.doOnError(this@ContentPlayProductsViewModel2::handleError)
                .onErrorComplete()
                .toLiveData()

        init {
            // Every node stream below passes through the same transformer, tied to lifecycleHandle
            // and RESUMED, before it posts an event or calls the navigator.
            val session = webFlowState
            session.closeRequests
                .compose(LifecycleStateTransformer(lifecycleHandle, Lifecycle.State.RESUMED))
                .subscribe { closeEvent.postValue(it) }
                .addTo(disposables)
            session.loginRequests
                .compose(LifecycleStateTransformer(lifecycleHandle, Lifecycle.State.RESUMED))
                .subscribe { loginEvent.postValue(it) }
                .addTo(disposables)
            session.alerts
                .compose(LifecycleStateTransformer(lifecycleHandle, Lifecycle.State.RESUMED))
                .subscribe { alertEvent.postValue(it) }
                .addTo(disposables)
            session.profileRequests
                .compose(LifecycleStateTransformer(lifecycleHandle, Lifecycle.State.RESUMED))
                .subscribe(navigator::openProfile)
                .addTo(disposables)
            session.shareRequests
                .compose(LifecycleStateTransformer(lifecycleHandle, Lifecycle.State.RESUMED))
                .subscribe { shareEvent.postValue(it) }
                .addTo(disposables)
            // A go-to-cart callback selects the cart tab (index 1).
            session.finishRequests.map { 1 }
                .compose(LifecycleStateTransformer(lifecycleHandle, Lifecycle.State.RESUMED))
                .subscribe { tabSelections.accept(it) }
                .addTo(disposables)
            // concatMapCompletable runs one review request at a time. A failure is logged and
            // completed, so later requests still go through.
            session.inAppReviewRequests
                .compose(LifecycleStateTransformer(lifecycleHandle, Lifecycle.State.RESUMED))
                .concatMapCompletable { Completable.fromPublisher(inAppReviewHandler.requestReview().toFlowable<Unit>()).doOnError { Timber.tag("ProductListAndCartVM").e(it) }.onErrorComplete() }
                .subscribe()
                .addTo(disposables)
            session.historyPageRequests
                .compose(LifecycleStateTransformer(lifecycleHandle, Lifecycle.State.RESUMED))
                .subscribe(navigator::openHistoryPage)
                .addTo(disposables)
            // Unlike the review stream, flatMapCompletable lets SMS auth calls overlap. Errors are
            // logged and swallowed, which keeps the subscription alive.
            session.smsAuthRequests
                .compose(LifecycleStateTransformer(lifecycleHandle, Lifecycle.State.RESUMED))
                .flatMapCompletable { setSmsAuth.execute(Unit).doOnError { Timber.tag("ProductListAndCartVM").e(it) }.onErrorComplete() }
                .subscribe()
                .addTo(disposables)
            // When the mapper returns null, the request completes without sending. Otherwise the
            // template and referrer pair is destructured and sent, and any send error is logged
            // and swallowed.
            session.kakaoLinkRequests
                .compose(LifecycleStateTransformer(lifecycleHandle, Lifecycle.State.RESUMED))
                .flatMapCompletable { param -> kakaoLinkParamToKakaoLinkTemplate.map(param)?.let { (template, referrer) -> sharer.sendTemplateMessage(template, referrer).doOnError { Timber.tag("ProductListAndCartVM").e(it) }.onErrorComplete() } ?: Completable.complete() }
                .subscribe()
                .addTo(disposables)
            tabReselections
                .subscribe { closeEvent.postValue(it) }
                .addTo(disposables)
            tabSelections
                .subscribe(currentTab::postValue)
                .addTo(disposables)
        }

        // The pager binding's names for the streams above.
        override fun selectedItem(): LiveData<List<FragmentInfo>> = tabs

        override fun selectionEnabled(): MutableLiveData<Int> = currentTab

        override fun rollbackEvents(): PublishRelay<Int> = tabSelections

        override fun toolbarEvents(): PublishRelay<Any> = tabReselections

        /**
         * Both page classes call this, so callbacks from either page reach the flow manager under
         * the one group and node id pair.
         */
        fun handleWebCallbackData(webCallbackData: WebCallbackData) {
            webFlowManager.dispatch(groupId, nodeId, webCallbackData)
        }

        // 탭 제목: 양쪽 여백 사이에 제목과 굵은 글씨의 개수
        private fun tabTitle(application: Application, titleRes: Int, count: Long): SpannedString =
            buildSpannedString {
                // The five-space padding on each side widens the tab label. The count is appended
                // with toString, so a zero count shows as 0 in bold.
                append("     ")
                append(application.getString(titleRes))
                append(" ")
                bold { append(count.toString()) }
                append("     ")
            }
    }

    /**
     * Streams for the product list page (tab index 0), wired like the cart page. The difference is
     * that the start destination comes from the play type and the product id, which may be null.
     */
    inner class WebFlowStreams : WebPageStreams {
        val messages: PublishRelay<Any> = PublishRelay.create()
        val urls: PublishRelay<String> = PublishRelay.create()
        val webCallbacks: PublishRelay<String> = PublishRelay.create()
        @JvmField val requests = MediatorLiveData<Unit>()
        @JvmField val clicks = MediatorLiveData<Unit>()
        val contentsPlayerOpened = MediatorLiveData<Boolean>()
        val javaScriptCalls = MediatorLiveData<JavaScriptFuncType.JavaScriptCallback>()
        @JvmField val state = MutableLiveData<WebDestination>()

        // The page binding's names: cache = unhandled script calls, pending = unhandled urls,
        // searchFlow = web callback messages, enabled = mute while the contents player is open,
        // navigation = script calls to run.
        override fun getCache() = messages
        override fun getPending() = urls
        override fun getSearchFlow() = webCallbacks
        override fun getRequests() = requests
        override fun getClicks() = clicks
        override fun getEnabled() = contentsPlayerOpened
        override fun getNavigation() = javaScriptCalls
        override fun getState() = state

        init {
            val session = webFlowState
            // Reload requests are not lifecycle gated here, so a reload is posted even when the
            // screen is not resumed.
            session.reloadRequests
                .subscribe(requests::postValue)
                .addTo(disposables)
            isContentsPlayerOpened.executeUnitAsFlow()
                .subscribe(contentsPlayerOpened::postValue)
                .addTo(disposables)
            val uris = Observable.merge(
                urls.map(Uri::parse),
                webFlowState.openUrlRequests.filter { productsTab.currentTab.value == 0 }.map { Uri.parse(it.scheme) }
            )
            // As on the cart page, the token is refreshed before the first user id. Each new id
            // replaces any product page load still in flight.
            val productsDestinations = completable { maybeRefreshToken() }
                .andThen(getAuthUserId.executeUnitAsFlow())
                .switchMapSingle { getProductsWebDestination.execute(GetProductsWebDestination.Param(playType, productId)) }
            val schemeDestinations = uris
                .concatMapSingle(parseScheme::parse)
                .ofType(NavigationEvent.NavigateMainBrowser::class.java)
                .map { it.url }
                .concatMapSingle { getWebDestination.execute(GetWebDestination.Param(WebDestinationType.FromUrl(it))) }
            Flowable.merge(schemeDestinations.toFlowable(BackpressureStrategy.BUFFER), productsDestinations)
                .subscribe(state::postValue, this@ContentPlayProductsViewModel2::handleError)
                .addTo(disposables)
            uris
                .concatMapMaybe { uri -> parseScheme.parse(uri).filter { it !is NavigationEvent.NavigateMainBrowser }.map { uri } }
                .subscribe(selneNo::handleUri, this@ContentPlayProductsViewModel2::handleError)
                .addTo(disposables)
            webCallbacks
                .concatMapMaybe { parseWebCallbackData.parse(it) }
                .subscribe(productsTab::handleWebCallbackData, this@ContentPlayProductsViewModel2::handleError)
                .addTo(disposables)
            messages
                .subscribe { loginEvent.postValue(it) }
                .addTo(disposables)
        }
    }

    /** What the dialog shows next; a pop leaves the dialog as it is. */
    sealed class State {
        object PopNavigation : State()
    }

    /** Reloads both web pages, the product list and the cart. */
    fun refresh() {
        webFlow.requests.postValue(Unit)
        cart.requests.postValue(Unit)
    }

    companion object {
        /**
         * Equals the products tab's index, the tab currentTab starts on when showCart is false.
         */
        @JvmField
        val DEFAULT_INDEX = 0


        // 하루 (밀리초)
        @JvmField
        val ONE_DAY_MILLIS = 1.days.inWholeMilliseconds
    }
}
