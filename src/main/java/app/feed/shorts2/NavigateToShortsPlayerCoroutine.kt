/*
 * Builds a play model for one shorts item in the following feed from the constructor values. It
 * then emits that model on the view model's event flow as a navigation event to the shorts player.
 */
package app.feed.shorts2

import app.domain.entry.Category
import app.feed.ui.FeedUiEvent
import app.navigation2.FeedContentPlayModel
import co.dalleno.feed.ui.shortslist.viewmodel.FeedShortsListViewModel
import show.grip.domain.model.ContentKeyWithCover
import show.grip.domain.model.ContentType

class NavigateToShortsPlayerCoroutine(
  private val viewModel: FeedShortsListViewModel,
  private val contentId: String,
  private val coverUrl: String?,
  private val ownerId: String,
  private val index: Int,
  private val source: String
) {

  suspend fun execute() {
    // Only this one item is passed: contentType is UNKNOWN and feedContentList is null. The index
    // becomes feedPosition and the source becomes shortsListUIType.
    val playItem = FeedContentPlayModel(
        feedContent = ContentKeyWithCover(
            contentId = contentId,
            contentType = ContentType.UNKNOWN,
            coverUrl = coverUrl
        ),
        ownerId = ownerId,
        feedContentList = null,
        feedTab = Category.SHORTS,
        feedPosition = index,
        feedListType = "following",
        shortsListUIType = source
    )

    viewModel.events.emit(FeedUiEvent.NavigateToShortsPlayer(play = playItem))
  }
}
