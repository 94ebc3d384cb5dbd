package show.grip

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.sync.AutoPlaySettingsRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import show.grip.presentation.MainActivity
import java.io.File

/**
 * Starts the app as Android does: the manifest's Application, then its launcher activity. Also the
 * README's start command: it prints the first screen's visible texts and writes its screenshot to
 * target/start-screen.png.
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

        val activity = Robolectric.buildActivity(MainActivity::class.java, launcher.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            .setup().get()
        // The launcher's first screen is its splash over the container the root screen goes into.
        assertNotNull(activity.findViewById<View>(R.id.main_fragment_container))
        // Its fields come from the activity component (Hilt_MainActivity injects before onCreate).
        assertTrue(activity.autoPlayOnData.autoPlayOnDataReader.repository is AutoPlaySettingsRepository)
        val root = activity.window.decorView
        val texts = mutableListOf<String>()
        collectTexts(root, texts)
        println("First screen of ${activity.javaClass.name}: ${texts.size} visible texts")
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
}
