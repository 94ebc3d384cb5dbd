/*
 * Makes one live content private by awaiting the server call, recording the id in the view model's
 * private set, then emitting a message. If await throws, neither later step runs.
 */
package app.profile.filter

import app.profile.event.ProfileNavigationEvent
import co.dalleno.profile.R
import co.dalleno.profile.ui.live.viewmodel.LiveTabViewModel
import kotlinx.coroutines.rx3.await

class LiveTabContentPrivateClicked(
    private val viewModel: LiveTabViewModel,
    private val contentId: String
) {
    suspend operator fun invoke() {
        viewModel.makeLiveContentPrivate(contentId).await()

        viewModel.addPrivateLiveItemId(contentId)

        with(viewModel) {
            navigationEvent.tryEmit(ProfileNavigationEvent.ShowMessage(context.getString(R.string.hint_content_private)))
        }
    }
}
