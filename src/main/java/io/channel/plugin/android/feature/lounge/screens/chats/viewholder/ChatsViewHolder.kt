/*
 * Holds one chat row and remembers the chat id of the item last bound to it, so row clicks report
 * that id. Listeners are registered once in init and read chatId when a click happens. Rebinding
 * to another item therefore changes the reported id without registering again. Holders come from
 * newInstance, which inflates the row layout.
 */
package io.channel.plugin.android.feature.lounge.screens.chats.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dordavel.channel.plugin.android.databinding.ChHolderChatsBinding
import io.channel.plugin.android.base.view.BaseViewHolder
import io.channel.plugin.android.feature.lounge.screens.chats.listener.OnChatItemClickListener
import io.channel.plugin.android.presentation.common.message.model.BaseMessageContentItem as ChatMessageContentItem

internal class ChatsViewHolder(
    binding: ChHolderChatsBinding,
    private val onItemClickListener: OnChatItemClickListener
) : BaseViewHolder<ChHolderChatsBinding>(binding) {
    /**
     * Null until the first bind, so clicks on an unbound row do nothing.
     */
    private var chatId: String? = null

    init {
        binding.root.setOnClickListener {
            chatId?.let { onItemClickListener.onClick(it) }
        }
        binding.root.setOnLongClickListener {
            chatId?.let { onItemClickListener.onLongClick(it) }
            // Returning true consumes the long press even when chatId is null, so no other
            // handling of that press follows.
            true
        }
    }

    fun bind(item: ChatMessageContentItem) {
        chatId = item.chatId
        binding.chViewChats.setItem(item)
    }

    companion object {
        fun newInstance(
            parent: ViewGroup,
            onItemClickListener: OnChatItemClickListener
        ): ChatsViewHolder {
            return ChatsViewHolder(
                binding = ChHolderChatsBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ),
                onItemClickListener = onItemClickListener
            )
        }
    }
}
