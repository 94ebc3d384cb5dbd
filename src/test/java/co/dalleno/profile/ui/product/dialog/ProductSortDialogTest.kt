package co.dalleno.profile.ui.product.dialog

import android.os.Looper
import android.provider.Settings
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.domain.ProductSortDomain
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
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
import show.grip.presentation.mainnav.MainNavFragment
import java.net.InetSocketAddress

/**
 * The profile product tab's sort dialog: once the tab has loaded a user's product categories (the profile service's
 * preparations), the dialog lists that user's sort options and hands the one picked to its caller. The app starts as
 * in show.grip.AppStartTest, with a loopback stand-in for its grip server.
 */
@RunWith(RobolectricTestRunner::class)
class ProductSortDialogTest {

    @Test
    fun listsTheUsersSortOptionsAndHandsOnThePickedOne() {
        val context = ApplicationProvider.getApplicationContext<App>()
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        val launcher = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        val main = Robolectric.buildActivity(MainActivity::class.java, launcher).setup().get()
        val deadline = System.currentTimeMillis() + 30_000
        while (main.supportFragmentManager.findFragmentById(R.id.main_fragment_container) !is MainNavFragment &&
            System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        // The product tab's load of the user's categories and sort types.
        runBlocking { (context.generatedComponent() as AppComponent).profileDataProviderProvider.get().loadProfileProductCategory("u1") }

        var picked: ProductSortDomain? = null
        val dialog = ProductSortDialogFragment().apply {
            arguments = bundleOf("userId" to "u1", "selectedSortType" to "POPULAR")
            onSortSelected = { picked = it }
        }
        dialog.show(main.supportFragmentManager, null)
        var options = emptyList<SemanticsNode>()
        val shownDeadline = System.currentTimeMillis() + 10_000
        while (options.size < 2 && System.currentTimeMillis() < shownDeadline) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            Thread.sleep(20)
            val root = ((dialog.view as? android.view.ViewGroup)?.getChildAt(0) as? ViewRootForTest)?.semanticsOwner?.rootSemanticsNode
            options = root?.let(::clickableTexts).orEmpty()
        }
        assertEquals(listOf("Popular", "Newest"), options.map { it.config[SemanticsProperties.Text].joinToString() })

        options[1].config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(ProductSortDomain("NEW", "Newest"), picked)
        assertTrue(dialog.isRemoving || !dialog.isAdded)
    }

    /** The clickable nodes that show a text (the option rows), in order. */
    private fun clickableTexts(node: SemanticsNode): List<SemanticsNode> =
        (if (SemanticsActions.OnClick in node.config && SemanticsProperties.Text in node.config) listOf(node) else emptyList()) +
            node.children.flatMap(::clickableTexts)

    companion object {
        private lateinit var server: HttpServer

        /** The grip server's stand-in: a guest's launch (as in show.grip.AppStartTest) and user u1's product preparations. */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
                createContext("/") { exchange ->
                    val body = when {
                        exchange.requestMethod == "PATCH" && exchange.requestURI.path == "/user/launch" -> {
                            val deviceId = JsonParser.parseString(exchange.requestBody.reader().readText())
                                .asJsonObject.get("deviceId").asString
                            """{"user":{"userType":"GUEST"},"rtdbToken":"$deviceId","rtdbTokenKr":"$deviceId"}"""
                        }
                        exchange.requestURI.path == "/v2/profile/u1/products/preparations" ->
                            """{"productCategoryList":[],"productSortTypeList":[{"type":"POPULAR","displayName":"Popular"},{"type":"NEW","displayName":"Newest"}]}"""
                        else -> null
                    }?.toByteArray()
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
