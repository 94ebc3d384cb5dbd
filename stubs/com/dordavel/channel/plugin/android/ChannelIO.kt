// Stand-in for the Channel Talk chat SDK's entry point, which no registry serves (see README). There
// is no chat server here: the push token is only kept in memory, and no push comes from one; a boot
// never succeeds (it answers NOT_INITIALIZED), so no messenger or chat is ever shown.
package com.dordavel.channel.plugin.android

import android.app.Activity
import com.dordavel.channel.plugin.android.open.callback.BootCallback
import com.dordavel.channel.plugin.android.open.config.BootConfig
import com.dordavel.channel.plugin.android.open.enumerate.BootStatus

object ChannelIO {
    @Volatile
    var pushToken: String? = null
        private set

    fun initPushToken(token: String) {
        pushToken = token
    }

    /** No chat server sends pushes here, so no message is a chat push. */
    fun isChannelPushNotification(data: Map<String, String>): Boolean = false

    /** There is no chat service to boot into: the callback is told so at once, with no user. */
    fun boot(bootConfig: BootConfig, callback: BootCallback?) {
        callback?.onComplete(BootStatus.NOT_INITIALIZED, null)
    }

    /** Nothing is booted, so there is no messenger to show. */
    fun showMessenger(activity: Activity?) = Unit

    /** Nothing is booted, so there is no chat to open. */
    fun openChat(activity: Activity?, chatId: String?, message: String?) = Unit
}
