/*
 * Opens the given chat in the activity after a successful boot and logs failures under the same
 * tag that bootAndShow uses.
 */
package app.boot

import android.app.Activity

import androidx.fragment.app.FragmentActivity

import com.dordavel.channel.plugin.android.ChannelIO

import timber.log.Timber as Logger

class OpenChatCallback(
    activity: FragmentActivity?,
    private val chatId: String?,
    private val chatExtra: String?,
) : ResultCallback {
    private val activity: Activity? = activity

    override fun onSuccess() {
        ChannelIO.openChat(activity, chatId, chatExtra)
    }

    override fun onError(throwable: RuntimeException) {
        Logger.tag("ChannelIOExt").e(throwable)
    }
}
