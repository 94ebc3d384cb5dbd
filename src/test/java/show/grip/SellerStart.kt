package show.grip

import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import show.grip.presentation.MainActivity
import show.grip.presentation.mainnav.MainNavFragment
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app started from its launcher as a seller: the launch (`PATCH /user/launch`) is answered as a member of type GRIPPER
 * (user "seller1") by a loopback stand-in of the grip server, set as AppStartTest sets it (before the Application is
 * made: call [startServer] from a test class's @BeforeClass). Other calls are answered from [answers] ("METHOD /path" to
 * a JSON body), else 404; every call is kept in [requests] as "METHOD /path body".
 */
object SellerStart {
    val requests = CopyOnWriteArrayList<String>()
    val answers = ConcurrentHashMap<String, String>()
    private var server: HttpServer? = null

    fun startServer() {
        requests.clear()
        answers.clear()
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { exchange ->
                val key = "${exchange.requestMethod} ${exchange.requestURI.path}"
                val text = exchange.requestBody.reader().readText()
                requests += "$key $text"
                val body = if (key == "PATCH /user/launch") {
                    val deviceId = JsonParser.parseString(text).asJsonObject.get("deviceId").asString
                    """{"user":{"userId":"seller1","userName":"Seller","userType":"GRIPPER"},"rtdbToken":"$deviceId","rtdbTokenKr":"$deviceId"}"""
                } else answers[key]
                val bytes = body?.toByteArray()
                exchange.sendResponseHeaders(if (bytes != null) 200 else 404, bytes?.size?.toLong() ?: -1)
                exchange.responseBody.use { if (bytes != null) it.write(bytes) }
            }
            start()
        }
        System.setProperty("grip.server.grip", "http://127.0.0.1:${server!!.address.port}/")
    }

    fun stopServer() {
        server?.stop(0)
        System.clearProperty("grip.server.grip")
    }

    /** Starts the launcher activity and waits until the launch has placed the main screen. */
    fun launch(): ActivityController<MainActivity> {
        val context = ApplicationProvider.getApplicationContext<App>()
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        val launcher = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        val controller = Robolectric.buildActivity(MainActivity::class.java, launcher.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)).setup()
        waitFor { controller.get().supportFragmentManager.findFragmentById(R.id.main_fragment_container) is MainNavFragment }
        return controller
    }

    /**
     * Runs the main looper a frame at a time (Compose recomposes on frames) and lets background work answer, until
     * [done] holds, for at most 30 s.
     */
    fun waitFor(done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16))
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }

    /** Every fragment under [manager], depth first. */
    fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    inline fun <reified T : Fragment> MainActivity.find(): T? = fragments(supportFragmentManager).filterIsInstance<T>().firstOrNull()

    /**
     * Answers the next activity the app starts for a result once it is started (waiting for it): [check] sees its
     * intent, and the app gets RESULT_OK with [data] made from that intent. Returns the intent.
     */
    fun answerNextStarted(activity: MainActivity, check: (Intent) -> Unit = {}, data: (Intent) -> Intent): Intent {
        val shadow = shadowOf(activity)
        var started: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        waitFor { shadow.nextStartedActivityForResult?.also { started = it } != null }
        val intent = started!!.intent
        check(intent)
        shadow.receiveResult(intent, android.app.Activity.RESULT_OK, data(intent))
        waitFor { true }
        return intent
    }

    /** An image of [width] x [height] written as a PNG file in the app's cache, as a picker hands it back. */
    fun imageFile(name: String, width: Int, height: Int): android.net.Uri {
        val context = ApplicationProvider.getApplicationContext<App>()
        val file = java.io.File(context.cacheDir, name)
        val bitmap = android.graphics.Bitmap.createBitmap(width, height, android.graphics.Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(android.graphics.Color.RED)
        file.outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        return android.net.Uri.fromFile(file)
    }

    /**
     * Answers the crop screen the app starts (ucrop's UCropActivity, which is started here to see that it loads) as it
     * answers after a crop: an image of the asked maximum size written to the asked output. Returns the crop request.
     */
    fun answerCrop(activity: MainActivity): Intent = answerNextStarted(activity, { intent ->
        org.junit.Assert.assertEquals(com.yalantis.ucrop.UCropActivity::class.java.name, intent.component!!.className)
        val crop = Robolectric.buildActivity(com.yalantis.ucrop.UCropActivity::class.java, intent).setup()
        org.junit.Assert.assertFalse(crop.get().isFinishing)
        crop.pause().stop().destroy()
    }) { intent ->
        val output = intent.getParcelableExtra<android.net.Uri>(com.yalantis.ucrop.UCrop.EXTRA_OUTPUT_URI)!!
        val width = intent.getIntExtra(com.yalantis.ucrop.UCrop.EXTRA_MAX_SIZE_X, 0)
        val height = intent.getIntExtra(com.yalantis.ucrop.UCrop.EXTRA_MAX_SIZE_Y, 0)
        val bitmap = android.graphics.Bitmap.createBitmap(width, height, android.graphics.Bitmap.Config.ARGB_8888)
        java.io.File(output.path!!).outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, it) }
        Intent().putExtra(com.yalantis.ucrop.UCrop.EXTRA_OUTPUT_URI, output)
    }

    /** The texts of the visible text views under [view]. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
