/*
 * Pins one content for the profile user, then shows a confirmation message and calls onRefreshed.
 * If pinLiveContent throws, neither the message nor the refresh happens.
 */
package app.profile.filter

import app.profile.event.ProfileNavigationEvent
import co.dalleno.profile.R
import co.dalleno.profile.ui.live.viewmodel.LiveTabViewModel

class LiveTabPinContentClicked(
    private val viewModel: LiveTabViewModel,
    private val contentId: String,
    private val profileUserId: String
) {

    suspend operator fun invoke() {

        viewModel.pinLiveContent(
            contentId = contentId,
            userId = profileUserId
        )

        with(viewModel) {
            navigationEvent.tryEmit(ProfileNavigationEvent.ShowMessage(context.getString(R.string.hint_set_to_pinned_content)))
            onRefreshed()
        }
    }
}
