/*
 * On each overlay layout, finds the overlay's bottom on screen minus the display cutout's bottom
 * safe inset. The keyboard counts as open when that bottom is at least 5% of the usable height
 * above the screen bottom, and listeners are told only when the state changes.
 */
package ui.widget

import android.view.ViewTreeObserver
import androidx.core.view.ViewCompat
import display.ScreenMetrics

class KeyboardLayoutListener(private val detector: KeyboardDetector) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val coords = IntArray(2)
        detector.overlay.getLocationOnScreen(coords)
        val top = coords[1]
        val actualHeight = detector.overlay.height
        if (actualHeight <= 0) return

        val navBarHeight = ViewCompat.getRootWindowInsets(detector.parentView)
            ?.displayCutout
            ?.safeInsetBottom ?: 0
        // With top 0, height 1200, inset 0 and a 2000 px screen, visible is 1200 and the threshold
        // is 1900, so the keyboard is open with height 800.
        val visibleHeight = top + actualHeight - navBarHeight
        val screenHeight = ScreenMetrics(detector.parentView.context).getUsableHeight()
        val percent = (0.05f * screenHeight).toInt()
        val isOpen = screenHeight - percent >= visibleHeight

        if (detector.isKeyboardOpen != isOpen || visibleHeight != detector.visibleHeight) {
            detector.isKeyboardOpen = isOpen
            detector.visibleHeight = visibleHeight
            detector.listeners.forEach { it.onKeyboardChanged(screenHeight - visibleHeight, isOpen) }
        }
    }
}
