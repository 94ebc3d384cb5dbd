// Stand-in for the Channel Talk chat SDK's producer of chat-list items (no registry serves the SDK):
// keeps the user's chats with their last messages and reading states as the chat server sends them
// (a response, then pushed changes) and hands the list on after each change, newest chat first: one
// preview per chat, under the channel's name, with its unread count as badge.
package io.channel.plugin.android.presentation.common.message.producer

import com.dordavel.channel.plugin.android.model.rest.Message
import com.dordavel.channel.plugin.android.model.rest.Session
import com.dordavel.channel.plugin.android.model.rest.UserChat
import com.dordavel.channel.plugin.android.store.ChannelStore
import io.channel.plugin.android.model.api.Bot
import io.channel.plugin.android.model.api.Channel
import io.channel.plugin.android.model.api.Manager
import io.channel.plugin.android.model.api.plainText2
import io.channel.plugin.android.presentation.common.message.model.BadgeItem
import io.channel.plugin.android.presentation.common.message.model.BaseMessageContentItem
import io.channel.plugin.android.presentation.common.message.model.PreviewMessageContentItem

class ChatMessageItemsProducer(private val onItems: (List<BaseMessageContentItem>) -> Unit) {
    private val chats = LinkedHashMap<String, UserChat>()
    private val lastMessages = HashMap<String, Message>()
    private val sessions = HashMap<String, Session>()
    private val managers = HashMap<String, Manager>()
    private val bots = HashMap<String, Bot>()
    private var defaultBotId: String? = null

    fun reset() {
        chats.clear()
        lastMessages.clear()
        sessions.clear()
    }

    fun handleDefaultBotId(id: String?) {
        defaultBotId = id
    }

    fun handleResponse(
        userChats: List<UserChat>,
        sessions: List<Session>,
        messages: List<Message>,
        managers: List<Manager>,
        bots: List<Bot>,
    ) {
        userChats.forEach { chats[it.id] = it }
        sessions.forEach { this.sessions[it.chatId] = it }
        messages.forEach(::keepMessage)
        managers.forEach { this.managers[it.id] = it }
        bots.forEach { this.bots[it.id] = it }
        produce()
    }

    fun handleUserChatSocketData(userChat: UserChat, message: Message?, manager: Manager?, bot: Bot?) {
        chats[userChat.id] = userChat
        message?.let(::keepMessage)
        manager?.let { managers[it.id] = it }
        bot?.let { bots[it.id] = it }
        produce()
    }

    fun handleUserSocketData(userChat: UserChat, session: Session?, message: Message?, manager: Manager?, bot: Bot?) {
        session?.let { sessions[it.chatId] = it }
        handleUserChatSocketData(userChat, message, manager, bot)
    }

    fun handleSession(chatId: String, session: Session?) {
        if (session == null) sessions.remove(chatId) else sessions[chatId] = session
        produce()
    }

    fun handleMessage(message: Message) {
        keepMessage(message)
        produce()
    }

    fun handleManager(manager: Manager) {
        managers[manager.id] = manager
        produce()
    }

    fun handleBot(bot: Bot) {
        bots[bot.id] = bot
        produce()
    }

    @Suppress("UNUSED_PARAMETER")
    fun handleChannel(channel: Channel) = produce()

    fun handleUserChatDelete(chatId: String) {
        chats.remove(chatId)
        lastMessages.remove(chatId)
        sessions.remove(chatId)
        produce()
    }

    private fun keepMessage(message: Message) {
        val chatId = message.chatId ?: return
        val kept = lastMessages[chatId]
        if (kept == null || (message.createdAt ?: 0L) >= (kept.createdAt ?: 0L)) lastMessages[chatId] = message
    }

    private fun produce() {
        val channel = ChannelStore.get().channelState.get()
        val items = chats.values.sortedByDescending { it.updatedAt }.map { chat ->
            val message = lastMessages[chat.id]
            val session = sessions[chat.id]
            val assignee = chat.assigneeId?.let { managers[it] }
            PreviewMessageContentItem(
                avatarUrl = assignee?.avatarUrl ?: channel?.avatarUrl,
                name = assignee?.name ?: channel?.name,
                badgeItem = session?.takeIf { it.alert > 0 }?.let { BadgeItem.Alert(it.alert) }
                    ?: session?.takeIf { it.unread > 0 }?.let { BadgeItem.Unread(it.unread) },
                chatId = chat.id,
                messageId = message?.id,
                plainText = message?.plainText2,
                blocks = message?.blocks,
                files = message?.files,
                webPage = message?.webPage,
                buttons = message?.buttons,
                form = message?.form,
                timestamp = maxOf(chat.updatedAt, message?.createdAt ?: 0L),
                isMessageDelete = message?.isDeleted == true,
                shouldDim = false,
            )
        }
        onItems(items)
    }
}
