/*
 * Once the user is logged in, opens the inquiry screen for the loaded profile's user and records a
 * page view.
 */
package profile.log

import app.profile.event.ProfileNavigationEvent
import co.dalleno.profile.ui.profile.store.viewmodel.ProfileViewModel

class OnInquiryClicked(private val viewModel: ProfileViewModel) {

    suspend operator fun invoke() {
        viewModel.requireLoggedIn {
            val content = viewModel.getLoadedContent() ?: return@requireLoggedIn
            val profile = content.profile ?: return@requireLoggedIn
            viewModel.effects.tryEmit(
                ProfileNavigationEvent.NavigateToInquiryByUser(
                    userId = profile.userId
                ),
            )
            // This runs only after the navigation event is emitted, so it is skipped whenever that
            // event is.
            viewModel.trackPageView(section = "middle", item = "inquiry")
        }
    }
}
