/*
 * Checks the share link on a fully launched main screen. The scheme view model handles the link
 * and the content is fetched from a loopback HTTP server. A ShareDialogFragment then opens under
 * the MainNavFragment with its items, and clicking the link-copy item puts the content's share
 * link on the clipboard and dismisses the sheet. The server runs for the whole class, and the app
 * finds it through two system properties set before the test. idleUntil alternates looper passes
 * with short sleeps, so replies handled on the server's threads can come back.
 */
package show.grip.presentation.mainnav

import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import co.dalleno.share.ui.fragment.ShareDialogFragment
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import show.grip.App
import show.grip.R
import show.grip.presentation.MainActivity

/**
 * The share link `gripshow://share?contentId=…` on the main screen: the content is read from the grip
 * server (a loopback stand-in here), the share sheet opens with its items, and its link-copy item puts
 * the content's share link on the clipboard and closes the sheet.
 */
@RunWith(RobolectricTestRunner::class)
class ShareLinkTest {

    companion object {
        /**
         * Shared by both class hooks and by the final assertion, which needs its port.
         */
        private lateinit var server: HttpServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Port 0 lets the system pick a free port; a backlog of 0 uses the system default.
            server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
                // One handler serves every path; the body is chosen by method and path below.
                createContext("/") { exchange ->
                    val path = exchange.requestURI.path
                    val body = when {
                        // The launch call echoes the request's deviceId as both tokens and reports
                        // a guest user.
                        exchange.requestMethod == "PATCH" && path == "/user/launch" -> {
                            // Throws inside the handler unless the body is a JSON object with a
                            // string deviceId.
                            val deviceId = JsonParser.parseString(exchange.requestBody.reader().readText()).asJsonObject.get("deviceId").asString
                            """{"user":{"userType":"GUEST"},"rtdbToken":"$deviceId","rtdbTokenKr":"$deviceId"}"""
                        }
                        // Content c1 with contentType 4; the VOD record below supplies the title
                        // and the owner.
                        path == "/content/c1" -> """{"contentId":"c1","contentType":4,"coverUrl":"cover.jpg"}"""
                        path == "/vod/c1" -> """{"vodId":"c1","title":"Spring sale","coverUrl":"cover.jpg","owner":{"userId":"u1","userName":"Seller"}}"""
                        else -> null
                    }?.toByteArray()
                    // Unknown paths get 404; a length of -1 tells the exchange that no body
                    // follows.
                    exchange.sendResponseHeaders(if (body != null) 200 else 404, body?.size?.toLong() ?: -1)
                    // use closes the response stream, which ends the exchange.
                    exchange.responseBody.use { if (body != null) it.write(body) }
                }
                start()
            }
            // Both base URLs point at the loopback port; the expected clipboard link is built on
            // the second.
            System.setProperty("grip.server.grip", "http://127.0.0.1:${server.address.port}/")
            System.setProperty("grip.server.link", "http://127.0.0.1:${server.address.port}/link/")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            // Stops at once without waiting for open exchanges; the properties are cleared so
            // other test classes do not inherit them.
            server.stop(0)
            System.clearProperty("grip.server.grip")
            System.clearProperty("grip.server.link")
        }
    }

    /**
     * Polls until [done] holds or the timeout passes, then idles once more; it never fails on
     * timeout, so callers assert afterwards.
     */
    private fun idleUntil(timeoutMillis: Long = 30_000, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeoutMillis
        while (!done() && System.currentTimeMillis() < deadline) {
            // Runs every due main-looper task; the sleep then gives the network threads time to
            // progress.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Pre-order list of the view and all its descendants.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    @Test
    fun theShareLinkOpensTheShareSheetWhoseLinkCopyFillsTheClipboardAndClosesIt() {
        val context = ApplicationProvider.getApplicationContext<App>()
        // A fixed ANDROID_ID is put in the secure settings before the app starts.
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        val launcher = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        // The package's launch intent with a new-task flag, taken through create, start and resume
        // by setup().
        val activity = Robolectric.buildActivity(MainActivity::class.java, launcher.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)).setup().get()
        // The nav host fragment may be added after setup returns, so this waits for it.
        idleUntil { activity.supportFragmentManager.findFragmentById(R.id.main_fragment_container) is MainNavFragment }
        val main = activity.supportFragmentManager.findFragmentById(R.id.main_fragment_container) as MainNavFragment

        activity.schemeViewModel.handleUri(Uri.parse("gripshow://share?contentId=c1"))
        // Re-evaluated on each call, since the sheet comes and goes in the child fragment manager.
        val sheet = { main.childFragmentManager.fragments.filterIsInstance<ShareDialogFragment>().firstOrNull() }
        // Waits until the sheet's items are bound, not just until the sheet exists.
        idleUntil { sheet()?.view?.let { views(it).filterIsInstance<TextView>().any { text -> text.text == "UrlCopy" } } == true }
        val shown: Fragment = sheet()!!
        val texts = views(shown.requireView()).filterIsInstance<TextView>().map { it.text.toString() }
        // The collected texts are the failure message.
        assertTrue(texts.toString(), texts.containsAll(listOf("KakaoTalk", "UrlCopy", "More")))

        val list = views(shown.requireView()).filterIsInstance<RecyclerView>().first()
        val urlCopy = views(list).filterIsInstance<TextView>().first { it.text == "UrlCopy" }
        // Walks up from the label to the ancestor whose parent is the list, which is the item
        // view, and clicks that.
        generateSequence(urlCopy as View) { it.parent as? View }.first { it.parent === list }.performClick()
        // Gives the dismissal up to five seconds before the null check.
        idleUntil(5_000) { sheet() == null }

        assertNull(sheet())
        val clipboard = context.getSystemService(ClipboardManager::class.java)
        // The link base followed by vod/ and the content id.
        assertEquals("http://127.0.0.1:${server.address.port}/link/vod/c1", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }
}
