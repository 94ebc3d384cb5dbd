/*
 * Drives a web page screen that is shown full screen or inside a dialog, with its theme, title and
 * toolbar buttons taken from the screen's arguments. Each instance registers a node with
 * WebFlowManager under a group id and a node id, and removes it in onCleared. WebFlowOutputs holds
 * the relays the page binding pushes into, such as callback messages, scheme URLs, button clicks
 * and titles. It also holds the LiveData the binding reads back: destination, colors, drawables,
 * title, script calls and progress. Its init block routes the node's requests to the navigator, to
 * single-shot events or to use cases. Destinations come from session changes and from scheme URIs
 * that resolve to main-browser navigation; other URIs go to selneNo.
 */
package show.grip.presentation.web.fullscreen

import functional.adapters.Sharer
import share.args.ShareDialogFragmentArgs
import app.events.CallbackSink
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import app.ui.contract.WebBridgeState
import error.message.ThrowableMessageMapper
import app.auth2.TokenManager
import device.DeviceInfo
import androidx.core.content.ContextCompat as ContextColors
import app.viewmodel2.BaseViewModel
import app.feed.argument.ArgumentStore
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import app.deeplink3.DeepLinkResolver
import app.navigation5.NavigationEvent
import android.app.Application
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleHandle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.toLiveData
import invite.usecase.CreateInviteOneLinkUrl
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import app.usecase.GetShoppingCountUseCase
import app.usecase.WebDestinationLoader
import app.usecase.Content2
import app.usecase.LoginStateUseCase
import app.usecase.LoginStatusUseCase
import app.usecase.UserByAddressUseCase
import app.usecase.UserNameUseCase
import app.usecase.WebCallbackDispatcher
import app.usecase.executeUnitAsFlow
import app.dialog3.FeedTemplateMapper
import app.dialog3.WebFlowManager
import web.dialog.args.WebNodeDialogFragmentArgs
import app.scheme.viewmodel.SelneNo
import app.scheme.viewmodel.SchemeViewModel
import io.reactivex.rxjava3.kotlin.Flowables
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.kotlin.addTo
import kotlinx.coroutines.rx3.asFlowable
import kotlinx.coroutines.rx3.rxCompletable
import app.main.navigation.InAppReviewHandler
import timber.log.Timber as Logger
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import ui.widget.LifecycleTransformer
import androidx.lifecycle.MediatorLiveData as ObservableValue
import app.common2.toBufferedFlowable as asFlowableStream
import app.common2.asLiveDataStream
import extensions.getOrDefault as getOrPut
import show.grip.domain.model.ButtonType
import show.grip.domain.model.MyHistoryPageTabType
import show.grip.domain.model.OpenFullScreenWebCallbackData
import show.grip.domain.model.OpenProfileWebCallbackData
import show.grip.domain.model.Theme
import show.grip.domain.model.WebDestination
import show.grip.domain.model.WebDestinationType
import show.grip.presentation.InAppReviewViewModel
import show.grip.presentation.web.ButtonTypeToJsFuncMapper
import show.grip.presentation.web.JavaScriptFuncType
import show.grip.presentation.web.dialog.DialogScaleType

/**
 * webFragmentArgs fixes the theme, title, button types and an optional group id for the whole life
 * of the instance, and webDestArgs names the destination that is loaded on each session change.
 */
