// Stand-in for the Channel Talk chat SDK's REST responses (no registry serves the SDK, and no chat
// server is here to send any): plain holders of what the bundled plugin sources read.
package com.dordavel.channel.plugin.android.model.repo

import com.dordavel.channel.plugin.android.model.rest.Message
import com.dordavel.channel.plugin.android.model.rest.Session
import com.dordavel.channel.plugin.android.model.rest.UserChat
import io.channel.plugin.android.model.api.Bot
import io.channel.plugin.android.model.api.Manager

/** The lounge of the channel: which media kinds it shows. */
class LoungeRepo(val loungeMediaTypes: List<String> = emptyList())

/** The user's chats with what goes with them. */
class UserChatsRepo(
    val userChats: List<UserChat>? = null,
    val sessions: List<Session>? = null,
    val messages: List<Message>? = null,
    val managers: List<Manager>? = null,
    val bots: List<Bot>? = null,
)

/** One chat with what goes with it. */
class UserChatRepo(
    val userChat: UserChat? = null,
    val session: Session? = null,
    val message: Message? = null,
    val managers: List<Manager>? = null,
    val bot: Bot? = null,
)
