package co.dalleno.shorts.ui.play.view.fragment

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import show.grip.R
import show.grip.presentation.MainActivity
import show.grip.presentation.comment.content.ContentCommentDialogFragment
import testing.LoopbackApp

/**
 * The shorts link's player page: its Like and Comment buttons are laid out as tappable, and (once the swipe guide is put
 * away) a tap on Like sends the like and a tap on Comment opens the comments.
 */
@RunWith(RobolectricTestRunner::class)
class ShortsButtonsTapTest {

    /**
     * Runs the main looper's tasks one at a time until [done] holds or [ms] pass: the loaded page keeps an endless
     * animation going, so the looper never idles.
     */
    private fun runUntil(ms: Long = 15_000, done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < deadline) {
            repeat(20) { shadowOf(Looper.getMainLooper()).runOneTask() }
            if (done()) return true
            Thread.sleep(5)
        }
        return done()
    }

    private fun shown(v: View): List<View> =
        if (!v.isShown) emptyList() else listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { shown(g.getChildAt(it)) } } ?: emptyList())

    /** A finger's tap at [view]'s centre, through the activity's window. */
    private fun tap(activity: MainActivity, view: View) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val t = SystemClock.uptimeMillis()
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        runUntil(100) { false }
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    @Test
    fun aTapOnLikeSendsTheLikeAndATapOnCommentOpensTheComments() {
        val activity = LoopbackApp.launch()
        activity.schemeViewModel.handleUriString("gripshow://shorts?shortsId=sh1")

        val density = activity.resources.displayMetrics.density
        fun button(word: String) = shown(activity.window.decorView).filterIsInstance<TextView>()
            .firstOrNull { it.text == word && it.hasOnClickListeners() }
        assertTrue(runUntil { button("Like") != null && button("Comment") != null && "GET /shorts/sh1 " in LoopbackApp.requests })
        for (word in listOf("Like", "Comment")) {
            val b = button(word)!!
            assertTrue("$word is ${b.width}x${b.height}", b.width >= 24 * density && b.height >= 24 * density)
        }

        // The swipe guide first shows over the page; a tap on it puts it away.
        val guide = activity.findViewById<View>(R.id.shorts_swiping_guide_view)
        assertTrue(runUntil { guide.isShown })
        tap(activity, guide)
        assertTrue(runUntil { !guide.isShown })

        tap(activity, button("Like")!!)
        assertTrue(runUntil { LoopbackApp.requests.any { it.startsWith("POST /shorts/sh1/like") } })

        tap(activity, button("Comment")!!)
        assertTrue(runUntil {
            val comments = generateSequence(activity.supportFragmentManager.fragments) { fs -> fs.flatMap { it.childFragmentManager.fragments }.ifEmpty { null } }
                .flatten().filterIsInstance<ContentCommentDialogFragment>().firstOrNull()
            comments?.dialog?.isShowing == true && comments.view?.isShown == true && comments.requireView().height > 0
        })
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            LoopbackApp.start()
            LoopbackApp.answers["GET /shorts/sh1/validate"] = """{"shortsId":"sh1","userId":"u2","coverUrl":"https://cover/sh1"}"""
            LoopbackApp.answers["GET /shorts/sh1"] = """{"shortsId":"sh1","title":"t","likeCount":0,"userLiked":false,"owner":{"userId":"u2","userName":"grip"}}"""
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = LoopbackApp.stop()
    }
}