open class WebFlowViewModel(
    application: Application,
    private val getAuthUserId: UserNameUseCase,
    private val getWebDestination: WebDestinationLoader,
    private val webFlowManager: WebFlowManager,
    private val isLoggedIn: LoginStatusUseCase,
    private val parseWebCallbackData: WebCallbackDispatcher,
    private val parseScheme: DeepLinkResolver,
    private val updateUserAddress: UserByAddressUseCase,
    private val errorMessageConverter: ThrowableMessageMapper,
    private val buttonTypeToClickJavascriptFuncType: ButtonTypeToJsFuncMapper,
    private val kakaoLinkParamToKakaoLinkTemplate: FeedTemplateMapper,
    private val sharer: Sharer,
    private val getCartCount: GetShoppingCountUseCase,
    private val setSmsAuth: LoginStateUseCase,
    private val createInviteOneLinkUrl: CreateInviteOneLinkUrl,
    private val isContentsPlayerOpened: Content2,
    private val token: TokenManager,
    val device: DeviceInfo,
    private val navigationArgument: ArgumentStore,
    private val selneNo: SelneNo,
    private val inAppReviewHandler: InAppReviewHandler,
    private val commonBrabeLia: CallbackSink,
    private val navigator: WebFlowNavigator,
    private val lifecycleHandle: LifecycleHandle,
    savedStateHandle: SavedStateHandle,
    private val webFragmentArgs: WebFragmentArgs,
    private val webDestArgs: WebDestinationType
) : BaseViewModel(application) {

    /**
     * Builds a view model from the hosting lifecycle, the saved state, the screen's arguments and
     * other screen view models; the constructor takes the same lifecycle, state and arguments.
     */
    interface WebFlowViewModelFactory {
        fun create(
            schemeViewModel: SchemeViewModel,
            inAppReviewViewModel: InAppReviewViewModel,
            commonBrabeLiaViewModel: CommonBrabeLiaViewModel,
            webFlowNavigatorViewModel: WebFlowNavigatorViewModel,
            lifecycleHandle: LifecycleHandle,
            savedStateHandle: SavedStateHandle,
            webFragmentArgs: WebFragmentArgs,
            webDestArgs: WebDestinationType
        ): WebFlowViewModel
    }

    /**
     * Receives the navigation and close requests that the node streams in WebFlowOutputs turn
     * into; close and finishFlow are separate requests from the node.
     */
    interface WebFlowNavigator {
        fun openHistoryPage(tabType: MyHistoryPageTabType)

        fun openProfile(param: OpenProfileWebCallbackData.Param)

        fun openLink(url: String, title: String)

        fun openFullScreen(groupId: Long, param: OpenFullScreenWebCallbackData.Param)

        fun goBack()

        fun startActivity(intent: Intent)

        fun showShareDialog(url: String, title: String?, imageRes: Int?, description: String)

        fun finishFlow()

        fun close()

        fun openContents(contentsId: Long)
    }

    /**
     * Set from each document title the page reports; reading it before the first title arrives
     * throws UninitializedPropertyAccessException.
     */
    lateinit var lastTitle: String

    val theme: Theme = webFragmentArgs.theme
    /**
     * The inverse of isInDialog, so a screen hosted in a dialog reports false here.
     */
    val isFullScreen: Boolean = !webFragmentArgs.isInDialog
    /**
     * An explicit title wins, then the string resource titleId, else the empty string; an empty
     * value lets titleLiveData fall back to the page's own title.
     */
    val title: String = webFragmentArgs.title ?: webFragmentArgs.titleId?.let { application.getString(it) }.orEmpty()
    private val leftButtonType: ButtonType = webFragmentArgs.leftButtonType
    private val rightButtonType: ButtonType = webFragmentArgs.rightButtonType

    /**
     * A group id from the arguments joins an existing group; otherwise the id is read from
     * savedStateHandle under "groupId" with System.nanoTime() as the fallback value.
     */
    private val groupId: Long = webFragmentArgs.groupId ?: savedStateHandle.getOrPut("groupId", System.nanoTime())
    /**
     * Read from savedStateHandle the same way as groupId, and used together with it in obtainNode
     * and removeNode.
     */
    private val nodeId: Long = savedStateHandle.getOrPut("nodeId", System.nanoTime())
    /**
     * The third argument is true only when the arguments gave no group id, that is when this
     * screen supplied its own group id; both ids must be set before this line runs.
     */
    val flowState: WebFlowManager.WebFlowNode = webFlowManager.obtainNode(groupId, nodeId, webFragmentArgs.groupId == null)

    /**
     * Carries the arguments for a nested web node dialog, built from both nodeDialogRequests and
     * alerts.
     */
    val loadingEvents = livedata.SingleLiveEvent<WebNodeDialogFragmentArgs>()
    val backEvents = livedata.SingleLiveEvent<Any>()
    val dialogEvents = livedata.SingleLiveEvent<ShareDialogFragmentArgs>()
    val closeEvents = livedata.SingleLiveEvent<Any>()
    /** The page asked for sign-in (LOGIN). */
    val popupEvent = livedata.SingleLiveEvent<Unit>()
    /** The page asked to turn on notifications (TURN_ON_POST_NOTI_PERMISSION). */
    val notificationSettingsEvent = livedata.SingleLiveEvent<Unit>()

    /**
     * The init block of WebFlowOutputs starts every subscription, so no request, reload or
     * destination is handled until outputs is first read.
     */
    val outputs: WebFlowOutputs by lazy { WebFlowOutputs() }

    /**
     * Logs the error and shows a toast with the converted message; callers pair it with
     * onErrorComplete where a failure should be reported without ending the stream.
     */
    private fun handleError(throwable: Throwable) {
        Logger.tag("WebFlowViewModel")
        Logger.e(throwable)
        commonBrabeLia.showTopPrimaryToast(errorMessageConverter.toMessage(throwable))
    }

    /**
     * Uses the same group and node ids given to obtainNode, so the manager drops exactly the node
     * this instance registered.
     */
    override fun onCleared() {
        super.onCleared()
        webFlowManager.removeNode(groupId, nodeId)
    }

    /**
     * Inner class so it can read the outer theme, button types, ids, navigator and disposables.
     */
    inner class WebFlowOutputs : WebBridgeState {
        val documentTitles: PublishRelay<String> = PublishRelay.create()
        val schemeUrls: PublishRelay<String> = PublishRelay.create()
        val webCallbackMessages: PublishRelay<String> = PublishRelay.create()
        /**
         * The when has no else branch, so these four themes cover every Theme value; a dark theme
         * here means BLACK or WHITE.
         */
        val isDarkTheme: MutableLiveData<Boolean> = MutableLiveData(
            when (theme) {
                Theme.BLACK, Theme.WHITE -> true
                Theme.NONE, Theme.HOTDEAL -> false
            }
        )
        val leftButtonClicks: PublishRelay<Unit> = PublishRelay.create()
        val rightButtonClicks: PublishRelay<Unit> = PublishRelay.create()
        val pageTitles: PublishRelay<String> = PublishRelay.create()
        /** A script call the page left unhandled (its Android back with no history): the flow goes back. */
        val unhandledJavascriptFuncTypes: PublishRelay<Unit> = PublishRelay.create()
        /**
         * Starts with an empty string so the combined title emits at once; an empty custom title
         * means none is set.
         */
        val customTitle: BehaviorRelay<String> = BehaviorRelay.createDefault("")

        // A custom title wins over the fixed title, which wins over the page's own title.
        val titleLiveData: LiveData<String> = Observables.combineLatest(
            customTitle,
            Observables.combineLatest(pageTitles.startWithItem(""), Observable.just(title)) { t1, t2 ->
                if (t2.isEmpty()) t1 else t2
            }
        ) { t1, t2 ->
            if (t1.isNotEmpty()) t1 else t2
        }.asLiveDataStream()

        /**
         * BLACK and HOTDEAL share one background color resource, WHITE has its own, and any other
         * theme uses a third.
         */
        val backgroundDrawable: MutableLiveData<Drawable> = MutableLiveData(
            ColorDrawable(
                when (theme) {
                    Theme.BLACK, Theme.HOTDEAL -> ContextColors.getColor(getApplication<Application>(), 2131100449)
                    Theme.WHITE -> ContextColors.getColor(getApplication<Application>(), 2131100430)
                    else -> ContextColors.getColor(getApplication<Application>(), 2131101166)
                }
            )
        )
        /**
         * BLACK and HOTDEAL get a solid black toolbar, WHITE a color resource, and other themes a
         * transparent one.
         */
        val toolbarDrawable: MutableLiveData<Drawable> = MutableLiveData(
            ColorDrawable(
                when (theme) {
                    Theme.BLACK, Theme.HOTDEAL -> Color.BLACK
                    Theme.WHITE -> ContextColors.getColor(getApplication<Application>(), 2131099698)
                    else -> Color.TRANSPARENT
                }
            )
        )
        /**
         * Both button drawables are fixed when outputs is built, from the theme and button type;
         * ButtonType.NONE gives null.
         */
        val leftButtonDrawable: MutableLiveData<Drawable?> = MutableLiveData(getButtonDrawable(theme, leftButtonType))
        val rightButtonDrawable: MutableLiveData<Drawable?> = MutableLiveData(getButtonDrawable(theme, rightButtonType))
        /**
         * 0 as a color int is fully transparent, which is what NONE and HOTDEAL get.
         */
        val statusBarColor: MutableLiveData<Int> = MutableLiveData(
            when (theme) {
                Theme.BLACK -> Color.WHITE
                Theme.WHITE -> Color.BLACK
                else -> 0
            }
        )
        /**
         * The filter tests only the fixed button types, so every count passes when either button
         * is CART and none pass otherwise; without a CART button this LiveData never gets a value.
         */
        val cartCount = getCartCount.executeUnitAsFlow()
            .filter { leftButtonType == ButtonType.CART || rightButtonType == ButtonType.CART }
            .toLiveData()
        val destinationLiveData: MutableLiveData<WebDestination> = MutableLiveData()
        /**
         * These are filled with postValue from stream subscribers, which may run off the main
         * thread; values posted before the main thread dispatches collapse to the last one.
         */
        val reloadEvents = ObservableValue<Unit>()
        val pageFinishedEvents = ObservableValue<Unit>()
        val contentsPlayerOpenedEvents = ObservableValue<Boolean>()
        val jsCallEvents = ObservableValue<JavaScriptFuncType.JavaScriptCallback>()
        val progressEvents = ObservableValue<Boolean>()
        val jsResultEvents = ObservableValue<JavaScriptFuncType.JavaScriptResult>()
        val openDestinationEvents: MutableLiveData<WebDestination> = MutableLiveData()

        // WebBridgeState's getters, read by the page binding, answered by the streams above; paired
        // by type (the page's callback messages, scheme urls, script calls and results and the
        // destination by meaning, the rest in declaration order).
        override fun getBridgeMessages() = webCallbackMessages
        override fun getBridgeCalls() = schemeUrls
        override fun getBridgeEvents() = leftButtonClicks
        override fun getBridgeSignals() = rightButtonClicks
        override fun getBridgeLogs() = documentTitles
        override fun getBridgeNotices() = pageTitles
        override fun getOnBridgeReady() = pageFinishedEvents
        override fun getOnBridgeClose() = reloadEvents
        override fun getBridgeEnabled() = contentsPlayerOpenedEvents
        override fun getBridgeVisible() = progressEvents
        override fun getBridgeCallbacks() = jsCallEvents
        override fun getBridgeResults() = jsResultEvents
        override fun getBridgeState() = titleLiveData
        override fun getBridgeScript() = cartCount
        override fun getBridgeUrl() = destinationLiveData
        override fun getBridgeError() = isDarkTheme
        override fun getBridgeTitle() = backgroundDrawable
        override fun getBridgeHeaders() = toolbarDrawable
        override fun getBridgeTimeout() = leftButtonDrawable
        override fun getBridgeRetries() = rightButtonDrawable
        override fun getBridgeCookies() = statusBarColor
        override fun getBridgeTokens() = openDestinationEvents

        /**
         * Runs once, on the first read of outputs, and adds every subscription to disposables.
         */
        init {
            val node = flowState
            // Every node request stream below is wrapped in a LifecycleTransformer built from the
            // same lifecycleHandle and this RESUMED state.
            val state = Lifecycle.State.RESUMED

            node.closeRequests
                .compose(LifecycleTransformer(lifecycleHandle, state))
                .subscribe { navigator.close() }
                .addTo(disposables)
            node.historyPageRequests
                .compose(LifecycleTransformer(lifecycleHandle, state))
                .subscribe { navigator.openHistoryPage(it) }
                .addTo(disposables)
            node.profileRequests
                .compose(LifecycleTransformer(lifecycleHandle, state))
                .subscribe { navigator.openProfile(it) }
                .addTo(disposables)
            node.linkRequests
                .compose(LifecycleTransformer(lifecycleHandle, state))
                .subscribe { (url, linkTitle) -> navigator.openLink(url, linkTitle) }
                .addTo(disposables)
            node.contentsRequests
                .compose(LifecycleTransformer(lifecycleHandle, state))
                .subscribe { navigator.openContents(it) }
                .addTo(disposables)
            // Passes this screen's own groupId, so the full screen opened next is tied to the same
            // group.
            node.fullScreenWebRequests
                .compose(LifecycleTransformer(lifecycleHandle, state))
                .subscribe { navigator.openFullScreen(groupId, it) }
                .addTo(disposables)
            // Shares reloadEvents with the login-change stream at the end of this block, so the
            // page sees one kind of reload for both.
            node.reloadRequests
                .compose(LifecycleTransformer(lifecycleHandle, state))
                .subscribe(reloadEvents::postValue)
                .addTo(disposables)
            node.intentRequests
                .compose(LifecycleTransformer(lifecycleHandle, state))
                .subscribe { navigator.startActivity(it) }
                .addTo(disposables)
            // Wraps the request in share dialog arguments with false as their second argument.
            node.shareRequests
                .compose(LifecycleTransformer(lifecycleHandle, state))
                .subscribe { dialogEvents.postValue(ShareDialogFragmentArgs(it, false)) }
                .addTo(disposables)
            // Uses the node's group id and lets the request choose the scale, top padding and
            // close button.
            node.nodeDialogRequests
                .compose(LifecycleTransformer(lifecycleHandle, state))
                .subscribe { loadingEvents.postValue(WebNodeDialogFragmentArgs(node.groupId, it.url, DialogScaleType.fromParam(it), it.useTopPadding, it.shouldShowCloseButton)) }
                .addTo(disposables)
            // A cart-added alert (alertCartAdded) shows its page in a web node dialog, always with a close button.
            node.alerts
                .compose(LifecycleTransformer(lifecycleHandle, state))
                .subscribe { loadingEvents.postValue(WebNodeDialogFragmentArgs(node.groupId, it.url, DialogScaleType.fromDialogType(it.type), it.useTopPadding, true)) }
                .addTo(disposables)
            // popupEvent and notificationSettingsEvent carry no data; the screen observing them
            // decides what to show.
            node.loginRequests
                .compose(LifecycleTransformer(lifecycleHandle, state))
                .subscribe(popupEvent::postValue)
                .addTo(disposables)
            node.notificationSettingsRequests
                .compose(LifecycleTransformer(lifecycleHandle, state))
                .subscribe(notificationSettingsEvent::postValue)
                .addTo(disposables)
            node.finishRequests
                .compose(LifecycleTransformer(lifecycleHandle, state))
                .subscribe { navigator.finishFlow() }
                .addTo(disposables)
            // concatMapCompletable runs the address updates one at a time in arrival order; a
            // failed update is reported and completed, so later updates still run.
            node.addressUpdateRequests
                .compose(LifecycleTransformer(lifecycleHandle, state))
                .concatMapCompletable { updateUserAddress(it).doOnError(::handleError).onErrorComplete() }
                .subscribe()
                .addTo(disposables)
            // switchMapCompletable disposes a running SMS-auth update when a newer request
            // arrives, so only the latest one completes.
            node.smsAuthRequests
                .compose(LifecycleTransformer(lifecycleHandle, state))
                .switchMapCompletable { setSmsAuth(it) }
                .subscribe()
                .addTo(disposables)
            // When the mapper returns null the request is dropped; otherwise the template is sent
            // with its referrer, and flatMap lets several sends overlap.
            node.kakaoLinkRequests
                .compose(LifecycleTransformer(lifecycleHandle, state))
                .flatMapCompletable { param -> kakaoLinkParamToKakaoLinkTemplate.map(param)?.let { (template, referrer) -> sharer.sendTemplateMessage(template, referrer).doOnError(::handleError).onErrorComplete() } ?: Completable.complete() }
                .subscribe()
                .addTo(disposables)
            // The review result is converted to a Flowable<Unit> and wrapped as a Completable, so
            // only its completion or error matters here.
            node.inAppReviewRequests
                .compose(LifecycleTransformer(lifecycleHandle, state))
                .flatMapCompletable { Completable.fromPublisher(inAppReviewHandler.requestReview().toFlowable<Unit>()) }
                .subscribe()
                .addTo(disposables)
            // Builds an invite link from the page URL and its og title, description and image; a
            // failed build is reported and yields nothing, otherwise the link is shared as text,
            // possibly out of request order.
            node.inviteShareRequests
                .compose(LifecycleTransformer(lifecycleHandle, state))
                .flatMapMaybe { createInviteOneLinkUrl.createUrl(it.url, it.ogTitle, it.ogDescription, it.ogImageUrl).doOnError(::handleError).onErrorComplete() }
                .subscribe(sharer::shareText)
                .addTo(disposables)
            // Pushing into the BehaviorRelay keeps the latest custom title and makes titleLiveData
            // emit again.
            node.customTitleRequests
                .compose(LifecycleTransformer(lifecycleHandle, state))
                .asFlowableStream()
                .flatMapCompletable { Completable.fromAction { customTitle.accept(it) } }
                .subscribe()
                .addTo(disposables)

            // The contents-player state is posted as it changes, with no lifecycle wrapping.
            isContentsPlayerOpened.executeUnitAsFlow()
                .subscribe(contentsPlayerOpenedEvents::postValue)
                .addTo(disposables)

            // Joins URIs from page scheme URLs and from the node's open-URL requests, using each
            // request's scheme field.
            val uris = Observable.merge(
                schemeUrls.map(Uri::parse),
                flowState.openUrlRequests.map { Uri.parse(it.scheme) }
            )

            // Reloads the destination whenever the access token or the signed-in user changes.
            // The progress flag is up from the start until a load ends, loaded or failed.
            val sessionDestinations = rxCompletable { progressEvents.postValue(true) }
                .andThen(Flowables.combineLatest(token.getAccessToken().asFlowable(), getAuthUserId.executeUnitAsFlow()))
                .switchMapMaybe { getWebDestination.execute(WebDestinationLoader.Param(webDestArgs)).doOnError(::handleError).onErrorComplete().doOnTerminate { progressEvents.postValue(false) } }

            // Resolved URIs are handled in order with concatMap, while session changes use
            // switchMap, so only the newest token and user pair produces a destination. A failed
            // destination load reaches handleError and the merged subscription goes on.
            Flowable.merge(
                uris.concatMapSingle(parseScheme::parse)
                    .ofType(NavigationEvent.NavigateMainBrowser::class.java)
                    .map { WebDestinationLoader.Param(WebDestinationType.FromUrl(it.url)) }
                    .concatMapMaybe { getWebDestination.execute(it).doOnError(::handleError).onErrorComplete() }
                    .asFlowableStream(),
                sessionDestinations
            ).subscribe(destinationLiveData::postValue, ::handleError)
                .addTo(disposables)

            // This is the counterpart of the filter above: a URI that does not parse to a web page
            // goes to the scheme receiver instead. Each URI is parsed once by
            // each subscription.
            uris.concatMapMaybe { uri -> parseScheme.parse(uri).filter { it !is NavigationEvent.NavigateMainBrowser }.map { uri } }
                .subscribe(selneNo::handleUri, ::handleError)
                .addTo(disposables)

            // No lifecycle wrapping here, so goBack runs for each item as soon as it arrives.
            unhandledJavascriptFuncTypes
                .subscribe { navigator.goBack() }
                .addTo(disposables)
            // Each click maps the fixed left button type to its script callback, so every click
            // posts the same call for the page to run.
            leftButtonClicks
                .map { buttonTypeToClickJavascriptFuncType.map(leftButtonType) }
                .subscribe(jsCallEvents::postValue)
                .addTo(disposables)
            // Same as the left button, using the right button type.
            rightButtonClicks
                .map { buttonTypeToClickJavascriptFuncType.map(rightButtonType) }
                .subscribe(jsCallEvents::postValue)
                .addTo(disposables)

            // concatMapMaybe keeps messages in order and drops any that parse to nothing; a parse
            // error reaches handleError and ends this subscription, so later messages are no
            // longer dispatched.
            webCallbackMessages
                .concatMapMaybe { parseWebCallbackData.parse(it) }
                .subscribe({ webFlowManager.dispatch(flowState, it) }, ::handleError)
                .addTo(disposables)

            // Keeps only the most recent document title.
            documentTitles
                .subscribe { lastTitle = it }
                .addTo(disposables)

            // distinctUntilChanged drops repeats and skip(1) drops the current state, so only a
            // real change, such as false then true, posts one reload.
            isLoggedIn.executeUnitAsFlow()
                .distinctUntilChanged()
                .skip(1)
                .subscribe { reloadEvents.postValue(Unit) }
                .addTo(disposables)
        }

        /**
         * Only BLACK has its own icon set; WHITE and every other theme use the default set.
         */
        fun getButtonDrawable(theme: Theme, type: ButtonType): Drawable? = when (theme) {
            Theme.BLACK -> when (type) {
                ButtonType.NONE -> null
                ButtonType.BACK -> ContextColors.getDrawable(getApplication<Application>(), 2131231755)
                ButtonType.CLOSE -> ContextColors.getDrawable(getApplication<Application>(), 2131230966)
                ButtonType.CART -> ContextColors.getDrawable(getApplication<Application>(), 2131231757)
                ButtonType.SHARE -> ContextColors.getDrawable(getApplication<Application>(), 2131231698)
            }
            Theme.WHITE -> getDefaultButtonDrawable(type)
            else -> getDefaultButtonDrawable(type)
        }

        /**
         * The SHARE icon comes from the same resource as BLACK's, but mutate() gives this copy its
         * own state, so the tint does not reach other drawables loaded from that resource.
         */
        fun getDefaultButtonDrawable(type: ButtonType): Drawable? = when (type) {
            ButtonType.NONE -> null
            ButtonType.BACK -> ContextColors.getDrawable(getApplication<Application>(), 2131231756)
            ButtonType.CLOSE -> ContextColors.getDrawable(getApplication<Application>(), 2131230967)
            ButtonType.CART -> ContextColors.getDrawable(getApplication<Application>(), 2131231758)
            ButtonType.SHARE -> ContextColors.getDrawable(getApplication<Application>(), 2131231698)?.mutate()?.apply {
                setTint(ContextColors.getColor(getApplication<Application>(), 2131100449))
            }
        }
    }

    companion object {
        @JvmField
        val ONE_DAY_MILLIS: Long = 1.toDuration(DurationUnit.DAYS).inWholeMilliseconds
    }
}
