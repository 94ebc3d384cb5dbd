/*
 * Checks that the privacy policy row of TermsAndPolicyNavDestFragment opens the full-screen web
 * destination with the PrivacyPolicy type. The test launches MainActivity from its launcher intent
 * and polls the main looper until MainNavFragment fills the main container. It then adds the
 * screen over the content view, wires that screen to the main fragment's NavController, clicks the
 * row and reads the top back stack entry. The companion's HttpServer answers the launch call. Its
 * base url goes into the "grip.server.grip" system property in @BeforeClass, so the property is
 * set before any activity is built, and @AfterClass removes it.
 */
package show.grip.presentation.termsandpolicy

import android.os.Looper
import android.provider.Settings
import androidx.navigation.Navigation
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import show.grip.R
import show.grip.domain.model.WebDestinationType
import show.grip.presentation.MainActivity
import show.grip.presentation.mainnav.MainNavFragment
import java.net.InetSocketAddress

/**
 * The terms and policy screen (nothing in the program opens it yet): its privacy policy row opens the privacy policy
 * page in the web screen of the main screen's graph. The app starts as in show.grip.AppStartTest, with a loopback
 * stand-in for its grip server.
 */
@RunWith(RobolectricTestRunner::class)
class TermsAndPolicyScreenTest {

    @Test
    fun privacyPolicyRowOpensThePrivacyPolicyPage() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        // A fixed ANDROID_ID is written before the activity is built, so the launch runs with a
        // known device id rather than an empty one.
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        // getLaunchIntentForPackage returns null when the package has no launcher activity; the !!
        // turns that case into an immediate failure.
        val launcher = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        // setup() drives the activity through create, start and resume, so its fragments begin
        // their start-up work at this point.
        val main = Robolectric.buildActivity(MainActivity::class.java, launcher).setup().get()
        // The wait lasts at most 30 seconds. If MainNavFragment has not appeared by then, the loop
        // ends anyway and the cast on the mainNav line fails.
        val deadline = System.currentTimeMillis() + 30_000
        while (main.supportFragmentManager.findFragmentById(R.id.main_fragment_container) !is MainNavFragment &&
            System.currentTimeMillis() < deadline) {
            // Robolectric's paused main looper runs nothing on its own. idle() runs every task
            // queued so far, including results posted back from the launch request.
            shadowOf(Looper.getMainLooper()).idle()
            // The real sleep gives background threads, such as the HttpServer's, time to answer
            // before the next idle.
            Thread.sleep(50)
        }
        val mainNav = main.supportFragmentManager.findFragmentById(R.id.main_fragment_container) as MainNavFragment
        val screen = TermsAndPolicyNavDestFragment()
        // commitNow attaches the fragment synchronously, so requireView() on the next line already
        // has a view.
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        // The screen navigates in the main screen's graph.
        Navigation.setViewNavController(screen.requireView(), mainNav.navController)

        // Clicking itemFive only posts work. The idle that follows lets the navigation run before
        // the back stack is read.
        screen.requireBinding().itemFive.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The current entry is the top of the main graph's back stack, so it is whatever the click
        // navigated to last.
        val web = mainNav.navController.currentBackStackEntry!!
        assertEquals(R.id.fullScreenWeb, web.destination.id)
        // "webDestType" is the argument name the destination receives the WebDestinationType
        // under.
        assertEquals(WebDestinationType.PrivacyPolicy, web.arguments!!.get("webDestType"))
    }

    companion object {
        private lateinit var server: HttpServer

        /** The grip server's stand-in, as in show.grip.AppStartTest: a guest's launch; every other request gets 404. */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Port 0 lets the OS pick a free port, and backlog 0 selects the system default. The
            // real port is read back from server.address when the property is set.
            server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
                // One context at "/" receives every path. Only PATCH /user/launch gets a body, and
                // any other method or path falls to the 404 branch.
                createContext("/") { exchange ->
                    val body = if (exchange.requestMethod == "PATCH" && exchange.requestURI.path == "/user/launch") {
                        // The request body is parsed as JSON and its deviceId is echoed as both
                        // tokens. A body without deviceId makes the handler throw.
                        val deviceId = JsonParser.parseString(exchange.requestBody.reader().readText())
                            .asJsonObject.get("deviceId").asString
                        """{"user":{"userType":"GUEST"},"rtdbToken":"$deviceId","rtdbTokenKr":"$deviceId"}""".toByteArray()
                    } else null
                    // A length of -1 tells HttpServer the reply has no body. For example, a 404
                    // goes out with -1, while a 200 goes out with the byte count of the JSON.
                    exchange.sendResponseHeaders(if (body != null) 200 else 404, body?.size?.toLong() ?: -1)
                    // Closing the response stream through use ends the exchange, including the 404
                    // case where nothing is written.
                    exchange.responseBody.use { if (body != null) it.write(body) }
                }
                start()
            }
            // The base url uses the bound port and ends with "/", so relative request paths such
            // as "user/launch" resolve under it.
            System.setProperty("grip.server.grip", "http://127.0.0.1:${server.address.port}/")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            // stop(0) closes the server without waiting for open exchanges. Clearing the property
            // keeps later test classes from reaching a port that is gone.
            server.stop(0)
            System.clearProperty("grip.server.grip")
        }
    }
}
