/*
 * Handles the more button on a shorts item. A user who is not logged in only gets a login prompt.
 * Otherwise share data is built locally from the shorts fields, with no remote call. A
 * ShowMoreMenu event is emitted with that data, a bookmark update event and log data, followed by
 * an item-click log with action more.
 */
package co.dalleno.feed.ui.viewmodel

import bookmark.BookmarkEvent
import feeditem.FeedItem
import feedui.FeedEvent
import kotlinx.coroutines.flow.first
import logging.LogData

/**
 * 隨片Menu選單
 */
suspend fun FeedListViewModel.ShortsMoreCoroutine(
    event: FeedItem.Shorts,
    index: Int,
) {
    // Reads only the current user state, since first() stops after one value.
    val userState = user.observe().first()
    if (!userState.account.isLoggedIn()) {
        eventFlow.emit(FeedEvent.ShowLogin)
    } else {
        val shortsShareData =
            show.grip.domain.model.ShareData.ShortsShareData(
                isBookmarked = shorts.isBookmarked(event.shorts.id),
                referrer =
                    show.grip.domain.model.Referrer
                        .Shorts(event.shorts.id),
                content =
                    show.grip.domain.model.ShareData.Content(
                        title = event.shorts.title,
                        relatedUrl = event.shorts.relatedUrl,
                    ),
                itemContent =
                    show.grip.domain.model.ShareData.ItemContent(
                        dataCrawlTime = event.shorts.meta.publishedTime,
                        coverUrl = event.shorts.meta.coverUrl,
                    ),
            )

        val updateBookmarkEvent =
            BookmarkEvent.UpdateShorts(
                shortsId = event.shorts.id,
            )

        val logData =
            LogData(
                idx = index,
                shortsId = event.shorts.id,
            )

        eventFlow.emit(
            FeedEvent.ShowMoreMenu(
                chType = event.shorts.meta.channelType,
                shareData = shortsShareData,
                existBookmark = false,
                updateBookmarkEvent = updateBookmarkEvent,
                logData = logData,
                chId = event.itemId,
                autoplay = isAutoPlayAllowed(coverChId = event.coverChId),
                coverUrl = event.origin,
                contentId = event.shorts.id,
                shareType = "SHORTS",
            ),
        )
        // Sent only once the menu event has been emitted, and recType comes from the current
        // feedType.
        sendItemClickLog(
            position = event.itemId,
            action = "more",
            logData =
                LogData(
                    idx = index,
                    recType = feedType.toLogValue(),
                    shortsId = event.shorts.id,
                ),
        )
    }
}
