package show.grip.presentation.loginmanage

import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppRun

/**
 * The login management screen (nothing in the program opens it yet), started over the main screen: it loads the
 * member's personal info from the grip server's stand-in and shows the e-mail and which SNS accounts are linked.
 */
@RunWith(RobolectricTestRunner::class)
class LoginManageScreenTest {

    @Test
    fun showsTheEmailAndLinkedAccountsFromTheServer() {
        standIn.routes["GET /user/personal/info"] = { _ ->
            """{"birth":"19900102","email":"ann@example.com","emailAuth":true,"phoneNumber":"01012345678","smsAuth":false,
               "gender":"F","snsTypeList":["kakao"],"address":"1 Main St","privacyDetailAgreed":true}"""
        }
        val activity = AppRun.launch()
        val screen = LoginManageFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()

        val binding = screen.requireBinding()
        // The e-mail and each link flag reach the views through streams of their own: wait for all of them.
        assertTrue(AppRun.idleUntil {
            "ann@example.com" in AppRun.texts(screen.requireView()) && binding.primarySwitch.isChecked && !binding.secondarySwitch.isChecked
        })
        assertTrue(binding.primarySwitch.isChecked && !binding.secondarySwitch.isChecked)
        assertTrue("GET /user/personal/info" in standIn.requests)
    }

    @Test
    fun theOnlyLinkedAccountCanBeUnlinkedWhenAPasswordStaysForLogin() {
        standIn.routes["GET /user/personal/info"] = { _ ->
            """{"birth":"19900102","email":"ann@example.com","emailAuth":true,"phoneNumber":"01012345678","smsAuth":false,
               "gender":"F","snsTypeList":["kakao"],"address":"1 Main St","privacyDetailAgreed":true}"""
        }
        val activity = AppRun.launch()
        val screen = LoginManageFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        assertTrue(AppRun.idleUntil { screen.requireBinding().primarySwitch.isChecked })

        screen.viewModel.onFirstSnsClick()
        assertTrue(AppRun.idleUntil { screen.viewModel.firstSnsUnlinkEvent.value != null })
    }

    companion object {
        lateinit var standIn: AppRun.StandIn

        @BeforeClass @JvmStatic fun start() { standIn = AppRun.startServer() }

        @AfterClass @JvmStatic fun stop() { standIn.stop() }
    }
}
