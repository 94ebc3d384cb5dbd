/*
 * Applies a chosen cover template to the profile and then emits a CoverUpdated navigation event.
 */
package profile.covertemplate

import co.dalleno.profile.ui.profile.covertemplate.viewmodel.ProfileCoverTemplateViewModel
import navigation.events.NavigationEvent

class OnImageClickedContinuation(
    private val viewModel: ProfileCoverTemplateViewModel,
    private val templateId: Int
) {
    suspend fun run() {
        // The cover path is sent as null and the template id as coverBgSeq. The event below fires
        // only after this suspending call returns.
        viewModel.profile.updateProfileCover(
            coverPath = null,
            coverBgSeq = this.templateId
        )
        viewModel.events.emit(NavigationEvent.CoverUpdated)
    }
}
