/*
 * Pushes the pair's Boolean into the paired PlayerState's stateFlags.
 */
package co.dalleno.common.ui.widget

import app.rtmp.PlayerState

internal object StateFlagEmitter : (Pair<PlayerState, Boolean>) -> Unit {
    override fun invoke(state: Pair<PlayerState, Boolean>) = state.first.stateFlags.onNext(state.second)
}
