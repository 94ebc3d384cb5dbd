/*
 * Extends the shared web-flow view model with reactions to the screen's lifecycle: it stores the
 * invite code on creation, remembers when the screen last paused and asks for a reload when it
 * comes back much later, and derives the more button's visibility. Every stream starts in init
 * from lifecycleHandle.states() or the web event handler and is tied to disposables. Pause times
 * flow through onPositionChanged into the resume timer, and full-screen events flow from
 * webEventHandler into isMaximized, which is sampled on each resume into states.
 */
package show.grip.presentation.griprun

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleHandle
import androidx.lifecycle.SavedStateHandle
import app.auth2.TokenManager
import app.common2.toBufferedFlowable as bufferedObservable
import app.deeplink3.DeepLinkResolver
import device.DeviceInfo
import app.dialog3.FeedTemplateMapper
import app.dialog3.WebFlowManager
import app.events.CallbackSink
import app.feed.argument.ArgumentStore
import app.main.navigation.InAppReviewHandler
import io.reactivex.rxjava3.kotlin.addTo as autoDisposable
import app.scheme.viewmodel.SelneNo
import app.scheme.viewmodel.SchemeViewModel
import app.usecase.Content2
import app.usecase.GetShoppingCountUseCase
import app.usecase.LoginStateUseCase
import app.usecase.LoginStatusUseCase
import app.usecase.LoginUseCase4
import app.usecase.UserByAddressUseCase
import app.usecase.UserNameUseCase
import app.usecase.WebCallbackDispatcher
import app.usecase.WebDestinationLoader
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import com.jakewharton.rxrelay3.BehaviorRelay
import error.message.ThrowableMessageMapper
import functional.adapters.Sharer
import invite.usecase.CreateInviteOneLinkUrl
import show.grip.domain.model.WebDestinationType
import show.grip.presentation.InAppReviewViewModel
import show.grip.presentation.web.ButtonTypeToJsFuncMapper
import show.grip.presentation.web.fullscreen.WebFlowNavigatorViewModel
import show.grip.presentation.web.fullscreen.WebFlowViewModel
import show.grip.presentation.web.fullscreen.WebFragmentArgs
import timber.log.Timber
import ui.widget.LifecycleTransformer
import util.pairWithLatest as combinePair
import util.withLatest as combineTriple

