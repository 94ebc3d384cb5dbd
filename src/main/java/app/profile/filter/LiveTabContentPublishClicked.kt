/*
 * Makes one live content public by awaiting the server call, dropping the id from the view model's
 * private set, then emitting a message. If await throws, neither later step runs.
 */
package app.profile.filter

import app.profile.event.ProfileNavigationEvent
import co.dalleno.profile.R
import co.dalleno.profile.ui.live.viewmodel.LiveTabViewModel
import kotlinx.coroutines.rx3.await

class LiveTabContentPublishClicked(
    private val viewModel: LiveTabViewModel,
    private val contentId: String
) {
    suspend operator fun invoke() {
        viewModel.makeLiveContentPublicAction(contentId).await()

        viewModel.removePrivateLiveItemId(contentId)

        with(viewModel) {
            navigationEvent.tryEmit(ProfileNavigationEvent.ShowMessage(context.getString(R.string.hint_content_private)))
        }
    }
}
