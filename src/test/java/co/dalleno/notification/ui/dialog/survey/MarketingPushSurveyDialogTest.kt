package co.dalleno.notification.ui.dialog.survey

import android.view.View
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import show.grip.R
import testing.MainScreenStart

/**
 * The marketing push survey dialog (shown on the main screen; nothing in the build opens it yet): a picked shopping
 * type and accept turn the marketing pushes on at the grip server (a loopback stand-in), and the dialog closes.
 */
@RunWith(RobolectricTestRunner::class)
class MarketingPushSurveyDialogTest {

    @Test
    fun acceptingTurnsMarketingPushesOnAndCloses() {
        val activity = MainScreenStart.launch()
        val dialog = MarketingPushSurveyDialogFragment()
        dialog.show(MainScreenStart.mainScreen(activity).childFragmentManager, null)

        fun view(id: Int) = dialog.view?.findViewById<View>(id)
        MainScreenStart.idleUntil { view(R.id.marketing_survey_accept)?.isShown == true }
        view(R.id.marketing_survey_brand)!!.performClick()
        assertTrue(view(R.id.marketing_survey_brand)!!.isSelected)
        view(R.id.marketing_survey_accept)!!.performClick()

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
