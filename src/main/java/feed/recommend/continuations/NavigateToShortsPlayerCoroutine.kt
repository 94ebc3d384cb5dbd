/*
 * Opens the shorts player for a shorts feed item by wrapping its id and cover into a content key
 * and emitting a navigation intent.
 */
package feed.recommend.continuations

import androidx.lifecycle.viewModelScope
import co.dalleno.feed.ui.recommend.viewmodel.FeedRecommendListViewModel
import app.domain.entry.Category
import app.domain.entry.ShortsEntryDomain
import kotlinx.coroutines.launch
import app.navigation2.FeedContentPlayModel
import app.navigation2.NavigationIntent
import show.grip.domain.model.ContentKeyWithCover
import show.grip.domain.model.ContentType

fun FeedRecommendListViewModel.navigateToShortsPlayerView(
    shortsItem: ShortsEntryDomain,
    feedId: String,
    position: Int,
) {
    viewModelScope.launch {
        val intents = navigationIntents
        // The shorts entry supplies no content type, so the key is built with ContentType.UNKNOWN.
        val contentKeyWithCover = ContentKeyWithCover(shortsItem.shortsId, ContentType.UNKNOWN, shortsItem.coverUrl)
        intents.emit(
            NavigationIntent.NavigateToShortsPlayerPage(
                FeedContentPlayModel(contentKeyWithCover, feedId, getCategoryTagSeq(), Category.SHORTS, position, "recommend", null)
            )
        )
    }
}
