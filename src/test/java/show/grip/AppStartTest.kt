package show.grip

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.sync.AutoPlaySettingsRepository
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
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
import org.robolectric.annotation.GraphicsMode
import show.grip.presentation.MainActivity
import show.grip.presentation.mainnav.MainNavFragment
import java.io.File
import java.net.InetSocketAddress

/**
 * Starts the app as Android does: the manifest's Application, then its launcher activity, whose splash and
 * launch end with the main screen (MainNavFragment). Also the README's start command: it prints the main
 * screen's visible texts and writes its screenshot to target/start-screen.png. The app's backend cannot be
 * had: a loopback stand-in ([startServer]) is its grip server.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {

    @Test
    fun startsTheLauncherActivityOfTheRealApplication() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        assertTrue(context is App)
        val launcher = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        assertEquals(MainActivity::class.java.name, launcher.component!!.className)
        // A device has an ANDROID_ID (the launch's deviceId); Robolectric's has none until one is set.
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")

        val activity = Robolectric.buildActivity(MainActivity::class.java, launcher.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            .setup().get()
        // The launcher's first screen is its splash over the container the root screen goes into.
        assertNotNull(activity.findViewById<View>(R.id.main_fragment_container))
        // Its fields come from the activity component (Hilt_MainActivity injects before onCreate).
        assertTrue(activity.autoPlayOnData.autoPlayOnDataReader.repository is AutoPlaySettingsRepository)
        // Once the launch is answered the splash finishes and places the main screen.
        val deadline = System.currentTimeMillis() + 30_000
        while (activity.supportFragmentManager.findFragmentById(R.id.main_fragment_container) == null &&
            System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.main_fragment_container) is MainNavFragment)
        // The launch went to the stand-in (the app read the server setting).
        assertEquals(1, launches)
        shadowOf(Looper.getMainLooper()).idle()
        val root = activity.window.decorView
        val texts = mutableListOf<String>()
        collectTexts(root, texts)
        println("Main screen of ${activity.javaClass.name}: ${texts.size} visible texts")
        texts.forEach { println("  $it") }

        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/start-screen.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${png.absolutePath}")
        assertTrue(png.length() > 0)
    }

    private fun collectTexts(view: View, out: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) out += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), out)
    }

    companion object {
        private lateinit var server: HttpServer

        @Volatile
        private var launches = 0

        /**
         * Stand-in for the grip server (setting `grip.server.grip`, set before the Application is made). It answers
         * the launch (`PATCH /user/launch`) as a guest's launch of the requesting device: no update, no banners,
         * icons or splashes, a guest user (no member id: the app counts a stored user id as a signed-in member) and
         * the request's deviceId as the live database's sign-in tokens (the Firebase Auth stand-in takes a plain token
         * as the user's id). Every other request gets 404.
         */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
                createContext("/") { exchange ->
                    val body = if (exchange.requestMethod == "PATCH" && exchange.requestURI.path == "/user/launch") {
                        launches++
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
