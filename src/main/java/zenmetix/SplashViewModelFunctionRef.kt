/*
 * A zero-argument function reference with three behaviours chosen by kind. Kind 0 confirms a
 * JsResult. Kind 1 fetches the service for SettingsViewModel through an Rx chain and keeps the
 * subscription in the view model's compositeDisposable. Kind 2, and any other kind, marks the
 * splash image animation as ended in SplashViewModel's state.
 */
package zenmetix

import actions.ReceiverAction
import adapters.IndexedAdapter
import android.webkit.JsResult
import co.dalleno.splash.ui.viewmodel.SplashViewModel
import completables.ChainedCompletable
import completables.PeekCompletable
import consumers.IndexedConsumer
import consumers.ReceiverConsumer
import disposal.DisposableUtils
import errorhandlers.EventErrorHandler
import kotlin.jvm.functions.Function0 as Provider
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.flow.update
import listeners.ReceiverListener
import reactivefunctions.FunctionDefaults
import show.grip.presentation.settings.SettingsViewModel
import singles.MappedSingle
import app.splash3.SplashImageAnimationState

/**
 * kind selects what invoke runs. Each public constructor fixes kind together with the matching
 * owner, name and JVM signature given to FunctionReferenceImpl.
 */
class SplashViewModelFunctionRef private constructor(val kind: Int, receiver: Any?, owner: Class<*>, name: String, signature: String) : FunctionReferenceImpl(0, receiver, owner, name, signature, 0), Provider {

    /**
     * Each constructor is picked by receiver type: SplashViewModel gives kind 2, SettingsViewModel
     * gives kind 1, and any other receiver gives kind 0.
     */
    constructor(receiver: SplashViewModel) : this(2, receiver, SplashViewModel::class.java, "onAnimationEnd", "onAnimationEnd()V")

    constructor(receiver: Any?) : this(0, receiver, JsResult::class.java, "confirm", "confirm()V")

    constructor(receiver: SettingsViewModel) : this(1, receiver, SettingsViewModel::class.java, "changeService", "changeService()V")

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                (this.receiver as JsResult).confirm()
            }
            1 -> {
                val viewModel = this.receiver as SettingsViewModel
                // The fetch result is mapped through the view model's action and peeked on
                // subscribe; every other peek slot gets the library defaults.
                val serviceSingle = viewModel.serviceRepository.fetchService().toSingle()
                val serviceAction = ReceiverAction(viewModel, 22)
                val mapper = IndexedAdapter(19, serviceAction)
                val mapped = MappedSingle(serviceSingle, mapper)
                val listener = ReceiverListener(viewModel, 17)
                val subscribeConsumer = IndexedConsumer(14, listener)
                val defaultHandler = FunctionDefaults.defaultHandler
                val defaultCallback = FunctionDefaults.defaultCallback
                val peek = PeekCompletable(mapped, subscribeConsumer, defaultHandler, defaultCallback, defaultCallback, defaultCallback)
                val followUp = ReceiverConsumer(viewModel, 1)
                // After the peek, the chain continues with the view model's follow-up consumer,
                // and errors go to a handler given the view model's pendingEvents.
                val disposable = ChainedCompletable(peek, followUp)
                    .onErrorWith(EventErrorHandler(viewModel.pendingEvents, 2))
                    .subscribe()
                // The disposable joins the view model's compositeDisposable so it is kept with the
                // view model's other subscriptions.
                DisposableUtils.addTo(disposable, viewModel.compositeDisposable)
            }
            else -> {
                val splashViewModel = this.receiver as SplashViewModel
                val stateFlow = splashViewModel.state
                // The StateFlow update retries the copy until it applies, so other fields changed
                // at the same moment are kept and only splashImageAnimationState becomes End.
                stateFlow.update { it.copy(splashImageAnimationState = SplashImageAnimationState.End) }
            }
        }
        // Every branch ends here, so invoke always returns Unit.
        return Unit
    }
}
