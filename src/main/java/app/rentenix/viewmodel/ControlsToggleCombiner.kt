/*
 * Decides whether video controls show. Every call in VIDEO_CONTROL mode sends a "controls.toggle"
 * event in the body section, tagged with the content id and screen code, whether or not the result
 * is true.
 */
package app.rentenix.viewmodel

import analytics.AnalyticsEvent
import app.model7.RenteNix
import app.rentenix.viewmodel.RenteNixViewModel.InteractionMode

private class ControlsToggleCombiner(private val viewModel: RenteNixViewModel) {
    /**
     * Logs the controls toggle in video control mode and tells whether the video controls are shown.
     */
    public fun combine(
            userId: String, entry: RenteNix, mode: InteractionMode, isMuted: Boolean
        ): Boolean {
        if (mode == InteractionMode.VIDEO_CONTROL) {
            val contentId = viewModel.contentId
            val listType = viewModel.screenType.code
            viewModel.sendAnalytics("body", "controls.toggle",
                AnalyticsEvent(contentId = contentId, screenCode = listType))
        }

        // Controls show only when interaction is enabled for this entry and user, the mode is
        // VIDEO_CONTROL and isMuted is false. For example, a muted call in VIDEO_CONTROL mode logs
        // the event yet returns false.
        return viewModel.isInteractionEnabled(entry, userId) &&
                mode == InteractionMode.VIDEO_CONTROL && !isMuted
    }
}
