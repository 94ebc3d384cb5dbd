// Stand-in for the Channel Talk chat SDK's boot callback (see ChannelIO.kt); no registry serves the SDK.
package com.dordavel.channel.plugin.android.open.callback

import com.dordavel.channel.plugin.android.open.enumerate.BootStatus
import com.dordavel.channel.plugin.android.open.model.User

fun interface BootCallback {
    fun onComplete(bootStatus: BootStatus, user: User?)
}
