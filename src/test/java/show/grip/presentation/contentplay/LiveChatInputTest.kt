package show.grip.presentation.contentplay

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import show.grip.presentation.MainActivity
import show.grip.presentation.contentplay.live.view.fragment.LiveFragment
import show.grip.presentation.inputtext.inputchatAndGame.GameAndChatInputDialogFragment
import testing.AppRun

/**
 * The live page's touches, as a finger gives them through the activity's window: a tap on the chat input opens the
 * game-and-chat input dialog, a tap on the all-chat view's button hides the chat, and a horizontal drag over the page
 * brings the sliding panel in.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LiveChatInputTest {

    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    private fun editTexts(view: View): List<EditText> = when (view) {
        is EditText -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { editTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun laidOut(view: View) = view.isShown && view.width > 0 && view.height > 0

    /** Opens the live link from the start and returns the live page once its notice shows. */
    private fun openLive(activity: MainActivity): LiveFragment {
        standIn.routes["GET /content/L1"] = { _ -> """{"contentId":"L1","contentType":3,"coverUrl":""}""" }
        standIn.routes["GET /content/L1/products"] = { _ -> """{"products":[]}""" }
        standIn.routes["PUT /live/L1/user"] = { _ ->
            """{"liveId":"L1","title":"Live title","description":"The live's notice","owner":{"userId":"u1","userName":"Ann"},"published":true}"""
        }
        activity.schemeViewModel.handleUriString("gripshow://contentPlayer?contentId=L1")
        assertTrue(AppRun.idleUntil { "The live's notice" in AppRun.texts(activity.window.decorView) })
        return fragments(activity.supportFragmentManager).single { it is LiveFragment } as LiveFragment
    }

    /** A finger's gesture through the activity's window: DOWN at the first point, MOVEs over the rest, UP at the last. */
    private fun gesture(activity: MainActivity, vararg points: Pair<Float, Float>) {
        val down = SystemClock.uptimeMillis()
        points.forEachIndexed { i, (x, y) ->
            val action = when (i) {
                0 -> MotionEvent.ACTION_DOWN
                points.lastIndex -> MotionEvent.ACTION_UP
                else -> MotionEvent.ACTION_MOVE
            }
            val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0)
            activity.dispatchTouchEvent(event)
            event.recycle()
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16))
        }
    }

    @Test
    fun aTapOnTheChatInputOpensTheInputDialog() {
        val activity = AppRun.launch()
        val live = openLive(activity)
        val input = live.viewBinding!!.liveInteractionViewBinding.searchInput

        // The input shows on the black page as a field of its own colour.
        assertTrue(laidOut(input))
        val page = activity.window.decorView
        val drawn = Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)
        page.draw(Canvas(drawn))
        val at = IntArray(2).also { input.getLocationInWindow(it) }
        val pixel = drawn.getPixel(at[0] + 2, at[1] + 2)
        assertTrue(Color.alpha(pixel) == 255 && pixel != Color.BLACK)

        AppRun.tap(activity, input)

        // The dialog shows, laid out, with its text field.
        assertTrue(AppRun.idleUntil {
            val dialog = fragments(activity.supportFragmentManager).filterIsInstance<GameAndChatInputDialogFragment>().singleOrNull()
            val root = dialog?.dialog?.window?.decorView
            dialog != null && dialog.isResumed && root != null && editTexts(root).any { laidOut(it) }
        })
    }

    @Test
    fun theAllChatButtonHidesTheChatAndADragBringsInThePanel() {
        val activity = AppRun.launch()
        val live = openLive(activity)
        val binding = live.viewBinding!!
        val allChat = binding.allChatViewBinding
        assertTrue(laidOut(allChat.root) && laidOut(allChat.actionButton))

        AppRun.tap(activity, allChat.actionButton)
        assertTrue(AppRun.idleUntil { !allChat.root.isShown })

        // A drag from right to left over the page's free space, where the chat was.
        val panel = binding.slidingPanel
        assertFalse(panel.selected)
        val page = activity.window.decorView
        val y = page.height / 2f
        gesture(activity, *(9 downTo 1).map { page.width * it / 10f to y }.toTypedArray())

        assertTrue(AppRun.idleUntil { panel.viewPager.currentItem == panel.pagerAdapter.openedPosition() && panel.selected })
        assertTrue(laidOut(panel.fadeInView))
    }

    companion object {
        lateinit var standIn: AppRun.StandIn

        @BeforeClass @JvmStatic fun start() { standIn = AppRun.startServer() }

        @AfterClass @JvmStatic fun stop() { standIn.stop() }
    }
}
