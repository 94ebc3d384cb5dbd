// Stand-in for the Channel Talk chat SDK's messenger events (no registry serves the SDK): tells the
// app's ChannelPluginListener (ChannelIO.setListener) when the messenger closes.
package com.dordavel.channel.plugin.android.global

import com.dordavel.channel.plugin.android.ChannelIO
import com.dordavel.channel.plugin.android.enumerate.ActionType

object Action {
    @JvmStatic
    fun invoke(type: ActionType) {
        when (type) {
            ActionType.MESSENGER_CLOSED -> ChannelIO.listener?.onHideMessenger()
        }
    }
}
