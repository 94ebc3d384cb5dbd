/*
 * Resolves the user's active live id and then its content key, awaiting the two Rx calls in
 * sequence before emitting a live-page intent.
 */
package feed.recommend.continuations

import androidx.lifecycle.viewModelScope
import co.dalleno.feed.ui.recommend.viewmodel.FeedRecommendListViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import app.navigation2.NavigationIntent

// Opens the user's live if one is running, otherwise the user page.
fun FeedRecommendListViewModel.navigateToLiveOrUserPage(
    userId: String,
) {
    viewModelScope.launch {
        val liveId = liveRepository.getLiveActivatedInfo(userId).await().liveId
        // A null live id sends the user to the user page and skips the content key lookup
        // entirely.
        if (liveId == null) {
            navigateToUserPage(userId)
            return@launch
        }
        val cover = liveContentRepository.getContentKey(liveId).await()
        navigationIntents.tryEmit(NavigationIntent.NavigateToLivePage(cover!!))
    }
}
