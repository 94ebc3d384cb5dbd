/*
 * Emits a navigation intent that opens the content player for a feed item, tagged with the
 * recommend source and the current category tag sequence.
 */
package feed.recommend.continuations

import androidx.lifecycle.viewModelScope
import co.dalleno.feed.ui.recommend.viewmodel.FeedRecommendListViewModel
import app.domain.entry.Category
import kotlinx.coroutines.launch
import app.navigation2.FeedContentPlayModel
import app.navigation2.NavigationIntent
import show.grip.domain.model.ContentKeyWithCover

fun FeedRecommendListViewModel.navigateToContentPlayerView(
    contentKeyWithCover: ContentKeyWithCover,
    feedId: String,
    position: Int,
) {
    viewModelScope.launch {
        navigationIntents.emit(
            NavigationIntent.NavigateToContentPlayerPage(
                FeedContentPlayModel(contentKeyWithCover, feedId, getCategoryTagSeq(), Category.CONTENT, position, "recommend", null)
            )
        )
    }
}
