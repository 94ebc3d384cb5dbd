package shorts.ui.observer

import androidx.lifecycle.LifecycleOwner
import app.channel.support.ShadowModifiers
import app.density.TextureLoader
import app.shorts.binding.ChildBindingSupplier
import app.ui.binding5.SlidingPanelBinding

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

    val playerStateObserver: PlayerStateObserver = PlayerStateObserver()
    val buttonStateObserver: TextureLoader = TextureLoader()
    val profileStateObserver: ShadowModifiers = ShadowModifiers()
    val productStateObserver: ProductStateObserver = ProductStateObserver()
    /**
     * This supplier wraps the same binding provider with the argument 3, so it also reads the
     * current binding on demand.
     */
    val reservationStateObserver: ShortsBindingProvider = ShortsBindingProvider(
        ChildBindingSupplier(getBinding, 3)
    )
    val tapStateObserver: TapStateObserver = TapStateObserver()
    val punishmentStateObserver: PunishmentStateObserver = PunishmentStateObserver()
    val descriptionStateObserver: DescriptionStateObserver = DescriptionStateObserver()

    /**
     * Each read calls the provider again, so callers get the owner that is current at that moment.
     */
    val viewLifecycleOwner: LifecycleOwner
        get() = lifecycleOwnerProvider.invoke()
}
