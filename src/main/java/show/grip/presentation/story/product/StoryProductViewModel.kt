/*
 * Backs a two-tab screen that shows a story's products web page and a cart web page, each driven
 * by its own stream holder, plus a tab holder that builds the tab labels and reacts to a shared
 * web flow node. Each page first resolves an initial destination after a token refresh and a user
 * id lookup, then turns incoming URIs either into new destinations or into calls to selneNo. Web
 * callbacks from both pages are parsed and dispatched to the one node obtained for groupId and
 * nodeId. The node's requests become toasts, dialogs, shares, navigation events and tab switches.
 * The selected tab decides which page receives the node's open-url requests, and the node is
 * released in onCleared.
 */
package show.grip.presentation.story.product

import android.app.Application
import android.graphics.Typeface
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.StyleSpan

import androidx.lifecycle.toLiveData
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleHandle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import kotlinx.coroutines.rx3.rxCompletable

import app.auth2.TokenManager as Token

import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.common.ui.widget.viewpager.adapter.FragmentInfo

import com.jakewharton.rxrelay3.PublishRelay

import app.ui.contract.SearchUiState as WebPageViewModel
import app.ui.contract.SelectionSource as TabsUiState

import app.scheme.viewmodel.SchemeViewModel as SchemeHandlerViewModel
import app.scheme.viewmodel.SelneNo

import device.DeviceInfo as Device

import app.neterror.ErrorMessageConverter

import extensions.getOrDefault as getOrSet
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.addTo

import kotlin.time.Duration.Companion.days

import livedata.SingleLiveEvent

import web.dialog.args.WebNodeDialogFragmentArgs as PopupRequest

import app.main.navigation.InAppReviewHandler

import ui.widget.LifecycleTransformer

import app.deeplink3.DeepLinkResolver as ParseScheme
import app.navigation5.NavigationEvent.NavigateMainBrowser as Scheme

import functional.adapters.Sharer

import show.grip.domain.model.PlayType
import show.grip.domain.model.Referrer
import show.grip.domain.model.WebCallbackData
import show.grip.domain.model.WebDestination
import show.grip.domain.model.WebDestinationType
import show.grip.presentation.InAppReviewViewModel
import show.grip.presentation.web.JavaScriptFuncType
import show.grip.presentation.web.dialog.DialogScaleType
import show.grip.presentation.web.dialog.WebFlowDialogContract
import show.grip.presentation.web.dialog.WebFlowDialogNavigatorViewModel

import timber.log.Timber

import app.events.CallbackSink

import app.usecase.UserNameUseCase as GetAuthUserId
import app.usecase.GetShoppingCountUseCase as GetCartCount
import app.usecase.WebReferrerLoader as GetCartWebDestination
import app.usecase.GetWebDestinationUseCase as GetStoryProductsWebDestination
import app.usecase.WebDestinationLoader as GetWebDestination
import app.usecase.Content2 as IsContentsPlayerOpened
import app.usecase.WebCallbackDispatcher as ParseWebCallbackData
import app.usecase.LoginStateUseCase as SetSmsAuth
import app.usecase.executeUnitAsFlow as single

import app.dialog3.FeedTemplateMapper as KakaoLinkParamToKakaoLinkTemplate
import app.dialog3.WebFlowManager
import app.dialog3.DeviceViewModel as WebFlowViewModel
import app.callbacks6.maybeRefreshToken

/**
 * Every dependency is injected; application and device go only to WebFlowViewModel, and
 * savedStateHandle is read just for the two ids below.
 */
