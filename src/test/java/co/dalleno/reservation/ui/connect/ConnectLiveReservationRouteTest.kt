/*
 * Checks routing only. The app's navigation graph is inflated on a bare NavController, and the
 * picker's deep link request, as Destination.ConnectLiveReservation builds it for the story
 * editor, is matched against it. No fragment is created, so the test reads the matched destination
 * and its parsed arguments directly.
 */
package co.dalleno.reservation.ui.connect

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
class ConnectLiveReservationRouteTest {

    /** Stands in for the fragment/dialog navigators, which need a FragmentManager only to navigate. */
    private class PlainNavigator(private val name: String) : Navigator<NavDestination>() {
        /**
         * A plain NavDestination is enough for inflating the graph and matching deep links.
         */
        override fun createDestination() = NavDestination(name)
    }

    /** The story editor's request with no reservation yet reaches the picker with the args its view model reads. */
    @Test
    fun storyEditorRequestOpensThePicker() {
        val context: Context = ApplicationProvider.getApplicationContext()
        val navController = NavController(context)
        // Both navigator names the graph uses must be registered before inflate, or inflation
        // fails on a navigator it cannot find.
        navController.navigatorProvider.addNavigator("fragment", PlainNavigator("fragment"))
        navController.navigatorProvider.addNavigator("dialog", PlainNavigator("dialog"))
        val graph = navController.navInflater.inflate(R.navigation.nav_graph)

        // The null argument means no reservation is connected yet; the number is the content's
        // scheduled time in milliseconds.
        val match = graph.matchDeepLink(
            Destination.ConnectLiveReservation.buildUriRequest(context, "user7", null, 1700000000000L, "story")
        )!!

        assertEquals(R.id.connectLiveReservationFragment, match.destination.id)
        val args = match.matchingArgs!!
        assertEquals("user7", args.getString("userId"))
        // A reservation id left out of the request comes back as no value at all.
        assertNull(args.getString("reservationId"))
        assertEquals(1700000000000L, args.getLong("contentScheduledTimeInMilliseconds"))
        assertEquals("story", args.getString("referrerPageId"))
    }
}
