package show.grip.presentation.personalinfo.optional

import androidx.navigation.Navigation
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import show.grip.presentation.personalinfo.PersonalInfoNavDestFragment
import testing.AppRun

/**
 * The optional personal info screen (nothing in the program opens it yet), started over the main screen after the
 * personal info page loaded the member's info from the grip server's stand-in: it shows the stored birth date, and
 * its next button saves the optional info there.
 */
@RunWith(RobolectricTestRunner::class)
class OptionalPersonalInfoScreenTest {

    @Test
    fun showsTheBirthDateAndNextSavesTheOptionalInfo() {
        standIn.routes["GET /user/personal/info"] = { _ ->
            """{"birth":"19900102","email":"ann@example.com","gender":"F","privacyDetailAgreed":true}"""
        }
        standIn.routes["PATCH /user/modify/privacy/detail"] = { _ -> "{}" }
        val activity = AppRun.launch()
        // The personal info page loads the member's info first; the optional page starts from what is stored.
        val personalInfo = PersonalInfoNavDestFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, personalInfo).commitNow()
        assertTrue(AppRun.idleUntil { "ann@example.com" in AppRun.texts(personalInfo.requireView()) })
        val screen = OptionalPersonalInfoNavDestFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        // The screen navigates in the main screen's graph.
        Navigation.setViewNavController(screen.requireView(), AppRun.mainNav(activity).navController)

        assertTrue(AppRun.idleUntil { "19900102" in AppRun.texts(screen.requireView()) })
        screen.requireBinding().button.performClick()
        assertTrue(AppRun.idleUntil { "PATCH /user/modify/privacy/detail" in standIn.requests })
    }

    companion object {
        lateinit var standIn: AppRun.StandIn

        @BeforeClass @JvmStatic fun start() { standIn = AppRun.startServer() }

        @AfterClass @JvmStatic fun stop() { standIn.stop() }
    }
}
