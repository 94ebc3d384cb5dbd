/*
 * Removes one live content by awaiting the server call, deleting the cached copy for this profile
 * user, dropping the id from pendingContentIds and showing a removal message. If await throws, the
 * cache and pending ids stay untouched.
 */
package app.profile.filter

import app.profile.event.ProfileNavigationEvent
import co.dalleno.profile.R
import co.dalleno.profile.ui.live.viewmodel.LiveTabViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.rx3.await

class LiveTabContentRemoveClicked(
    private val viewModel: LiveTabViewModel,
    private val contentId: String,
    private val profileUserId: String
) {

    suspend operator fun invoke() {

        viewModel.removeLiveContent(contentId).await()

        // 해당 라이브 컨텐츠 캐시 삭제
        viewModel.deleteLiveContentCache(profileUserId, contentId)

        // An id that is absent leaves the collection unchanged.
        viewModel.pendingContentIds.update { it - contentId }

        with(viewModel) {
            navigationEvent.tryEmit(ProfileNavigationEvent.ShowMessage(context.getString(R.string.hint_content_removed)))
        }
    }
}
