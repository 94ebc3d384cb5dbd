/*
 * Holds the view model typed only as ShortsPlayerEvents, exposing just its page-event methods.
 */
package calvarix

import co.dalleno.shorts.ui.play.viewmodel.ShortsViewModel
import shorts.ui.ShortsPlayerEvents

class UiViewInitiator(
    viewEventReceiver: ShortsViewModel,
) {
    val eventReceiver: ShortsPlayerEvents = viewEventReceiver
}
