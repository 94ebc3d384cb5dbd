/*
 * Implements one-argument callbacks for several screens as bound function references. Each
 * constructor records a receiver and a kind, and invoke casts both the receiver and its argument
 * to the types that kind expects. Kinds 0 and 2 render sign-in select and sign-up browser UI
 * states, consuming one-shot event flags as they go. Kind 1 reports a profile-background error,
 * kind 3 opens a reservation settings selector, kind 4 forwards a product name, and any other kind
 * fetches a streaming item.
 */
package app.presentation.factory

import browser.ExternalBrowserDirections
import browser.SignUpBrowserUiStateObserver
import co.dalleno.common.dialog.selector.SelectorDialogFragment
import dialogaction.MessageDialogAction
import dialoghost.showDialog
import kotlin.jvm.internal.FunctionReferenceImpl
import live.grip.presentation.signin.select.model.GripLiveSignInSelectUiState
import live.grip.presentation.signup.model.GripLiveSignUpBrowserUiState
import reservation.ScheduleEntryAction
import reservation.ScheduleSettingsAction
import selector.newInstance
import show.grip.domain.model.ScheduleEntry
import show.grip.presentation.editprofle.background.ProfileBackgroundSelectViewModel
import show.grip.presentation.beltefen.enroll.BelteFenEnrollViewModel
import show.grip.presentation.reservationlist.ReservationListFragment
import signupnav.SignUpDirections
import signupnav.SnsMailDirections
import streaming.GetStreamingUseCase
import util.applySystemUiVisibility
import util.fragmentManagerOf
import app.common2.navigateSafely
import util.setVisible

/**
 * Bound callback reference shared by several screens; [kind] selects the receiver type
 * and the callback that runs for it.
 */
class UiStateObserver : FunctionReferenceImpl, (Any) -> Any {
    /**
     * Fixed per instance; it picks the invoke branch and, through the generic constructor, the
     * owner, name and signature reported to FunctionReferenceImpl.
     */
    val kind: Int

    /**
     * Reports arity 1 with SignInSelectDependencies as the bound receiver; the name and descriptor
     * describe onChanged taking a sign-in select UI state.
     */
    constructor(dependencies: SignInSelectDependencies) : super(
        1,
        dependencies,
        SignInSelectDependencies::class.java,
        "onChanged",
        "onChanged(Llive/grip/presentation/signin/select/model/GripLiveSignInSelectUiState;)V",
        0,
    ) {
        kind = 0
    }

    constructor(observer: SignUpBrowserUiStateObserver) : super(
        1,
        observer,
        SignUpBrowserUiStateObserver::class.java,
        "onChanged",
        "onChanged(Llive/grip/presentation/signup/model/GripLiveSignUpBrowserUiState;)V",
        0,
    ) {
        kind = 2
    }

    /**
     * Covers kinds whose metadata comes from the companion lookups: for example kind 3 reports
     * ReservationListFragment.showSettingsActionDialog, while 1 or any value outside 3 to 5
     * reports ProfileBackgroundSelectViewModel.handleError.
     */
    constructor(receiver: Any, kind: Int) : super(
        1,
        receiver,
        ownerOf(kind),
        nameOf(kind),
        signatureOf(kind),
        0,
    ) {
        this.kind = kind
    }

