package co.dalleno.timeline.ui.timelinelist.view.fragment

import android.os.Bundle
import android.widget.TextView
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import show.grip.R
import testing.MainScreenStart

/**
 * The VOD product timeline sheet (its opener, the VOD player's control view, is out of the build), shown with the
 * vodId and currentTime it reads: it lists the server's timeline products with their spot times, and a tap reports the
 * spot time and product id and closes the sheet.
 */
@RunWith(RobolectricTestRunner::class)
class TimelineListBottomSheetFragmentTest {

    @Test
    fun listsTheVodsProductsAndReportsTheTappedSpot() {
        MainScreenStart.answers["GET /vod/v1/products/timeline"] = """{"cursor":2,"more":false,"list":[
            {"productId":"p1","name":"Bag","imageUrl":"https://cdn.example/p1.jpg","spotStartTime":65,"spotEndTime":80},
            {"productId":"p2","name":"Hat","imageUrl":"https://cdn.example/p2.jpg","spotStartTime":120,"spotEndTime":130}]}"""
        val activity = MainScreenStart.launch()
        val selected = mutableListOf<Pair<Long, String>>()
        val sheet = TimelineListBottomSheetFragment().apply {
            onItemSelected = { id, address -> selected += id to address }
            arguments = Bundle().apply {
                putString("vodId", "v1")
                putLong("currentTime", 0L)
            }
        }
        sheet.show(activity.supportFragmentManager, null)
        val list = { sheet.binding?.recyclerView }
        assertTrue(MainScreenStart.idleUntil { (list()?.childCount ?: 0) == 2 })

        val times = (0 until 2).map { list()!!.getChildAt(it).findViewById<TextView>(R.id.timeline_item_time).text.toString() }
        assertEquals(listOf("1:05", "2:00"), times)
        assertTrue(MainScreenStart.requests.any { it.startsWith("GET /vod/v1/products/timeline ") })

        list()!!.getChildAt(0).performClick()
        assertTrue(MainScreenStart.idleUntil { sheet.isRemoving || !sheet.isAdded })
        assertEquals(listOf(65L to "p1"), selected)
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
