/*
 * Checks that both forms of the shorts maker's deep-link request, with three segments and with
 * none, resolve in the main navigation graph to the shorts maker. A bare NavController gets
 * placeholder navigators so the graph inflates without an activity; matchDeepLink only matches and
 * navigates nowhere.
 */
package co.dalleno.media.ui.jaltetix

import android.content.Context
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.Navigator
import androidx.test.core.app.ApplicationProvider
import app.shorts.navigation.Destination
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import show.grip.R

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class JalteTixDeepLinkTest {

    /** Stands in for the fragment/dialog navigators, which need a FragmentManager only to navigate. */
    private class PlainNavigator(private val name: String) : Navigator<NavDestination>() {
        /**
         * Only createDestination is required, since inflation builds destinations and nothing here
         * navigates.
         */
        override fun createDestination() = NavDestination(name)
    }

    @Test
    fun shortsMakerRequestsOfTheMainNavAndTheCreateSheetMatchTheShortsMaker() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val navController = NavController(context)
        // Inflation needs a navigator registered for each destination type the graph uses, so both
        // must be added before inflate.
        navController.navigatorProvider.addNavigator("fragment", PlainNavigator("fragment"))
        navController.navigatorProvider.addNavigator("dialog", PlainNavigator("dialog"))
        val graph = navController.navInflater.inflate(R.navigation.nav_graph)

        // MainNavEventObserver's request: the segments "null", "null", "false".
        val fromMainNav = graph.matchDeepLink(Destination.JalteTix.buildUriRequest(context, null, null, false))!!
        assertEquals(R.id.jalteTixFragment, fromMainNav.destination.id)
        assertNull(fromMainNav.matchingArgs!!.getString("selectedProductId"))
        // The default true means this passes only if the "false" segment was read.
        assertEquals(false, fromMainNav.matchingArgs!!.getBoolean("isFromJalteTix", true))

        // CalnoFenBottomDialogFragment's request has no segments.
        val fromCreateSheet = graph.matchDeepLink(Destination.JalteTix.buildUriRequest(context))!!
        assertEquals(R.id.jalteTixFragment, fromCreateSheet.destination.id)
    }
}
