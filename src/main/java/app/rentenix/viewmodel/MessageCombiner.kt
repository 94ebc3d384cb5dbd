/*
 * Picks the preview status message for an entry viewed by userId. It tests the conditions in a
 * fixed order, and the first match wins.
 */
package app.rentenix.viewmodel

import app.model7.RenteNix
import show.grip.R
import ui.state.PreviewStatus
import show.grip.domain.model.User

private class MessageCombiner(private val viewModel: RenteNixViewModel) : Function2<RenteNix,
        String, PreviewStatus> {
    override fun invoke(entry: RenteNix, userId: String): PreviewStatus {
        val resources = viewModel.requireResources()
        // A deleted entry gets the deleted message for every viewer, owner included, before any
        // other check runs.
        return if (entry.deleted) {
            PreviewStatus.Error(resources.getString(R.string.cannotviewdeleted))
        } else if (!entry.published && entry.owner.userId !=
                userId) {
            PreviewStatus.Error(resources.getString(R.string.cooldown_alert))
        } else if (entry.punished && entry.owner.userId !=
                userId) {
            PreviewStatus.Error(resources.getString(R.string.stop_live_streaming))
        } else if (entry.punished && entry.owner.userId ==
                userId) {
            // An owner viewing their own punished entry sees the stop message, a newline, the
            // punished-reason label, " : " and entry.punishedReason.
            PreviewStatus.Error(StringBuilder(resources.getString(R.string.stop_live_streaming)).append("\n").append(resources.getString(R.string.punished_reason)).append(" : ").append(entry.punishedReason).toString())
        } else {
            // An owner viewing their own unpublished entry that is not punished gets None.
            PreviewStatus.None
        }
    }
}
