/*
 * Launches the app through LoopbackApp, navigates the main nav controller to the sign-up
 * destination with e-mail join info, and checks that a system Back moves the controller off that
 * destination while the activity keeps running. The companion starts the loopback server before
 * the class and stops it after.
 */
package show.grip.presentation.join

import app.presentation.login.ActionToJoinNavDestFragment
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import show.grip.R
import show.grip.domain.model.JoinInfo
import show.grip.presentation.mainnav.MainNavFragment
import testing.LoopbackApp

/** The sign-up screen's Back (its callback fires the view model's payload-free location event) leaves the screen. */
@RunWith(RobolectricTestRunner::class)
class JoinBackTest {

    @Test
    fun backLeavesTheSignUpScreen() {
        val activity = LoopbackApp.launch()
        val navController = (activity.supportFragmentManager.findFragmentById(R.id.main_fragment_container) as MainNavFragment).navController
        val directions = ActionToJoinNavDestFragment(JoinInfo(JoinInfo.JoinType.EMAIL, email = "a@b.c"), null)
        // Navigates by the generated directions' action id and argument bundle.
        navController.navigate(directions.actionId, directions.arguments)
        assertTrue(LoopbackApp.idleUntil { (LoopbackApp.currentScreen(activity) as? JoinNavDestFragment)?.view?.isShown == true })

        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(LoopbackApp.idleUntil { navController.currentDestination?.id != R.id.joinNavDestFragment })
        // Back must be consumed by the screen's own callback rather than falling through to finish
        // the activity.
        assertTrue(!activity.isFinishing)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = LoopbackApp.start()

        @AfterClass
        @JvmStatic
        fun stopServer() = LoopbackApp.stop()
    }
}
