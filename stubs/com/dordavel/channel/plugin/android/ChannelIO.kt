// Stand-in for the Channel Talk chat SDK's entry point, which no registry serves (see README). There
// is no chat server here: the push token is only kept in memory, and no push comes from one.
package com.dordavel.channel.plugin.android

object ChannelIO {
    @Volatile
    var pushToken: String? = null
        private set

    fun initPushToken(token: String) {
        pushToken = token
    }

    /** No chat server sends pushes here, so no message is a chat push. */
    fun isChannelPushNotification(data: Map<String, String>): Boolean = false
}
