/*
 * Handles a tap on a content item in the feed, as a suspending extension of FeedListViewModel. It
 * fires the content log in its own coroutine, then waits for the filter sequence and sends the
 * item-click log with it.
 */
package co.dalleno.feed.ui.viewmodel

import androidx.lifecycle.viewModelScope
import feeditem.FeedItem
import kotlinx.coroutines.launch
import logging.LogData
import show.grip.domain.model.ContentKeyWithCover

suspend fun FeedListViewModel.ContentClickedCoroutine(
    event: FeedItem.Content,
    position: Int,
    index: Int,
) {
    val contentKeyWithCover =
        ContentKeyWithCover(
            contentId = event.content.id,
            contentType = event.content.type,
            coverChannel = event.content.coverChannel,
        )

    // Launched rather than awaited, so the content log never holds up the click log below.
    viewModelScope.launch {
        sendContentLog(contentKeyWithCover = contentKeyWithCover, origin = event.origin, position = position)
    }

    val filterSeq = awaitFilterSeq()
    sendItemClickLog(
        position = event.itemId,
        action = "content",
        logData =
            LogData(
                idx = index,
                recType = feedType.toLogValue(),
                filterSeq = getFilterSeqParam(filterSeq),
                contentId = event.content.id,
                contentType = event.content.type.code,
            ),
    )
}
