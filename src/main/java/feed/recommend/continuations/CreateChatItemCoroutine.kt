/*
 * Builds the chat row model for a feed content entry on the main dispatcher, forcing the message
 * type to normal and wiring the row's click back into onChatItemClicked.
 */
package feed.recommend.continuations

import app.model7.ChatMessage
import chatitem.ChatItemModel
import co.dalleno.feed.ui.recommend.viewmodel.FeedRecommendListViewModel
import app.domain.entry.FeedEntryDomain
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import show.grip.domain.model.MessageType

suspend fun FeedRecommendListViewModel.createChatItemViewModel(
    content: FeedEntryDomain.FeedContentEntryDomain,
    position: Int,
    chatMessage: ChatMessage,
): ChatItemModel = withContext(Dispatchers.Main) {
    val appContext = context
    val normalMessage = ChatMessage.withType(chatMessage, MessageType.NORMAL)
    val chatAllowed = isChatAllowed(chatMessage)
    // Each click reports the same content and position that created this row.
    ChatItemModel(appContext, normalMessage, chatAllowed) { onChatItemClicked(content, position) }
}
