/*
 * Backs a web dialog that belongs to a group of flow nodes: the constructor obtains its node from
 * webFlowManager and onCleared removes it again. The inner ViewBindingModel, built lazily, sizes
 * the dialog from the scale type and the screen height, and exposes relays and live data through
 * the WebScreenState contract. Its init subscribes to each of the node's request streams and turns
 * every event into a navigator call, a one-shot queue event, a use-case call, or a title or reload
 * update; every subscription is added to disposables. URLs from the page and from the node are
 * resolved by parseScheme. In-app browser destinations become the page to load, and all other URLs
 * go to selneNo. The starting page is fetched after the title is reset, and fetched again for each
 * value from getAuthUserId.
 */
package show.grip.presentation.web.dialog

import com.jakewharton.rxrelay3.PublishRelay
import android.app.Application
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleHandle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import app.auth2.TokenManager
import app.viewmodel2.BaseViewModel
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import app.deeplink3.DeepLinkResolver2 as SchemeParser
import app.navigation5.NavDestination
import device.DeviceInfo
import app.common2.dpToPx
import extensions.getOrDefault as getOrPut
import app.common2.toBufferedFlowable
import invite.usecase.CreateInviteOneLinkUrl
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.addTo
import kotlinx.coroutines.rx3.rxCompletable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import androidx.lifecycle.MediatorLiveData as ObservableValue
import livedata.SingleLiveEvent
import app.feed.argument.ArgumentStore
import app.main.navigation.InAppReviewHandler
import ui.widget.LifecycleTransformer
import app.scheme.viewmodel.SelneNo
import app.scheme.viewmodel.SchemeViewModel
import share.args.ShareDialogFragmentArgs
import functional.adapters.Sharer
import show.grip.domain.model.ButtonType
import show.grip.domain.model.MyHistoryPageTabType
import show.grip.domain.model.OpenFullScreenWebCallbackData
import show.grip.domain.model.OpenProfileWebCallbackData
import show.grip.domain.model.WebCallbackData
import show.grip.domain.model.WebDestination
import show.grip.presentation.InAppReviewViewModel
import show.grip.presentation.web.ButtonTypeToJsFuncMapper
import show.grip.presentation.web.JavaScriptFuncType
import app.events.CallbackSink
import app.usecase.Content2 as ContentsPlayerOpenedUseCase
import app.usecase.executeUnitAsFlow
import app.usecase.LoginStateUseCase
import app.usecase.LoginStatusUseCase
import app.usecase.SingleUseCase
import app.usecase.UserByAddressUseCase
import app.usecase.UserNameUseCase
import app.usecase.WebCallbackDispatcher
import app.usecase.WebUrlFlowUseCase
import app.dialog3.FeedTemplateMapper
import app.dialog3.WebFlowManager
import web.dialog.args.WebNodeDialogFragmentArgs
import app.ui.contract.WebScreenState
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * The dialog's look comes from the constructor arguments. title is the fallback text for
 * displayTitle, scaleType sets the height and the scrim, and titleVisible and scrimEnabled seed
 * their live data. argId decides whether the dialog joins an existing node group or starts a new
 * one.
 */
