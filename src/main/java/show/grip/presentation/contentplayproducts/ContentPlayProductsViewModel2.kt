package show.grip.presentation.contentplayproducts

import alert.Alert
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
import auth.Token
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.common.ui.widget.viewpager.adapter.FragmentInfo
import contract.TabStreams
import contract.WebPageStreams
import coroutines.completable
import app.scheme.viewmodel.SelneNo
import deeplink.SchemeReceiverHost
import device.Device
import app.neterror.ErrorMessageConverter
import extensions.asFlowable
import extensions.getOrDefault
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.rxkotlin.Flowables
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import kotlin.time.Duration.Companion.days
import livedata.SingleLiveEvent as LiveEvent
import app.main.navigation.InAppReviewHandler
import rx.LifecycleStateTransformer
import scheme.ParseScheme
import functional.adapters.Sharer
import sharing.ShareRequest
import show.grip.domain.model.PlayType
import show.grip.domain.model.Referrer
import show.grip.domain.model.WebCallbackData
import show.grip.domain.model.WebDestination
import show.grip.presentation.InAppReviewViewModel
import show.grip.presentation.web.JavaScriptFuncType
import show.grip.presentation.web.dialog.WebFlowDialogContract
import show.grip.presentation.web.dialog.WebFlowDialogNavigatorViewModel
import timber.log.Timber
import app.events.CallbackSink
import usecase.GetAuthUserId
import app.usecase.GetShoppingCountUseCase as GetCartCount
import usecase.GetCartWebDestination
import usecase.GetProductCount
import usecase.GetProductsWebDestination
import usecase.GetWebDestination
import usecase.IsContentsPlayerOpened
import usecase.IsLoggedIn
import usecase.ParseWebCallbackData
import usecase.SetSmsAuth
import usecase.flowable
import webflow.KakaoLinkParamToKakaoLinkTemplate
import app.dialog3.WebFlowManager
import show.grip.presentation.web.fullscreen.WebFlowViewModel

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
    private val token: Token,
    private val device: Device,
    private val selneNo: SelneNo,
    private val inAppReviewHandler: InAppReviewHandler,
    private val commonBrabeLia: CallbackSink,
    private val navigator: WebFlowDialogContract.Navigator,
    private val lifecycleHandle: LifecycleHandle,
    savedStateHandle: SavedStateHandle,
    private val playType: PlayType,
    private val sourceLabel: String?,
    private val isPlaying: Boolean,
    private val referrer: Referrer
) : WebFlowViewModel(application, device) {

    lateinit var label: String

    /**
     * Unregisters the pair that webFlowState registered, so the manager stops dispatching to this
     * session once the view model is gone.
     */
    override fun onCleared() {
        super.onCleared()
        webFlowManager.unregister(groupId, nodeId)
    }

    /**
     * Restored from the saved state when present, so a recreated view model keeps the same web
     * flow session id. Otherwise the current nanoTime is a fresh id.
     */
    private val groupId: Long = savedStateHandle.getOrDefault("groupId", System.nanoTime())

    private val nodeId: Long = savedStateHandle.getOrDefault("nodeId", System.nanoTime())

    /**
     * Depends on groupId and nodeId above, so those two must stay declared first. Property
     * initializers run in source order even though onCleared appears earlier. onCleared
     * unregisters this same pair.
     */
    private val webFlowState: WebFlowManager.Session = webFlowManager.register(groupId, nodeId, true)

    val closeEvent = LiveEvent<Any>()

    val loginEvent = LiveEvent<Any>()

    val shareEvent = LiveEvent<ShareRequest>()

    val alertEvent = LiveEvent<Alert>()

    /**
     * Must stay above webFlow and cart. Their init blocks reference
     * productsTab::handleWebCallbackData, which would read an uninitialized field if this were
     * declared later.
     */
    val productsTab = ProductsTabStreams()

    val tabStreams: ProductsTabStreams = productsTab

    val webFlow = WebFlowStreams()

    val cart = CartStreams()

    /**
     * Logs the error and shows its converted message as a toast. Any stream that reaches this
     * handler has terminated under RxJava's onError rule, and later emissions on it are not
     * observed.
     */
    private fun handleError(t: Throwable) {
        Timber.tag("ProductListAndCartVM").e(t)
        val error: String = errorMessageConverter.getErrorMessage(t)
        commonBrabeLia.show(error)
    }

    inner class CartStreams : WebPageStreams {
        override val messages: PublishSubject<Any> = PublishSubject.create()
        override val urls: PublishSubject<String> = PublishSubject.create()
        override val webCallbacks: PublishSubject<String> = PublishSubject.create()
        override val requests = LiveEvent<Unit>()
        override val clicks = LiveEvent<Unit>()
        override val contentsPlayerOpened = LiveEvent<Boolean>()
        override val javaScriptCalls = LiveEvent<JavaScriptFuncType.Invocation>()
        override val state = MutableLiveData<WebDestination>()

        init {
            webFlowState.reloadRequests
                .subscribe(requests::postValue)
                .addTo(disposables)
            isContentsPlayerOpened.flowable()
                .subscribe(contentsPlayerOpened::postValue)
                .addTo(disposables)
            // Page-reported urls and session urls are handled alike. This merged stream is
            // subscribed twice below, so each uri is parsed once per subscriber.
            val uris = Observable.merge(
                urls.map(Uri::parse),
                webFlowState.urls.map { Uri.parse(it) }
            )
            // The token is refreshed before the user id is read. switchMapSingle drops a pending
            // destination lookup when a newer user id arrives, so only the latest user's cart page
            // is posted.
            val cartDestinations = completable { token.refresh() }
                .andThen(getAuthUserId.flowable())
                .switchMapSingle { getCartWebDestination.single(it) }
            // concatMapSingle keeps destinations in the order the uris came in. Only schemes
            // marked as web become a page destination here.
            val schemeDestinations = uris
                .concatMapSingle(parseScheme::parse)
                .filter { it.isWeb }
                .map { it.uri }
                .concatMapSingle { getWebDestination.single(it) }
            // Both sources feed the single state LiveData. The first error from either one ends
            // this merged subscription, so later url loads and user changes stop updating the
            // page.
            Flowable.merge(schemeDestinations.asFlowable(), cartDestinations)
                .subscribe(state::postValue, this@ContentPlayProductsViewModel2::handleError)
                .addTo(disposables)
            // This is the counterpart of the filter above. Non-web schemes pass the original uri,
            // not the parsed one, to the scheme receiver.
            uris
                .concatMapMaybe { uri -> parseScheme.parse(uri).filter { !it.isWeb }.map { uri } }
                .subscribe(selneNo::onReceived, this@ContentPlayProductsViewModel2::handleError)
                .addTo(disposables)
            // Callbacks that parse to an empty Maybe are skipped. Parsed data goes to the products
            // tab handler, which dispatches it into this view model's session.
            webCallbacks
                .concatMapMaybe(parseWebCallbackData::maybe)
                .subscribe(productsTab::handleWebCallbackData, this@ContentPlayProductsViewModel2::handleError)
                .addTo(disposables)
            messages
                .subscribe { loginEvent.postValue(it) }
                .addTo(disposables)
        }
    }

    interface ContentPlayProductsViewModelFactory {
        fun create(
            selneNo: SchemeReceiverHost,
            inAppReviewViewModel: InAppReviewViewModel,
            commonBrabeLiaViewModel: CommonBrabeLiaViewModel,
            webFlowDialogNavigatorViewModel: WebFlowDialogNavigatorViewModel,
            lifecycleHandle: LifecycleHandle,
            savedStateHandle: SavedStateHandle,
            playType: PlayType,
            sourceLabel: String?,
            isPlaying: Boolean,
            referrer: Referrer,
        ): ContentPlayProductsViewModel2
    }

    inner class ProductsTabStreams : TabStreams {
        override val tabSelections: PublishSubject<Int> = PublishSubject.create()
        override val tabReselections: PublishSubject<Any> = PublishSubject.create()
        /**
         * Index 1 is the cart tab in the list built below. Starting while playing therefore opens
         * the cart first, and otherwise the product list.
         */
        override val currentTab = MutableLiveData(if (isPlaying) 1 else 0)
        /**
         * A new tab list is emitted whenever either count changes, and only after both counts have
         * emitted at least once. The ids 1 and 2 stay fixed so the pager can keep each fragment
         * identity.
         */
        override val tabs: LiveData<List<FragmentInfo>> = Flowables.combineLatest(
                getProductCount.flowable(GetProductCount.Params(playType)),
                getCartCount.flowable()
            ) { productCount, cartCount ->
                listOf(
                    FragmentInfo(1L, tabTitle(app, 2132018407, productCount), ProductListFragment::class.java),
                    FragmentInfo(2L, tabTitle(app, 2132017353, cartCount), CartFragment::class.java)
                )
            }.toLiveData()

        init {
            // Every session event below goes through a LifecycleStateTransformer tied to RESUMED,
            // so UI-facing events are governed by the host's lifecycle. Several session streams
            // map to the same close, login, alert or share event.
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
            session.dialogs
                .compose(LifecycleStateTransformer(lifecycleHandle, Lifecycle.State.RESUMED))
                .subscribe { alertEvent.postValue(it) }
                .addTo(disposables)
            session.openProfile
                .compose(LifecycleStateTransformer(lifecycleHandle, Lifecycle.State.RESUMED))
                .subscribe(navigator::navigateToUserPageFragment)
                .addTo(disposables)
            session.shareRequests
                .compose(LifecycleStateTransformer(lifecycleHandle, Lifecycle.State.RESUMED))
                .subscribe { shareEvent.postValue(it) }
                .addTo(disposables)
            session.tabSelections
                .compose(LifecycleStateTransformer(lifecycleHandle, Lifecycle.State.RESUMED))
                .subscribe { tabSelections.onNext(it) }
                .addTo(disposables)
            session.finishRequests
                .compose(LifecycleStateTransformer(lifecycleHandle, Lifecycle.State.RESUMED))
                .subscribe { closeEvent.postValue(it) }
                .addTo(disposables)
            session.authRequests
                .compose(LifecycleStateTransformer(lifecycleHandle, Lifecycle.State.RESUMED))
                .subscribe { loginEvent.postValue(it) }
                .addTo(disposables)
            session.backRequests
                .compose(LifecycleStateTransformer(lifecycleHandle, Lifecycle.State.RESUMED))
                .subscribe { closeEvent.postValue(it) }
                .addTo(disposables)
            session.confirms
                .compose(LifecycleStateTransformer(lifecycleHandle, Lifecycle.State.RESUMED))
                .subscribe { alertEvent.postValue(it) }
                .addTo(disposables)
            // concatMapCompletable runs review requests one at a time, in order. A new request
            // waits until the previous one completes.
            session.reviewRequests
                .compose(LifecycleStateTransformer(lifecycleHandle, Lifecycle.State.RESUMED))
                .concatMapCompletable { inAppReviewHandler.requestReview() }
                .subscribe()
                .addTo(disposables)
            session.shareLinks
                .compose(LifecycleStateTransformer(lifecycleHandle, Lifecycle.State.RESUMED))
                .subscribe { shareEvent.postValue(it) }
                .addTo(disposables)
            session.openMyHistory
                .compose(LifecycleStateTransformer(lifecycleHandle, Lifecycle.State.RESUMED))
                .subscribe(navigator::navigateToMyHistoryFragment)
                .addTo(disposables)
            session.notices
                .compose(LifecycleStateTransformer(lifecycleHandle, Lifecycle.State.RESUMED))
                .subscribe { alertEvent.postValue(it) }
                .addTo(disposables)
            // flatMapCompletable lets several SMS auth saves run at once, with no ordering between
            // them.
            session.smsAuth
                .compose(LifecycleStateTransformer(lifecycleHandle, Lifecycle.State.RESUMED))
                .flatMapCompletable(setSmsAuth::completable)
                .subscribe()
                .addTo(disposables)
            session.kakaoShares
                .compose(LifecycleStateTransformer(lifecycleHandle, Lifecycle.State.RESUMED))
                .subscribe { sharer.share(kakaoLinkParamToKakaoLinkTemplate.convert(it)) }
                .addTo(disposables)
            session.exits
                .compose(LifecycleStateTransformer(lifecycleHandle, Lifecycle.State.RESUMED))
                .subscribe { closeEvent.postValue(it) }
                .addTo(disposables)
            // Reselecting the current tab closes the screen instead of scrolling or reloading.
            tabReselections
                .subscribe { closeEvent.postValue(it) }
                .addTo(disposables)
            // The tab index is posted unchanged. It is expected to match the positions in tabs: 0
            // for products, 1 for the cart.
            tabSelections
                .subscribe(currentTab::postValue)
                .addTo(disposables)
        }

        /**
         * Sends web callback data to this view model's own group and node, the pair registered in
         * webFlowState.
         */
        fun handleWebCallbackData(webCallbackData: WebCallbackData) {
            webFlowManager.dispatch(groupId, nodeId, webCallbackData)
        }

        // 탭 제목: 양쪽 여백 사이에 제목과 굵은 글씨의 개수
        private fun tabTitle(application: Application, titleRes: Int, count: Long): SpannedString =
            buildSpannedString {
                // The five-space padding on each side widens the tab label. For example, a count
                // of 3 renders as the title, a space and a bold "3", between the paddings.
                append("     ")
                append(application.getString(titleRes))
                append(" ")
                bold { append(count.toString()) }
                append("     ")
            }
    }

    inner class WebFlowStreams : WebPageStreams {
        override val messages: PublishSubject<Any> = PublishSubject.create()
        override val urls: PublishSubject<String> = PublishSubject.create()
        override val webCallbacks: PublishSubject<String> = PublishSubject.create()
        override val requests = LiveEvent<Unit>()
        override val clicks = LiveEvent<Unit>()
        override val contentsPlayerOpened = LiveEvent<Boolean>()
        override val javaScriptCalls = LiveEvent<JavaScriptFuncType.Invocation>()
        override val state = MutableLiveData<WebDestination>()

        init {
            val session = webFlowState
            // Reload requests are not lifecycle gated here, unlike dismissRequests below, so a
            // reload is posted even when the screen is not resumed.
            session.reloadRequests
                .subscribe(requests::postValue)
                .addTo(disposables)
            session.dismissRequests
                .compose(LifecycleStateTransformer(lifecycleHandle, Lifecycle.State.RESUMED))
                .subscribe { closeEvent.postValue(it) }
                .addTo(disposables)
            isContentsPlayerOpened.flowable()
                .subscribe(contentsPlayerOpened::postValue)
                .addTo(disposables)
            val uris = Observable.merge(
                urls.map(Uri::parse),
                webFlowState.urls.map { Uri.parse(it) }
            )
            // Same flow as the cart stream, except the destination comes from the products use
            // case. Both streams refresh the token independently.
            val productsDestinations = completable { token.refresh() }
                .andThen(getAuthUserId.flowable())
                .switchMapSingle { getProductsWebDestination.single(it) }
            val schemeDestinations = uris
                .concatMapSingle(parseScheme::parse)
                .filter { it.isWeb }
                .map { it.uri }
                .concatMapSingle { getWebDestination.single(it) }
            // Like the cart stream, an error from either source ends this subscription for good.
            Flowable.merge(schemeDestinations.asFlowable(), productsDestinations)
                .subscribe(state::postValue, this@ContentPlayProductsViewModel2::handleError)
                .addTo(disposables)
            uris
                .concatMapMaybe { uri -> parseScheme.parse(uri).filter { !it.isWeb }.map { uri } }
                .subscribe(selneNo::onReceived, this@ContentPlayProductsViewModel2::handleError)
                .addTo(disposables)
            webCallbacks
                .concatMapMaybe { parseWebCallbackData.maybe(it) }
                .subscribe(productsTab::handleWebCallbackData, this@ContentPlayProductsViewModel2::handleError)
                .addTo(disposables)
            messages
                .subscribe { loginEvent.postValue(it) }
                .addTo(disposables)
        }
    }

    companion object {
        @JvmField
        val DEFAULT_INDEX = 0

        // 하루 (밀리초)
        @JvmField
        val ONE_DAY_MILLIS = 1.days.inWholeMilliseconds
    }
}
