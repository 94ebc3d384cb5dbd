/*
 * Opens a live page and checks three things on screen: the title text, pixels of the notice drawn
 * with luminance above 0.5 on the black page, and the chat rows read from Firestore bulk documents
 * under streamings/L2/bulk. Two messages are written before launch. A third is written while the
 * page is open and must be appended after them. Row, title and chat rectangles are compared in
 * screen coordinates so none overlap.
 */
package show.grip.presentation.contentplay

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import show.grip.R
import show.grip.presentation.contentplay.live.view.fragment.LiveFragment
import testing.AppRun

/**
 * A viewer opens a live from its link: the live page shows the live's title, its notice drawn readable on the page's
 * black, and its chat from the live's Firestore.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LivePageTitleAndChatTest {

    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /**
     * Sets one bulk document with field s set to seq and field m holding the messages in the order
     * given.
     */
    private fun bulk(doc: String, seq: Long, vararg messages: Map<String, Any>) =
        FirebaseFirestore.getInstance().collection("streamings").document("L2").collection("bulk")
            .document(doc).set(mapOf("s" to seq, "m" to messages.toList()))

    /**
     * A view's rectangle in screen coordinates, from its location and size.
     */
    private fun rect(view: View) = IntArray(2).also { view.getLocationOnScreen(it) }.let { Rect(it[0], it[1], it[0] + view.width, it[1] + view.height) }

    @Test
    fun theLivePageShowsItsTitleAndChat() {
        standIn.routes["GET /content/L2"] = { _ -> """{"contentId":"L2","contentType":3,"coverUrl":""}""" }
        standIn.routes["GET /content/L2/products"] = { _ -> """{"products":[]}""" }
        standIn.routes["PUT /live/L2/user"] = { _ ->
            """{"liveId":"L2","title":"Spring sale live","description":"The live's notice","owner":{"userId":"u1","userName":"Ann"},"published":true}"""
        }
        // Written before launch, so the first two messages must come from data already stored.
        bulk("b1", 1L,
            mapOf("seq" to 1L, "userId" to "v1", "nickname" to "ann", "message" to "hello", "hash" to "h1"),
            mapOf("seq" to 2L, "userId" to "v2", "nickname" to "bob", "message" to "nice price", "hash" to "h2"))
        val activity = AppRun.launch()
        activity.schemeViewModel.handleUriString("gripshow://contentPlayer?contentId=L2")

        assertTrue(AppRun.idleUntil { fragments(activity.supportFragmentManager).any { it is LiveFragment && it.view != null } })
        // requireView is called only after the wait saw the fragment's view exist.
        val page = fragments(activity.supportFragmentManager).single { it is LiveFragment }.requireView()
        val title = page.findViewById<TextView>(R.id.live_ui_title)
        // Waits for both the text and a nonzero size, so the title is laid out as well as set.
        assertTrue(AppRun.idleUntil { title.text.toString() == "Spring sale live" && title.width > 0 && title.height > 0 })

        // The notice's text is drawn in pixels lighter than the black page under it.
        assertTrue(AppRun.idleUntil { "The live's notice" in AppRun.texts(page) })
        val notice = page.findViewById<TextView>(R.id.noti_board_title)
        // Draws the whole decor view into a bitmap of its own size. Window coordinates from
        // getLocationInWindow then index the same pixels.
        val drawn = Bitmap.createBitmap(activity.window.decorView.width, activity.window.decorView.height, Bitmap.Config.ARGB_8888)
        activity.window.decorView.draw(Canvas(drawn))
        val at = IntArray(2).also { notice.getLocationInWindow(it) }
        // Passes if any pixel inside the notice's rectangle has luminance above 0.5. Black is 0
        // and white is 1, so one light pixel of text is enough.
        assertTrue((at[0] until at[0] + notice.width).any { x ->
            (at[1] until at[1] + notice.height).any { y -> Color.luminance(drawn.getPixel(x, y)) > 0.5f }
        })

        val allChat = page.findViewById<ViewGroup>(R.id.live_ui_all_chat)
        // single() fails unless exactly one direct child of the all-chat view is a RecyclerView.
        val chat = (0 until allChat.childCount).map(allChat::getChildAt).filterIsInstance<RecyclerView>().single()
        // Each expected row joins the message's nickname and text, in seq order.
        assertTrue(AppRun.idleUntil { AppRun.texts(chat) == listOf("ann hello", "bob nice price") })
        val rows = (0 until chat.childCount).map { rect(chat.getChildAt(it)) }
        assertTrue(rows.all { it.width() > 0 && it.height() > 0 })
        // Compares only the first two rows, which exist because the wait above saw two texts.
        assertFalse(Rect.intersects(rows[0], rows[1]))
        assertFalse(Rect.intersects(rect(title), rect(chat)))

        // A third message put in the live's Firestore appears after the two.
        bulk("b2", 2L, mapOf("seq" to 3L, "userId" to "v3", "nickname" to "cy", "message" to "just joined", "hash" to "h3"))
        assertTrue(AppRun.idleUntil { AppRun.texts(chat) == listOf("ann hello", "bob nice price", "cy just joined") })
        // Exactly three items: the second bulk document adds one row and repeats none of the first
        // two.
        assertEquals(3, chat.adapter!!.itemCount)
    }

    companion object {
        lateinit var standIn: AppRun.StandIn

        @BeforeClass @JvmStatic fun start() { standIn = AppRun.startServer() }

        @AfterClass @JvmStatic fun stop() { standIn.stop() }
    }
}
