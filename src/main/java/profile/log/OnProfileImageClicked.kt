/*
 * Opens the quick contents player for the user's live and then records a page view.
 */
package profile.log

import app.profile.event.ProfileNavigationEvent
import app.tasks2.await
import co.dalleno.profile.ui.profile.store.viewmodel.ProfileViewModel

class OnProfileImageClicked(private val viewModel: ProfileViewModel) {

    suspend operator fun invoke() {
        // With no live id, the method returns early, so there is no navigation and no tracking.
        val liveId = viewModel.getLiveId.invoke(viewModel.userId).await().liveId ?: return

        val contentKeyWithCover = viewModel.getContentKeyWithCover.fetchContent(liveId).await()

        viewModel.effects.tryEmit(
            ProfileNavigationEvent.NavigateToQuickContentsPlayer(
                contentKeyWithCover = contentKeyWithCover!!,
            )
        )
        viewModel.trackPageView(section = "top", item = "title_image")
    }
}
