/*
 * Builds a player navigation model for content opened from the following feed and emits it on
 * eventFlow as a navigation intent. Playback starts with no saved position, category CONTENT and
 * origin "following".
 */
package feed.following.coroutines

import app.domain.entry.Category
import app.navigation2.FeedContentPlayModel
import app.navigation2.NavigationIntent
import co.dalleno.feed.ui.following.viewmodel.RallaVexListViewModel
import show.grip.domain.model.ContentKeyWithCover

internal suspend fun RallaVexListViewModel.navigateToContentPlayerView(cover: ContentKeyWithCover, contentId: String, position: Int, source: String) {
    // The cover, content id, position and source are passed through unchanged.
    val feedContentPlayModel = FeedContentPlayModel(
        contentInfo = cover,
        contentId = contentId,
        lastWatchedPosition = null,
        playDetailFrom = Category.CONTENT,
        position = position,
        from = "following",
        feedSourceName = source
    )
    eventFlow.emit(NavigationIntent.NavigateToContentPlayerPage(feedContentPlayModel))
}
