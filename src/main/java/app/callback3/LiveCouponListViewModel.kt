/*
 * Backs a web page for sending coupons from a live session to one user. It passes the
 * coupon-sending destination for userId up to WebFlowViewModel, and publishes a StateFlow of UI
 * state plus a SharedFlow of one-time events. A send runs in two steps: the page's send request
 * stores the coupon id and emits a confirmation-dialog event, then onUpdate sends the stored id
 * with liveId and the profile's userId. Because onUpdate reads only the most recently stored id, a
 * later send request replaces the coupon that a pending confirmation would send.
 */
package app.callback3

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleHandle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.auth2.TokenManager
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import app.deeplink3.DeepLinkResolver as DeepLinkResolver2
import device.DeviceInfo
import error.message.ThrowableMessageMapper
import invite.usecase.CreateInviteOneLinkUrl
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.combineLatest
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.reactive.asFlow
import app.model7.Profile2
import app.feed.argument.ArgumentStore
import resources.getFormattedText as formatText
import app.main.navigation.InAppReviewHandler
import ui.widget.LifecycleTransformer
import app.scheme.viewmodel.SelneNo
import app.scheme.viewmodel.SchemeViewModel
import functional.adapters.Sharer
import show.grip.R
import show.grip.domain.model.WebDestinationType
import show.grip.presentation.InAppReviewViewModel
import show.grip.presentation.web.ButtonTypeToJsFuncMapper
import show.grip.presentation.web.fullscreen.WebFlowNavigatorViewModel
import show.grip.presentation.web.fullscreen.WebFlowViewModel
import show.grip.presentation.web.fullscreen.WebFragmentArgs
import coupon.ui.LiveCouponListUiState
import coupon.ui.CouponListEvent
import app.model7.GiveableCouponInfoList
import app.events.CallbackSink
import app.usecase.ApplyCoupon
import app.usecase.Content2
import app.usecase.FetchCouponUseCase
import app.usecase.GetShoppingCountUseCase
import app.usecase.LoginStateUseCase
import app.usecase.LoginStatusUseCase
import app.usecase.UserByAddressUseCase
import app.usecase.UserNameUseCase
import app.usecase.UserProfileLoader
import app.usecase.WebCallbackDispatcher
import app.usecase.WebDestinationLoader
import usecase.invoke
import app.dialog3.FeedTemplateMapper
import app.dialog3.WebFlowManager
import RxBus

/**
 * Most constructor arguments are only forwarded to the base class. Only giveCoupon,
 * errorMessageConverter and commonBrabeLia are kept as fields, for onUpdate's send and its error
 * toast.
 */
