/*
 * Decides whether the interaction view applies. Interaction must be enabled for the entry and
 * user, and the mode must be INTERACTION.
 */
package app.rentenix.viewmodel

import app.model7.RenteNix
import app.rentenix.viewmodel.RenteNixViewModel.InteractionMode

private class InteractionCheckLambda(private val viewModel: RenteNixViewModel) {
    public var userId: String? = null

    public var entry: RenteNix? = null

    public var mode: InteractionMode? = null

    public suspend operator fun invoke(
            userId: String, entry: RenteNix, mode: InteractionMode
        ): Boolean {
        // The fields hold the arguments of the latest call and are read back for the check. In
        // PROFILE mode the result is false, whatever isInteractionEnabled returns.
        this.userId = userId
        this.entry = entry
        this.mode = mode
        return viewModel.isInteractionEnabled(this.entry!!, this.userId!!) &&
         this.mode == InteractionMode.INTERACTION
    }
}
