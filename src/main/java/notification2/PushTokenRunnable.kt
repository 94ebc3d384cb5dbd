/*
 * Runs one of two actions chosen by kind. Kind 0 passes target, a push token string, to
 * ChannelIO.initPushToken, and any other kind treats target as callbacks and reports enabled as
 * false.
 */
package notification2

import com.dordavel.channel.plugin.android.ChannelIO
import io.reactivex.rxjava3.functions.Action
import show.grip.presentation.activity.NoticeListViewModel

class PushTokenRunnable(
    private val target: Any,
    private val kind: Int,
): Action {
    override fun run() {
        when (kind) {
            0 -> {
                ChannelIO.initPushToken(target as String)
            }

            else -> {
                val callback = target as NoticeListViewModel.Callbacks
                callback.listener.onEnabledChanged(false)
            }
        }
    }
}
