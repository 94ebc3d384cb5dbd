package app.fullscreen

import android.view.Window
import android.view.WindowManager
import androidx.core.view.WindowCompat

/**
 * Lays the window out under the system bars: the counterpart of the reset in AppWebViewClient,
 * which clears FLAG_LAYOUT_NO_LIMITS and fits the system windows again.
 */
object FullScreenHelper {
    fun applyFullScreen(window: Window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        WindowCompat.setDecorFitsSystemWindows(window, false)
    }
}
