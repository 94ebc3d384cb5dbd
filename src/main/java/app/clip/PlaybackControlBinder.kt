/*
 * Applies one of two updates chosen by kind: kind 0 seeks the player held in state to the given
 * position, and any other kind stores a string in state.
 */
package app.clip

import androidx.compose.runtime.MutableState

class PlaybackControlBinder(
    val state: MutableState<Any?>,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val position = value as Float
                // A null player skips the seek.
                val player = state.value as U2.m_2?
                player?.seekTo(Hz.a_2.c(position))
            }
            else -> {
                state.value = value as String
            }
        }
    }
}
