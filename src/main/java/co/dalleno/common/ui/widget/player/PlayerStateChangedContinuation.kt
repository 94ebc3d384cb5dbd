/*
 * Wraps a raw state code and its changed flag in a new StateChange.
 */
package co.dalleno.common.ui.widget.player

fun playerStateChanged(state: Int, changed: Boolean): VideoPlayerView.StateChange {
    return VideoPlayerView.StateChange(state, changed)
}
