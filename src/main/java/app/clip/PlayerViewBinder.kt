/*
 * Applies one of two updates chosen by kind: kind 0 attaches the player held in state to the given
 * PlayerView, and any other kind stores a selected range into state.
 */
package app.clip

import androidx.media3.ui.PlayerView
import selection.SelectedRange
import androidx.compose.runtime.MutableState

class PlayerViewBinder(
    val state: MutableState<Any?>,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(view: Any?) {
        when (kind) {
            0 -> {
                (view as PlayerView).setPlayer(state.value as U2.m_2?)
            }
            else -> {
                state.value = view as SelectedRange<*>
            }
        }
    }
}
