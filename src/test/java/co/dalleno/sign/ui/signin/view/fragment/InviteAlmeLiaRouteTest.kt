package co.dalleno.sign.ui.signin.view.fragment

import android.content.Context
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.Navigator
import androidx.test.core.app.ApplicationProvider
import app.shorts.navigation.Destination
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import show.grip.R

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class InviteAlmeLiaRouteTest {

    /** Stands in for the fragment/dialog navigators, which need a FragmentManager only to navigate. */
    private class PlainNavigator(private val name: String) : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(name)
    }

    @Test
    fun inviteCodeRequestOpensTheInviteSignInWithItsCode() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val navController = NavController(context)
        navController.navigatorProvider.addNavigator("fragment", PlainNavigator("fragment"))
        navController.navigatorProvider.addNavigator("dialog", PlainNavigator("dialog"))
        val graph = navController.navInflater.inflate(R.navigation.nav_graph)

        // The main tab's call on inviteCodeEvent (MainTabNavDestFragment).
        val match = graph.matchDeepLink(Destination.InviteAlmeLia.buildUriRequest(context, "GRIP2024"))!!
        assertEquals(R.id.inviteAlmeLiaFragment, match.destination.id)
        // The argument the fragment hands to the view-model factory as the invite code.
        assertEquals("GRIP2024", match.matchingArgs!!.getString("inviteCode"))
    }
}