class StoryProductViewModel(
    application: Application,
    val getAuthUserId: GetAuthUserId,
    val getStoryProductsWebDestination: GetStoryProductsWebDestination,
    val getCartWebDestination: GetCartWebDestination,
    val getWebDestination: GetWebDestination,
    val getCartCount: GetCartCount,
    val parseWebCallbackData: ParseWebCallbackData,
    val parseScheme: ParseScheme,
    val webFlowManager: WebFlowManager,
    val errorMessageConverter: ErrorMessageConverter,
    val kakaoLinkParamToKakaoLinkTemplate: KakaoLinkParamToKakaoLinkTemplate,
    val sharer: Sharer,
    val setSmsAuth: SetSmsAuth,
    val isContentsPlayerOpened: IsContentsPlayerOpened,
    val token: Token,
    device: Device,
    val selneNo: SelneNo,
    val inAppReviewHandler: InAppReviewHandler,
    val commonBrabeLia: CallbackSink,
    val navigator: WebFlowDialogContract.Navigator,
    val lifecycleHandle: LifecycleHandle,
    savedStateHandle: SavedStateHandle,
    val storyId: String,
    val productCount: Int,
    val referrer: Referrer,
) : WebFlowViewModel(application, device) {
    companion object {
        /**
         * Equals 86,400,000 ms, one day.
         */
        @JvmField
        val CACHE_DURATION_MILLIS: Long = 1.days.inWholeMilliseconds
        /**
         * Initial value of selectedTab, so the products tab (index 0) is selected first.
         */
        const val DEFAULT_INDEX = 0

        /**
         * Builds a tab label of five spaces, the description string, a space, the count in bold,
         * then five more spaces; with count 12 only the characters "12" carry the bold span.
         */
        fun buildCountText(
            application: Application,
            descRes: Int,
            count: Long,
        ): SpannedString {
            return SpannableStringBuilder().apply {
                append("     ")
                append(application.getString(descRes))
                append(" ")
                // startIndex and endIndex bracket exactly the digits of count, so only the number
                // gets the StyleSpan.
                val startIndex = length
                append(count.toString())
                val endIndex = length
                // SPAN_INCLUSIVE_EXCLUSIVE extends the span to text inserted at its start but not
                // at its end, so the trailing spaces stay regular weight.
                setSpan(
                    StyleSpan(Typeface.BOLD),
                    startIndex,
                    endIndex,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                append("     ")
            }.let { SpannedString(it) }
        }
    }

    /**
     * Its create takes Referrer.Story, narrower than the constructor's Referrer parameter.
     */
    interface Factory {
        fun create(
            popupHandler: SchemeHandlerViewModel,
            inAppReviewViewModel: InAppReviewViewModel,
            commonToastViewModel: CommonBrabeLiaViewModel,
            webFlowDialogViewModel: WebFlowDialogNavigatorViewModel,
            lifecycleHandle: LifecycleHandle,
            savedStateHandle: SavedStateHandle,
            storyId: String,
            productCount: Int,
            referrer: Referrer.Story,
        ): StoryProductViewModel
    }

    /**
     * Holds the URL of the current destination of whichever page last emitted on its titleRelay,
     * or null before any page has done so.
     */
    var currentTitle: String? = null

    // Ids survive process death through the saved state
    val groupId: Long = savedStateHandle.getOrSet("groupId", System.nanoTime())

    /**
     * Paired with groupId to identify the node; both must keep the same values between obtainNode
     * and removeNode.
     */
    val nodeId: Long = savedStateHandle.getOrSet("nodeId", System.nanoTime())
    /**
     * The one node shared by all three inner holders: they read its request streams, and callbacks
     * from either page are dispatched back to it.
     */
    val webFlowState = webFlowManager.obtainNode(groupId, nodeId, true)

    /**
     * Fed by the node's closeRequests.
     */
    val closeEvent = SingleLiveEvent<Unit>()
    /**
     * Fed by tab clicks; the posted value is the click item itself.
     */
    val refreshEvent = SingleLiveEvent<Any>()
    /**
     * Fed by both nodeDialogRequests and alerts, each carrying the node's groupId.
     */
    val popupEvent = SingleLiveEvent<PopupRequest>()
    /**
     * Fed by the node's loginRequests.
     */
    val navigationEvent = SingleLiveEvent<Unit>()

    /**
     * Must be initialized before secondary and primary, because their init blocks take the bound
     * reference tertiary::handleWebCallbackData, which reads tertiary right away.
     */
    val tertiary = CartBadge()
    /**
     * The same instance as tertiary under a second name.
     */
    val cartBadge = tertiary

    val secondary = ProductActionStreams()

    val primary = ProductStreams()

    /**
     * Error consumer for every subscription here; the message falls back to an empty string when
     * the converter returns null. A chain that reaches this consumer has ended and emits nothing
     * more.
     */
    private fun handleError(throwable: Throwable) {
        Timber.tag("ProductListAndCartVM")
        Timber.e(throwable)

        commonBrabeLia.showTopPrimaryToast(
            errorMessageConverter.getErrorMessage(throwable).orEmpty()
        )
    }

    /** The story's product page. */
    inner class ProductStreams : WebPageViewModel {
        /**
         * Any emission marks the page as ready and copies the current destination URL into
         * currentTitle.
         */
        val titleRelay: PublishRelay<Any> = PublishRelay.create()
        /**
         * URL strings from the page that it did not handle itself.
         */
        val urlRelay: PublishRelay<String> = PublishRelay.create()
        /**
         * Raw callback strings that are parsed and dispatched to the node.
         */
        val webCallbackRelay: PublishRelay<String> = PublishRelay.create()

        @JvmField val reloadEvent = MediatorLiveData<Unit>()
        @JvmField val finishEvent = MediatorLiveData<Unit>()
        @JvmField val contentsPlayerOpened = MediatorLiveData<Boolean>()
        val javaScriptFuncEvent = MediatorLiveData<JavaScriptFuncType.JavaScriptCallback>()
        /**
         * The page follows this value; it is posted from the initial lookup and from each URL that
         * resolves to a web scheme.
         */
        @JvmField val webDestination = MutableLiveData<WebDestination>()

        // The page binding's names: cache = page ready, pending = unhandled urls, searchFlow =
        // web callback messages, enabled = mute while the contents player is open, navigation =
        // script calls to run.
        override fun getCache() = titleRelay
        override fun getPending() = urlRelay
        override fun getSearchFlow() = webCallbackRelay
        override fun getRequests() = reloadEvent
        override fun getClicks() = finishEvent
        override fun getEnabled() = contentsPlayerOpened
        override fun getNavigation() = javaScriptFuncEvent
        override fun getState() = webDestination

        /**
         * Each subscription is added to disposables, so they all live as long as the view model.
         */
        init {
            webFlowState.reloadRequests
                .subscribe(reloadEvent::postValue)
                .addTo(disposables)

            // Tracks whether the contents player is open; the page mutes while it is.
            isContentsPlayerOpened.single()
                .subscribe(contentsPlayerOpened::postValue)
                .addTo(disposables)

            // The page's own URLs are merged with the node's open-url requests, which are taken
            // only while the products tab (index 0) is selected. uris has two subscribers below,
            // so each URI is parsed once for each of them.
            val uris = Observable.merge(
                urlRelay.map(Uri::parse),
                webFlowState.openUrlRequests.filter { tertiary.selectedTab.value == 0 }.map { Uri.parse(it.scheme) },
            )

            // The token refresh has to complete before the user id is read. switchMapSingle drops
            // a pending destination lookup if a new user id arrives first.
            val initialDestination = rxCompletable { maybeRefreshToken() }
                .andThen(getAuthUserId.single())
                .switchMapSingle {
                    getStoryProductsWebDestination.execute(
                        GetStoryProductsWebDestination.Param(PlayType.Story(storyId), null)
                    )
                }

            // concatMapSingle keeps the order of incoming URIs. Only web schemes are resolved
            // into a destination.
            val schemeDestinations = uris
                .concatMapSingle(parseScheme::parse)
                .filter { it is Scheme }
                .map { (it as Scheme).url }
                .concatMapSingle { getWebDestination.execute(GetWebDestination.Param(WebDestinationType.FromUrl(it))) }

            // BUFFER holds scheme destinations that arrive faster than the merge consumes them. An
            // error from either source ends the whole merged subscription.
            Flowable.merge(schemeDestinations.toFlowable(BackpressureStrategy.BUFFER), initialDestination)
                .subscribe(webDestination::postValue, this@StoryProductViewModel::handleError)
                .addTo(disposables)

            // The other URIs are forwarded to the scheme receiver in arrival order.
            uris
                .concatMapMaybe { uri -> parseScheme.parse(uri).filter { it !is Scheme }.map { uri } }
                .subscribe(selneNo::handleUri, this@StoryProductViewModel::handleError)
                .addTo(disposables)

            // concatMapMaybe handles callbacks in order and drops any that parse to nothing; the
            // rest go to the shared node.
            webCallbackRelay
                .concatMapMaybe(parseWebCallbackData::parse)
                .subscribe(
                    tertiary::handleWebCallbackData,
                    this@StoryProductViewModel::handleError
                )
                .addTo(disposables)

            // primary and secondary both write currentTitle, so the page loaded last wins.
            titleRelay
                .subscribe { currentTitle = webDestination.value?.url }
                .addTo(disposables)
        }
    }

    /** The cart page. */
    inner class ProductActionStreams : WebPageViewModel {
        /**
         * Same role as ProductStreams.titleRelay, for the cart page.
         */
        val titleRelay: PublishRelay<Any> = PublishRelay.create()
        val urlRelay: PublishRelay<String> = PublishRelay.create()
        val webCallbackRelay: PublishRelay<String> = PublishRelay.create()

        @JvmField val reloadEvent = MediatorLiveData<Unit>()
        @JvmField val finishEvent = MediatorLiveData<Unit>()
        @JvmField val contentsPlayerOpened = MediatorLiveData<Boolean>()
        val javaScriptFuncEvent = MediatorLiveData<JavaScriptFuncType.JavaScriptCallback>()
        /**
         * The cart page follows this value; it is filled from the cart lookup and from resolved
         * web-scheme URLs.
         */
        @JvmField val webDestination = MutableLiveData<WebDestination>()

        override fun getCache() = titleRelay
        override fun getPending() = urlRelay
        override fun getSearchFlow() = webCallbackRelay
        override fun getRequests() = reloadEvent
        override fun getClicks() = finishEvent
        override fun getEnabled() = contentsPlayerOpened
        override fun getNavigation() = javaScriptFuncEvent
        override fun getState() = webDestination

        /**
         * Mirrors ProductStreams. The differences are the tab index used to filter open-url
         * requests and the initial cart destination lookup.
         */
        init {
            // A local alias of the shared node; the open-url filter below reads webFlowState
            // directly, which is the same object.
            val node = webFlowState
            node.reloadRequests
                .subscribe(reloadEvent::postValue)
                .addTo(disposables)

            isContentsPlayerOpened.single()
                .subscribe(contentsPlayerOpened::postValue)
                .addTo(disposables)

            // Takes the node's open-url requests only while the cart tab (index 1) is selected, so
            // each request reaches just the page of the selected tab.
            val uris = Observable.merge(
                urlRelay.map(Uri::parse),
                webFlowState.openUrlRequests.filter { tertiary.selectedTab.value == 1 }.map { Uri.parse(it.scheme) },
            )

            // The referrer property of the injected loader is set to this view model's referrer
            // each time, just before execute.
            val initialDestination = rxCompletable { maybeRefreshToken() }
                .andThen(getAuthUserId.single())
                .switchMapSingle { getCartWebDestination.apply { referrer = this@StoryProductViewModel.referrer }.execute(Unit) }

            // As on the products page, concatMapSingle keeps URIs in order, and only web schemes
            // are resolved into a destination.
            val schemeDestinations = uris
                .concatMapSingle(parseScheme::parse)
                .filter { it is Scheme }
                .map { (it as Scheme).url }
                .concatMapSingle { getWebDestination.execute(GetWebDestination.Param(WebDestinationType.FromUrl(it))) }

            Flowable.merge(schemeDestinations.toFlowable(BackpressureStrategy.BUFFER), initialDestination)
                .subscribe(webDestination::postValue, this@StoryProductViewModel::handleError)
                .addTo(disposables)

            // URIs that parse to a non-web scheme go to selneNo in arrival order.
            uris
                .concatMapMaybe { uri -> parseScheme.parse(uri).filter { it !is Scheme }.map { uri } }
                .subscribe(selneNo::handleUri, this@StoryProductViewModel::handleError)
                .addTo(disposables)

            // Parsed cart callbacks reach the same node as product callbacks.
            webCallbackRelay
                .concatMapMaybe { parseWebCallbackData.parse(it) }
                .subscribe(
                    tertiary::handleWebCallbackData,
                    this@StoryProductViewModel::handleError
                )
                .addTo(disposables)

            // Writes currentTitle from this page's destination.
            titleRelay
                .subscribe { currentTitle = webDestination.value?.url }
                .addTo(disposables)
        }
    }

    /** The tabs (product and cart pages with their counts) and the web flow node's requests. */
    inner class CartBadge : TabsUiState {
        /**
         * Requested tab indices; each one is posted into selectedTab.
         */
        val tabSignal: PublishRelay<Int> = PublishRelay.create()
        /**
         * Tab click items; each is re-posted on refreshEvent.
         */
        val tabClicks: PublishRelay<Any> = PublishRelay.create()
        /**
         * Starts at DEFAULT_INDEX and decides which page receives the node's open-url requests.
         */
        val selectedTab: MutableLiveData<Int> = MutableLiveData(DEFAULT_INDEX)
        /**
         * Assigned once, in init.
         */
        val tabItems: LiveData<List<FragmentInfo>>

        // The pager binding's names for the streams above.
        override fun selectedItem(): LiveData<List<FragmentInfo>> = tabItems

        override fun selectionEnabled(): MutableLiveData<Int> = selectedTab

        override fun rollbackEvents(): PublishRelay<Int> = tabSignal

        override fun toolbarEvents(): PublishRelay<Any> = tabClicks

        init {
            // The product count comes with the route; only the cart count is fetched. Stable ids
            // 1 and 2 keep the products tab first and the cart tab second.
            tabItems = getCartCount.single().map { count ->
                val application = getApplication<Application>()
                // With productCount 12 and a fetched cart count of 3, the labels show a bold 12 on
                // the products tab and a bold 3 on the cart tab. If the cart count fetch fails,
                // the error is shown and completed away, so tabItems gets no value from that
                // fetch.
                listOf(
                    FragmentInfo(
                        1L,
                        buildCountText(application, 2132018407, productCount.toLong()),
                        StoryProductFragment::class.java
                    ),
                    FragmentInfo(
                        2L,
                        buildCountText(application, 2132017353, count),
                        StoryCartFragment::class.java
                    )
                )
            }.doOnError(this@StoryProductViewModel::handleError)
                .onErrorComplete()
                .toLiveData()

            // Every node request stream below is composed with the same LifecycleTransformer, tied
            // to lifecycleHandle and the RESUMED state.
            val node = webFlowState

            node.toastRequests
                .compose(LifecycleTransformer(lifecycleHandle, Lifecycle.State.RESUMED))
                .subscribe { commonBrabeLia.showTopPrimaryToast(it) }
                .addTo(disposables)

            // When the mapper returns null, the request completes without sharing. The
            // destructured referrer here is the mapper's, not the view model's. flatMapCompletable
            // lets several shares run at once.
            node.kakaoLinkRequests
                .compose(LifecycleTransformer(lifecycleHandle, Lifecycle.State.RESUMED))
                .flatMapCompletable { param -> kakaoLinkParamToKakaoLinkTemplate.map(param)?.let { (template, referrer) -> sharer.sendTemplateMessage(template, referrer) } ?: Completable.complete() }
                .subscribe()
                .addTo(disposables)

            node.closeRequests
                .compose(LifecycleTransformer(lifecycleHandle, Lifecycle.State.RESUMED))
                .subscribe { closeEvent.postValue(Unit) }
                .addTo(disposables)

            // Builds the dialog args from the request's URL, scale, top padding and close-button
            // flag, under the node's groupId.
            node.nodeDialogRequests
                .compose(LifecycleTransformer(lifecycleHandle, Lifecycle.State.RESUMED))
                .subscribe { popupEvent.postValue(PopupRequest(node.groupId, it.url, DialogScaleType.fromParam(it), it.useTopPadding, it.shouldShowCloseButton)) }
                .addTo(disposables)

            // Each profile request is passed to navigator.openProfile.
            node.profileRequests
                .compose(LifecycleTransformer(lifecycleHandle, Lifecycle.State.RESUMED))
                .subscribe(navigator::openProfile)
                .addTo(disposables)

            // Each login request is posted on navigationEvent.
            node.loginRequests
                .compose(LifecycleTransformer(lifecycleHandle, Lifecycle.State.RESUMED))
                .subscribe { navigationEvent.postValue(it) }
                .addTo(disposables)

            // A go-to-cart callback selects the cart tab (index 1).
            node.finishRequests.map { 1 }
                .compose(LifecycleTransformer(lifecycleHandle, Lifecycle.State.RESUMED))
                .subscribe { tabSignal.accept(it) }
                .addTo(disposables)

            // Alerts always show a close button, unlike node dialogs, which take that flag from
            // the request.
            node.alerts
                .compose(LifecycleTransformer(lifecycleHandle, Lifecycle.State.RESUMED))
                .subscribe { popupEvent.postValue(PopupRequest(node.groupId, it.url, DialogScaleType.fromDialogType(it.type), it.useTopPadding, true)) }
                .addTo(disposables)

            // concatMapCompletable runs one review request at a time. fromPublisher waits for the
            // review flow to finish and ignores its items.
            node.inAppReviewRequests
                .compose(LifecycleTransformer(lifecycleHandle, Lifecycle.State.RESUMED))
                .concatMapCompletable { Completable.fromPublisher(inAppReviewHandler.requestReview().toFlowable<Unit>()) }
                .subscribe()
                .addTo(disposables)

            // Each history page request is passed to navigator.openHistoryPage.
            node.historyPageRequests
                .compose(LifecycleTransformer(lifecycleHandle, Lifecycle.State.RESUMED))
                .subscribe(navigator::openHistoryPage)
                .addTo(disposables)

            // Each request runs setSmsAuth; flatMapCompletable lets the runs overlap.
            node.smsAuthRequests
                .compose(LifecycleTransformer(lifecycleHandle, Lifecycle.State.RESUMED))
                .flatMapCompletable { setSmsAuth.execute(Unit) }
                .subscribe()
                .addTo(disposables)

            // A tab click refreshes the pages but does not change the selection.
            tabClicks
                .subscribe { refreshEvent.postValue(it) }
                .addTo(disposables)

            // postValue is used so tab changes emitted off the main thread can still reach
            // LiveData observers.
            tabSignal
                .subscribe(selectedTab::postValue)
                .addTo(disposables)
        }

        /**
         * Both pages route their parsed callbacks here, so a callback from either page is
         * dispatched to the same node under this view model's ids.
         */
        fun handleWebCallbackData(webCallbackData: WebCallbackData) {
            webFlowManager.dispatch(groupId, nodeId, webCallbackData)
        }
    }

    /** Reloads both web pages, the story's products and the cart. */
    fun refresh() {
        // Posts to the same reloadEvent LiveData that the node's reload requests feed, one per
        // page.
        primary.reloadEvent.postValue(Unit)
        secondary.reloadEvent.postValue(Unit)
    }

    /**
     * Releases the node obtained at construction under the same groupId and nodeId; webFlowState
     * is not used after this.
     */
    override fun onCleared() {
        super.onCleared()

        webFlowManager.removeNode(groupId, nodeId)
    }
}
