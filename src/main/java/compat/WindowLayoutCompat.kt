package compat

import android.view.Window
import androidx.core.view.WindowCompat

/**
 * Lays a window out edge to edge from API 30 on, where the decor view's
 * `SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN` its callers use below API 30 is deprecated.
 */
object WindowLayoutCompat {
    fun layoutFullscreen(window: Window) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
    }
}
