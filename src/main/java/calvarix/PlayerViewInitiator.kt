/*
 * Holds the view model typed only as VideoPlayerCallbacks, so the forwarders reach just the player
 * callbacks.
 */
package calvarix

import co.dalleno.shorts.ui.play.viewmodel.ShortsViewModel
import shorts.ui.VideoPlayerCallbacks

class PlayerViewInitiator(
    viewEventReceiver: ShortsViewModel,
) {
    val eventReceiver: VideoPlayerCallbacks = viewEventReceiver
}
