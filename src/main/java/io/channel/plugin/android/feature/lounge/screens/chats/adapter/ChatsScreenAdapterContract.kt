package io.channel.plugin.android.feature.lounge.screens.chats.adapter

import io.channel.plugin.android.presentation.common.message.model.BaseMessageContentItem as ChatMessageContentItem

/**
 * Lets callers push chat items without depending on the adapter type.
 */
internal interface ChatsScreenAdapterContract {
    interface Model {
        /**
         * onSubmit fires once the list is shown.
         */
        fun setItems(items: List<ChatMessageContentItem>, onSubmit: () -> Unit)
    }
}
