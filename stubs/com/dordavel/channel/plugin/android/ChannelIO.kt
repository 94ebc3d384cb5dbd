// Stand-in for the Channel Talk chat SDK's entry point, which no registry serves (see README). The
// chat server can't be had, so an in-memory one (global.Api) stands for it: boot boots the member
// the app hands it (its member id, or a guest of this install, and its profile name) into the
// channel of the plugin key, showMessenger opens the messenger (the bundled LoungeActivity) and
// openChat opens a chat through it. The push token is only kept; no push comes from this server.
package com.dordavel.channel.plugin.android

import android.app.Activity
import android.content.Intent
import com.dordavel.channel.plugin.android.enumerate.SocketStatus
import com.dordavel.channel.plugin.android.global.Api
import com.dordavel.channel.plugin.android.model.rest.User as MessengerUser
import com.dordavel.channel.plugin.android.open.callback.BootCallback
import com.dordavel.channel.plugin.android.open.config.BootConfig
import com.dordavel.channel.plugin.android.open.enumerate.BootStatus
import com.dordavel.channel.plugin.android.open.listener.ChannelPluginListener
import com.dordavel.channel.plugin.android.open.model.User
import com.dordavel.channel.plugin.android.store.ChannelStore
import com.dordavel.channel.plugin.android.store.SocketStore
import io.channel.plugin.android.feature.lounge.LoungeActivity
import io.channel.plugin.android.model.api.Channel
import java.util.UUID

object ChannelIO {
    @Volatile
    var pushToken: String? = null
        private set

    @Volatile
    internal var listener: ChannelPluginListener? = null

    /** The app the messenger was last opened in. */
    @Volatile
    var appContext: android.content.Context? = null
        private set

    private val guestId by lazy { "guest-${UUID.randomUUID()}" }

    fun initPushToken(token: String) {
        pushToken = token
    }

    fun setListener(listener: ChannelPluginListener?) {
        this.listener = listener
    }

    /** No push comes from the in-memory chat server, so no message is a chat push. */
    fun isChannelPushNotification(data: Map<String, String>): Boolean = false

    /** Boots the member of [bootConfig]: the channel and the user are known and the server is ready. */
    fun boot(bootConfig: BootConfig, callback: BootCallback?) {
        val user = MessengerUser(
            id = bootConfig.memberId ?: guestId,
            name = bootConfig.profile?.name,
            profile = bootConfig.profile?.properties.orEmpty(),
        )
        ChannelStore.get().channelState.set(Channel(id = bootConfig.pluginKey, inOperation = true))
        Api.signIn(user)
        SocketStore.get().socketState.set(SocketStatus.READY)
        callback?.onComplete(BootStatus.SUCCESS, User())
    }

    val isBooted: Boolean
        get() = SocketStore.get().socketState.get() == SocketStatus.READY

    /** Opens the messenger's lounge; nothing opens before a boot. */
    fun showMessenger(activity: Activity?) {
        if (activity == null || !isBooted) return
        appContext = activity.applicationContext
        activity.startActivity(Intent(activity, LoungeActivity::class.java))
        listener?.onShowMessenger()
    }

    /** Opens the chat [chatId] (a new chat when null, its input holding [message]) over the lounge. */
    fun openChat(activity: Activity?, chatId: String?, message: String?) {
        if (activity == null || !isBooted) return
        appContext = activity.applicationContext
        activity.startActivity(
            Intent(activity, LoungeActivity::class.java)
                .putExtra("handleOpenChat", true)
                .putExtra("chatId", chatId)
                .putExtra("chatPresetMessage", message),
        )
        listener?.onShowMessenger()
    }
}
