package show.grip.presentation.personalinfo

import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppRun

/**
 * The personal info screen (nothing in the program opens it yet), started over the main screen: it loads the
 * member's personal info from the grip server's stand-in and shows email, phone number, address and gender/birth.
 */
@RunWith(RobolectricTestRunner::class)
class PersonalInfoScreenTest {

    @Test
    fun showsTheMembersPersonalInfoFromTheServer() {
        standIn.routes["GET /user/personal/info"] = { _ ->
            """{"birth":"19900102","email":"ann@example.com","emailAuth":true,"phoneNumber":"01012345678","smsAuth":false,
               "gender":"F","snsTypeList":[],"address":"1 Main St","privacyDetailAgreed":true}"""
        }
        val activity = AppRun.launch()
        val screen = PersonalInfoNavDestFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()

        val shown = listOf("ann@example.com", "01012345678", "1 Main St", "Female / 1990.01.02")
        assertTrue(AppRun.idleUntil { AppRun.texts(screen.requireView()).containsAll(shown) })
        assertTrue("GET /user/personal/info" in standIn.requests)
    }

    companion object {
        lateinit var standIn: AppRun.StandIn

        @BeforeClass @JvmStatic fun start() { standIn = AppRun.startServer() }

        @AfterClass @JvmStatic fun stop() { standIn.stop() }
    }
}
