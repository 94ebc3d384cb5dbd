/*
 * Starts MainActivity from the package's launch intent against a local com.sun HttpServer, shows
 * ProductListDialogFragment with a bundle of arguments and inspects its WebView through
 * Robolectric shadows. The server is started once for the class and answers PATCH /user/launch
 * with a guest user whose tokens echo the request's deviceId. It returns 404 for everything else,
 * and its address is put in the grip.server.grip system property. launch() waits until the main
 * container holds MainNavFragment before a test shows the dialog. One test reads the last URL the
 * WebView loaded; the other raises a JavaScript confirm through the WebChromeClient and dismisses
 * the confirm dialog that appears with Back.
 */
package show.grip.presentation.contentproductlist

import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.webkit.JsResult
import android.webkit.WebView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import co.dalleno.common.dialog.confirm.view.CommonConfirmDialogFragment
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
import show.grip.presentation.web.dialog.WebFlowDialogFragment
import java.net.InetSocketAddress

/**
 * The live's product list dialog, in the app started as AppStartTest starts it (a loopback stand-in answers the
 * launch as a guest's): started directly with its arguments, it is injected and loads the live's products page.
 */
@RunWith(RobolectricTestRunner::class)
class ProductListDialogTest {

    private fun launch(): MainActivity {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        // Writes a fixed ANDROID_ID into the secure settings before the activity is built.
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        // The !! fails at once if the package has no launcher activity.
        val launcher = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        val activity = Robolectric.buildActivity(MainActivity::class.java, launcher.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            .setup().get()
        // The result is not checked here; launch returns even on timeout, and the tests' own waits
        // fail afterwards.
        idleUntil { activity.supportFragmentManager.findFragmentById(R.id.main_fragment_container) is MainNavFragment }
        return activity
    }

    /**
     * Idles the main looper and sleeps 50 ms per round for up to 15 seconds; it returns a final
     * done() so the caller's assertTrue sees the last state, not the state of the round before.
     */
    private fun idleUntil(done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        return done()
    }

    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /**
     * ShadowWebView records the last URL passed to loadUrl; it stays null until the dialog loads a
     * page.
     */
    private fun loadedUrl(dialog: WebFlowDialogFragment): String? = shadowOf(firstWebView(dialog)).lastLoadedUrl

    /**
     * Searches depth first from the binding's webView, which may itself be a WebView or a
     * container of one; binding!! fails if the dialog's view is already gone.
     */
    private fun firstWebView(dialog: WebFlowDialogFragment): WebView {
        fun find(v: android.view.View): WebView? = v as? WebView
            ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return find(dialog.binding!!.webView)!!
    }

    /** Nothing in the build opens this dialog yet; it is started with the arguments its code reads. */
    @Test
    fun theProductListDialogLoadsTheLivesProductsPage() {
        val activity = launch()
        // liveId, selectedProductId, isGalnoTo and isMyLive are the argument keys the dialog
        // reads.
        ProductListDialogFragment().apply {
            arguments = bundleOf("liveId" to "L1", "selectedProductId" to "P2", "isGalnoTo" to true, "isMyLive" to false)
        }.show(activity.supportFragmentManager, null)

        assertTrue(idleUntil { fragments(activity.supportFragmentManager).any { it is ProductListDialogFragment && it.isResumed } })
        val dialog = fragments(activity.supportFragmentManager).single { it is ProductListDialogFragment } as ProductListDialogFragment
        assertTrue(idleUntil { loadedUrl(dialog) != null })
        // Worked case: liveId L1 becomes the path segment and selectedProductId P2 the productId
        // query, giving a URL ending in /w/live/L1/products?productId=P2; the URL itself is the
        // failure message.
        assertTrue(loadedUrl(dialog)!!, loadedUrl(dialog)!!.endsWith("/w/live/L1/products?productId=P2"))
    }

    /** The page's confirm(), closed with Back instead of either button, answers the page "no" (its script waits for it). */
    @Test
    fun backOnThePagesConfirmAnswersThePage() {
        val activity = launch()
        ProductListDialogFragment().apply {
            arguments = bundleOf("liveId" to "L1", "selectedProductId" to "P2", "isGalnoTo" to true, "isMyLive" to false)
        }.show(activity.supportFragmentManager, null)
        assertTrue(idleUntil { fragments(activity.supportFragmentManager).any { it is ProductListDialogFragment && it.isResumed } })
        val web = firstWebView(fragments(activity.supportFragmentManager).single { it is ProductListDialogFragment } as ProductListDialogFragment)
        // An empty JsResult; Robolectric's shadow records whether confirm or cancel was called on
        // it.
        val result = JsResult {}

        // Calls the dialog's WebChromeClient directly, as the page's confirm() would; the client
        // is expected to respond by showing CommonConfirmDialogFragment.
        shadowOf(web).webChromeClient.onJsConfirm(web, web.url, "Remove it?", result)
        assertTrue(idleUntil { fragments(activity.supportFragmentManager).any { it is CommonConfirmDialogFragment && it.isResumed } })
        (fragments(activity.supportFragmentManager).single { it is CommonConfirmDialogFragment } as CommonConfirmDialogFragment).requireDialog().onBackPressed()

        // The confirm dialog must be gone before the result is read.
        assertTrue(idleUntil { fragments(activity.supportFragmentManager).none { it is CommonConfirmDialogFragment } })
        // Cancelled is the answer "no" to the page's confirm.
        assertTrue(shadowOf(result).wasCancelled())
    }

    companion object {
        private lateinit var server: HttpServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Port 0 lets the system pick a free port, read back below from server.address; a
            // backlog of 0 means the system default.
            server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
                createContext("/") { exchange ->
                    val body = if (exchange.requestMethod == "PATCH" && exchange.requestURI.path == "/user/launch") {
                        // Reads deviceId from the JSON request body; a body without it fails the
                        // parse and no response is sent.
                        val deviceId = JsonParser.parseString(exchange.requestBody.reader().readText())
                            .asJsonObject.get("deviceId").asString
                        """{"user":{"userType":"GUEST"},"rtdbToken":"$deviceId","rtdbTokenKr":"$deviceId"}""".toByteArray()
                    } else null
                    // A length of -1 tells HttpServer that no body follows, which is used for the
                    // 404.
                    exchange.sendResponseHeaders(if (body != null) 200 else 404, body?.size?.toLong() ?: -1)
                    // Closing the response stream with use completes the exchange.
                    exchange.responseBody.use { if (body != null) it.write(body) }
                }
                start()
            }
            // The trailing slash is part of the base URL.
            System.setProperty("grip.server.grip", "http://127.0.0.1:${server.address.port}/")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            // Stops at once, and clears the property so that later test classes do not pick up a
            // dead address.
            server.stop(0)
            System.clearProperty("grip.server.grip")
        }
    }
}
