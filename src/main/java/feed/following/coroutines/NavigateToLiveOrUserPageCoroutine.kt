/*
 * Resolves an item's live info, then emits a live-navigation intent built from that live's content
 * key, or opens the user page instead.
 */
package feed.following.coroutines

import co.dalleno.feed.ui.following.viewmodel.RallaVexListViewModel
import app.navigation2.NavigationIntent

internal suspend fun NavigateToLiveOrUserPageCoroutine(viewModel: RallaVexListViewModel, itemId: String) {

    val liveInfo = kB.f_2.b(viewModel.liveInfoUseCase.getLiveInfo(itemId));
    val liveId = liveInfo.liveId;

    // A null live id skips the content-key lookup entirely and opens the user page.
    if (liveId == null) {
        viewModel.navigateToUserPage(itemId);
        return;
    }

    val contentKey = kB.f_2.b(viewModel.coverUseCase.getContentKey(liveId));
    val cover = NavigationIntent.NavigateToLive(contentKey);
    viewModel.navigation.tryEmit(cover);
}
