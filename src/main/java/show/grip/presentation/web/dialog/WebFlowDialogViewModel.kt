package show.grip.presentation.web.dialog

import Vy.j_2
import Vy.p0_2
import Wv.c_2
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
import deeplink.SchemeParser
import device.DeviceInfo
import app.common2.dpToPx
import extensions.getOrPut
import app.common2.toBufferedFlowable
import invite.usecase.CreateInviteOneLinkUrl
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import androidx.lifecycle.MediatorLiveData as ObservableValue
import app.feed.argument.ArgumentStore
import app.main.navigation.InAppReviewHandler
import ui.widget.LifecycleTransformer
import app.scheme.viewmodel.SelneNo
import app.scheme.viewmodel.SchemeViewModel
import share.args.ShareDialogFragmentArgs
import functional.adapters.Sharer
import show.grip.domain.model.MyHistoryPageTabType
import show.grip.domain.model.OpenFullScreenWebCallbackData
import show.grip.domain.model.OpenProfileWebCallbackData
import show.grip.domain.model.WebDestination
import show.grip.presentation.InAppReviewViewModel
import show.grip.presentation.web.ButtonTypeToJsFuncMapper
import show.grip.presentation.web.JavaScriptFuncType
import app.events.CallbackSink
import usecase.ContentsPlayerOpenedUseCase
import app.usecase.LoginStateUseCase
import app.usecase.LoginStatusUseCase
import app.usecase.SingleUseCase
import app.usecase.UserByAddressUseCase
import app.usecase.UserNameUseCase
import app.usecase.WebCallbackDispatcher
import app.usecase.WebUrlFlowUseCase
import usecase.invoke
import app.dialog3.FeedTemplateMapper
import app.dialog3.WebFlowManager
import web.dialog.args.WebNodeDialogFragmentArgs
import app.ui.contract.WebScreenState
import kotlin.time.DurationUnit
import kotlin.time.toDuration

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
    val navigator: WebFlowNavigator,
    val lifecycleHandle: LifecycleHandle,
    savedStateHandle: SavedStateHandle,
    argId: Long?,
    val title: CharSequence,
    val scaleType: DialogScaleType,
    val titleVisible: Boolean,
    val scrimEnabled: Boolean = true,
) : BaseViewModel(application) {
    /**
     * When no group id is passed in, a fresh one is made from System.nanoTime() and kept in the
     * saved state, so a recreated view model rejoins the same group instead of starting a new one.
     */
    val groupId: Long = argId ?: savedStateHandle.getOrPut("groupId", System.nanoTime())
    /**
     * The node id is kept in saved state the same way, so after process recreation this view model
     * obtains the same node from webFlowManager.
     */
    val nodeId: Long = savedStateHandle.getOrPut("nodeId", System.nanoTime())
    /**
     * The last argument is true only when this view model made up its own group id, meaning the
     * node starts a new group rather than joining one passed in.
     */
    val flowNode = webFlowManager.obtainNode(groupId, nodeId, argId == null)
    val toastQueue = ObservableValue<WebNodeDialogFragmentArgs>()
    val shareQueue = ObservableValue<WebNodeDialogFragmentArgs>()
    val closeQueue = ObservableValue<Any>()
    val reloadQueue = ObservableValue<Any>()
    val scriptQueue = ObservableValue<ShareDialogFragmentArgs>()
    val errorQueue = ObservableValue<Any>()
    open val viewBindingModel: WebScreenState by lazy { ViewBindingModel() }

    /**
     * Marked final so subclasses cannot skip releasing the node; without removeNode the manager
     * would keep a node whose owner is gone.
     */
    final override fun onCleared() {
        super.onCleared()
        webFlowManager.removeNode(groupId, nodeId)
    }

    inner class ViewBindingModel : WebScreenState {
        lateinit var currentUrl: String
        override val closeClicks = c_2.create<Unit>()
        override val urlRequests = c_2.create<String>()
        override val webCallbacks = c_2.create<String>()
        override val buttonClicks = c_2.create<String>()
        val titleState = MutableStateFlow<CharSequence>("")
        override val displayTitle: LiveData<CharSequence> =
            titleState.map { if (it.isEmpty()) title else it }.asLiveData()
        override val isTitleVisible: MutableLiveData<Boolean>
        override val isScrimEnabled: MutableLiveData<Boolean>
        override val dialogHeight: MutableLiveData<Int>
        override val destination: MutableLiveData<WebDestination>
        override val closeRequested: ObservableValue<Unit>
        override val reloadRequested: ObservableValue<Unit>
        override val contentsPlayerOpened: ObservableValue<Boolean>
        override val clickFunc: ObservableValue<JavaScriptFuncType.JavaScriptCallback>
        override val loggedIn: ObservableValue<Boolean>
        override val callbackFunc: ObservableValue<JavaScriptFuncType.JavaScriptResult>

        init {
            var deviceHeight = 0
            isTitleVisible = MutableLiveData(titleVisible)
            // Tiny and Quarter dialogs never get a scrim, even when scrimEnabled is true.
            isScrimEnabled = MutableLiveData((scrimEnabled && scaleType != DialogScaleType.Tiny && scaleType != DialogScaleType.Quarter))
            // Setting ScaleType (Height Of dialog)
            if (scaleType == DialogScaleType.Covered) {
                // Covered leaves 90dp above the dialog; on a 2000px screen at density 3 that is
                // 2000 - 270 = 1730px.
                deviceHeight = getScreenHeight() - dpToPx(90)
            }
            else if (scaleType == DialogScaleType.Half) {
                // Half is 70% of the screen height despite its name, so 2000px gives 1400px.
                deviceHeight = (getScreenHeight() * 0.70f).toInt()
            }
            else if (scaleType == DialogScaleType.Small) {
                deviceHeight = getScreenHeight() / 2
            }
            else if (scaleType == DialogScaleType.Quarter) {
                // Quarter is 43% of the screen height, so 2000px gives 860px.
                deviceHeight =  (getScreenHeight() * 0.43f).toInt()
            }
            else if (scaleType == DialogScaleType.Tiny) {
                deviceHeight =  (getScreenHeight() * 0.1f).toInt()
            }
            else if (scaleType is DialogScaleType.Fixed){
                // A fixed height is capped at the Covered height, so a dialog taller than the
                // screen minus 90dp is cut to that size.
                val scaleHeight = dpToPx(scaleType.height)
                deviceHeight = getScreenHeight() - dpToPx(90)
                if (scaleHeight < deviceHeight) {
                    deviceHeight = scaleHeight
                }
            }
            else {
                // Every scale type must have a height branch here; adding a DialogScaleType
                // without one makes construction throw.
                throw NoWhenBranchMatchedException()
            }
            dialogHeight = MutableLiveData<Int>(deviceHeight)
            destination = MutableLiveData<WebDestination>()
            closeRequested = ObservableValue()
            reloadRequested = ObservableValue()
            contentsPlayerOpened = ObservableValue()
            clickFunc = ObservableValue()
            loggedIn = ObservableValue()
            callbackFunc = ObservableValue()

            // Each node event below is only delivered while the lifecycle is at least RESUMED, so
            // navigation and dialogs are not started from a paused screen.
            val node = flowNode
            node.backEvent
                .compose(LifecycleTransformer(lifecycleHandle, Lifecycle.State.RESUMED))
                .subscribe { navigator.goBack() }
                .addTo(disposables)

            node.fullScreenWebRequests
                .compose(LifecycleTransformer(lifecycleHandle, Lifecycle.State.RESUMED))
                .subscribe { navigator.openFullScreenWeb(groupId, it) }
                .addTo(disposables)

            node.profileRequests
                .compose(LifecycleTransformer(lifecycleHandle, Lifecycle.State.RESUMED))
                .subscribe { navigator.openProfile(it) }
                .addTo(disposables)

            node.historyPageRequests
                .compose(LifecycleTransformer(lifecycleHandle, Lifecycle.State.RESUMED))
                .subscribe { navigator.openMyHistory(it) }
                .addTo(disposables)

            node.reloadRequests
                .compose(LifecycleTransformer(lifecycleHandle, Lifecycle.State.RESUMED))
                .subscribe { reloadRequested.postValue(Unit) }
                .addTo(disposables)

            node.nodeDialogRequests
                .compose(LifecycleTransformer(lifecycleHandle, Lifecycle.State.RESUMED))
                .subscribe { toastQueue.postValue(WebNodeDialogFragmentArgs(groupId, it.url, DialogScaleType.fromParam(it), it.useTopPadding, it.shouldShowCloseButton)) }
                .addTo(disposables)

            node.openShareNodeEvent
                .compose(LifecycleTransformer(lifecycleHandle, Lifecycle.State.RESUMED))
                .subscribe(shareQueue::postValue)
                .addTo(disposables)

            node.closeRequests
                .compose(LifecycleTransformer(lifecycleHandle, Lifecycle.State.RESUMED))
                .subscribe(closeQueue::postValue)
                .addTo(disposables)

            node.reloadEvent
                .compose(LifecycleTransformer(lifecycleHandle, Lifecycle.State.RESUMED))
                .subscribe(reloadQueue::postValue)
                .addTo(disposables)

            node.shareRequests
                .compose(LifecycleTransformer(lifecycleHandle, Lifecycle.State.RESUMED))
                .subscribe { scriptQueue.postValue(ShareDialogFragmentArgs(it, false)) }
                .addTo(disposables)

            node.errorEvent
                .compose(LifecycleTransformer(lifecycleHandle, Lifecycle.State.RESUMED))
                .subscribe{ errorQueue.postValue(it)}
                .addTo(disposables)

            node.toastRequests
                .compose(LifecycleTransformer(lifecycleHandle, Lifecycle.State.RESUMED))
                .subscribe { commonBrabeLia.show(it) }
                .addTo(disposables)

            node.addressUpdateRequests
                .compose(LifecycleTransformer(lifecycleHandle, Lifecycle.State.RESUMED))
                .concatMapCompletable { updateUserAddress(it) }
                .subscribe()
                .addTo(disposables)

            node.tabEvent
                .compose(LifecycleTransformer(lifecycleHandle, Lifecycle.State.RESUMED))
                .subscribe { navigator.navigateToTab(it.first, it.second) }
                .addTo(disposables)

            node.openGroupEvent
                .compose(LifecycleTransformer(lifecycleHandle, Lifecycle.State.RESUMED))
                .subscribe { navigator.openGroup(it) }
                .addTo(disposables)

            node.openFeedEvent
                .compose(LifecycleTransformer(lifecycleHandle, Lifecycle.State.RESUMED))
                .subscribe { (feedIdFeed, feedIdCmnt, pagerPosition, currentProfileId) ->
                    navigator.openFeed(feedIdFeed, feedIdCmnt, pagerPosition, currentProfileId)
                }
                .addTo(disposables)

            node.smsAuthRequests
                .compose(LifecycleTransformer(lifecycleHandle, Lifecycle.State.RESUMED))
                .switchMapCompletable { setSmsAuth(it) }
                .subscribe()
                .addTo(disposables)

            node.dismissEvent
                .compose(LifecycleTransformer(lifecycleHandle, Lifecycle.State.RESUMED))
                .subscribe {
                    navigator.dismiss()
                }
                .addTo(disposables)

            node.inAppReviewRequests
                .compose(LifecycleTransformer(lifecycleHandle, Lifecycle.State.RESUMED))
                .flatMapCompletable { inAppReviewHandler.requestReview() }
                .subscribe()
                .addTo(disposables)

            node.intentRequests
                .compose(LifecycleTransformer(lifecycleHandle, Lifecycle.State.RESUMED))
                .subscribe { navigator.startDestination(it) }
                .addTo(disposables)

            node.inviteShareRequests
                .compose(LifecycleTransformer(lifecycleHandle, Lifecycle.State.RESUMED))
                .flatMapSingle { url -> createInviteOneLinkUrl(url) }
                .subscribe(sharer::share)
                .addTo(disposables)

            node.callbackFuncEvent
                .compose(LifecycleTransformer(lifecycleHandle, Lifecycle.State.RESUMED))
                .subscribe { callbackFunc.postValue(it) }
                .addTo(disposables)

            node.navigationArgumentEvent
                .compose(LifecycleTransformer(lifecycleHandle, Lifecycle.State.RESUMED))
                .subscribe { navigationArgument.put(it) }
                .addTo(disposables)

            node.tokenEvent
                .compose(LifecycleTransformer(lifecycleHandle, Lifecycle.State.RESUMED))
                .subscribe { token.update(it) }
                .addTo(disposables)

            node
                .currentUrlEvent
                .compose(LifecycleTransformer(lifecycleHandle, Lifecycle.State.RESUMED))
                .toBufferedFlowable()
                .y { url -> Completable.fromAction { currentUrl = url } }
                .subscribe()
                .addTo(disposables)

            node
                .finishEvent
                .compose(LifecycleTransformer(lifecycleHandle, Lifecycle.State.RESUMED))
                .toBufferedFlowable()
                .subscribe { webFlowManager.removeNode(groupId, nodeId) }
                .addTo(disposables)

            node.customTitleRequests
                .compose(LifecycleTransformer(lifecycleHandle, Lifecycle.State.RESUMED))
                .subscribe { titleState.value = it }
                .addTo(disposables)

            // This subscription is not gated by the lifecycle, so player state keeps updating
            // while the screen is paused.
            isContentsPlayerOpened()
                .subscribe(contentsPlayerOpened::postValue)
                .addTo(disposables)

            // URLs requested by the page and by the flow node
            val nodeEvents = Observable.merge(
                urlRequests.map(Uri::parse),
                flowNode.openUrlRequests.map { Uri.parse(it.scheme) }
            )

            // Clears any page title before the initial destination loads, so the default title
            // shows until the new page sets its own.
            val initialDestination = kB.a { titleState.emit("") }
                .g(getAuthUserId())
                .z { getWebDestinationUseCase(Unit) }

            // Scheme Event
            Flowable.H(
                nodeEvents
                    .concatMapSingle(parseScheme::parse)
                    .filter { it.isValid }
                    .map { it.uri }
                    .concatMapSingle { uri -> getWebDestination(uri) }
                    .toBufferedFlowable(),
                initialDestination
            )
                .subscribe(destination::postValue) { it.printStackTrace() }
                .addTo(disposables)

            // Kakao Share Event
            nodeEvents
                .concatMapMaybe { uri -> kakaoLinkParamToKakaoLinkTemplate(uri) }
                .subscribe(selneNo::onReceived) { it.printStackTrace() }
                .addTo(disposables)

            buttonClicks.map { buttonTypeToClickJavascriptFuncType(it) }
                .subscribe(clickFunc::postValue)
                .addTo(disposables)

            // Callback payloads are handled in arrival order, and only those that parse to a value
            // are posted to errorQueue.
            webCallbacks.concatMapMaybe { data -> parseWebCallbackData(data) }
                .subscribe { errorQueue.postValue(it) }
                .addTo(disposables)

            // The close button goes back through the navigator without the RESUMED check used for
            // node events.
            closeClicks.subscribe { navigator.goBack() }.addTo(disposables)

            j_2(p0_2(isLoggedIn()))
                .subscribe { loggedIn.postValue(it) }
                .addTo(disposables)
        }

        /**
         * Uses the full display height in pixels, which every scale type above takes as its base.
         */
        fun getScreenHeight(): Int {
            val resource: Resources = context.resources
            val displayMetrix = resource.displayMetrics
            return displayMetrix.heightPixels
        }
    }

    companion object {
        val ONE_DAY = 1.toDuration(DurationUnit.DAYS).inWholeMilliseconds
    }

//region Navigator

    interface WebFlowNavigator {
        fun goBack()

        fun navigateToTab(appTabIndex: String, dismissType: String)

        fun dismiss()

        fun startDestination(destinationIntent: Intent)

        fun openGroup(targetGroupId: Long)

        fun openProfile(profileData: OpenProfileWebCallbackData.Param)

        fun openMyHistory(profile: MyHistoryPageTabType)

        fun openFeed(
            feedIdFeed: String,
            feedIdCmnt: String?,
            pagerPosition: Int?,
            currentProfileId: String
        )

        fun openFullScreenWeb(feedId: Long, data: OpenFullScreenWebCallbackData.Param)
    }

//endregion

    interface Factory {
        fun create(
            webDestinationUseCase: SingleUseCase<Unit, WebDestination>,
            schemeViewModelDelegate: SchemeViewModel,
            inAppReviewViewModelDelegate: InAppReviewViewModel,
            commonBrabeLiaViewModel: CommonBrabeLiaViewModel,
            webFlowNavigator: WebFlowDialogNavigatorViewModel,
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
