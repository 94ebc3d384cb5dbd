package co.dalleno.media.ui.jaltetix

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.navigation.fragment.NavHostFragment
import app.shorts.navigation.Destination
import co.dalleno.media.ui.jaltetix.view.JalteTixFragment
import java.io.File
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.AppRun
import testing.LoopbackApp

/** The shorts maker pages the recorded broadcast's product timeline from the grip server. */
@RunWith(RobolectricTestRunner::class)
class ProductTimelineLoadTest {

    @Test
    fun theShortsMakerLoadsTheRecordedBroadcastsProductTimeline() {
        val activity = LoopbackApp.launch()
        // The live cast keeps its recording under the VOD's id.
        File(activity.cacheDir, "gripBroadcastVideo").apply { mkdirs() }.resolve("vod7").writeText("")
        NavHostFragment.findNavController(LoopbackApp.currentScreen(activity)!!).navigate(Destination.JalteTix.buildUriRequest(activity))

        assertTrue(LoopbackApp.idleUntil { LoopbackApp.currentScreen(activity) is JalteTixFragment })
        assertTrue(LoopbackApp.idleUntil { LoopbackApp.requests.any { it.startsWith("GET /vod/vod7/products/timeline?cursor=0&size=10") } })
    }

    /** The start handle dragged onto the end handle leaves a range of 0 s; a tap on the track then keeps the page open. */
    @Test
    fun aTapOnTheTrackAfterTheRangeIsDraggedShutKeepsTheShortsMakerOpen() {
        val activity = LoopbackApp.launch()
        File(activity.cacheDir, "gripBroadcastVideo").apply { mkdirs() }.resolve("vod7").writeText("")
        NavHostFragment.findNavController(LoopbackApp.currentScreen(activity)!!).navigate(Destination.JalteTix.buildUriRequest(activity))
        assertTrue(LoopbackApp.idleUntil { LoopbackApp.currentScreen(activity) is JalteTixFragment })
        val screen = LoopbackApp.currentScreen(activity) as JalteTixFragment
        // The nodes as the next frame lays them out (Robolectric draws no frame, where Compose lays out what changed).
        fun nodes() = ((screen.view as ViewGroup).getChildAt(0) as ViewRootForTest)
            .also { it.measureAndLayoutForTest() }.semanticsOwner.unmergedRootSemanticsNode.let(::all)
        fun text(value: String) = nodes().firstOrNull { node -> node.config.getOrElseNullable(SemanticsProperties.Text) { null }?.joinToString() == value }
        // The loading cover (a spinner, a progress bar that can't be set) is gone, the products are listed below (which
        // moves the range up) and the range reads the full 60 s.
        assertTrue(AppRun.idleUntil(20_000) { text("60s") != null && (text("Products in this live")?.boundsInWindow?.width ?: 0f) > 0f && nodes().none { SemanticsProperties.ProgressBarRangeInfo in it.config && SemanticsActions.SetProgress !in it.config } })

        // The range label stands at the range's start, 48 dp into the track; the 12 by 44 dp start handle at the track's left.
        val density = activity.resources.displayMetrics.density
        val label = text("60s")!!.boundsInWindow
        val trackLeft = label.left - 48 * density
        val y = label.top + 22 * density
        val t = SystemClock.uptimeMillis()
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, trackLeft + 6 * density, y, 0))
        for (i in 1..10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            activity.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, trackLeft + 6 * density + i * screen.view!!.width / 10f, y, 0))
        }
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 176, MotionEvent.ACTION_UP, trackLeft + screen.view!!.width, y, 0))
        assertTrue(AppRun.idleUntil(20_000) { text("0s") != null })


        AppRun.tap(activity, trackLeft + 100 * density, y)
        // A crash would end the page: the app's crash handler finishes it for its crash dialog.
        assertFalse(AppRun.idleUntil(3_000) { activity.isFinishing })
        assertTrue(LoopbackApp.currentScreen(activity) is JalteTixFragment && text("0s") != null)
    }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            LoopbackApp.start()
            LoopbackApp.answers["GET /vod/vod7/products/timeline"] = """{"cursor":2,"more":false,"list":[
                {"productId":"p1","name":"First product","spotStartTime":0,"spotEndTime":5},
                {"productId":"p2","name":"Second product","spotStartTime":5,"spotEndTime":9}]}"""
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = LoopbackApp.stop()
    }
}
