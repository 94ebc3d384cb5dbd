/*
 * Checks that KeyboardDetector, given a bare view that has never been laid out, reports no change
 * to its listeners and stays closed when its global layout listener fires.
 */
package ui.widget

import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class KeyboardLayoutListenerTest {

    @Test
    fun layoutPassBeforeTheOverlayHasAHeightReportsNothing() {
        // The view is never attached or measured, so its height stays zero.
        val detector = KeyboardDetector(View(ApplicationProvider.getApplicationContext()))
        val changes = mutableListOf<Pair<Int, Boolean>>()
        detector.listeners += object : KeyboardDetector.KeyboardListener {
            override fun onKeyboardChanged(heightPx: Int, isShowing: Boolean) {
                changes += heightPx to isShowing
            }
        }

        // The listener is called directly, in place of a real layout pass.
        detector.layoutListener.onGlobalLayout()

        assertEquals(emptyList<Pair<Int, Boolean>>(), changes)
        assertEquals(false, detector.isKeyboardOpen)
    }
}