class LiveCouponListViewModel(
    application: Application,
    getGiveableCouponInfo: FetchCouponUseCase,
    getOthersProfile: UserProfileLoader,
    private val giveCoupon: ApplyCoupon,
    getAuthUserId: UserNameUseCase,
    getWebDestination: WebDestinationLoader,
    webFlowManager: WebFlowManager,
    isLoggedIn: LoginStatusUseCase,
    parseWebCallbackData: WebCallbackDispatcher,
    parseScheme: DeepLinkResolver2,
    updateUserAddress: UserByAddressUseCase,
    private val errorMessageConverter: ThrowableMessageMapper,
    buttonTypeToClickJavascriptFuncType: ButtonTypeToJsFuncMapper,
    kakaoLinkParamToKakaoLinkTemplate: FeedTemplateMapper,
    sharer: Sharer,
    getCartCount: GetShoppingCountUseCase,
    setSmsAuth: LoginStateUseCase,
    createInviteOneLinkUrl: CreateInviteOneLinkUrl,
    isContentsPlayerOpened: Content2,
    token: TokenManager,
    device: DeviceInfo,
    navigationArgument: ArgumentStore,
    selneNo: SelneNo,
    inAppReviewHandler: InAppReviewHandler,
    private val commonBrabeLia: CallbackSink,
    navigator: WebFlowViewModel.WebFlowNavigator,
    lifecycleHandle: LifecycleHandle,
    savedStateHandle: SavedStateHandle,
    val liveId: String,
    val userId: String,
) : WebFlowViewModel(
    application,
    getAuthUserId,
    getWebDestination,
    webFlowManager,
    isLoggedIn,
    parseWebCallbackData,
    parseScheme,
    updateUserAddress,
    errorMessageConverter,
    buttonTypeToClickJavascriptFuncType,
    kakaoLinkParamToKakaoLinkTemplate,
    sharer,
    getCartCount,
    setSmsAuth,
    createInviteOneLinkUrl,
    isContentsPlayerOpened,
    token,
    device,
    navigationArgument,
    selneNo,
    inAppReviewHandler,
    commonBrabeLia,
    navigator,
    lifecycleHandle,
    savedStateHandle,
    WebFragmentArgs.CouponListSending,
    WebDestinationType.CouponListSending(userId)
), UpdateListener {
    // Built once from userId and used by three consumers: the reload stream, the send-request
    // stream and onUpdate. Each consumer subscribes to it separately.
    private val othersProfile: Flowable<Profile2> = getOthersProfile(userId)

    // Despite its name, this holds the coupon id from the last send request. The second init block
    // writes it and onUpdate reads it.
    private var searchKeyword = ""

    // Each update below replaces the whole state with a new instance that sets only title, so any
    // other fields go back to their defaults.
    private val couponListState: MutableStateFlow<LiveCouponListUiState> = MutableStateFlow(LiveCouponListUiState())
    val couponListStateFlow: StateFlow<LiveCouponListUiState> = couponListState.asStateFlow()
    // Replay is 0, so an event emitted with no collector is dropped. For a slow collector, up to
    // two events wait and a third evicts the oldest. tryEmit therefore never fails here.
    private val sendingChannel: MutableSharedFlow<CouponListEvent> = MutableSharedFlow(extraBufferCapacity = 2, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val sendingFlow: SharedFlow<CouponListEvent> = sendingChannel.asSharedFlow()

    // Because of combineLatest, nothing fires until othersProfile has emitted once. After that,
    // reload also fires whenever the profile emits again, not only on bus events. In the second
    // chain the title is rebuilt on each lifecycle state change as well as on each new coupon
    // info. For example, a count of 3 is formatted through sending_count_format with "3" and then
    // trimmed.
    init {
        // Runs again with the latest profile whenever an event arrives while the screen is resumed
        RxBus.events
            .compose(LifecycleTransformer(lifecycleHandle, Lifecycle.State.RESUMED))
            .toFlowable(BackpressureStrategy.LATEST)
            .combineLatest(othersProfile)
            .subscribeBy(onNext = { reload() })
            .addTo(compositeDisposable)

        // Keeps the sending count text of the UI state in sync with the giveable coupon info
        lifecycleHandle.states().asFlow()
            .combine(getGiveableCouponInfo().asFlow()) { _, couponInfo ->
                (couponInfo as GiveableCouponInfoList).count.toString()
            }.map { count ->
                context().formatText(R.string.sending_count_format, count).trim()
            }.onEach { sendingCount ->
                couponListState.update { LiveCouponListUiState(title = sendingCount) }
            }.launchIn(viewModelScope)
    }

    // The page's send-coupon callback (SEND_COUPON) asks to confirm sending that coupon to the shown user; the coupon's
    // id is kept for the send that the confirmation starts (onUpdate).
    init {
        // withLatestFrom drops any send request that arrives before othersProfile has emitted at
        // least once. Requests after that are paired with the newest profile, whose userName is
        // shown in the dialog.
        flowState.sendCouponSubject
            .compose(LifecycleTransformer(lifecycleHandle, Lifecycle.State.RESUMED))
            .toFlowable(BackpressureStrategy.LATEST)
            .withLatestFrom(othersProfile) { param, profile -> param to profile }
            .subscribeBy(onNext = { (param, profile) ->
                searchKeyword = param.couponId
                sendingChannel.tryEmit(CouponListEvent.ShowSendCouponDialog(param.couponName, profile.userName))
            })
            .addTo(compositeDisposable)
    }

    // Called when the user confirms the dialog. For example, a request for coupon "C1" on liveId
    // "L", with a profile whose userId is "u9", sends Param("C1", "L", "u9"). Success has no
    // visible effect here; a failure is turned into text and shown as a top toast.
    override fun onUpdate() {
        // The id is copied at call time, so a send request that arrives while the profile is still
        // loading does not change which coupon this call sends.
        val keyword = searchKeyword
        // If othersProfile completes without emitting, firstOrError fails and that error goes to
        // the toast path like any other failure.
        othersProfile
            .firstOrError()
            .flatMapCompletable { profile -> giveCoupon(ApplyCoupon.Param(keyword, liveId, profile.userId)) }
            .subscribeBy(onError = { error -> commonBrabeLia.showTopPrimaryToast(errorMessageConverter.toMessage(error)) })
            .addTo(compositeDisposable)
    }

    // Aliases the base class's disposables, so every subscription here is disposed together with
    // the base class's own.
    private val compositeDisposable get() = disposables

    private fun context(): Application = getApplication()

    // Asks the page to load its destination again.
    private fun reload() = outputs.reloadEvents.postValue(Unit)

    // create takes the other screens' view models, the lifecycle and saved-state handles, and the
    // two ids. None of the other constructor dependencies appear as parameters here.
    interface ViewModelFactory {
        fun create(
            schemeViewModel: SchemeViewModel,
            inAppReviewViewModel: InAppReviewViewModel,
            commonBrabeLiaViewModel: CommonBrabeLiaViewModel,
            webFlowNavigatorViewModel: WebFlowNavigatorViewModel,
            lifecycleHandle: LifecycleHandle,
            savedStateHandle: SavedStateHandle,
            liveId: String,
            userId: String,
        ): LiveCouponListViewModel
    }
}
