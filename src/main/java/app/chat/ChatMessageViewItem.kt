package app.chat

import android.content.Context
import app.model7.ChatMessage
import co.dalleno.chat.ui.adapter.ChatAdapter
import co.dalleno.chat.ui.viewcontract.ChatItemViewMessageContract

/**
 * One chat line of a Discover live page's chat list: the sender's name before the message text.
 * [shouldShare] tells whether the signed-in user sent it; [onContentClick] opens the live it belongs to.
 */
data class ChatMessageViewItem(
    val context: Context,
    val message: ChatMessage,
    val shouldShare: Boolean,
    val onContentClick: () -> Unit,
) : ChatAdapter.ChatItem, ChatItemViewMessageContract.BindingModel {

    override val id: String? get() = message.hash

    override val key: String? get() = message.hash

    override val itemId: Long get() = message.seq ?: -1L

    override val type: ChatAdapter.ItemViewType get() = ChatAdapter.ItemViewType.MESSAGE

    override val isNewMessage: Boolean get() = false

    override val text: CharSequence?
        get() = message.nickname?.let { "$it ${message.message}" } ?: message.message
}
