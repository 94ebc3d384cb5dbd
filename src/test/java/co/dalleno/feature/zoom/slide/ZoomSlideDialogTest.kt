/*
 * Checks the zoom slide dialog inside a running app: a front camera with a 1x to 8x zoom ratio
 * range is added to the camera service, the stored zoom is set to 2, and the dialog is shown from
 * the first fragment. The test then reads the bar and label, simulates a move by the user, checks
 * the stored zoom and the label, and catches the click log with a temporary Timber tree while the
 * main looper advances.
 */
package co.dalleno.feature.zoom.slide

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.util.Range
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import show.grip.R
import testing.MainScreenStart
import timber.log.Timber
import java.util.concurrent.TimeUnit
import org.robolectric.shadows.ShadowLooper

/**
 * The zoom slide, started directly from a fragment of the running app (nothing in the build opens it): its bar spans
 * the front camera's zoom range from the current zoom, and a move by the user sets the camera's zoom and its label and,
 * once the slider rests, logs the zoom.
 */
@RunWith(RobolectricTestRunner::class)
class ZoomSlideDialogTest {

    @Test
    fun theBarSpansTheCameraZoomRangeAndAMoveSetsTheZoom() {
        val activity = MainScreenStart.launch()
        val front = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(front).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_FRONT)
        // The expected bar bounds come from this range, counted in tenths: 1.0 gives a min of 10
        // and 8.0 gives a max of 80.
        shadowOf(front).set(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE, Range(1f, 8f))
        shadowOf(activity.getSystemService(Context.CAMERA_SERVICE) as CameraManager).addCamera("1", front)
        // Reaches the app's generated component so the test uses the same camera settings
        // repository that the dialog reads.
        val settings = ((activity.application as dagger.hilt.internal.GeneratedComponentManager<*>).generatedComponent() as AppComponent)
            .cameraSettingsRepository
        // This is set before the dialog opens, so the bar starts at 2.0 × 10 = 20 and the label
        // reads 2.0x.
        settings.setZoom(2f)

        val host: Fragment = activity.supportFragmentManager.fragments.first()
        val dialog = ZoomSlideDialogFragment()
        dialog.show(host.childFragmentManager, null)
        // show() commits asynchronously, so the view exists only after the looper runs. idleUntil
        // reports whether the condition was met.
        assertTrue(MainScreenStart.idleUntil { dialog.isResumed })

        val view = dialog.requireView()
        val seekBar = view.findViewById<SeekBar>(R.id.seek_bar)
        val label = view.findViewById<TextView>(R.id.label)
        assertEquals(listOf(10, 80, 20), listOf(seekBar.min, seekBar.max, seekBar.progress))
        assertEquals("2.0x", label.text.toString())

        seekBar.progress = 35
        // Setting the progress from code reports fromUser as false, so the listener is called by
        // hand with fromUser true, as a drag would. A progress of 35 tenths is 3.5x.
        shadowOf(seekBar).onSeekBarChangeListener.onProgressChanged(seekBar, 35, true)
        assertEquals(3.5f, settings.getZoom())
        assertEquals("3.5x", label.text.toString())

        val logs = mutableListOf<String>()
        val tree = object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { logs += message }
        }
        Timber.plant(tree)
        // Advancing 1100 ms lets the slider count as resting, so the log is sent while the tree is
        // planted.
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS)
        Timber.uproot(tree)
        // single fails on zero or several matches, so the click log must be sent exactly once.
        val sent = logs.single { it.startsWith("send click_v2 event") }
        assertTrue(sent, sent.contains("item=content_zoom_slider") && sent.contains("zoom=3.5") && sent.contains("facing=camera.switch.front"))
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = MainScreenStart.startServer()

        @AfterClass
        @JvmStatic
        fun stopServer() = MainScreenStart.stopServer()
    }
}
