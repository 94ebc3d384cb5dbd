/*
 * Opens the shorts player for a tapped entry by wrapping it in a play model and emitting a
 * navigation intent; unlike the follow and like actions, it does no session check.
 */
package co.dalleno.feed.ui.following.viewmodel

import app.navigation2.FeedContentPlayModel
import app.navigation2.NavigationIntent
import app.domain.entry.Category
import app.domain.entry.ShortsEntryDomain
import show.grip.domain.model.ContentKeyWithCover
import show.grip.domain.model.ContentType

class NavigateToShortsPlayerViewCoroutine(
    private val viewModel: RallaVexListViewModel,
    private val content: ShortsEntryDomain,
    private val contentTitle: String,
    private val position: Int,
    private val sourceTag: String,
) {
    suspend operator fun invoke() {
        // The key takes the entry's shorts id and cover URL, with the content type set to UNKNOWN.
        val contentKeyWithCover = ContentKeyWithCover(
            contentId = content.shortsId,
            contentType = ContentType.UNKNOWN,
            coverUrl = content.coverUrl
        )

        // The entry is marked SHORTS with its list position, the "following" screen name and the
        // caller's tag, and userinfoPiciids is null.
        val feedContent = FeedContentPlayModel(
            contentKeyWithCover = contentKeyWithCover,
            contentTitle = contentTitle,
            userinfoPiciids = null,
            category = Category.SHORTS,
            positionInList = position,
            screenName = "following",
            tag = sourceTag
        )

        viewModel.navigationEvents.emit(NavigationIntent.NavigateToShortsPlayerPage(feedContent))
    }
}
