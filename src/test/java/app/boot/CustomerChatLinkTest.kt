/*
 * Follows the customer chat link end to end under Robolectric. It launches MainActivity, waits
 * until MainNavFragment fills the main container, parses the link with ChatCustomerServiceParser
 * and hands the result to openSchemeEndPoint. It then builds each next activity from the intent
 * the previous one started: first the messenger, then ChatActivity for the linked chat id, where a
 * typed message is sent. A local HttpServer answers the app's launch request for a guest; its
 * address reaches the app through a system property set before the tests and cleared after them.
 */
package app.boot

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.dordavel.channel.plugin.android.activity.chat.ChatActivity
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import di.ChatCustomerServiceParser
import org.junit.AfterClass
import org.junit.Assert.assertEquals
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
 * The customer chat link (`gripshow://chatCustomerService?chatId=…`) from the main screen: Channel Talk boots the
 * app's user, the messenger opens that chat, and a message written there is sent and shows in it. The app starts
 * as in show.grip.AppStartTest, with a loopback stand-in for its grip server; the chat server is the in-memory
 * stand-in of stubs/.
 */
@RunWith(RobolectricTestRunner::class)
class CustomerChatLinkTest {

    @Test
    fun chatLinkOpensTheChatWhereAMessageIsSentAndShown() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        // A fixed ANDROID_ID gives the device a known id, which the launch request sends as
        // deviceId.
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        val launcher = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        val main = Robolectric.buildActivity(MainActivity::class.java, launcher).setup().get()
        // MainNavFragment arrives asynchronously, so the loop alternates idling the main looper
        // with short sleeps until it appears or 30 seconds pass. If it never appears, the cast
        // below fails.
        val deadline = System.currentTimeMillis() + 30_000
        while (main.supportFragmentManager.findFragmentById(R.id.main_fragment_container) !is MainNavFragment &&
            System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        val mainNav = main.supportFragmentManager.findFragmentById(R.id.main_fragment_container) as MainNavFragment

        val link = Uri.parse("gripshow://chatCustomerService?chatId=chat-7")
        // blockingGet waits for the parser's result before the end point is opened.
        mainNav.openSchemeEndPoint(ChatCustomerServiceParser().parse(link).blockingGet())
        // Idling lets the navigation run, so the started activity is recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle()

        // The messenger opens over the app, asked to open the linked chat, and opens it.
        val messengerIntent = shadowOf(main).nextStartedActivity
        assertTrue(messengerIntent.getBooleanExtra("handleOpenChat", false))
        @Suppress("UNCHECKED_CAST")
        val messengerClass = Class.forName(messengerIntent.component!!.className) as Class<Activity>
        val messenger = Robolectric.buildActivity(messengerClass, messengerIntent).setup().get()
        // Setting up the messenger with that intent is what starts the chat activity read here.
        val chatIntent = shadowOf(messenger).nextStartedActivity
        assertEquals("chat-7", chatIntent.getStringExtra("chatId"))
        val chat = Robolectric.buildActivity(ChatActivity::class.java, chatIntent).setup().get()

        chat.input.setText("Where is my order?")
        chat.sendButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // A sent message clears the input and adds exactly one row showing its text.
        assertEquals("", chat.input.text.toString())
        assertEquals(1, chat.messageList.childCount)
        assertEquals("Where is my order?", (chat.messageList.getChildAt(0) as TextView).text.toString())
    }

    companion object {
        private lateinit var server: HttpServer

        /** The grip server's stand-in, as in show.grip.AppStartTest: a guest's launch; every other request gets 404. */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Port 0 lets the system pick a free port, read back below through server.address.
            server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
                createContext("/") { exchange ->
                    val body = if (exchange.requestMethod == "PATCH" && exchange.requestURI.path == "/user/launch") {
                        val deviceId = JsonParser.parseString(exchange.requestBody.reader().readText())
                            .asJsonObject.get("deviceId").asString
                        """{"user":{"userType":"GUEST"},"rtdbToken":"$deviceId","rtdbTokenKr":"$deviceId"}""".toByteArray()
                    } else null
                    // A length of -1 sends the 404 with no body, which matches writing nothing
                    // below.
                    exchange.sendResponseHeaders(if (body != null) 200 else 404, body?.size?.toLong() ?: -1)
                    exchange.responseBody.use { if (body != null) it.write(body) }
                }
                start()
            }
            // Set before any test runs, so the app reads this base URL when it starts.
            System.setProperty("grip.server.grip", "http://127.0.0.1:${server.address.port}/")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop(0)
            System.clearProperty("grip.server.grip")
        }
    }
}
