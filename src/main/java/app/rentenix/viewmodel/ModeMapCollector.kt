/*
 * Maps each flag to a mode before emitting it downstream: true becomes PROFILE and false becomes
 * INTERACTION, so VIDEO_CONTROL is never produced here.
 */
package app.rentenix.viewmodel

import app.rentenix.viewmodel.RenteNixViewModel.InteractionMode
import kotlinx.coroutines.flow.FlowCollector

internal class ModeMapCollector(private val downstream: FlowCollector<InteractionMode>)
        : FlowCollector<Boolean> {
    public override suspend fun emit(value: Boolean): Unit {
        downstream.emit(toMode(value))
    }

    public companion object {
        private fun toMode(showProfile: Boolean): InteractionMode {
            return if (showProfile) InteractionMode.PROFILE else InteractionMode.INTERACTION
        }
    }
}