class GripRunViewModel(
    application: Application,
    saveInviteCode: LoginUseCase4,
    getAuthUserId: UserNameUseCase,
    getWebDestination: WebDestinationLoader,
    webFlowManager: WebFlowManager,
    isLoggedIn: LoginStatusUseCase,
    parseWebCallbackData: WebCallbackDispatcher,
    parseScheme: DeepLinkResolver,
    updateUserAddress: UserByAddressUseCase,
    errorMessageConverter: ThrowableMessageMapper,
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
    commonBrabeLia: CallbackSink,
    navigator: WebFlowViewModel.WebFlowNavigator,
    lifecycleHandle: LifecycleHandle,
    savedStateHandle: SavedStateHandle,
    webFragmentArgs: WebFragmentArgs,
    webDestArgs: WebDestinationType,
    inviteCode: String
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
    webFragmentArgs,
    webDestArgs
) {

    // Runtime inputs the fragment passes when it creates this view model: sibling view models, the
    // lifecycle and saved-state handles, and the navigation arguments, including the invite code.
    interface ViewModelFactory {
        fun create(
            schemeViewModel: SchemeViewModel,
            inAppReviewViewModel: InAppReviewViewModel,
            commonBrabeLiaViewModel: CommonBrabeLiaViewModel,
            webFlowNavigatorViewModel: WebFlowNavigatorViewModel,
            lifecycleHandle: LifecycleHandle,
            savedStateHandle: SavedStateHandle,
            webFragmentArgs: WebFragmentArgs,
            webDestinationType: WebDestinationType,
            inviteCode: String
        ): GripRunViewModel
    }

    // Starts at Long.MAX_VALUE so an elapsed time computed before any pause overflows to a
    // negative value instead of looking like a real delay.
    val onPositionChanged: BehaviorRelay<Long> = BehaviorRelay.createDefault(Long.MAX_VALUE)
    // Mirrors whether the lifecycle is currently RESUMED; false until the first state arrives.
    private val onOnReadyChanged: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)

    // Latest full-screen flag from the web page; it starts false, so a resume before any
    // full-screen event hides the more button.
    val isMaximized: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)

    /** What the screen shows besides the page. */
    data class State(val isMoreButtonVisible: Boolean = false)

    // Its initial value means value is never null, which state() relies on.
    val states: BehaviorRelay<State> = BehaviorRelay.createDefault(State())

    /** The page's video going full screen and back (the web view's full-screen listener). */
    val webEventHandler = WebEventHandler()

    // Applies the reducer to the current state and emits the result; for example state {
    // copy(isMoreButtonVisible = true) } pushes State(true) to subscribers.
    private fun state(reducer: State.() -> State) {
        states.accept(states.value!!.reducer())
    }

    /** Back on screen [elapsedMillis] after the last pause: a page left for a day or more is reloaded. */
    private fun onResumedAfter(elapsedMillis: Long) {
        // Example: with no pause recorded yet the elapsed time is a large negative number, below
        // the threshold, so the first resume never triggers a reload.
        if (elapsedMillis >= ONE_DAY_MILLIS) outputs.reloadEvents.postValue(Unit)
    }

    init {
        // Runs once per view model; the save's result is not observed, and its subscription is
        // cleared together with disposables.
        saveInviteCode(inviteCode)
            .subscribe()
            .autoDisposable(disposables)

        // Records the wall-clock time of each move from RESUMED down to STARTED (a pause);
        // distinctUntilChanged stops repeated emissions of the same state from resetting it.
        lifecycleHandle.states()
            .distinctUntilChanged()
            .buffer(2, 1)
            .filter { it.size == 2 && it[0] == Lifecycle.State.RESUMED && it[1] == Lifecycle.State.STARTED }
            .map { System.currentTimeMillis() }
            .subscribe(onPositionChanged)
            .autoDisposable(disposables)

        // The current time is read when each resumed value arrives, so the elapsed time spans from
        // the last recorded pause to this resume; failures are logged with Timber.
        Timber.tag("GripRunViewModel")
        // On each RESUMED, pairs with the latest pause time and reports the milliseconds since
        // then. Example: paused at 1000, resumed at 1350, onResumedAfter receives 350.
        lifecycleHandle.states()
            .distinctUntilChanged()
            .filter { it == Lifecycle.State.RESUMED }
            .combinePair(onPositionChanged.bufferedObservable())
            .map { it.second }
            .map { System.currentTimeMillis() - it }
            .subscribe(
                { onResumedAfter(it) },
                Timber::e
            )
            .autoDisposable(disposables)

        // Each distinct state emits whether it is RESUMED, so any move out of RESUMED sets the
        // flag back to false.
        lifecycleHandle.states()
            .distinctUntilChanged()
            .map { it == Lifecycle.State.RESUMED }
            .subscribe(onOnReadyChanged)
            .autoDisposable(disposables)

        Timber.tag("GripRunViewModel")
        // Full-screen events go through LifecycleTransformer with RESUMED before updating
        // isMaximized; nothing here writes to states, so the more button only changes at the next
        // resume.
        webEventHandler.maximizeEvents
            .compose(LifecycleTransformer(lifecycleHandle, Lifecycle.State.RESUMED))
            .subscribe(
                { isMaximized.accept(it) },
                Timber::e
            )
            .autoDisposable(disposables)

        Timber.tag("GripRunViewModel")
        // On each resume, takes the third value of the combined triple, the latest isMaximized, as
        // the more button's visibility. Example: the page went full screen, then the screen paused
        // and resumed, so isMoreButtonVisible becomes true.
        lifecycleHandle.states()
            .distinctUntilChanged()
            .filter { it == Lifecycle.State.RESUMED }
            .combineTriple(onOnReadyChanged.bufferedObservable(), isMaximized.bufferedObservable())
            .map { it.third }
            .subscribe(
                {
                    state {
                        copy(isMoreButtonVisible = it)
                    }
                },
                Timber::e
            )
            .autoDisposable(disposables)
    }
}
