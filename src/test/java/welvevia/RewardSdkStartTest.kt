package welvevia

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import co.dalleno.common.type.Gender
import co.dalleno.common.type.UserType
import co.dalleno.user.data.local.source.model.MyUserEntity
import kotlinx.coroutines.runBlocking
import show.grip.App
import android.widget.TextView
import com.sun.net.httpserver.HttpServer
import com.zenvitec.booster.R
import com.zenvitec.booster.external.WelveVia
import java.net.InetSocketAddress
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * With only the reward SDK's app key set (no preferences name, no error tracker DSN), the app's start
 * initialises the SDK, and for a signed-in member its home and campaign screens (the `gripshow://welveVia`
 * links, through [WelveViaNavigator]) open with their title bar. The booster server is a loopback stand-in that
 * answers nothing (404).
 */
@RunWith(RobolectricTestRunner::class)
class RewardSdkStartTest {

    companion object {
        private lateinit var server: HttpServer

        @BeforeClass
        @JvmStatic
        fun setUp() {
            server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
                createContext("/") { exchange -> exchange.sendResponseHeaders(404, -1); exchange.close() }
                start()
            }
            System.setProperty("zenvitec.server.booster_api", "http://127.0.0.1:${server.address.port}")
            System.setProperty(WelveViaInitiator.APP_KEY_PROPERTY, "app-key")
        }

        @AfterClass
        @JvmStatic
        fun tearDown() {
            WelveVia.setUser(null)
            WelveVia.destroy()
            System.clearProperty(WelveViaInitiator.APP_KEY_PROPERTY)
            System.clearProperty("zenvitec.server.booster_api")
            server.stop(0)
        }
    }

    /** The screen [open] starts from an activity, made as Android makes it. */
    private fun opened(open: (Activity) -> Unit): Activity {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        open(from)
        val intent: Intent = shadowOf(from).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    @Test
    fun theAppKeyAloneStartsTheSdkAndItsHomeAndCampaignScreensOpenWithTheirTitleBar() {
        assertTrue(WelveVia.isInitialized())
        // A signed-in member: the app's start hands its user on to the SDK, whose pages are for members.
        val root = ApplicationProvider.getApplicationContext<App>().generatedComponent() as AppComponent
        runBlocking {
            root.myUserManagerProvider.get().saveMyUser(
                MyUserEntity("member-1", null, "Member", UserType.CONSUMER, null, true, 1990, Gender.FEMALE, false, null),
            )
        }
        // The member reaches the SDK through the stored user's stream: wait until the SDK holds it rather than for a fixed time.
        val deadline = System.currentTimeMillis() + 10_000
        while (WelveVia.user?.userId != "member-1" && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }

        val home = opened { WelveViaNavigator.showHome(it, null) }
        assertEquals("HomeActivity", home.javaClass.simpleName)
        assertNotNull(home.findViewById<TextView>(R.id.toolbarTitleTextView))

        val campaign = opened { WelveViaNavigator.showCampaign(it, "7") }
        assertEquals("CampaignActivity", campaign.javaClass.simpleName)
        assertNotNull(campaign.findViewById<TextView>(R.id.toolbarTitleTextView))
    }
}
