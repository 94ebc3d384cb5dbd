package app.discover.handlers

import android.content.Context
import app.model7.ChatMessage
import co.dalleno.chat.ui.adapter.ChatAdapter
import co.dalleno.chat.ui.viewcontract.ChatItemViewMessageContract
import co.dalleno.chat.ui.viewcontract.ChatSpecialItemViewMessageContract

/**
 * One chat row of a live or replay chat list: the message, whether the signed-in user sent it,
 * whether it is new (the row shows its loading indicator a while), the chat's text size, and the
 * row's tap callbacks. The row type follows the message's badge code (unknown codes are plain
 * messages); the row shows the sender's name before the text.
 */
data class ChatItemViewModel(
    val context: Context,
    val message: ChatMessage,
    val isFromSelf: Boolean,
    val shouldAnimate: Boolean,
    val textSizeMode: TextSizeMode,
    val onBodyClick: () -> Any?,
    val onBodyLongClick: (String) -> Any?,
    val onStickerClick: () -> Any?,
    val onActionButtonClick: () -> Any?,
) : ChatAdapter.ChatItem, ChatItemViewMessageContract.BindingModel, ChatSpecialItemViewMessageContract.BindingModel {

    /** The chat's text size: the default, a bigger one, and the prompter's. */
    enum class TextSizeMode { DEFAULT, BIG, PROMPTER }

    override val id: String? get() = message.hash

    override val key: String? get() = message.hash

    override val itemId: Long get() = message.seq ?: -1L

    override val type: ChatAdapter.ItemViewType get() = ChatAdapter.ItemViewType.fromCode(message.badgeType.orEmpty())

    override val isNewMessage: Boolean get() = shouldAnimate

    override val text: CharSequence?
        get() = message.nickname?.let { "$it ${message.message}" } ?: message.message
}