open class WebFlowDialogViewModel(
    application: Application,
    val getAuthUserId: UserNameUseCase,
    val isLoggedIn: LoginStatusUseCase,
    val getWebDestination: WebUrlFlowUseCase,
    val parseScheme: SchemeParser,
    val webFlowManager: WebFlowManager,
    val parseWebCallbackData: WebCallbackDispatcher,
    val updateUserAddress: UserByAddressUseCase,
    val buttonTypeToClickJavascriptFuncType: ButtonTypeToJsFuncMapper,
    val kakaoLinkParamToKakaoLinkTemplate: FeedTemplateMapper,
    val sharer: Sharer,
    val setSmsAuth: LoginStateUseCase,
    val createInviteOneLinkUrl: CreateInviteOneLinkUrl,
    val isContentsPlayerOpened: ContentsPlayerOpenedUseCase,
    val token: TokenManager,
    val device: DeviceInfo,
    val navigationArgument: ArgumentStore,
    val getWebDestinationUseCase: SingleUseCase<Unit, WebDestination>,
    val selneNo: SelneNo,
    val inAppReviewHandler: InAppReviewHandler,
    val commonBrabeLia: CallbackSink,
    val navigator: WebFlowDialogContract.Navigator,
    val lifecycleHandle: LifecycleHandle,
    savedStateHandle: SavedStateHandle,
    argId: Long?,
    val title: CharSequence,
    val scaleType: DialogScaleType,
    val titleVisible: Boolean,
    val scrimEnabled: Boolean = true,
) : BaseViewModel(application) {
    /**
     * A given argId wins. Otherwise the id is read from saved state under "groupId", with
     * System.nanoTime() as the default, so a restored dialog keeps the group it had before.
     */
    val groupId: Long = argId ?: savedStateHandle.getOrPut("groupId", System.nanoTime())
    /**
     * The node id always comes from saved state, with a nanoTime default. Together with groupId it
     * names the node that onCleared removes.
     */
    val nodeId: Long = savedStateHandle.getOrPut("nodeId", System.nanoTime())
    /**
     * The third argument is true only when no group id was passed in, which is the case where the
     * group id was made up here.
     */
    val flowNode = webFlowManager.obtainNode(groupId, nodeId, argId == null)
    /**
     * This queue carries the arguments for a nested node dialog: the same groupId, plus the url,
     * scale, top padding and close-button flag taken from nodeDialogRequests.
     */
    val toastQueue = SingleLiveEvent<WebNodeDialogFragmentArgs>()
    val shareQueue = SingleLiveEvent<WebNodeDialogFragmentArgs>()
    val closeQueue = SingleLiveEvent<Any>()
    val reloadQueue = SingleLiveEvent<Any>()
    /**
     * This queue receives a ShareDialogFragmentArgs for each node share request, built with false
     * as its second argument.
     */
    val scriptQueue = SingleLiveEvent<ShareDialogFragmentArgs>()
    /**
     * This queue receives every page script message that parseWebCallbackData turns into a
     * WebCallbackData. Messages that parse to an empty Maybe post nothing.
     */
    val errorQueue = SingleLiveEvent<WebCallbackData>()
    /**
     * The model is built lazily, so its init, including all of its subscriptions, runs on first
     * access rather than at construction. Subclasses may override it.
     */
    open val viewBindingModel: WebScreenState by lazy { ViewBindingModel() }

    final override fun onCleared() {
        super.onCleared()
        // The node is removed under the same groupId and nodeId that obtainNode used, so both ids
        // must stay fixed for the view model's lifetime.
        webFlowManager.removeNode(groupId, nodeId)
    }

    /**
     * The relays are the inputs the view pushes into. The live data and mediators are outputs that
     * the init fills from those relays, from the flow node and from the use cases.
     */
    open inner class ViewBindingModel : WebScreenState {
        lateinit var currentUrl: String
        val closeClicks = PublishRelay.create<Unit>()
        val urlRequests = PublishRelay.create<String>()
        val webCallbacks = PublishRelay.create<String>()
        val buttonClicks = PublishRelay.create<Unit>()
        val titleState = MutableStateFlow<CharSequence>("")
        /**
         * An empty titleState falls back to the constructor title. For example, "" shows title,
         * and "Event" from customTitleRequests shows "Event" until initialDestination emits ""
         * again.
         */
        val displayTitle: LiveData<CharSequence> =
            titleState.map { if (it.isEmpty()) title else it }.asLiveData()
        val isTitleVisible: MutableLiveData<Boolean>
        val isScrimEnabled: MutableLiveData<Boolean>
        val dialogHeight: MutableLiveData<Int>
        val destination: MutableLiveData<WebDestination>
        val closeRequested: ObservableValue<Unit>
        val reloadRequested: ObservableValue<Unit>
        val contentsPlayerOpened: ObservableValue<Boolean>
        val clickFunc: ObservableValue<JavaScriptFuncType.JavaScriptCallback>
        val loggedIn: ObservableValue<Boolean>
        val callbackFunc: ObservableValue<JavaScriptFuncType.JavaScriptResult>

        // The contract's names for the streams above, as the dialog's binding reads them: the
        // page's unhandled urls and script messages, the close button (told to the page as a CLOSE
        // click), the page's unhandled script call (closes the dialog), the title, its visibility,
        // the close button's visibility, the dialog height, the page to load, reload and
        // reload-script requests, the mute-while-playing and login (permission) flags, and the
        // script calls and callback results to run.
        override fun getOnNavigate() = urlRequests
        override fun getOnMessage() = webCallbacks
        override fun getOnLoad() = buttonClicks
        override fun getOnError() = closeClicks
        override fun getMessage() = displayTitle
        override fun getPageTitle() = isTitleVisible
        override fun getPageUrl() = isScrimEnabled
        override fun getHeaders() = dialogHeight
        override fun getUrl() = destination
        override fun getOnReload() = reloadRequested
        override fun getOnBack() = closeRequested
        override fun getShowProgress() = contentsPlayerOpened
        override fun getCanGoBack() = loggedIn
        override fun getJsCallbacks() = clickFunc
        override fun getJsResults() = callbackFunc

        init {
            var deviceHeight = 0
            isTitleVisible = MutableLiveData(titleVisible)
            // The scrim is on only when scrimEnabled is true and the scale is neither Tiny nor
            // Quarter. For example, Half with scrimEnabled true gives true, while Quarter always
            // gives false.
            isScrimEnabled = MutableLiveData((scrimEnabled && scaleType != DialogScaleType.Tiny && scaleType != DialogScaleType.Quarter))
            // Setting ScaleType (Height Of dialog)
            if (scaleType == DialogScaleType.Covered) {
                // This is the screen height minus dpToPx(90f). If the screen is 2000 px and
                // dpToPx(90f) gives 270, the height is 1730.
                deviceHeight = getScreenHeight() - dpToPx(90f)
            }
            else if (scaleType == DialogScaleType.Half) {
                // These cases are fractions of the screen height. For 2000 px, Half gives 1400,
                // Small gives 1000, Quarter gives 860 and Tiny gives 200. The float results are
                // truncated by toInt.
                deviceHeight = (getScreenHeight() * 0.70f).toInt()
            }
            else if (scaleType == DialogScaleType.Small) {
                deviceHeight = getScreenHeight() / 2
            }
            else if (scaleType == DialogScaleType.Quarter) {
                deviceHeight =  (getScreenHeight() * 0.43f).toInt()
            }
            else if (scaleType == DialogScaleType.Tiny) {
                deviceHeight =  (getScreenHeight() * 0.1f).toInt()
            }
            else if (scaleType is DialogScaleType.Fixed){
                // A fixed height is capped at the Covered height. With a 1730 px cap, 900 px stays
                // 900, while 2100 px becomes 1730.
                val scaleHeight = dpToPx(scaleType.height.toFloat())
                deviceHeight = getScreenHeight() - dpToPx(90f)
                if (scaleHeight < deviceHeight) {
                    deviceHeight = scaleHeight
                }
            }
            else {
                // Any scale type outside the six checked here makes construction of the model
                // throw.
                throw NoWhenBranchMatchedException()
            }
            // The height is computed once, here, from the application's display metrics at
            // construction time.
            dialogHeight = MutableLiveData<Int>(deviceHeight)
            destination = MutableLiveData<WebDestination>()
            closeRequested = ObservableValue()
            reloadRequested = ObservableValue()
            contentsPlayerOpened = ObservableValue()
            clickFunc = ObservableValue()
            loggedIn = ObservableValue()
            callbackFunc = ObservableValue()

            val node = flowNode
            // Each node stream below passes through LifecycleTransformer with lifecycleHandle and
            // RESUMED before it is handled.
            node.fullScreenWebRequests
                .compose(LifecycleTransformer(lifecycleHandle, Lifecycle.State.RESUMED))
                .subscribe { navigator.openFullScreen(groupId, it) }
                .addTo(disposables)

            node.profileRequests
                .compose(LifecycleTransformer(lifecycleHandle, Lifecycle.State.RESUMED))
                .subscribe { navigator.openProfile(it) }
                .addTo(disposables)

            node.historyPageRequests
                .compose(LifecycleTransformer(lifecycleHandle, Lifecycle.State.RESUMED))
                .subscribe { navigator.openHistoryPage(it) }
                .addTo(disposables)

            node.reloadRequests
                .compose(LifecycleTransformer(lifecycleHandle, Lifecycle.State.RESUMED))
                .subscribe { reloadRequested.postValue(Unit) }
                .addTo(disposables)

            // The child dialog gets this dialog's groupId, so its own node joins the same group
            // instead of starting a new one.
            node.nodeDialogRequests
                .compose(LifecycleTransformer(lifecycleHandle, Lifecycle.State.RESUMED))
                .subscribe { toastQueue.postValue(WebNodeDialogFragmentArgs(groupId, it.url, DialogScaleType.fromParam(it), it.useTopPadding, it.shouldShowCloseButton)) }
                .addTo(disposables)

            // Close events are posted to closeQueue as they arrive, as a value of type Any.
            node.closeRequests
                .compose(LifecycleTransformer(lifecycleHandle, Lifecycle.State.RESUMED))
                .subscribe(closeQueue::postValue)
                .addTo(disposables)

            node.shareRequests
                .compose(LifecycleTransformer(lifecycleHandle, Lifecycle.State.RESUMED))
                .subscribe { scriptQueue.postValue(ShareDialogFragmentArgs(it, false)) }
                .addTo(disposables)

            node.toastRequests
                .compose(LifecycleTransformer(lifecycleHandle, Lifecycle.State.RESUMED))
                .subscribe { commonBrabeLia.showMiddleToast(it) }
                .addTo(disposables)

            // Updates run one at a time in arrival order. A failed update is printed and
            // completes, so later updates still run.
            node.addressUpdateRequests
                .compose(LifecycleTransformer(lifecycleHandle, Lifecycle.State.RESUMED))
                .concatMapCompletable { updateUserAddress(it).doOnError(Throwable::printStackTrace).onErrorComplete() }
                .subscribe()
                .addTo(disposables)

            // switchMapCompletable drops a still-running setSmsAuth call when a newer request
            // arrives.
            node.smsAuthRequests
                .compose(LifecycleTransformer(lifecycleHandle, Lifecycle.State.RESUMED))
                .switchMapCompletable { setSmsAuth(it) }
                .subscribe()
                .addTo(disposables)

            // flatMapCompletable lets review requests run at the same time. Each one waits for
            // requestReview's flowable to finish.
            node.inAppReviewRequests
                .compose(LifecycleTransformer(lifecycleHandle, Lifecycle.State.RESUMED))
                .flatMapCompletable { Completable.fromPublisher(inAppReviewHandler.requestReview().toFlowable<Unit>()) }
                .subscribe()
                .addTo(disposables)

            node.intentRequests
                .compose(LifecycleTransformer(lifecycleHandle, Lifecycle.State.RESUMED))
                .subscribe { navigator.startIntent(it) }
                .addTo(disposables)

            // Each invite builds a link from the url and og fields. A failure is printed and
            // dropped, and each link that is made is handed to sharer.shareText, possibly out of
            // request order.
            node.inviteShareRequests
                .compose(LifecycleTransformer(lifecycleHandle, Lifecycle.State.RESUMED))
                .flatMapMaybe { createInviteOneLinkUrl.createUrl(it.url, it.ogTitle, it.ogDescription, it.ogImageUrl).doOnError(Throwable::printStackTrace).onErrorComplete() }
                .subscribe(sharer::shareText)
                .addTo(disposables)

            // Setting titleState updates displayTitle. An empty title brings back the constructor
            // title.
            node.customTitleRequests
                .compose(LifecycleTransformer(lifecycleHandle, Lifecycle.State.RESUMED))
                .subscribe { titleState.value = it }
                .addTo(disposables)

            // A page's openShorts: its shorts are stored and played as a list (R8 FragmentActionHandler 23).
            node.openShortsSubject
                .compose(LifecycleTransformer(lifecycleHandle, Lifecycle.State.RESUMED))
                .subscribe {
                    navigator.openGroup(navigationArgument.setWebCallbackShortsListPlayForResult(
                        app.model5.WebCallbackShortsListPlayDomain(it.shortsId, it.shortsIdList)))
                }
                .addTo(disposables)

            // Each value from the use case is posted to contentsPlayerOpened, which the contract
            // exposes as getShowProgress.
            isContentsPlayerOpened.executeUnitAsFlow()
                .subscribe(contentsPlayerOpened::postValue)
                .addTo(disposables)

            // URLs requested by the page and by the flow node
            val nodeEvents = Observable.merge(
                urlRequests.map(Uri::parse),
                flowNode.openUrlRequests.map { Uri.parse(it.scheme) }
            )

            // The flow emits "" into titleState first, clearing any custom title. For each later
            // value from getAuthUserId it fetches the destination, where a newer value cancels a
            // pending fetch and a failed fetch is printed and skipped. The result is merged with
            // the URL-driven destinations, and both feed destination. nodeEvents has two
            // subscribers, this merge and the one after it, so each URI is resolved by parseScheme
            // once in each. A URI whose resolve fails reaches neither branch. For in-app browser
            // targets, emitUrl is called before getWebDestination(Unit) runs.
            val initialDestination = rxCompletable { titleState.emit("") }
                .andThen(getAuthUserId.executeUnitAsFlow())
                .switchMapMaybe { getWebDestinationUseCase(Unit).toMaybe().doOnError(Throwable::printStackTrace).onErrorComplete() }

            // Scheme Event
            Flowable.merge(
                nodeEvents
                    .concatMapMaybe { parseScheme.resolve(it).toMaybe().doOnError(Throwable::printStackTrace).onErrorComplete() }
                    .ofType(NavDestination.InAppBrowser::class.java)
                    .map { it.url }
                    .concatMapMaybe { url -> getWebDestination.emitUrl(url); getWebDestination(Unit).toMaybe().doOnError(Throwable::printStackTrace).onErrorComplete() }
                    .toBufferedFlowable(),
                initialDestination
            )
                .subscribe(destination::postValue) { it.printStackTrace() }
                .addTo(disposables)

            // Other schemes go to the scheme receiver with the uri as given.
            nodeEvents
                .concatMapMaybe { uri -> parseScheme.resolve(uri).filter { it !is NavDestination.InAppBrowser }.map { uri }.doOnError(Throwable::printStackTrace).onErrorComplete() }
                .subscribe(selneNo::handleUri) { it.printStackTrace() }
                .addTo(disposables)

            // Every click posts the same value, the JavaScript function that ButtonType.CLOSE maps
            // to.
            buttonClicks.map { buttonTypeToClickJavascriptFuncType.map(ButtonType.CLOSE) }
                .subscribe(clickFunc::postValue)
                .addTo(disposables)

            // Messages are parsed one after another in arrival order, so a slow parse delays the
            // ones behind it.
            webCallbacks.concatMapMaybe { data -> parseWebCallbackData.parse(data) }
                .subscribe { errorQueue.postValue(it) }
                .addTo(disposables)

            // The close button goes straight to navigator.goBack(), without waiting for the page.
            closeClicks.subscribe { navigator.goBack() }.addTo(disposables)

            // Each login status the use case emits is posted to loggedIn, which the contract
            // exposes as getCanGoBack.
            isLoggedIn.executeUnitAsFlow()
                .subscribe { loggedIn.postValue(it) }
                .addTo(disposables)
        }

        /**
         * This reads the application resources' display metrics, not those of a window, and
         * returns the height in pixels.
         */
        fun getScreenHeight(): Int {
            val resource: Resources = getApplication<Application>().resources
            val displayMetrix = resource.displayMetrics
            return displayMetrix.heightPixels
        }
    }

    companion object {
        /**
         * One day in whole milliseconds: 86,400,000.
         */
        val ONE_DAY = 1.toDuration(DurationUnit.DAYS).inWholeMilliseconds
    }

    interface Factory {
        /**
         * Builds the view model from per-dialog values: the destination use case, the delegates,
         * the navigator, lifecycle and saved state, plus the group id, title, scale, title
         * visibility and scrim flag.
         */
        fun create(
            webDestinationUseCase: SingleUseCase<Unit, WebDestination>,
            schemeViewModelDelegate: SchemeViewModel,
            inAppReviewViewModelDelegate: InAppReviewViewModel,
            commonBrabeLiaViewModel: CommonBrabeLiaViewModel,
            webFlowNavigator: WebFlowDialogContract.Navigator,
            lifecycleHandle: LifecycleHandle,
            savedStateHandle: SavedStateHandle,
            groupId: Long?,
            title: String,
            scaleType: DialogScaleType,
            titleVisible: Boolean,
            scrimEnabled: Boolean
        ): WebFlowDialogViewModel
    }
}
