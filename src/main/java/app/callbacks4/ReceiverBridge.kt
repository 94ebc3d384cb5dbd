/*
 * Wraps a bound receiver as a one-argument Kotlin function. Its reflection metadata (owner class,
 * member name and JVM signature) goes to FunctionReferenceImpl, while invoke dispatches on [kind].
 * Three typed constructors fix the kind and supply matching metadata: statistics holder 2, reviews
 * view model 4 and wish view model 0. The generic constructor takes any kind and looks its
 * metadata up in the companion. invoke casts the receiver and argument to the kind's types and
 * always returns Unit.
 */
package app.callbacks4

import app.booster2.BoosterPurchaseSharedViewModel
import app.common2.setProgressVisible
import kotlin.jvm.internal.FunctionReferenceImpl
import live.grip.presentation.streamer.statistics.model.GripLiveStreamingStatisticsUiState
import show.grip.presentation.contents.my.MyContentsViewModel
import show.grip.presentation.gameresult.common.GameResultBindingFragment
import show.grip.presentation.producerreviews.ProducerReviewsViewModel
import show.grip.presentation.productwish.ProductWishViewModel
import app.stats.presentation.StatisticsFragmentHolder

/** Bound one-argument function reference; the target member is selected by [kind]. */
class ReceiverBridge : FunctionReferenceImpl, Function1<Any?, Any?> {
    /**
     * Chooses the branch in invoke. Every constructor sets it once, and it never changes
     * afterwards.
     */
    val kind: Int

    constructor(receiver: Any?, kind: Int) :
        super(1, receiver, ownerOf(kind), nameOf(kind), signatureOf(kind), 0) {
        this.kind = kind
    }

    constructor(holder: StatisticsFragmentHolder) :
        super(
            1,
            holder,
            StatisticsFragmentHolder::class.java,
            "onChanged",
            "onChanged(Llive/grip/presentation/streamer/statistics/model/GripLiveStreamingStatisticsUiState;)V",
            0,
        ) {
        kind = 2
    }

    constructor(viewModel: ProducerReviewsViewModel) :
        super(
            1,
            viewModel,
            ProducerReviewsViewModel::class.java,
            "handleError",
            "handleError(Ljava/lang/Throwable;)V",
            0,
        ) {
        kind = 4
    }

    constructor(viewModel: ProductWishViewModel) :
        super(
            1,
            viewModel,
            ProductWishViewModel::class.java,
            "handleError",
            "handleError(Ljava/lang/Throwable;)V",
            0,
        ) {
        kind = 0
    }

    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> (receiver as ProductWishViewModel).handleError(o as Throwable)
            1 -> (receiver as BoosterPurchaseSharedViewModel).onBillingError(o as Throwable)
            // Kind 2 renders a statistics UI state. The progress bar follows isLoading, and only a
            // Content2 state can load a script or navigate up.
            2 -> {
                val state = o as GripLiveStreamingStatisticsUiState
                val host = receiver as StatisticsFragmentHolder
                val loading = state.isLoading()
                val binding = host.binding
                binding.invoke().contentLoadingProgressBar.setProgressVisible(loading)
                if (state is GripLiveStreamingStatisticsUiState.Content2) {
                    // nativeArgs is taken once and cleared on the state object. If the same state
                    // is delivered again, the script is not loaded a second time.
                    val scriptToLoad = state.nativeArgs
                    if (scriptToLoad != null) {
                        state.nativeArgs = null
                    }
                    if (scriptToLoad != null) {
                        binding.invoke().webView.loadScript(scriptToLoad)
                    }
                    if (state.isNavigateUp) {
                        host.navigator.router.r()
                    }
                }
            }
            // Accepts any Number, so an Int or a Long argument both become the Long that
            // screenshot takes.
            3 -> (receiver as GameResultBindingFragment).screenshot((o as Number).toLong())
            4 -> (receiver as ProducerReviewsViewModel).handleError(o as Throwable)
            else -> (receiver as MyContentsViewModel).handleError(o as Throwable)
        }
        return Unit
    }

    // Owner class, member name and JVM signature reported for each kind of the (Any?, Int) constructor.
    private companion object {
        /**
         * Kinds 3 and 5 get their own owner. Every other kind, including 1, reports
         * BoosterPurchaseSharedViewModel, with onBillingError as its name and signature.
         */
        fun ownerOf(kind: Int): Class<*> = when (kind) {
            3 -> GameResultBindingFragment::class.java
            5 -> MyContentsViewModel::class.java
            else -> BoosterPurchaseSharedViewModel::class.java
        }

        fun nameOf(kind: Int): String = when (kind) {
            3 -> "screenshot"
            5 -> "handleError"
            else -> "onBillingError"
        }

        fun signatureOf(kind: Int): String = when (kind) {
            // In JVM descriptor form, (J)V is a method that takes a long and returns void.
            3 -> "screenshot(J)V"
            5 -> "handleError(Ljava/lang/Throwable;)V"
            else -> "onBillingError(Ljava/lang/Throwable;)V"
        }
    }
}
