// Stand-in for the Channel Talk SDK's user message row (no registry serves the SDK). The app's
// merged click listeners call its two static click handlers; no chat opens here (ChannelIO.boot
// never boots), so no row exists and a click does nothing.
package com.dordavel.channel.plugin.android.activity.chat.viewholder

import android.view.View
import com.dordavel.channel.plugin.android.activity.chat.listener.viewholder.OnMessageActionListener

class UserMessageHolder {
    companion object {
        @JvmStatic
        fun f(holder: UserMessageHolder, listener: OnMessageActionListener, view: View) = Unit

        @JvmStatic
        fun d(holder: UserMessageHolder, listener: OnMessageActionListener, view: View) = Unit
    }
}
