package co.dalleno.notification.ui.dialog.bottom

import android.view.View
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import show.grip.R
import testing.MainScreenStart

/**
 * The marketing push bottom dialog (shown on the main screen as the my page shows it; nothing in the build opens it yet)
 * shows its accept button; accepting turns the marketing pushes on at the grip server (a loopback stand-in) and closes it.
 */
@RunWith(RobolectricTestRunner::class)
class MarketingPushBottomDialogTest {

    @Test
    fun acceptingTurnsMarketingPushesOnAndCloses() {
        val activity = MainScreenStart.launch()
        val dialog = MarketingPushBottomDialogFragment()
        dialog.show(MainScreenStart.mainScreen(activity).childFragmentManager, null)

        fun button() = dialog.view?.findViewById<View>(R.id.marketing_push_accept)
        MainScreenStart.idleUntil { button()?.isShown == true }
        assertEquals(activity.getString(R.string.marketing_push_accept), (button() as android.widget.TextView).text.toString())
        button()!!.performClick()

        assertTrue(MainScreenStart.idleUntil { MainScreenStart.requests.any { it.startsWith("PATCH /settings/edit/push/marketing") } })
        assertTrue(MainScreenStart.idleUntil { !dialog.isAdded })
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            MainScreenStart.answers["PATCH /settings/edit/push/marketing"] = "{}"
            MainScreenStart.startServer()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = MainScreenStart.stopServer()
    }
}
