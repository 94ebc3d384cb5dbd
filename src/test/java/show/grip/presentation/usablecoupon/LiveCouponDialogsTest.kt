/*
 * Opens the two coupon dialogs in a launched MainActivity and checks each one's WebView url and
 * title text. UsableCouponDialogFragment is shown directly with a "contentId" argument, while
 * ShortsCouponDialogFragment is reached through a deep-link navigation on the main NavController.
 * Both tests share launch, idleUntil, the recursive fragment walk and the first-WebView lookup.
 * The companion's HttpServer answers PATCH /user/launch, and its url sits in "grip.server.grip"
 * for the whole class.
 */
package show.grip.presentation.usablecoupon

import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.webkit.WebView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import app.shorts.navigation.Destination
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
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
import show.grip.presentation.shortscoupon.ShortsCouponDialogFragment
import show.grip.presentation.web.dialog.WebFlowDialogFragment
import java.net.InetSocketAddress

/**
 * The coupon dialogs of the live and shorts players, in the app started as AppStartTest starts it (a loopback
 * stand-in answers the launch as a guest's): each is injected, titled, and loads its coupon page.
 */
@RunWith(RobolectricTestRunner::class)
class LiveCouponDialogsTest {

    /**
     * Builds MainActivity from the launcher intent and returns only after MainNavFragment holds
     * the main container, or after idleUntil's 15-second limit.
     */
    private fun launch(): MainActivity {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        // A fixed ANDROID_ID gives the launch a known device id before the activity starts.
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        val launcher = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        // FLAG_ACTIVITY_NEW_TASK is added to the launcher intent before it is built into the
        // activity.
        val activity = Robolectric.buildActivity(MainActivity::class.java, launcher.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            .setup().get()
        idleUntil { activity.supportFragmentManager.findFragmentById(R.id.main_fragment_container) is MainNavFragment }
        return activity
    }

    /**
     * Alternates idling the main looper with 50 ms sleeps until done() holds or 15 seconds pass.
     * It returns one last call of done(), so a caller can assert on the outcome.
     */
    private fun idleUntil(done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        return done()
    }

    /**
     * Walks depth-first in pre-order: each fragment comes before its children. This lets dialogs
     * shown from child managers be found from the activity's manager.
     */
    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /**
     * Reads the url Robolectric's ShadowWebView recorded for the last load call. It stays null
     * until the dialog has loaded something.
     */
    private fun loadedUrl(dialog: WebFlowDialogFragment): String? = shadowOf(firstWebView(dialog)).lastLoadedUrl

    /**
     * Searches the dialog's webView binding depth-first and returns the first WebView, whether
     * that is the view itself or one nested in groups. The !! fails when the binding is gone or
     * holds no WebView.
     */
    private fun firstWebView(dialog: WebFlowDialogFragment): WebView {
        fun find(v: android.view.View): WebView? = v as? WebView
            ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return find(dialog.binding!!.webView)!!
    }

    /** The live page's coupon event opens this dialog with the live's id (LiveFragment.showUsableCouponDialog). */
    @Test
    fun aLivesUsableCouponDialogLoadsTheLivesCouponPage() {
        val activity = launch()
        // "contentId" is the argument the dialog builds its coupon path from. Here "L1" should end
        // its url as "/content/L1/coupons".
        UsableCouponDialogFragment().apply { arguments = bundleOf("contentId" to "L1") }
            .show(activity.supportFragmentManager, null)

        // The Boolean from idleUntil is not checked here. The single() that follows throws unless
        // exactly one UsableCouponDialogFragment is in the tree.
        val dialog = idleUntil { fragments(activity.supportFragmentManager).any { it is UsableCouponDialogFragment && it.isResumed } }
            .let { fragments(activity.supportFragmentManager).single { it is UsableCouponDialogFragment } as UsableCouponDialogFragment }
        // The page loads after the dialog resumes, so the url is polled for separately.
        assertTrue(idleUntil { loadedUrl(dialog) != null })
        assertTrue(loadedUrl(dialog)!!.endsWith("/content/L1/coupons"))
        assertEquals("Available coupons", dialog.binding!!.titleText.text.toString())
    }

    /** The shorts page's coupon event navigates to Destination.ShortsCouponDialog (PlayEventHandler). */
    @Test
    fun theShortsCouponRouteOpensTheShortsCouponPage() {
        val activity = launch()
        val mainNav = activity.supportFragmentManager.findFragmentById(R.id.main_fragment_container) as MainNavFragment
        // buildUriRequest turns the id "S7" into a deep-link request that the main graph resolves
        // to the shorts coupon dialog. The expected url suffix is then "/shorts/S7/coupons".
        mainNav.navController.navigate(Destination.ShortsCouponDialog.buildUriRequest(activity, "S7"))

        assertTrue(idleUntil { fragments(activity.supportFragmentManager).any { it is ShortsCouponDialogFragment && it.isResumed } })
        // single() also fails if navigation showed a second copy of the dialog.
        val dialog = fragments(activity.supportFragmentManager).single { it is ShortsCouponDialogFragment } as ShortsCouponDialogFragment
        assertTrue(idleUntil { loadedUrl(dialog) != null })
        assertTrue(loadedUrl(dialog)!!.endsWith("/shorts/S7/coupons"))
        assertEquals("Coupon", dialog.binding!!.titleText.text.toString())
    }

    companion object {
        private lateinit var server: HttpServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Port 0 lets the OS pick a free port. The handler below answers only PATCH
            // /user/launch, echoing the body's deviceId as both tokens; everything else gets 404.
            server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
                createContext("/") { exchange ->
                    val body = if (exchange.requestMethod == "PATCH" && exchange.requestURI.path == "/user/launch") {
                        val deviceId = JsonParser.parseString(exchange.requestBody.reader().readText())
                            .asJsonObject.get("deviceId").asString
                        """{"user":{"userType":"GUEST"},"rtdbToken":"$deviceId","rtdbTokenKr":"$deviceId"}""".toByteArray()
                    } else null
                    // -1 means no body, which is the 404 case; otherwise the length is the JSON's
                    // byte count.
                    exchange.sendResponseHeaders(if (body != null) 200 else 404, body?.size?.toLong() ?: -1)
                    exchange.responseBody.use { if (body != null) it.write(body) }
                }
                start()
            }
            // The base url is set before any test launches the activity and ends with "/".
            System.setProperty("grip.server.grip", "http://127.0.0.1:${server.address.port}/")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            // stop(0) does not wait for open exchanges. The property is cleared so later classes
            // do not reach a dead port.
            server.stop(0)
            System.clearProperty("grip.server.grip")
        }
    }
}
