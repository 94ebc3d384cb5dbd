/*
 * Computes the window height in pixels, less the status and navigation bars, and logs each step
 * with Timber. On API 30 and up it subtracts the window insets from the current window bounds.
 * Older versions return DisplayMetrics heightPixels with nothing subtracted here.
 */
package display

import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowInsets.Type.navigationBars
import android.view.WindowInsets.Type.statusBars
import android.view.WindowManager
import kotlin.math.abs
import timber.log.Timber

class ScreenMetrics(
    val context: Context
) {

    /**
     * 전체 화면에서 상태바와 내비 바를 뺀 높이
     */
    fun getUsableHeight() = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
        .let { wm ->
            val heightWithoutStatusBarAndNaviBar = if (Build.VERSION_CODES.R <= Build.VERSION.SDK_INT) {
                wm.currentWindowMetrics.run {
                    val insets = windowInsets
                    // 실제 화면 높이
                    val screenHeight = bounds.height()
                    Timber.d("realWindowHeight=$screenHeight")

                    val statusBarInsets = insets.getInsets(statusBars())
                    // The height of each bar is the absolute difference of its inset edges. For
                    // example, a status inset of top 63 and bottom 0 gives 63. A navigation inset
                    // of bottom 126 gives 126. A bound of 2400 then gives 2400 − 63 − 126 = 2211.
                    val statusBarHeight = abs(statusBarInsets.bottom - statusBarInsets.top)
                    Timber.d("statusBarHeight=$statusBarHeight")

                    val naviBarInsets = insets.getInsets(navigationBars())
                    val naviBarHeight = abs(naviBarInsets.bottom - naviBarInsets.top)
                    Timber.d("naviBarHeight=$naviBarHeight")

                    screenHeight - statusBarHeight - naviBarHeight
                }
            } else {
                // The legacy path reads the default display's metrics; heightPixels is returned as
                // reported.
                val metrics = DisplayMetrics()
                wm.defaultDisplay.getMetrics(metrics)
                metrics.heightPixels
            }
            Timber.d("heightWithoutStatusBarAndNaviBar=$heightWithoutStatusBarAndNaviBar")
            heightWithoutStatusBarAndNaviBar
        }
}
