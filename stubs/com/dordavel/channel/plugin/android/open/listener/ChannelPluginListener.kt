// Stand-in for the Channel Talk chat SDK's event listener (see ChannelIO.kt); no chat server runs
// here, so nothing ever calls it.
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
