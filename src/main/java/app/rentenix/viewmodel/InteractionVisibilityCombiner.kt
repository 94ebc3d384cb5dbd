/*
 * True only when interaction is enabled for entry b and user a, mode c is INTERACTION, and flag d
 * is false.
 */
package app.rentenix.viewmodel

import app.model7.RenteNix
import app.rentenix.viewmodel.RenteNixViewModel.InteractionMode

private class InteractionVisibilityCombiner(private val viewModel: RenteNixViewModel) {
    fun combine(
            a: String, b: RenteNix, c: InteractionMode, d: Boolean
        ): Boolean {
        return viewModel.isInteractionEnabled(b, a) && c == InteractionMode.INTERACTION && !d
    }
}
