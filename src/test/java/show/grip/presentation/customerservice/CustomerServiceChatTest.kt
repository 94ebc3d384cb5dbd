package show.grip.presentation.customerservice

import android.os.Looper
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import com.dordavel.channel.plugin.android.store.UserStore
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
 * The customer service screen's 1:1 chat row: Channel Talk boots the app's user (its boot config from the user,
 * the admin link and the member type) and shows the messenger. The app starts as in show.grip.AppStartTest, with
 * a loopback stand-in for its grip server; the chat server is the in-memory stand-in of stubs/.
 */
@RunWith(RobolectricTestRunner::class)
class CustomerServiceChatTest {

    @Test
    fun chatRowBootsTheUserAndShowsTheMessenger() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        val launcher = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        val main = Robolectric.buildActivity(MainActivity::class.java, launcher).setup().get()
        val deadline = System.currentTimeMillis() + 30_000
        while (main.supportFragmentManager.findFragmentById(R.id.main_fragment_container) !is MainNavFragment &&
            System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        val screen = CustomerServiceNavDestFragment()
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(main).clearNextStartedActivities()

        screen.requireBinding().seventhItem.performClick()
        // The user and the admin link are read off the main thread; the boot and the messenger follow on it.
        var messenger: android.content.Intent? = null
        val bootDeadline = System.currentTimeMillis() + 10_000
        while (messenger == null && System.currentTimeMillis() < bootDeadline) {
            shadowOf(Looper.getMainLooper()).idle()
            messenger = shadowOf(main).nextStartedActivity
            Thread.sleep(20)
        }
        assertNotNull(messenger)
        assertEquals("io.channel.plugin.android.feature.lounge.LoungeActivity", messenger!!.component!!.className)
        assertFalse(messenger.getBooleanExtra("handleOpenChat", false))
        // The booted member is the app's user, named with its member type.
        val member = UserStore.get().user.get()!!
        assertEquals(context.getString(R.string.s_chatbot_opencahtting_member_type_guest), member.getProfileValue("memberType"))
    }

    companion object {
        private lateinit var server: HttpServer

        /** The grip server's stand-in, as in show.grip.AppStartTest: a guest's launch; every other request gets 404. */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
                createContext("/") { exchange ->
                    val body = if (exchange.requestMethod == "PATCH" && exchange.requestURI.path == "/user/launch") {
                        val deviceId = JsonParser.parseString(exchange.requestBody.reader().readText())
                            .asJsonObject.get("deviceId").asString
                        """{"user":{"userType":"GUEST"},"rtdbToken":"$deviceId","rtdbTokenKr":"$deviceId"}""".toByteArray()
                    } else null
                    exchange.sendResponseHeaders(if (body != null) 200 else 404, body?.size?.toLong() ?: -1)
                    exchange.responseBody.use { if (body != null) it.write(body) }
                }
                start()
            }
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
