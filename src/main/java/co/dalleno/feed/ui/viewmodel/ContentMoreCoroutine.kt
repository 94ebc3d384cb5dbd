/*
 * Handles the more button on a content item. The user state is read once, and a user who is not
 * logged in only gets a login prompt. For a logged-in user, share data is fetched through the
 * GetContentsShareData use case. A ShowMoreMenu event is then emitted with that data, a bookmark
 * update event and log data, and last an item-click log with action more is sent.
 */
package co.dalleno.feed.ui.viewmodel

import bookmark.BookmarkEvent
import feeditem.FeedItem
import feedui.FeedEvent
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.rx3.await
import logging.LogData
import show.grip.domain.model.ContentKey
import usecase.GetContentsShareData

suspend fun FeedListViewModel.ContentMoreCoroutine(
    event: FeedItem.Content,
    index: Int,
) {
    // first() takes only the current user state, so a later login does not re-run this handler.
    val userState = user.observe().first()
    if (!userState.account.isLoggedIn()) {
        eventFlow.emit(FeedEvent.ShowLogin)
    } else {
        val getContentsShareDataParams =
            GetContentsShareData.Params(
                contentKey = ContentKey(event.content.id, event.content.type),
                title = event.content.title,
                relatedUrl = event.content.coverChannel,
                coverUrl = event.content.meta.coverUrl,
                contentKstTime = event.content.meta.publishedTime,
            )
        // If the Rx call fails, await rethrows the error here, so neither the menu event nor the
        // click log is sent.
        val contentsShareData =
            getContentsShareData
                .execute(getContentsShareDataParams)
                .await()

        val updateBookmarkEvent =
            BookmarkEvent.UpdateContent(
                contentId = event.content.id,
                existBookmark = null,
            )

        val logData =
            LogData(
                idx = index,
                contentId = event.content.id,
                contentType = event.content.type.code,
            )

        eventFlow.emit(
            FeedEvent.ShowMoreMenu(
                chType = event.content.meta.channelType,
                shareData = contentsShareData!!,
                existBookmark = false,
                updateBookmarkEvent = updateBookmarkEvent,
                logData = logData,
                chId = event.itemId,
                autoplay = isAutoPlayAllowed(coverChId = event.coverChId),
                coverUrl = event.origin,
                contentId = event.content.id,
                shareType = "CONTENT",
            ),
        )

        // Runs only after emit returns, so the click log always follows the menu event.
        sendItemClickLog(
            position = event.itemId,
            action = "more",
            logData =
                LogData(
                    idx = index,
                    recType = feedType.toLogValue(),
                    contentId = event.content.id,
                    contentType = event.content.type.code,
                ),
        )
    }
}
