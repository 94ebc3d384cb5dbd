// Stand-in for the Channel Talk chat SDK's socket events (no registry serves the SDK): what the chat
// server (here the in-memory one, global.Api) pushes when a chat or the user changes.
package io.channel.plugin.android.model.socket

import com.dordavel.channel.plugin.android.model.rest.Message
import com.dordavel.channel.plugin.android.model.rest.Session
import com.dordavel.channel.plugin.android.model.rest.User
import com.dordavel.channel.plugin.android.model.rest.UserChat
import io.channel.plugin.android.model.api.Bot
import io.channel.plugin.android.model.api.Manager

/** A chat changed, with its last message. */
class UserChatSocketData(
    val userChat: UserChat,
    val message: Message?,
    val manager: Manager? = null,
    val bot: Bot? = null,
)

/** The user changed, with the chat that changed it when there is one. */
class UserSocketData(
    val user: User,
    val userChat: UserChat? = null,
    val session: Session? = null,
    val message: Message? = null,
    val manager: Manager? = null,
    val bot: Bot? = null,
)
