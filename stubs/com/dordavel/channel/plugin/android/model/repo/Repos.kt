// Stand-in for the Channel Talk chat SDK's REST responses (no registry serves the SDK): plain holders
// of what the bundled plugin sources read, as the in-memory chat server (global.Api) answers them.
package com.dordavel.channel.plugin.android.model.repo

import com.dordavel.channel.plugin.android.model.rest.Message
import com.dordavel.channel.plugin.android.model.rest.Session
import com.dordavel.channel.plugin.android.model.rest.UserChat
import com.dordavel.channel.plugin.android.model.entity.LoungeMedia
import io.channel.plugin.android.model.api.Bot
import io.channel.plugin.android.model.api.Manager

/** The lounge home of the channel: the user's chats with what goes with them, and which media kinds it shows. */
class LoungeRepo(
    val userChats: List<UserChat> = emptyList(),
    val sessions: List<Session> = emptyList(),
    val messages: List<Message> = emptyList(),
    val managers: List<Manager> = emptyList(),
    val bots: List<Bot> = emptyList(),
    val loungeMediaTypes: List<String> = emptyList(),
)

/** The lounge media of the asked kinds. */
class LoungeMediaRepo(val loungeMedia: List<LoungeMedia> = emptyList())

/** Where a messenger app's chat with the channel opens. */
class MessengerConnectRepo(val uri: String? = null)

/** The messages of one chat, oldest first. */
class MessagesRepo(val messages: List<Message> = emptyList())

/** The user's chats with what goes with them. */
class UserChatsRepo(
    val userChats: List<UserChat>? = null,
    val sessions: List<Session>? = null,
    val messages: List<Message>? = null,
    val managers: List<Manager>? = null,
    val bots: List<Bot>? = null,
    val next: String? = null,
)

/** One chat with what goes with it. */
class UserChatRepo(
    val userChat: UserChat? = null,
    val session: Session? = null,
    val message: Message? = null,
    val managers: List<Manager>? = null,
    val bot: Bot? = null,
)
