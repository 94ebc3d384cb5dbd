/*
 * Launches MainActivity from its launcher intent against a local HTTP server, waits for the main
 * nav fragment, then opens a parsed store exhibition link on it. It then polls the shown fragment
 * tree until the exhibition title and both product names appear. The server starts once per class
 * on a free loopback port, its address reaches the app through a system property, and every
 * request is logged as method and path. Both waits idle the main looper and sleep between passes,
 * since responses arrive on other threads.
 */
package show.grip.presentation.productexhibition

import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import di.StoreExhibitionParser
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import show.grip.R
import show.grip.presentation.MainActivity
import show.grip.presentation.mainnav.MainNavFragment
import java.net.InetSocketAddress

/**
 * The exhibition link (`gripshow://storeExhibition?exhibitionSeq=…`) from the main screen opens the product exhibition,
 * which loads the exhibition and its first product page and shows the exhibition's title and its products. The app
 * starts as in show.grip.AppStartTest, with a loopback stand-in for its grip server.
 */
@RunWith(RobolectricTestRunner::class)
class ProductExhibitionLinkTest {

    @Test
    fun exhibitionLinkShowsTheExhibitionAndItsProducts() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        // Sets a fixed ANDROID_ID before the activity is built.
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        val launcher = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        // setup drives the activity through create, start and resume.
        val main = Robolectric.buildActivity(MainActivity::class.java, launcher).setup().get()
        // Waits up to 30 s for the main container to hold MainNavFragment, idling every 50 ms; if
        // it never does, the cast below throws ClassCastException.
        val deadline = System.currentTimeMillis() + 30_000
        while (main.supportFragmentManager.findFragmentById(R.id.main_fragment_container) !is MainNavFragment &&
            System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        val mainNav = main.supportFragmentManager.findFragmentById(R.id.main_fragment_container) as MainNavFragment

        // blockingGet waits for the parsed endpoint for exhibitionSeq 7, so it is opened from the
        // test thread right away.
        mainNav.openSchemeEndPoint(StoreExhibitionParser().parse(Uri.parse("gripshow://storeExhibition?exhibitionSeq=7")).blockingGet())

        // The exhibition and its products come from the server off the main thread; the screen shows them on it.
        var texts = emptyList<String>()
        val shownDeadline = System.currentTimeMillis() + 15_000
        while (!(texts.contains("Spring picks") && texts.contains("Linen shirt") && texts.contains("Straw hat")) &&
            System.currentTimeMillis() < shownDeadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
            // The exhibition screen sits two levels down, as the primary navigation fragment of
            // the main nav's primary navigation fragment; until it is there, texts stays empty and
            // the loop goes on for up to 15 s.
            val screen = mainNav.childFragmentManager.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment
            texts = (screen as? ProductExhibitionNavDestFragment)?.view?.let(::textsOf).orEmpty()
        }
        // The messages list the texts seen, so a failure shows what the screen held at the
        // deadline.
        assertTrue("shown: $texts", texts.contains("Spring picks"))
        assertTrue("shown: $texts", texts.contains("Linen shirt") && texts.contains("Straw hat"))
        // Also checks that the app asked for exhibition 7 itself, not only its product page.
        assertTrue(requests.contains("GET /exhibition/product/7"))
    }

    /**
     * Collects every TextView's text in depth-first order; other leaf views add nothing.
     */
    private fun textsOf(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { textsOf(view.getChildAt(it)) }
        else -> emptyList()
    }

    companion object {
        /**
         * requests is a copy-on-write list because the server thread adds to it while the test
         * thread reads it.
         */
        private lateinit var server: HttpServer
        private val requests = java.util.concurrent.CopyOnWriteArrayList<String>()

        /**
         * The grip server's stand-in: a guest's launch (as in show.grip.AppStartTest), exhibition 7 and its one product
         * page; every other request gets 404.
         */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Port 0 lets the system pick a free port, read back from server.address below; a
            // backlog of 0 leaves the default.
            server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
                // One context at the root handles every path.
                createContext("/") { exchange ->
                    val path = exchange.requestURI.path
                    // Logged before the answer is chosen, so even 404 requests appear in requests.
                    requests.add("${exchange.requestMethod} $path")
                    val body = when {
                        exchange.requestMethod == "PATCH" && path == "/user/launch" -> {
                            // The launch PATCH echoes the deviceId from its JSON body as both
                            // tokens.
                            val deviceId = JsonParser.parseString(exchange.requestBody.reader().readText())
                                .asJsonObject.get("deviceId").asString
                            """{"user":{"userType":"GUEST"},"rtdbToken":"$deviceId","rtdbTokenKr":"$deviceId"}"""
                        }
                        path == "/exhibition/product/7" -> """{"exhibitionSeq":7,"title":"Spring picks"}"""
                        // The list page holds the two products, p1 and p2, with more set to false.
                        path == "/exhibition/product/7/list" ->
                            """{"cursor":2,"more":false,"list":[{"productId":"p1","name":"Linen shirt","price":"30,000"},""" +
                                """{"productId":"p2","name":"Straw hat","price":"12,000"}]}"""
                        else -> null
                    }?.toByteArray()
                    // A length of -1 tells HttpServer there is no body, used for the 404; for a
                    // 200 the exact byte count is sent.
                    exchange.sendResponseHeaders(if (body != null) 200 else 404, body?.size?.toLong() ?: -1)
                    // use closes the response body in both cases, which ends the exchange.
                    exchange.responseBody.use { if (body != null) it.write(body) }
                }
                start()
            }
            // Points grip.server.grip at the server's base URL with the chosen port; stopServer
            // clears it.
            System.setProperty("grip.server.grip", "http://127.0.0.1:${server.address.port}/")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop(0)
            // Clearing the property keeps later test classes from seeing this port.
            System.clearProperty("grip.server.grip")
        }
    }
}
