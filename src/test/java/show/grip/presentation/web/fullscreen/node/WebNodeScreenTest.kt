package show.grip.presentation.web.fullscreen.node

import android.webkit.WebView
import androidx.navigation.Navigation
import nodeargs.NodeArgs
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.AppRun

/**
 * The web node page (nothing in the program opens it yet), started over the main screen with its arguments: the web
 * flow loads the node's URL in its web view.
 */
@RunWith(RobolectricTestRunner::class)
class WebNodeScreenTest {

    private fun webViews(view: android.view.View): List<WebView> = when (view) {
        is WebView -> listOf(view)
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun loadsTheNodesUrl() {
        val url = System.getProperty("grip.server.grip") + "node/page"
        val activity = AppRun.launch()
        // The page navigates in the main screen's graph (found from its container, as its view is made).
        Navigation.setViewNavController(activity.findViewById(android.R.id.content), AppRun.mainNav(activity).navController)
        val screen = WebNodeFragment().apply { arguments = NodeArgs(url = url, title = "Node page").toBundle() }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()

        assertTrue(AppRun.idleUntil {
            webViews(screen.requireView()).any { shadowOf(it).lastLoadedUrl?.startsWith(url) == true }
        })
    }

    companion object {
        lateinit var standIn: AppRun.StandIn

        @BeforeClass @JvmStatic fun start() { standIn = AppRun.startServer() }

        @AfterClass @JvmStatic fun stop() { standIn.stop() }
    }
}
