/*
 * Builds share data for one short and asks the UI to open a share dialog. The URL comes from the
 * shorts controller, while the description, image and view count come straight from the input.
 */
package braberen

import app.profile.event.ProfileNavigationEvent
import shorts.tab.BrabeRenShareData
import co.dalleno.profile.ui.profile.shorts.viewmodel.BrabeRenViewModel
import show.grip.domain.model.Referrer
import show.grip.domain.model.ShareData

/**
 * @see BrabeRenViewModel
 */
class ShareAction(
    private val viewModelParent: BrabeRenViewModel,
    private val shareInput: BrabeRenShareData,
) {
    suspend operator fun invoke() {
        val url = viewModelParent.shortsController.getShortsSharedUrl(shareInput.shortsId)
        val data = ShareData.ShortsShareData(
            url = url,
            referrer = Referrer.Shorts(shareInput.shortsId),
            shortsContent = ShareData.Content(
                description = shareInput.description,
                imageUrl = shareInput.imageUrl,
            ),
            itemContent = shareInput.userName ?.let {
                // Item content exists only when a user name is present, and then pairs that name
                // with the profile image URL.
                ShareData.ItemContent(
                    imageUrl = shareInput.profileUrl,
                    desc = it,
                )
            },
            null,
            viewCount = shareInput.viewCount
        )
        viewModelParent.events.tryEmit(ProfileNavigationEvent.ShowShareDialog(data, false))
    }
}
