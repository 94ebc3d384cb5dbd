package testing

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import show.grip.R
import show.grip.presentation.MainActivity
import show.grip.presentation.mainnav.MainNavFragment
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app as AppStartTest starts it (the manifest's Application and launcher activity, up to the main screen) with
 * a loopback stand-in for the grip server ([StandIn]) that answers the launch as a guest's, and each other request
 * from the bodies a test puts in [StandIn.routes] ("GET /path" → body for the query); the rest get 404.
 */
object AppRun {

    class StandIn(private val server: HttpServer) {
        /** Each request as "METHOD /path?query", in the order they came. */
        val requests: MutableList<String> = CopyOnWriteArrayList()
        val routes: MutableMap<String, (query: String) -> String> = ConcurrentHashMap()

        fun stop() {
            server.stop(0)
            System.clearProperty("grip.server.grip")
        }

        internal fun answer(method: String, path: String, query: String?, body: String): String? {
            requests += "$method $path" + (query?.let { "?$it" } ?: "")
            if (method == "PATCH" && path == "/user/launch") {
                val deviceId = JsonParser.parseString(body).asJsonObject.get("deviceId").asString
                return """{"user":{"userType":"GUEST"},"rtdbToken":"$deviceId","rtdbTokenKr":"$deviceId"}"""
            }
            return routes["$method $path"]?.invoke(query.orEmpty())
        }
    }

    /** Starts the stand-in and points the app's grip server setting at it (call before the Application is made). */
    fun startServer(): StandIn {
        lateinit var standIn: StandIn
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        standIn = StandIn(server)
        server.createContext("/") { exchange ->
            val body = standIn.answer(
                exchange.requestMethod, exchange.requestURI.path, exchange.requestURI.rawQuery,
                exchange.requestBody.reader().readText(),
            )?.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(if (body != null) 200 else 404, body?.size?.toLong() ?: -1)
            exchange.responseBody.use { if (body != null) it.write(body) }
        }
        server.start()
        System.setProperty("grip.server.grip", "http://127.0.0.1:${server.address.port}/")
        return standIn
    }

    /** Launches the app and returns its activity once the main screen stands in its container. */
    fun launch(): MainActivity = launchController().get()

    /** As [launch], returning the activity's controller, for a case that moves it through its lifecycle. */
    fun launchController(): ActivityController<MainActivity> {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        val launcher = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        val controller = Robolectric.buildActivity(MainActivity::class.java, launcher.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            .setup()
        idleUntil { controller.get().supportFragmentManager.findFragmentById(R.id.main_fragment_container) is MainNavFragment }
        return controller
    }

    fun mainNav(activity: MainActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.main_fragment_container) as MainNavFragment

    /** Runs the main looper (and lets background work land) until [done] holds or the time is up; returns [done]. */
    fun idleUntil(timeoutMs: Long = 15_000, done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (true) {
            // The clock moves on with the wait, so frame callbacks (data binding, animations) run too.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return true
            if (System.currentTimeMillis() > deadline) return false
            Thread.sleep(50)
        }
    }

    /** Runs the main looper for [ms] milliseconds. */
    fun idleFor(ms: Long) {
        idleUntil(ms) { false }
    }

    /** A finger's tap at [view]'s centre, through its window (the activity's or a dialog's): DOWN, 50 ms of the main looper, UP. */
    fun tap(target: Window.Callback, view: View) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        tap(target, at[0] + view.width / 2f, at[1] + view.height / 2f)
    }

    /** A finger's tap at ([x], [y]) in the window of [target], an activity or a dialog: DOWN, 50 ms of the main looper, UP. */
    fun tap(target: Window.Callback, x: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        target.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        target.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    /** The visible texts under [view]. */
    fun texts(view: View): List<String> {
        val out = mutableListOf<String>()
        fun collect(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotBlank()) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(view)
        return out
    }
}
