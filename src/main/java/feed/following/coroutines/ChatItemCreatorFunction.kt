/*
 * Builds a ChatItem for a live-chat message on the main dispatcher. It forces the message type to
 * NORMAL, sets isMine from isCurrentUser, and binds the comment list item types to this view
 * model, content entry and index.
 */
package feed.following.coroutines

import app.domain.entry.FeedEntryDomain.FeedContentEntryDomain
import app.feed.chat.ChatItem
import app.model7.ChatMessage
import co.dalleno.feed.ui.following.viewmodel.RallaVexListViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import show.grip.domain.model.MessageType

internal suspend fun RallaVexListViewModel.createChatItemViewModel(
    content: FeedContentEntryDomain,
    index: Int,
    message: ChatMessage,
): ChatItem = withContext(Dispatchers.Main) {
    ChatItem(
        context = context,
        message = ChatMessage.withType(message, MessageType.NORMAL),
        isMine = isCurrentUser(message),
        type = ChatItem.Type.DEFAULT,
        listItemTypes = CommentListItemTypes(this@createChatItemViewModel, content, index)
    )
}
