/*
 * Opens a VOD page from its link and checks its two DoubleClickAnimationLayout areas. Both must be
 * shown and nonempty, must not overlap, and each must receive the taps made at its own position.
 * Visible views are collected by a pre-order walk that skips hidden subtrees. Touch listeners
 * record which area each event reaches while AppRun.tap taps each area in turn.
 */
package show.grip.presentation.contentplay

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import show.grip.presentation.shared.widget.DoubleClickAnimationLayout
import testing.AppRun

/** A VOD page opened from its link: its two double-tap areas lie side by side over the video, each taking its own taps. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ContentPlayerTapAreasTest {

    /**
     * Returns every shown view in pre-order: the view first, then its children's lists in child
     * order. A hidden view contributes nothing, and neither do its descendants.
     */
    private fun shown(v: View): List<View> =
        if (!v.isShown) emptyList() else listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { shown(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun eachDoubleTapAreaOfTheVodPageTakesTheTapsOnItsHalf() {
        standIn.routes["GET /content/V1"] = { _ -> """{"contentId":"V1","contentType":4,"coverUrl":""}""" }
        standIn.routes["GET /content/V1/products"] = { _ -> """{"products":[]}""" }
        standIn.routes["GET /vod/V1"] = { _ ->
            """{"vodId":"V1","title":"Vod title","description":"The VOD's notice","owner":{"userId":"u1","userName":"Ann"},"published":true}"""
        }
        val activity = AppRun.launch()
        activity.schemeViewModel.handleUriString("gripshow://contentPlayer?contentId=V1")
        assertTrue(AppRun.idleUntil { "The VOD's notice" in AppRun.texts(activity.window.decorView) })

        // The areas keep traversal order, so areas[0] is the one reached first in the view tree.
        val areas = shown(activity.window.decorView).filterIsInstance<DoubleClickAnimationLayout>()
        assertEquals(2, areas.size)
        // Window coordinates, one Rect per area. Rect.intersects then compares the two in the same
        // frame.
        val bounds = areas.map { area -> IntArray(2).also { area.getLocationInWindow(it) }.let { Rect(it[0], it[1], it[0] + area.width, it[1] + area.height) } }
        assertTrue(bounds.all { it.width() > 0 && it.height() > 0 })
        assertFalse(Rect.intersects(bounds[0], bounds[1]))

        // A finger's tap at each area's centre, through the activity's window, reaches that area.
        val touched = mutableListOf<View>()
        // The listener returns false, so the event is not consumed and still reaches the area's
        // own touch handling. It only records which view got each event.
        areas.forEach { area -> area.setOnTouchListener { v, _ -> touched += v; false } }
        for (area in areas) {
            // Areas are tapped in list order, each followed by a wait, so the recorded events stay
            // grouped by area.
            AppRun.tap(activity, area)
            AppRun.idleFor(500)
        }
        // Two events are expected per tap, in tap order. If a tap on areas[0] reached areas[1], or
        // a view on top took it, this list would differ.
        assertEquals(listOf(areas[0], areas[0], areas[1], areas[1]), touched)
    }

    companion object {
        lateinit var standIn: AppRun.StandIn

        @BeforeClass @JvmStatic fun start() { standIn = AppRun.startServer() }

        @AfterClass @JvmStatic fun stop() { standIn.stop() }
    }
}
