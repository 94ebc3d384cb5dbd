/*
 * Pushes the Boolean of the pair into the paired PlayerState's playingChanges.
 */
package co.dalleno.common.ui.widget

import app.rtmp.PlayerState

internal object PlayingFlagEmitter : (Pair<PlayerState, Boolean>) -> Unit {
    override fun invoke(state: Pair<PlayerState, Boolean>) = state.first.playingChanges.onNext(state.second)
}
