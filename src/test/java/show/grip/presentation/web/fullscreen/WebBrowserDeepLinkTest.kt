/*
 * Checks that the main nav graph routes a WebBrowser deep link to webBrowserFragment with the
 * decoded url. The NavController is built without an activity, and a navigator that only creates
 * destinations is registered under each type the graph uses, so the graph can be inflated and
 * matched in isolation.
 */
package show.grip.presentation.web.fullscreen

import android.content.Context
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.Navigator
import androidx.test.core.app.ApplicationProvider
import app.shorts.navigation.Destination
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import show.grip.R

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WebBrowserDeepLinkTest {

    /**
     * Creates only a plain NavDestination under the given navigator name, which is enough for
     * inflation and deep-link matching.
     */
    private class PlainNavigator(private val name: String) : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(name)
    }

    /** The business center url, encoded as MainNavEventObserver does, reaches the browser whole as its "url". */
    @Test
    fun businessCenterUrlOpensTheWebBrowserWithTheWholeUrl() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val navController = NavController(context)
        // The inflater looks up a navigator for each destination type in nav_graph. Both names
        // must be registered before inflate.
        navController.navigatorProvider.addNavigator("fragment", PlainNavigator("fragment"))
        navController.navigatorProvider.addNavigator("dialog", PlainNavigator("dialog"))
        val graph = navController.navInflater.inflate(R.navigation.nav_graph)
        // The "?" and "&" would split into separate query parameters if the url were not encoded
        // first.
        val url = "https://biz.example/center?tab=1&from=app"

        val request = Destination.WebBrowser.buildUriRequest(
            context,
            URLEncoder.encode(url, StandardCharsets.UTF_8.toString())
        )
        // matchDeepLink returns null when no destination matches, and the !! turns that into a
        // failure.
        val match = graph.matchDeepLink(request)!!

        assertEquals(R.id.webBrowserFragment, match.destination.id)
        assertEquals(url, match.matchingArgs!!.getString("url"))
    }
}
