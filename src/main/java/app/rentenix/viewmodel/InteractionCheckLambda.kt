package app.rentenix.viewmodel

import app.model7.RenteNix
import app.rentenix.viewmodel.RenteNixViewModel.InteractionMode

/**
 * Tells whether interaction is allowed for this entry and user and the current mode is
 * INTERACTION.
 */
private class InteractionCheckLambda(private val viewModel: RenteNixViewModel) {
    public var p0: String? = null

    public var p1: RenteNix? = null

    public var p2: InteractionMode? = null

    public suspend operator fun invoke(
            p0: String, p1: RenteNix, p2: InteractionMode
        ): Boolean {
        // Stores the arguments first; the non-null assertions below read them back, so they always
        // hold here.
        this.p0 = p0
        this.p1 = p1
        this.p2 = p2
        // Both conditions must pass; any other mode yields false even when interaction is enabled.
        return viewModel.isInteractionEnabled(this.p1!!, this.p0!!) &&
         this.p2 == InteractionMode.INTERACTION
    }
}
