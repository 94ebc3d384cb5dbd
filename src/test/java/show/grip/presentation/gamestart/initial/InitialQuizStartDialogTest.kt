package show.grip.presentation.gamestart.initial

import android.os.SystemClock
import android.view.MotionEvent
import androidx.core.os.bundleOf
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppRun

/** The initial quiz start dialog's close closes it. */
@RunWith(RobolectricTestRunner::class)
class InitialQuizStartDialogTest {

    @Test
    fun theCloseButtonClosesTheDialog() {
        val activity = AppRun.launch()
        InitialQuizStartDialogFragment().apply { arguments = bundleOf("contentId" to "L1") }
            .show(activity.supportFragmentManager, null)
        fun dialog() = activity.supportFragmentManager.fragments.filterIsInstance<InitialQuizStartDialogFragment>().firstOrNull()
        assertTrue(AppRun.idleUntil { dialog()?.isResumed == true })

        // A finger's tap at the close's centre, through the dialog's window.
        val close = dialog()!!.requireBinding().messageText
        val window = dialog()!!.requireDialog().window!!
        val at = IntArray(2).also { close.getLocationInWindow(it) }
        val t = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            window.superDispatchTouchEvent(MotionEvent.obtain(t, t, action, at[0] + close.width / 2f, at[1] + close.height / 2f, 0))
        assertTrue(AppRun.idleUntil { dialog() == null })
    }

    companion object {
        lateinit var standIn: AppRun.StandIn

        @BeforeClass @JvmStatic fun start() { standIn = AppRun.startServer() }

        @AfterClass @JvmStatic fun stop() { standIn.stop() }
    }
}