    override fun invoke(p1: Any): Any {
        return when (kind) {
            0 -> {
                val uiState = p1 as GripLiveSignInSelectUiState
                val dependencies = receiver as SignInSelectDependencies
                val isLoading = uiState.isLoading
                val progressBar = dependencies.getBinding().contentLoadingProgressBar
                // The progress bar follows isLoading on every state, including states that also
                // carry an event.
                progressBar.setVisible(isLoading)
                val dismissDialog = dependencies.dismissDialog
                val navigator = dependencies.navigator
                if (uiState is GripLiveSignInSelectUiState.Event.PrimaryNavigation) {
                    val shouldNavigate = uiState.shouldNavigate
                    // The flag is read before consume() so the value acted on is the one the state
                    // arrived with.
                    uiState.consume()
                    if (shouldNavigate) {
                        navigator.navController.navigateSafely(T3.a_2(2131363833), null)
                        dismissDialog()
                    }
                }
                if (uiState is GripLiveSignInSelectUiState.Event.SecondaryNavigation) {
                    val shouldNavigate = uiState.shouldNavigate
                    uiState.consume()
                    if (shouldNavigate) {
                        navigator.navController.navigateSafely(T3.a_2(2131363594), null)
                        dismissDialog()
                    }
                }
                if (uiState is GripLiveSignInSelectUiState.Event.RestoreWindow) {
                    val shouldRestore = uiState.shouldRestore
                    // Clearing the flag on the state object before acting means a second delivery
                    // of the same object leaves the window untouched.
                    uiState.shouldRestore = false
                    if (shouldRestore) {
                        val window = dependencies.window
                        // 512 = FLAG_LAYOUT_NO_LIMITS
                        window.clearFlags(512)
                        f2.f0_2.a(window, true)
                        applySystemUiVisibility(0, window.decorView)
                        navigator.navController.j().clear()
                    }
                }
                // Three flags are read and cleared independently, so one state can open sign-up,
                // open the mail screen and show a message in a single pass. With a null
                // requestModel, a set sign-up or mail flag still dismisses the dialog without
                // navigating, and the message is skipped.
                if (uiState is GripLiveSignInSelectUiState.Event.SnsAuthResult) {
                    val shouldOpenSignUp = uiState.shouldOpenSignUp
                    uiState.shouldOpenSignUp = false
                    val requestModel = uiState.requestModel
                    if (shouldOpenSignUp) {
                        if (requestModel != null) {
                            navigator.navController.navigateSafely(SignUpDirections(requestModel), null)
                        }
                        dismissDialog()
                    }
                    val shouldOpenPririNia = uiState.shouldOpenPririNia
                    uiState.shouldOpenPririNia = false
                    if (shouldOpenPririNia) {
                        if (requestModel != null) {
                            navigator.navController.navigateSafely(SnsMailDirections(requestModel), null)
                        }
                        dismissDialog()
                    }
                    val shouldShowMessage = uiState.shouldShowMessage
                    uiState.shouldShowMessage = false
                    if (shouldShowMessage && requestModel != null) {
                        val messageDialogShower = dependencies.messageDialogShower
                        val action = MessageDialogAction(1, messageDialogShower, requestModel)
                        showDialog(messageDialogShower.host, null, action)
                    }
                }
                if (uiState is GripLiveSignInSelectUiState.Event.Dismiss) {
                    val shouldDismiss = uiState.shouldDismiss
                    uiState.shouldDismiss = false
                    if (shouldDismiss) {
                        dismissDialog()
                    }
                }
                // Unit satisfies the (Any) -> Any return type; the sign-in select callback itself
                // is void.
                Unit
            }
            1 -> {
                val error = p1 as Throwable
                val viewModel = receiver as ProfileBackgroundSelectViewModel
                // Kind 1 handles an error: it goes to the logger first, then is mapped to a
                // user-facing message and shown as a toast.
                val logger = kN.a_2.a
                logger.k("ProfileBackgroundSelectVM")
                logger.c(error)
                val message = viewModel.errorMessageMapper.map(error)
                viewModel.toastDelegate.showToast(message)
                Unit
            }
            2 -> {
                val uiState = p1 as GripLiveSignUpBrowserUiState
                val observer = receiver as SignUpBrowserUiStateObserver
                val isLoading = uiState.isLoading
                val getBinding = observer.getBinding
                val progressBar = getBinding().contentLoadingProgressBar
                progressBar.setVisible(isLoading)
                if (uiState is GripLiveSignUpBrowserUiState.Loaded) {
                    // Each one-shot value is taken and nulled on the state in one step, so a
                    // repeated delivery neither reloads the page nor re-runs the script.
                    val pageUrl = uiState.pageUrl?.also { uiState.pageUrl = null }
                    val script = uiState.script?.also { uiState.script = null }
                    val webView = getBinding().webView
                    if (pageUrl != null) {
                        // When both are present, the page load is requested before the script is
                        // evaluated.
                        webView.loadPage(pageUrl)
                    }
                    if (script != null) {
                        webView.evaluateScript(script)
                    }
                    val shouldClose = uiState.shouldClose
                    // shouldClose is reset whether or not it was set, and the external-URL
                    // navigation below still runs after a close request.
                    uiState.shouldClose = false
                    val navigator = observer.navigator
                    if (shouldClose) {
                        navigator.navController.r()
                    }
                    val externalUrl = uiState.externalUrl?.also { uiState.externalUrl = null }
                    if (externalUrl != null) {
                        navigator.navController.navigateSafely(ExternalBrowserDirections(externalUrl), null)
                    }
                }
                Unit
            }
            3 -> {
                val entry = p1 as ScheduleEntry
                val fragment = receiver as ReservationListFragment
                // Builds a two-item selector: the first item's action receives the entry, fragment
                // and dialog, the second's the entry and fragment.
                val dialog = SelectorDialogFragment.newInstance()
                val firstTitle = fragment.getString(2132017806)
                dialog.addItem(firstTitle, ScheduleSettingsAction(entry, fragment, dialog))
                val secondTitle = fragment.getString(2132017795)
                dialog.addItem(secondTitle, ScheduleEntryAction(0, fragment, entry))
                dialog.show(fragmentManagerOf(fragment), null)
                Unit
            }
            4 -> {
                val productName = p1 as CharSequence
                val viewModel = receiver as BelteFenEnrollViewModel
                // The CharSequence is copied to a String before it reaches the productName input.
                viewModel.inputs.productName.accept(productName.toString())
                Unit
            }
            else -> {
                // Every kind other than 0 to 4 lands here, and it returns the repository's result,
                // a Flowable per the reported signature, instead of Unit.
                val streamingId = p1 as String
                val useCase = receiver as GetStreamingUseCase
                useCase.repository.getStreaming(streamingId)
            }
        }
    }

    /**
     * Supply the owner class, method name and JVM descriptor for the generic constructor. Kinds
     * outside 3 to 5 all map to the handleError entry, so the three functions must change together
     * when a kind is added.
     */
    private companion object {
        fun ownerOf(kind: Int): Class<*> = when (kind) {
            3 -> ReservationListFragment::class.java
            4 -> BelteFenEnrollViewModel::class.java
            5 -> GetStreamingUseCase::class.java
            else -> ProfileBackgroundSelectViewModel::class.java
        }

        fun nameOf(kind: Int): String = when (kind) {
            3 -> "showSettingsActionDialog"
            4 -> "onProductNameChanged"
            5 -> "invoke"
            else -> "handleError"
        }

        fun signatureOf(kind: Int): String = when (kind) {
            3 -> "showSettingsActionDialog(Lshow/grip/domain/model/ScheduleEntry;)V"
            4 -> "onProductNameChanged(Ljava/lang/CharSequence;)V"
            5 -> "invoke(Ljava/lang/String;)Lio/reactivex/Flowable;"
            else -> "handleError(Ljava/lang/Throwable;)V"
        }
    }
}
