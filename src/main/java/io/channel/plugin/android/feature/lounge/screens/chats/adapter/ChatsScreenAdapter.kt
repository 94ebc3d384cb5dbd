/*
 * Shows chat message items in a list and diffs each new list by chat id. New lists arrive through
 * setItems, which hands them to submitList, and onSubmit runs from the completion callback. Every
 * holder is created with the same click listener given to the adapter. Binding passes the item at
 * a position to its holder.
 */
package io.channel.plugin.android.feature.lounge.screens.chats.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import io.channel.plugin.android.base.adapter.BaseListAdapter
import io.channel.plugin.android.feature.lounge.screens.chats.listener.OnChatItemClickListener
import io.channel.plugin.android.feature.lounge.screens.chats.viewholder.ChatsViewHolder
import io.channel.plugin.android.presentation.common.message.model.BaseMessageContentItem as ChatMessageContentItem

internal class ChatsScreenAdapter(
    private val onItemClickListener: OnChatItemClickListener
) : BaseListAdapter<ChatMessageContentItem, ChatsViewHolder>(DiffCallback()), ChatsScreenAdapterContract.Model {
    class DiffCallback : DiffUtil.ItemCallback<ChatMessageContentItem>() {
        override fun areContentsTheSame(
            oldItem: ChatMessageContentItem,
            newItem: ChatMessageContentItem
        ): Boolean {
            // Returning false marks every matched item as changed, so DiffUtil rebinds each kept
            // row on every submit.
            return false
        }

        override fun areItemsTheSame(
            oldItem: ChatMessageContentItem,
            newItem: ChatMessageContentItem
        ): Boolean {
            // Items with the same chatId are treated as one entry, so a chat that reorders or
            // updates is moved or rebound rather than removed and reinserted.
            return oldItem.chatId == newItem.chatId
        }
    }

    override fun onBindViewHolder(
        holder: ChatsViewHolder,
        position: Int
    ) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatsViewHolder {
        return ChatsViewHolder.newInstance(parent, onItemClickListener)
    }

    override fun setItems(
        items: List<ChatMessageContentItem>,
        onSubmit: () -> Unit
    ) {
        // onSubmit is called only after the list is committed, not when setItems returns.
        submitList(items) { onSubmit() }
    }
}
