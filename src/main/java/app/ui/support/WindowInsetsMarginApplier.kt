/*
 * Handles inset, activation and hub callbacks independently with no fields; the inset handler
 * rewrites the view's top margin on every dispatch, and invoke only checks that its argument is a
 * playback event listener.
 */
package app.ui.support

import analytics.PlaybackEventListener
import android.view.View
import android.view.ViewGroup
import insets.InsetsListener
import insets.WindowInsetsCompat
import listeners.ListenerHub
import refresh.ConfigRefreshTask
import sdk.SdkCore
import state.ActiveStateMonitor

/**
 * Applies the top inset as the view's top margin and starts a configuration refresh
 * when it becomes active.
 */
class WindowInsetsMarginApplier : ListenerHub.Callback, ActiveStateMonitor.Listener, InsetsListener {
    companion object {
        @JvmStatic
        fun appendPair(first: Int, second: Int, prefix: String?, separator: String?, sb: StringBuilder) {
            // Appends prefix, first, separator, second: "(", 3, ",", 4 appends "(3,4".
            sb.append(prefix)
                .append(first)
                .append(separator)
                .append(second)
        }
    }

    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val typeMasks = windowInsets.impl
        val insetsTop: Int = typeMasks.getInsets(7).top
        // The view must have margin layout params or the cast throws; reassigning them makes the
        // view pick up the new margin.
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.topMargin = insetsTop
        view.layoutParams = layoutParams
        // Insets already consumed are returned as they are; otherwise the CONSUMED instance is
        // returned.
        return if (typeMasks.isConsumed()) windowInsets else WindowInsetsCompat.CONSUMED
    }

    override fun onActiveChanged(active: Boolean) {
        if (active) {
            try {
                SdkCore.executor().execute(ConfigRefreshTask())
            } catch (e: Exception) {
                // a failed refresh is ignored
            }
        }
    }

    override fun invoke(p0: Any?) {
        p0 as PlaybackEventListener
    }
}
