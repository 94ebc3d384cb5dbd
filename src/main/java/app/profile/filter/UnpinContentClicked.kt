/*
 * Unpins a content item through the profile repository, emits a confirmation toast event, then
 * calls the view model's onRefreshed.
 */
package app.profile.filter

import app.profile.event.ProfileNavigationEvent
import co.dalleno.profile.R
import co.dalleno.profile.ui.live.viewmodel.LiveTabViewModel

internal class UnpinContentClicked(
    private val viewModel: LiveTabViewModel,
    private val contentId: String,
    private val contentType: String,
) {
    suspend operator fun invoke() {
        // If unpin throws, the toast and the refresh are both skipped.
        viewModel.profile.unpinContent.repository.unpin(contentId, contentType)
        viewModel.events.tryEmit(
            ProfileNavigationEvent.ShowSecondaryToast(
                viewModel.context.getString(
                    R.string.msg_unpin_content
                )
            )
        )
        viewModel.onRefreshed()
    }
}
