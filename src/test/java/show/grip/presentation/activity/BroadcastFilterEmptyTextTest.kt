package show.grip.presentation.activity

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import show.grip.R
import testing.LoopbackApp

/**
 * The notification screen's Broadcasts category: its "Wish list" and "Keywords" filters, each answered with no
 * notifications, show their own empty texts and buttons (string ids the view model names by number).
 */
@RunWith(RobolectricTestRunner::class)
class BroadcastFilterEmptyTextTest {

    @Test
    fun theWishListAndKeywordsFiltersShowTheirEmptyTexts() {
        val activity = LoopbackApp.launch()
        LoopbackApp.open(activity, "gripshow://notification")
        assertTrue(LoopbackApp.idleUntil { LoopbackApp.currentScreen(activity) is ActivityNavDestFragment })
        val screen = LoopbackApp.currentScreen(activity) as ActivityNavDestFragment
        val pager = screen.requireView().findViewById<ViewPager>(R.id.pager)
        assertTrue(LoopbackApp.idleUntil { (pager.adapter?.count ?: 0) > 1 })

        // Swipes the category pages to Broadcasts, the page that shows the filter row.
        assertTrue(LoopbackApp.idleUntil {
            if (shown(pager, "Wish list") == null) pager.currentItem = (pager.currentItem + 1) % pager.adapter!!.count
            shown(pager, "Wish list") != null && shown(pager, "Keywords") != null
        })

        click(shown(pager, "Wish list")!!)
        assertTrue(LoopbackApp.idleUntil { shown(pager, "No wish list notifications yet") != null })
        assertTrue(LoopbackApp.idleUntil { shown(pager, "See my wish list") != null })
        assertTrue(LoopbackApp.requests.any { it.startsWith("GET /noti/list/broadcasting_wish") })

        click(shown(pager, "Keywords")!!)
        assertTrue(LoopbackApp.idleUntil { shown(pager, "No keyword notifications yet") != null })
        assertTrue(LoopbackApp.idleUntil { shown(pager, "Set keywords") != null })
        assertTrue(LoopbackApp.requests.any { it.startsWith("GET /noti/list/broadcasting_keyword") })
    }

    /** The laid-out, visible text view showing [text] under [view], if any. */
    private fun shown(view: View, text: String): TextView? = when {
        view.visibility != View.VISIBLE || !view.isShown -> null
        view is TextView -> view.takeIf { it.text.toString() == text && it.width > 0 && it.height > 0 }
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { shown(view.getChildAt(it), text) }
        else -> null
    }

    /** Taps the view, or its nearest clickable ancestor (a filter row). */
    private fun click(view: View) {
        var target: View = view
        while (!target.isClickable && target.parent is View) target = target.parent as View
        target.performClick()
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            LoopbackApp.start()
            val none = """{"cursor":0,"more":false,"timestamp":1,"list":[]}"""
            for (type in listOf("all", "broadcasting", "broadcasting_follow", "broadcasting_live", "broadcasting_wish", "broadcasting_keyword")) {
                LoopbackApp.answers["GET /noti/list/$type"] = none
            }
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = LoopbackApp.stop()
    }
}
