/*
 * Turns one ChatMessage into a ChatMessageViewItem when invoked, taking the application context,
 * the share flag and the content-click handler from the given view model.
 */
package discover.corecontent.chat

import app.chat.ChatMessageViewItem
import app.model7.ChatMessage
import show.grip.domain.model.MessageType
import show.grip.presentation.main.discover.corecontent.experiment.item.DiscoverItemCoreLiveItemViewModel

class CreateChatItemViewModelJob(
    private val viewModel: DiscoverItemCoreLiveItemViewModel,
    private val chatMessage: ChatMessage,
) {
    suspend operator fun invoke(): ChatMessageViewItem {
        val application = viewModel.application
        // The view item gets a NORMAL-typed copy of the message, but shouldShowChat is asked about
        // the message as it was passed in.
        val message = ChatMessage.withType(chatMessage, MessageType.NORMAL)
        val shouldShow = viewModel.shouldShowChat(chatMessage)
        return ChatMessageViewItem(
            context = application,
            message = message,
            shouldShare = shouldShow,
            onContentClick = viewModel.contentActions::onContentClick
        )
    }
}
