package testing

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import show.grip.R
import show.grip.presentation.MainActivity
import show.grip.presentation.mainnav.MainNavFragment

/**
 * The app started as the README's start does (manifest Application, launcher activity, splash and launch), against a
 * loopback stand-in of the grip server: [answers] maps "METHOD /path" to a JSON body (the launch answers a signed-in
 * member `me` unless set), [requests] records each call as "METHOD /path?query body". Unanswered calls get 404.
 * [start] is called from a test class's `@BeforeClass` (the server setting is read when the Application is made).
 */
object LoopbackApp {
    val answers = mutableMapOf<String, String>()
    val requests = CopyOnWriteArrayList<String>()
    private var server: HttpServer? = null

    fun start() {
        answers.clear()
        requests.clear()
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { exchange ->
                val text = exchange.requestBody.reader().readText()
                val key = "${exchange.requestMethod} ${exchange.requestURI.path}"
                requests += "$key${exchange.requestURI.rawQuery?.let { "?$it" } ?: ""} $text"
                val body = (answers[key] ?: if (key == "PATCH /user/launch") {
                    val deviceId = JsonParser.parseString(text).asJsonObject.get("deviceId").asString
                    """{"user":{"userId":"me","userName":"Me","userType":"CONSUMER","active":true},"rtdbToken":"$deviceId","rtdbTokenKr":"$deviceId"}"""
                } else null)?.toByteArray()
                exchange.responseHeaders.add("Content-Type", "application/json")
                exchange.sendResponseHeaders(if (body != null) 200 else 404, body?.size?.toLong() ?: -1)
                exchange.responseBody.use { if (body != null) it.write(body) }
            }
            start()
        }
        System.setProperty("grip.server.grip", "http://127.0.0.1:${server!!.address.port}/")
    }

    fun stop() {
        server?.stop(0)
        System.clearProperty("grip.server.grip")
    }

    /** Launches the app (with [link] as the launch intent's data, or [intent]) and waits for the main screen. */
    fun launch(link: String? = null, intent: Intent? = null): MainActivity {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        // A device's network is validated (WorkManager's CONNECTED constraint asks for it); Robolectric's is not until set.
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        freshWorkManager()
        val launcher = intent ?: context.packageManager.getLaunchIntentForPackage(context.packageName)!!
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (link != null) launcher.data = Uri.parse(link)
        val activity = Robolectric.buildActivity(MainActivity::class.java, launcher).setup().get()
        idleUntil { activity.supportFragmentManager.findFragmentById(R.id.main_fragment_container) is MainNavFragment }
        return activity
    }

    /** WorkManager keeps one instance for the process; a test's app gets its own (with its own workers' graph and server). */
    fun freshWorkManager() {
        for (name in listOf("sDelegatedInstance", "sDefaultInstance")) {
            WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
    }

    /** Opens [link] as a tap on it in the app does (the activity's scheme view model), and lets the screen settle. */
    fun open(activity: MainActivity, link: String) {
        activity.schemeViewModel.handleUriString(link)
        idleUntil(3_000) { false }
    }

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

    /** The screen the main screen's nav host shows. */
    fun currentScreen(activity: MainActivity): Fragment? {
        val main = activity.supportFragmentManager.findFragmentById(R.id.main_fragment_container) ?: return null
        return MainNavFragment.currentNavFragment(main as MainNavFragment)
    }
}
