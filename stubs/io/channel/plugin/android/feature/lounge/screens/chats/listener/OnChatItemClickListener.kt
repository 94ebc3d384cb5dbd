// Stand-in for the Channel Talk chat SDK's click listener of the lounge chat rows (no registry
// serves the SDK): told the chat id of the row tapped or long-pressed.
package io.channel.plugin.android.feature.lounge.screens.chats.listener

interface OnChatItemClickListener {
    fun onClick(chatId: String)
    fun onLongClick(chatId: String)
}
