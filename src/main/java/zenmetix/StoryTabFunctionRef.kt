/*
 * A zero-argument function reference whose kind picks one action: confirming a JsResult, returning
 * a paging source, logging out through SettingsViewModel, or launching the block action in
 * StoryTabViewModel. The logout path builds an Rx chain and keeps its observer in the view model's
 * compositeDisposable. The block path launches a coroutine in the view model's viewModelScope.
 */
package zenmetix

import android.webkit.JsResult
import androidx.lifecycle.viewModelScope
import co.dalleno.profile.ui.story.viewmodel.StoryTabViewModel
import completables.ChainedCompletable
import completables.PeekCompletable
import completions.ReceiverCompletion
import consumers.WrappedConsumer
import coroutines.CoroutineLauncher
import disposal.DisposableUtils
import followups.ReceiverFollowUp
import kotlin.jvm.functions.Function0 as Provider
import handlers.ReceiverHandler
import kotlin.jvm.internal.FunctionReferenceImpl
import observers.CallbackObserver
import pagingsources.PagingSourceProvider
import reactivefunctions.FunctionDefaults
import show.grip.presentation.settings.SettingsViewModel
import steps.ReceiverStep
import app.story.actions.BlockButtonClickAction
import wrappers.IndexedWrapper

/**
 * kind selects what invoke runs and the owner, name and JVM signature given to FunctionReferenceImpl.
 */
class StoryTabFunctionRef private constructor(
    val kind: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String
) : FunctionReferenceImpl(0, receiver, owner, name, signature, 0), Provider {

    /**
     * A SettingsViewModel receiver fixes kind 2, the logout path.
     */
    constructor(receiver: SettingsViewModel) : this(2, receiver, SettingsViewModel::class.java, "onLogoutSelected", "onLogoutSelected()V")

    /**
     * Kind 1 describes getPagingSource, kind 3 onBlockButtonClicked, and every other kind
     * JsResult.confirm.
     */
    constructor(receiver: Any?, kind: Int) : this(
        kind,
        receiver,
        when (kind) {
            1 -> PagingSourceProvider::class.java
            3 -> StoryTabViewModel::class.java
            else -> JsResult::class.java
        },
        when (kind) {
            1 -> "getPagingSource"
            3 -> "onBlockButtonClicked"
            else -> "confirm"
        },
        when (kind) {
            1 -> "getPagingSource()Landroidx/paging/PagingSource;"
            3 -> "onBlockButtonClicked()V"
            else -> "confirm()V"
        }
    )

    override fun invoke(): Any? = when (kind) {
        0 -> {
            (receiver as JsResult).confirm()
            Unit
        }
        // Kind 1 is the only branch that returns a real value, the PagingSource; every other
        // branch returns Unit.
        1 -> {
            (receiver as PagingSourceProvider).getPagingSource()
        }
        2 -> {
            val viewModel = receiver as SettingsViewModel
            val logoutRequest = viewModel.logoutRequest
            val step = ReceiverStep(viewModel, 19)
            val subscribeConsumer = WrappedConsumer(17, step)
            val defaultHandler = FunctionDefaults.defaultHandler
            val defaultCallback = FunctionDefaults.defaultCallback
            // The logout request is peeked on subscribe with the view model's step, while the
            // remaining slots take the library defaults.
            val peek = PeekCompletable(logoutRequest, subscribeConsumer, defaultHandler, defaultCallback, defaultCallback, defaultCallback)
            val followUp = ReceiverFollowUp(viewModel, 0)
            val completable = ChainedCompletable(peek, followUp)
            val completion = ReceiverCompletion(viewModel, 2)
            val handler = ReceiverHandler(viewModel, 4)
            val wrappedHandler = IndexedWrapper(18, handler)
            // Completion and errors both go back to the view model through the observer, which is
            // then added to compositeDisposable.
            val observer = CallbackObserver(wrappedHandler, completion)
            completable.subscribeWith(observer)
            DisposableUtils.addTo(observer, viewModel.compositeDisposable)
            Unit
        }
        else -> {
            val viewModel = receiver as StoryTabViewModel
            val scope = viewModel.viewModelScope
            // The coroutine runs in viewModelScope, so it is cancelled when the ViewModel is
            // cleared, and uncaught failures go to the view model's exceptionHandler.
            CoroutineLauncher.launchWithDefaults(scope, viewModel.exceptionHandler, null, BlockButtonClickAction(viewModel, null), 2)
            Unit
        }
    }
}
