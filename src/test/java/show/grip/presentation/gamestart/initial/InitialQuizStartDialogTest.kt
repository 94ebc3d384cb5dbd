/*
 * Shows the initial quiz start dialog on the activity's fragment manager, waits until it is
 * resumed, taps its messageText view through AppRun.tap, and waits until the dialog is no longer
 * in the manager.
 */
package show.grip.presentation.gamestart.initial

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
        // The lookup runs again on every call and gives null once the dialog is removed, so
        // idleUntil can see it go.
        fun dialog() = activity.supportFragmentManager.fragments.filterIsInstance<InitialQuizStartDialogFragment>().firstOrNull()
        assertTrue(AppRun.idleUntil { dialog()?.isResumed == true })

        // The tap is given both the dialog and the view to touch, and this test treats messageText
        // as the control that closes the dialog.
        AppRun.tap(dialog()!!.requireDialog(), dialog()!!.requireBinding().messageText)
        assertTrue(AppRun.idleUntil { dialog() == null })
    }

    companion object {
        lateinit var standIn: AppRun.StandIn

        @BeforeClass @JvmStatic fun start() { standIn = AppRun.startServer() }

        @AfterClass @JvmStatic fun stop() { standIn.stop() }
    }
}
