/*
 * Writes the Boolean half of the pair into the flag of the paired PlayerState.
 */
package co.dalleno.common.ui.widget

import app.rtmp.PlayerState

internal object FlagSetter : (Pair<PlayerState, Boolean>) -> Unit {
    override fun invoke(stateFlagToSet: Pair<PlayerState, Boolean>) {
        stateFlagToSet.first.flag = stateFlagToSet.second
    }
}
