/*
 * Reads the current window's insets from WindowManager.currentWindowMetrics, which needs API level
 * 30, and wraps them as WindowInsetsCompat.
 */
package app.window.insets

import android.content.Context
import android.view.WindowManager
import androidx.core.view.WindowInsetsCompat

object WindowInsetsProvider {
    fun currentWindowInsets(context: Context): WindowInsetsCompat =
        WindowInsetsCompat.toWindowInsetsCompat(
            context.getSystemService(WindowManager::class.java).currentWindowMetrics.windowInsets
        )
}
