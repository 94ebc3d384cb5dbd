/*
 * Receives messenger events from the plugin and forwards the badge count and push-click decisions
 * to the callbacks held on ChannelBoot; the remaining events do nothing, and URL clicks report
 * false.
 */
package app.boot

import com.dordavel.channel.plugin.android.open.listener.ChannelPluginListener
import com.dordavel.channel.plugin.android.open.model.PopupData

class ChannelListener : ChannelPluginListener {

    override fun onBadgeChanged(
        count: Int,
        total: Int,
    ) {
        // Only count is forwarded; total is dropped.
        ChannelBoot.badgeCallback?.invoke(count)
    }

    @Deprecated("Use onBadgeChanged(int, int)")
    override fun onBadgeChanged(count: Int) {
        // legacy API
    }

    override fun onPushNotificationClicked(chatId: String): Boolean {
        // With no callback registered the click counts as not handled.
        return ChannelBoot.pushClickCallback?.invoke(chatId) ?: false
    }

    override fun onChatCreated(chatId: String) = Unit
    override fun onFollowUpChanged(followUpMap: MutableMap<*, *>?) = Unit
    override fun onHideMessenger() = Unit
    override fun onPopupDataReceived(popupData: PopupData) = Unit
    override fun onShowMessenger() = Unit
    override fun onUrlClicked(url: String): Boolean = false
}
