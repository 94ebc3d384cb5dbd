// Stand-in for the Channel Talk chat SDK's event listener (see ChannelIO.kt): set with
// ChannelIO.setListener, it is told when the messenger shows and closes.
package com.dordavel.channel.plugin.android.open.listener

import com.dordavel.channel.plugin.android.open.model.PopupData

interface ChannelPluginListener {
    fun onBadgeChanged(count: Int, total: Int)

    @Deprecated("Use onBadgeChanged(int, int)")
    fun onBadgeChanged(count: Int)

    fun onPushNotificationClicked(chatId: String): Boolean

    fun onChatCreated(chatId: String)

    fun onFollowUpChanged(followUpMap: MutableMap<*, *>?)

    fun onHideMessenger()

    fun onPopupDataReceived(popupData: PopupData)

    fun onShowMessenger()

    fun onUrlClicked(url: String): Boolean
}
