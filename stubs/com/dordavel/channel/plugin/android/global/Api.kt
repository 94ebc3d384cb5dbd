// Stand-in for the Channel Talk chat SDK's chat server API (no registry serves the SDK, and the chat
// server can't be had): an in-memory chat server for the member that ChannelIO.boot booted. Each
// request is an ApiCaller answered from memory: the user's chats, their messages and reading states
// are kept here; a message sent is added to its chat, counts as read by the user, and is pushed on
// RxBus so an open lounge sees it. A chat id it does not hold (a link to a chat of the real server)
// stands for an empty chat. Without a booted member a request fails with UNAUTHORIZED.
package com.dordavel.channel.plugin.android.global

import com.dordavel.channel.plugin.android.model.repo.LoungeMediaRepo
import com.dordavel.channel.plugin.android.model.repo.LoungeRepo
import com.dordavel.channel.plugin.android.model.repo.MessagesRepo
import com.dordavel.channel.plugin.android.model.repo.MessengerConnectRepo
import com.dordavel.channel.plugin.android.model.repo.UserChatsRepo
import com.dordavel.channel.plugin.android.model.rest.Block
import com.dordavel.channel.plugin.android.model.rest.Language
import com.dordavel.channel.plugin.android.model.rest.Message
import com.dordavel.channel.plugin.android.model.rest.Session
import com.dordavel.channel.plugin.android.model.rest.User
import com.dordavel.channel.plugin.android.model.rest.UserChat
import com.dordavel.channel.plugin.android.network.ApiCaller
import com.dordavel.channel.plugin.android.network.HttpStatus
import com.dordavel.channel.plugin.android.network.RetrofitException
import com.dordavel.channel.plugin.android.store.UserStore
import io.channel.plugin.android.model.socket.UserChatSocketData
import io.channel.plugin.android.model.socket.UserSocketData
import java.util.Locale
import java.util.concurrent.atomic.AtomicLong

object Api {
    private val lock = Any()
    private val ids = AtomicLong()
    private var memberKey: String? = null
    private val chats = LinkedHashMap<String, UserChat>()
    private val messages = HashMap<String, MutableList<Message>>()
    private val sessions = HashMap<String, Session>()

    @JvmStatic
    fun getApi(): Api = this

    /** Starts serving [user]; another member than the last one starts with no chats. */
    internal fun signIn(user: User) = synchronized(lock) {
        if (memberKey != user.id) {
            chats.clear()
            messages.clear()
            sessions.clear()
            memberKey = user.id
        }
        UserStore.get().user.set(user)
    }

    private fun user(): User = UserStore.get().user.get()
        ?: throw RetrofitException(HttpStatus.UNAUTHORIZED, "no member booted")

    /** A chat named to this server that it does not hold yet (one of the real server's) is taken as an empty chat. */
    private fun chat(chatId: String): UserChat = chats.getOrPut(chatId) {
        sessions[chatId] = Session(chatId)
        UserChat(chatId)
    }

    private fun <T> request(answer: () -> T): ApiCaller<T> = ApiCaller { synchronized(lock) { user(); answer() } }

    /** The chats, newest first, with their last messages and reading states. */
    private fun chatsByUpdate(): List<UserChat> = chats.values.sortedByDescending { it.updatedAt }

    private fun lastMessages(): List<Message> = chats.keys.mapNotNull { messages[it]?.lastOrNull() }

    fun getAvailableLanguages(): ApiCaller<List<Language>> = request {
        Locale.getDefault().let { listOf(Language(it.language, it.displayLanguage)) }
    }

    fun getHome(@Suppress("UNUSED_PARAMETER") channelId: String, @Suppress("UNUSED_PARAMETER") page: String?, @Suppress("UNUSED_PARAMETER") mainChatId: String?): ApiCaller<LoungeRepo> =
        request { LoungeRepo(chatsByUpdate(), sessions.values.toList(), lastMessages()) }

    /** No lounge media is kept here. */
    fun getLoungeMedia(@Suppress("UNUSED_PARAMETER") channelId: String, @Suppress("UNUSED_PARAMETER") types: List<String>): ApiCaller<LoungeMediaRepo> =
        request { LoungeMediaRepo() }

    /** No messenger app is joined to this channel. */
    fun getMessengerConnect(@Suppress("UNUSED_PARAMETER") appMessengerName: String): ApiCaller<MessengerConnectRepo> =
        request { MessengerConnectRepo() }

    /** The chats by last update ([sortOrder] "DESC": newest first), [limit] a page; [since] is the id after which a page starts. */
    fun getUserChats(sortOrder: String, since: String?, limit: Int): ApiCaller<UserChatsRepo> = request {
        val all = chatsByUpdate().let { if (sortOrder == "DESC") it else it.reversed() }
        val start = since?.let { id -> all.indexOfFirst { it.id == id } + 1 } ?: 0
        val page = all.drop(start).take(limit)
        UserChatsRepo(
            userChats = page,
            sessions = page.mapNotNull { sessions[it.id] },
            messages = page.mapNotNull { messages[it.id]?.lastOrNull() },
            next = if (start + page.size < all.size) page.lastOrNull()?.id else null,
        )
    }

    fun readAll(): ApiCaller<Unit> = request {
        sessions.replaceAll { _, s -> Session(s.id, s.chatId) }
        markRead()
    }

    fun leaveUserChat(chatId: String): ApiCaller<Unit> = request {
        chat(chatId)
        chats.remove(chatId)
        messages.remove(chatId)
        sessions.remove(chatId)
        markRead()
    }

    /** A new chat of the user, which becomes the user's main chat. */
    fun createUserChat(): ApiCaller<UserChat> = request {
        val now = System.currentTimeMillis()
        val chat = UserChat("chat-${ids.incrementAndGet()}", createdAt = now, updatedAt = now)
        chats[chat.id] = chat
        sessions[chat.id] = Session(chat.id)
        val user = user().let { User(it.id, it.name, it.alert, it.unread, chat.id, it.profile, it.language) }
        UserStore.get().user.set(user)
        RxBus.send(UserSocketData(user, chat, sessions[chat.id]))
        chat
    }

    fun getMessages(chatId: String): ApiCaller<MessagesRepo> = request {
        chat(chatId)
        sessions[chatId] = Session(chatId)
        markRead()
        MessagesRepo(messages[chatId].orEmpty().toList())
    }

    /** Adds the user's message [text] to the chat and tells the lounge. */
    fun createMessage(chatId: String, text: String): ApiCaller<Message> = request {
        val now = System.currentTimeMillis()
        val chat = UserChat(chatId, chat(chatId).assigneeId, chats.getValue(chatId).createdAt, now)
        val message = Message(
            id = "message-${ids.incrementAndGet()}",
            chatId = chatId,
            blocks = listOf(Block("text", text)),
            createdAt = now,
        )
        chats[chatId] = chat
        messages.getOrPut(chatId) { mutableListOf() }.add(message)
        RxBus.send(UserChatSocketData(chat, message))
        message
    }

    /** The user's unread count is the sum over the chats' reading states. */
    private fun markRead() {
        val user = user()
        val unread = sessions.values.sumOf { it.unread }
        if (unread != user.unread) {
            UserStore.get().user.set(User(user.id, user.name, user.alert, unread, user.mainChatId, user.profile, user.language))
        }
    }
}
