/*
 * Boots the real MainActivity against an in-process HttpServer on a free loopback port and waits
 * for the main navigation host. It then adds the blocked users screen straight to the content
 * view. The test polls the looper until the visible texts include the blocked user's name, then
 * checks that the title, the name and the unblock label are all shown. The server's address
 * reaches the app through the grip.server.grip system property, which is set before the tests and
 * cleared after them.
 */
package show.grip.presentation.blockuserlist

import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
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
 * The blocked users screen (nothing in the program opens it yet) shows the signed-in user's blocked users from
 * `block/list`, each with its unblock button. The app starts as in show.grip.AppStartTest, with a loopback stand-in
 * for its grip server.
 */
@RunWith(RobolectricTestRunner::class)
class BlockUserListScreenTest {

    @Test
    fun showsTheBlockedUsers() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        // The server below echoes back whatever deviceId the app sends in its launch request.
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        val launcher = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        val main = Robolectric.buildActivity(MainActivity::class.java, launcher).setup().get()
        // Each pass idles the main looper, then sleeps 50 ms so that work on other threads can
        // post. After 30 s the loop gives up and leaves the failure to the later steps.
        val deadline = System.currentTimeMillis() + 30_000
        while (main.supportFragmentManager.findFragmentById(R.id.main_fragment_container) !is MainNavFragment &&
            System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        val screen = BlockUserListNavDestFragment()
        // commitNow creates the view at once, so requireView below does not throw.
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()

        // The page comes from the server off the main thread; the list shows it on it.
        var shown = emptyList<String>()
        val shownDeadline = System.currentTimeMillis() + 10_000
        while (!shown.contains("Mina") && System.currentTimeMillis() < shownDeadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
            shown = visibleTexts(screen.requireView())
        }
        // The message carries the collected texts, so a failure shows what was on screen.
        assertTrue("shown: $shown", shown.containsAll(listOf(context.getString(R.string.sc_blocked_users), "Mina", "Unblock")))
    }

    /**
     * Walks the tree depth-first and collects TextView texts. Any view whose own visibility is not
     * VISIBLE is cut off together with all its children.
     */
    private fun visibleTexts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    companion object {
        private lateinit var server: HttpServer

        /** The grip server's stand-in: a guest's launch (as in show.grip.AppStartTest) and one blocked user; every other request gets 404. */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Port 0 lets the system choose a free port; the real one is read back from
            // server.address.
            server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
                createContext("/") { exchange ->
                    val body = if (exchange.requestMethod == "PATCH" && exchange.requestURI.path == "/user/launch") {
                        val deviceId = JsonParser.parseString(exchange.requestBody.reader().readText())
                            .asJsonObject.get("deviceId").asString
                        """{"user":{"userType":"GUEST"},"rtdbToken":"$deviceId","rtdbTokenKr":"$deviceId"}""".toByteArray()
                    } else if (exchange.requestURI.path == "/block/list") {
                        """{"cursor":1,"more":false,"list":[{"userId":"u9","userName":"Mina"}]}""".toByteArray()
                    } else null
                    // A length of -1 sends the 404 with no body.
                    exchange.sendResponseHeaders(if (body != null) 200 else 404, body?.size?.toLong() ?: -1)
                    exchange.responseBody.use { if (body != null) it.write(body) }
                }
                start()
            }
            // The base URL ends in a slash so that request paths are appended beneath it.
            System.setProperty("grip.server.grip", "http://127.0.0.1:${server.address.port}/")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop(0)
            // Clearing the property keeps later test classes from picking up this closed port.
            System.clearProperty("grip.server.grip")
        }
    }
}
