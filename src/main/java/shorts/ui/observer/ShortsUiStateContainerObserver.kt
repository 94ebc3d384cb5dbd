package shorts.ui.observer

import androidx.core.view.isInvisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.shorts.model.ShortsStateStore
import app.ui.binding5.SlidingPanelBinding
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Binding and lifecycle owner are passed in as providers and read again on each access. This way a
 * view that is rebuilt is picked up instead of a stale reference.
 */
class ShortsUiStateContainerObserver(
    getBinding: () -> SlidingPanelBinding,
    getViewLifecycleOwner: () -> LifecycleOwner,
) {
    val bindingProvider: () -> SlidingPanelBinding = getBinding
    val lifecycleOwnerProvider: () -> LifecycleOwner = getViewLifecycleOwner

    /**
     * This supplier reads the body's reservation row from the same binding provider, so it also
     * reads the current binding on demand.
     */
    internal val reservationStateObserver: ShortsBindingProvider = ShortsBindingProvider(
        { getBinding().swipingGuideTextLayout.frameContainer }
    )

    /**
     * Each read calls the provider again, so callers get the owner that is current at that moment.
     */
    val viewLifecycleOwner: LifecycleOwner
        get() = lifecycleOwnerProvider.invoke()

    /**
     * Renders each part of the page's state into the current view while it is started: player,
     * buttons, owner, product, reservation, tap, punishment, description, progress and swipe guide.
     */
    fun observe(store: ShortsStateStore) {
        val binding = bindingProvider()
        val body = binding.swipingGuideTextLayout
        collect(store.playerState, PlayerStateContinuation(this, binding.sliderLayout))
        collect(store.feedState, ButtonsStateContinuation(this, body))
        collect(store.profileState, ProfileStateContinuation(this, body))
        collect(store.productState, ProductStateContinuation(this, body))
        collect(store.reservationState, ReservationStateCollector(this)::collect)
        collect(store.expandState, TapStateCollector(this, body)::collect)
        collect(store.punishmentState, PunishmentStateContinuation(this, binding.panelLayout))
        collect(store.descriptionState, DescriptionStateContinuation(this, body))
        val progressBarUpdater = ProgressBarUpdater(body.progress)
        collect(store.progressState) { progress ->
            // The bar counts milliseconds of the current video.
            body.progress.max = progress.duration.toInt()
            progressBarUpdater(progress.currentPosition.toInt())
        }
        collect(store.videoState) { video -> binding.swipingGuideView.isInvisible = !video.isOnBoardingOverlayVisible }
    }

    private fun <T> collect(flow: Flow<T>, render: suspend (T) -> Unit) {
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            flow.flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED).collect { render(it) }
        }
    }
}
