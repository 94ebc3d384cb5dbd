package show.grip.presentation.liveuserprofile

import android.widget.TextView
import liveuserprofile.LiveUserProfileArgs
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import show.grip.R
import testing.MainScreenStart

/**
 * The live user profile dialog, started directly in the running app with the live and user ids it reads (nothing in
 * the build opens it): it shows the user's profile as the profile store holds it after the server's answer.
 */
@RunWith(RobolectricTestRunner::class)
class LiveUserProfileDialogTest {

    @Test
    fun theDialogShowsTheUsersProfile() {
        MainScreenStart.answers["GET /profile/U1"] = """{"userId":"U1","userName":"Mina"}"""
        val activity = MainScreenStart.launch()
        MainScreenStart.appComponent.clockProvider.get().updateInquiry("U1").blockingAwait()

        val dialog = LiveUserProfileDialogFragment.newInstance(LiveUserProfileArgs("L1", "U1"))
        dialog.show(activity.supportFragmentManager, null)

        assertTrue(MainScreenStart.idleUntil { dialog.view?.findViewById<TextView>(R.id.nickname)?.text?.toString() == "Mina" })
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = MainScreenStart.startServer()

        @AfterClass
        @JvmStatic
        fun stopServer() = MainScreenStart.stopServer()
    }
}
