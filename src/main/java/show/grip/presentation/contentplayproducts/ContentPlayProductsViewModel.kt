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
import deeplink.ParseScheme
import deeplink.Scheme
import device.DeviceInfo
import app.neterror.ErrorMessageConverter
import extensions.getOrPut
import app.common2.toFlowable
import feed.GetFeedProductCount
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.rxkotlin.Flowables
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import kotlin.time.Duration.Companion.days
import kotlinx.coroutines.rx2.asFlowable
import kotlinx.coroutines.rx2.rxCompletable
import livedata.SingleLiveEvent
import navigation.NavigationEvent
import app.main.navigation.InAppReviewHandler
import ui.widget.LifecycleTransformer
import app.scheme.viewmodel.SelneNo
import scheme.SchemeReceiverViewModel
import functional.adapters.Sharer
import show.grip.domain.model.PlayType
import show.grip.domain.model.Referrer
import show.grip.domain.model.WebCallbackData
import show.grip.domain.model.WebDestination
import show.grip.presentation.InAppReviewViewModel
import show.grip.presentation.web.JavaScriptFuncType
import show.grip.presentation.web.dialog.WebFlowDialog
import show.grip.presentation.web.dialog.WebFlowDialogNavigatorViewModel
import timber.log.Timber
import app.events.CallbackSink
import app.ui.contract.SearchUiState
import uistate.TabsUiState
import usecase.GetAuthUserId
import usecase.GetCartWebDestination
import usecase.GetFeedCartCount
import usecase.GetProductsWebDestination
import usecase.GetWebDestination
import usecase.IsContentsPlayerOpened
import usecase.IsLoggedIn
import usecase.ParseWebCallbackData
import usecase.SetSmsAuth
import usecase.flowable
import webcallback.WebCallbackEvent
import app.dialog3.DeviceViewModel
import webflow.KakaoLinkParamToKakaoLinkTemplate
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
    private val token: TokenManager,
    private val device: DeviceInfo,
    private val selneNo: SelneNo,
    private val inAppReviewHandler: InAppReviewHandler,
    private val commonBrabeLia: CallbackSink,
    private val navigator: WebFlowDialog.WebFlowNavigator,
    private val lifecycleHandle: LifecycleHandle,
    savedStateHandle: SavedStateHandle,
    private val playType: PlayType,
    private val launchArg: String?,
    private val openCart: Boolean,
    private val referrer: Referrer
) :
    DeviceViewModel(application, device) {
    var currentUrl: String? = null
    private val groupId: Long
    private val nodeId: Long

    val webFlowState: WebFlowManager.Node

    /**
     * The ids are kept in the saved state so a recreated view model reattaches to the same
     * web-flow node instead of making a new one. System.nanoTime() only seeds them on first
     * creation. This block must stay above the tab, cart and products properties, because Kotlin
     * runs initializers in declaration order and those inner classes read webFlowState.
     */
    init {
        groupId =
            savedStateHandle.getOrPut("groupId", System.nanoTime())
        nodeId =
            savedStateHandle.getOrPut("nodeId", System.nanoTime())

        this.webFlowState = webFlowManager.obtainNode(groupId, nodeId, true)
    }

    val refreshSignal = SingleLiveEvent<Any>()

    val reloadSignal = SingleLiveEvent<Any>()

    val navigationEvents = SingleLiveEvent<NavigationEvent>()

    val webCallbackEvents = SingleLiveEvent<WebCallbackEvent>()

    /**
     * Must be declared before cartEvents and productsEvents: their init blocks capture
     * tabsEvents::handleWebCallbackData, and a bound reference taken before this property is set
     * would throw.
     */
    val tabsEvents = TabsEvents()

    val tabsEventsRef: TabsEvents = tabsEvents

    val cartEvents = CartEvents()

    val productsEvents = ProductsEvents()

    private fun handleError(e: Throwable) {
        Timber.tag("ProductListAndCartVM")
        Timber.e(e)
        commonBrabeLia.showToast(errorMessageConverter.getErrorMessage(e))
    }

    override fun onCleared() {
        super.onCleared()
        // Releases the node obtained in init under the same group and node ids, so the manager
        // does not keep it after this view model is gone.
        webFlowManager.removeNode(groupId, nodeId)
    }

    inner class TabsEvents : TabsUiState {
        override val tabSignal: PublishSubject<Int> = PublishSubject.create()

        override val tabClicks: PublishSubject<Any> = PublishSubject.create()

        // Index 1 selects the cart tab.
        override val selectedTab: MutableLiveData<Int> =
            MutableLiveData(if (openCart) 1 else 0)

        override val tabItems: LiveData<List<FragmentInfo>>

        init {
            // combineLatest emits only after both counts have produced a value, then again on each
            // change to either count. Stable ids 1 and 2 keep the products tab first and the cart
            // tab second, matching the selectedTab index.
            tabItems = Flowables.combineLatest(
                    getFeedProductCount(playType).asFlowable(),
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
                }.toLiveData()

            val node = webFlowState
            val resumed = Lifecycle.State.RESUMED

            // Each node event stream is passed through LifecycleTransformer at RESUMED before it
            // acts on navigation, sharing or toasts. Every subscription is added to disposables
            // and released with the view model.
            node.dismissEvents.compose(LifecycleTransformer(lifecycleHandle, resumed))
                .subscribe { navigator.dismiss() }
                .addTo(disposables)
            node.openWebEvents.compose(LifecycleTransformer(lifecycleHandle, resumed))
                .subscribe { navigator.navigateToWebFlow(node, it) }
                .addTo(disposables)
            node.shareEvents.compose(LifecycleTransformer(lifecycleHandle, resumed))
                .subscribe { sharer.share(it) }
                .addTo(disposables)
            node.kakaoLinkEvents.compose(LifecycleTransformer(lifecycleHandle, resumed))
                .subscribe { sharer.share(kakaoLinkParamToKakaoLinkTemplate.convert(it)) }
                .addTo(disposables)
            node.openProfileEvents.compose(LifecycleTransformer(lifecycleHandle, resumed))
                .subscribe(navigator::navigateToUserPageFragment)
                .addTo(disposables)
            node.toastEvents.compose(LifecycleTransformer(lifecycleHandle, resumed))
                .subscribe { commonBrabeLia.showToast(it) }
                .addTo(disposables)
            node.selectTabEvents.compose(LifecycleTransformer(lifecycleHandle, resumed))
                .subscribe { tabSignal.onNext(it) }
                .addTo(disposables)
            node.loginEvents.compose(LifecycleTransformer(lifecycleHandle, resumed))
                .subscribe { navigationEvents.postValue(it) }
                .addTo(disposables)
            node.callbackEvents.compose(LifecycleTransformer(lifecycleHandle, resumed))
                .subscribe { webCallbackEvents.postValue(it) }
                .addTo(disposables)
            node.resultEvents.compose(LifecycleTransformer(lifecycleHandle, resumed))
                .subscribe { webFlowManager.sendResult(node, it) }
                .addTo(disposables)
            node.pageReloadEvents.compose(LifecycleTransformer(lifecycleHandle, resumed))
                .subscribe { reloadSignal.postValue(it) }
                .addTo(disposables)
            // concatMapCompletable waits for each review request to finish before it starts the
            // next one.
            node.reviewRequests.compose(LifecycleTransformer(lifecycleHandle, resumed))
                .concatMapCompletable { inAppReviewHandler.requestReview() }
                .subscribe()
                .addTo(disposables)
            node.refreshEvents.compose(LifecycleTransformer(lifecycleHandle, resumed))
                .subscribe { refreshSignal.postValue(it) }
                .addTo(disposables)
            node.myHistoryEvents.compose(LifecycleTransformer(lifecycleHandle, resumed))
                .subscribe(navigator::navigateToMyHistoryFragment)
                .addTo(disposables)
            node.tokenEvents.compose(LifecycleTransformer(lifecycleHandle, resumed))
                .subscribe { token.update(it) }
                .addTo(disposables)
            // flatMapCompletable lets SMS auth updates run concurrently, and an error ends the
            // stream.
            node.smsAuthEvents.compose(LifecycleTransformer(lifecycleHandle, resumed))
                .flatMapCompletable(setSmsAuth::completable)
                .subscribe()
                .addTo(disposables)
            node.closeRequests.compose(LifecycleTransformer(lifecycleHandle, resumed))
                .subscribe { webFlowManager.close(node) }
                .addTo(disposables)
            // Both node URL changes and page events in the cart and products tabs write
            // currentUrl, so it holds the most recent value from any of them.
            node.urlChangedEvents.compose(LifecycleTransformer(lifecycleHandle, resumed))
                .subscribe { currentUrl = it }
                .addTo(disposables)

            // A tab click triggers a refresh but does not change the selection. Selection changes
            // come only through tabSignal.
            tabClicks.subscribe { refreshSignal.postValue(it) }
                .addTo(disposables)
            // postValue is used because node events may arrive off the main thread. Rapid posts
            // may coalesce into the last value.
            tabSignal.subscribe(selectedTab::postValue)
                .addTo(disposables)
        }

        fun handleWebCallbackData(webCallbackData: WebCallbackData) {
            webFlowManager.dispatchCallback(groupId, nodeId, webCallbackData)
        }

        /**
         * Builds the padded tab label with only the count in bold. For example, a title "Cart"
         * with count 12 gives "     Cart 12     ", where the bold span covers just "12". The span
         * starts after the trailing space of the title and ends before the right padding.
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
            val length = spannableStringBuilder.length
            spannableStringBuilder.append(count.toString())
            spannableStringBuilder.setSpan(
                styleSpan,
                length,
                spannableStringBuilder.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            spannableStringBuilder.append("     ")
            // Returns an immutable copy so the title can't be changed through the builder later.
            return SpannedString(spannableStringBuilder)
        }
    }

    inner class CartEvents : SearchUiState {
        override val pageEvents: PublishSubject<String> = PublishSubject.create()

        override val urls: PublishSubject<String> = PublishSubject.create()

        override val callbacks: PublishSubject<String> = PublishSubject.create()

        override val requests = SingleLiveEvent<Unit>()

        override val navigation = SingleLiveEvent<Unit>()

        override val enabled = SingleLiveEvent<Boolean>()

        override val scripts = SingleLiveEvent<JavaScriptFuncType.Invocation>()

        override val state = MutableLiveData<WebDestination>()

        init {
            val node = webFlowState
            // Unlike the other node streams, reload requests are not gated by the lifecycle
            // handle.
            node.reloadEvents.subscribe(requests::postValue)
                .addTo(disposables)

            // Cart changes reuse the page reload signal rather than a separate cart refresh.
            node.cartChangedEvents
                .compose(LifecycleTransformer(lifecycleHandle, Lifecycle.State.RESUMED))
                .subscribe { reloadSignal.postValue(it) }
                .addTo(disposables)

            // The enabled flag follows whether the contents player is open.
            isContentsPlayerOpened.flowable().subscribe(enabled::postValue)
                .addTo(disposables)

            val uris = Observable.merge(
                urls.map(Uri::parse),
                webFlowState.openUrlEvents.map { Uri.parse(it) }
            )
            // Waits for the token first, then loads a fresh cart destination for every auth user
            // id emitted. switchMapSingle drops a still-pending lookup when the user changes, so a
            // stale user's page never reaches state.
            val initialDestination = rxCompletable { token.await() }
                .andThen(getAuthUserId.flowable())
                .switchMapSingle { getCartWebDestination.single(playType) }
            // Only Scheme.Web results become page destinations. concatMapSingle handles one uri at
            // a time, so destinations are posted in the order the uris arrived.
            val schemeDestinations = uris.concatMapSingle(parseScheme::parse)
                .filter { it is Scheme.Web }
                .map { (it as Scheme.Web).url }
                .concatMapSingle { getWebDestination.single(it) }
            // An error reaching handleError ends this subscription, so later uris and user changes
            // no longer update state.
            Flowable.merge(schemeDestinations.toFlowable(), initialDestination)
                .subscribe(state::postValue, this@ContentPlayProductsViewModel::handleError)
                .addTo(disposables)

            // Every uri is parsed a second time here. Non-web schemes are forwarded unchanged to
            // the scheme receiver, so each uri takes exactly one of the two paths.
            uris.concatMapMaybe { uri ->
                parseScheme.parse(uri).filter { it !is Scheme.Web }.map { uri }
            }
                .subscribe(selneNo::onReceived, this@ContentPlayProductsViewModel::handleError)
                .addTo(disposables)

            // Callback strings that parse to nothing are skipped. Parsed data goes to the shared
            // node through the tabs handler.
            callbacks.concatMapMaybe { parseWebCallbackData.maybe(it) }
                .subscribe(tabsEvents::handleWebCallbackData, this@ContentPlayProductsViewModel::handleError)
                .addTo(disposables)

            pageEvents.subscribe { currentUrl = it }
                .addTo(disposables)
        }
    }

    inner class ProductsEvents : SearchUiState {
        override val pageEvents: PublishSubject<String> = PublishSubject.create()

        override val urls: PublishSubject<String> = PublishSubject.create()

        override val callbacks: PublishSubject<String> = PublishSubject.create()

        override val requests = SingleLiveEvent<Unit>()

        override val navigation = SingleLiveEvent<Unit>()

        override val enabled = SingleLiveEvent<Boolean>()

        override val scripts = SingleLiveEvent<JavaScriptFuncType.Invocation>()

        override val state = MutableLiveData<WebDestination>()

        init {
            webFlowState.reloadEvents.subscribe(requests::postValue)
                .addTo(disposables)

            isContentsPlayerOpened.flowable().subscribe(enabled::postValue)
                .addTo(disposables)

            val uris = Observable.merge(
                urls.map(Uri::parse),
                webFlowState.openUrlEvents.map { Uri.parse(it) }
            )
            // Same flow as the cart side, but it resolves the products destination for playType.
            val initialDestination = rxCompletable { token.await() }
                .andThen(getAuthUserId.flowable())
                .switchMapSingle { getProductsWebDestination.single(playType) }
            val schemeDestinations = uris.concatMapSingle(parseScheme::parse)
                .filter { it is Scheme.Web }
                .map { (it as Scheme.Web).url }
                .concatMapSingle { getWebDestination.single(it) }
            // An error reaching handleError ends this subscription.
            Flowable.merge(schemeDestinations.toFlowable(), initialDestination)
                .subscribe(state::postValue, this@ContentPlayProductsViewModel::handleError)
                .addTo(disposables)

            uris.concatMapMaybe { uri ->
                parseScheme.parse(uri).filter { it !is Scheme.Web }.map { uri }
            }
                .subscribe(selneNo::onReceived, this@ContentPlayProductsViewModel::handleError)
                .addTo(disposables)

            callbacks.concatMapMaybe(parseWebCallbackData::maybe)
                .subscribe(tabsEvents::handleWebCallbackData, this@ContentPlayProductsViewModel::handleError)
                .addTo(disposables)

            pageEvents.subscribe { currentUrl = it }
                .addTo(disposables)
        }
    }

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
        val ONE_DAY_MILLIS: Long = 1.days.inWholeMilliseconds
    }
}
