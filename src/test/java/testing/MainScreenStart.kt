package testing

import android.content.Intent
import android.os.Looper
import android.provider.Settings
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import show.grip.App
import show.grip.R
import show.grip.presentation.MainActivity
import show.grip.presentation.mainnav.MainNavFragment

/**
 * The app started as the README's start does (manifest Application, launcher activity, splash, launch) against a
 * loopback stand-in of the grip server: [answers] maps "METHOD /path" to a JSON body (the launch answers a guest
 * unless set), [requests] records each call as "METHOD /path body"; other calls get 404. [startServer] runs in a
 * test class's `@BeforeClass` (the server setting is read when the Application is made).
 */
object MainScreenStart {
    val answers = mutableMapOf<String, String>()
    val requests = CopyOnWriteArrayList<String>()
    private var server: HttpServer? = null

    fun startServer() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { exchange ->
                val text = exchange.requestBody.reader().readText()
                val key = "${exchange.requestMethod} ${exchange.requestURI.path}"
                requests += "$key $text"
                val body = (answers[key] ?: if (key == "PATCH /user/launch") {
                    val deviceId = JsonParser.parseString(text).asJsonObject.get("deviceId").asString
                    """{"user":{"userType":"GUEST"},"rtdbToken":"$deviceId","rtdbTokenKr":"$deviceId"}"""
                } else null)?.toByteArray()
                exchange.responseHeaders.add("Content-Type", "application/json")
                exchange.sendResponseHeaders(if (body != null) 200 else 404, body?.size?.toLong() ?: -1)
                exchange.responseBody.use { if (body != null) it.write(body) }
            }
            start()
        }
        System.setProperty("grip.server.grip", "http://127.0.0.1:${server!!.address.port}/")
    }

    fun stopServer() {
        server?.stop(0)
        System.clearProperty("grip.server.grip")
    }

    /** Launches the app's launcher activity and waits for the main screen. */
    fun launch(): MainActivity {
        val context = ApplicationProvider.getApplicationContext<App>()
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        LoopbackApp.freshWorkManager()
        val launcher = context.packageManager.getLaunchIntentForPackage(context.packageName)!!.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val activity = Robolectric.buildActivity(MainActivity::class.java, launcher).setup().get()
        idleUntil { activity.supportFragmentManager.findFragmentById(R.id.main_fragment_container) is MainNavFragment }
        return activity
    }

    val appComponent: AppComponent get() = ApplicationProvider.getApplicationContext<App>().generatedComponent() as AppComponent

    fun mainScreen(activity: MainActivity) = activity.supportFragmentManager.findFragmentById(R.id.main_fragment_container) as MainNavFragment

    /** The screen the main screen's nav host shows. */
    fun currentScreen(activity: MainActivity): Fragment = MainNavFragment.currentNavFragment(mainScreen(activity))

    /** Runs the main looper until [done] holds (or [millis] pass); returns whether it held. */
    fun idleUntil(millis: Long = 20_000, done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }
}
