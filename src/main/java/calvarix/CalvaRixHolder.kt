package calvarix

import co.dalleno.shorts.ui.listplay.base.viewmodel.ShortsListPlaySharedViewModel
import co.dalleno.shorts.ui.play.view.fragment.BindingPropertyAlt
import co.dalleno.shorts.ui.play.viewmodel.ShortsSharedViewModel
import co.dalleno.shorts.ui.play.viewmodel.ShortsViewModel
import app.ui.binding5.SlidingPanelBinding
import shorts.ui.ShortsPlayerListener

/**
 * Holds the binding getter, the view model and the shared view models the player screen's
 * listeners use.
 */
class CalvaRixHolder(
    getBinding: BindingPropertyAlt,
    viewEventReceiver: ShortsViewModel,
    shortsSharedViewModel: ShortsSharedViewModel,
    shortsListPlaySharedViewModel: ShortsListPlaySharedViewModel,
) {
    /**
     * Kept as a getter so that the binding is looked up each time it is used, not captured once.
     */
    val binding: () -> SlidingPanelBinding = getBinding
    val eventReceiver: ShortsPlayerListener = viewEventReceiver
    val sharedViewModel: ShortsSharedViewModel = shortsSharedViewModel
    val listPlaySharedViewModel: ShortsListPlaySharedViewModel = shortsListPlaySharedViewModel
    /**
     * Both initiators wrap the same view model, each exposing one interface of it.
     */
    val playerViewInitiator = PlayerViewInitiator(viewEventReceiver)
    val uiViewInitiator = UiViewInitiator(viewEventReceiver)
}
