package co.dalleno.reservation.ui.connect

import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import app.shorts.navigation.Destination
import co.dalleno.reservation.ui.connect.fragment.ConnectLiveReservationFragment
import co.dalleno.story.ui.create.CreateStoryFragment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import show.grip.R
import show.grip.SellerStart
import show.grip.SellerStart.find
import show.grip.presentation.MainActivity

@RunWith(RobolectricTestRunner::class)
class ConnectLiveReservationFlowTest {

    /** The story editor's live reservation row → the picker lists the seller's reservations → one is connected to the story. */
    @Test
    fun aSellerConnectsAStoryToALiveReservation() {
        val start = 1_900_000_000_000L
        SellerStart.answers["GET /profile/seller1/schedules"] =
            """[{"scheduleSeq":1,"userId":"seller1","userName":"Seller","title":"Spring sale live","imageUrl":"","text1":"5/20","text2":"20:30","reservationId":"r1","benefits":[],"featured":false,"scheduledAt":$start}]"""
        val activity = openReservationPicker()

        // With no reservation connected yet the picker opens on its date selector; the user folds it to see the list.
        var dateRow: SemanticsNode? = null
        assertTrue(SellerStart.waitFor { dateRow = activity.find<ConnectLiveReservationFragment>()?.view?.let { clickable(it, "Jan 1, 1970") }; dateRow != null })
        dateRow!!.config[SemanticsActions.OnClick].action!!.invoke()
        var item: SemanticsNode? = null
        assertTrue(SellerStart.waitFor { item = activity.find<ConnectLiveReservationFragment>()?.view?.let { clickable(it, "Spring sale live") }; item != null })
        item!!.config[SemanticsActions.OnClick].action!!.invoke()
        SellerStart.waitFor { true }
        clickable(activity.find<ConnectLiveReservationFragment>()!!.requireView(), activity.getString(android.R.string.ok))!!
            .config[SemanticsActions.OnClick].action!!.invoke()

        // Back in the story editor, which shows the connected reservation's start.
        val row = storyReservationRow(activity)
        assertTrue(SellerStart.waitFor { row.text.toString() == SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault()).format(Date(start)) })
    }

    /** West of UTC, the date the picker shows and the one confirmed are the picked day, not the day before. */
    @Test
    fun aDatePickedWestOfUtcIsConnectedOnThatDay() {
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
        try {
            SellerStart.answers["GET /profile/seller1/schedules"] = "[]"
            val activity = openReservationPicker()

            // The picker opens on its date selector with the local day of time 0, the last day of 1969, picked; the user confirms it.
            assertTrue(SellerStart.waitFor { activity.find<ConnectLiveReservationFragment>()?.view?.let { clickable(it, "Dec 31, 1969") } != null })
            clickable(activity.find<ConnectLiveReservationFragment>()!!.requireView(), activity.getString(android.R.string.ok))!!
                .config[SemanticsActions.OnClick].action!!.invoke()

            val row = storyReservationRow(activity)
            assertTrue(SellerStart.waitFor { row.text.startsWith("1969.12.31 ") })
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    /** East of UTC, a connected time early in the local morning reopens the picker on its own day, not the day before. */
    @Test
    fun aTimeStoredEastOfUtcReopensThePickerOnItsDay() {
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Seoul"))
        try {
            SellerStart.answers["GET /profile/seller1/schedules"] = "[]"
            val activity = openReservationPicker()

            // In the time dialog the user taps AM and 7 on the dial, then confirms the first day of 1970 at that time.
            var time: SemanticsNode? = null
            assertTrue(SellerStart.waitFor { time = activity.find<ConnectLiveReservationFragment>()?.view?.let { clickable(it, "${activity.getString(R.string.reservation_connect_am)} 9:00") }; time != null })
            time!!.config[SemanticsActions.OnClick].action!!.invoke()
            assertTrue(SellerStart.waitFor { ShadowDialog.getLatestDialog()?.window?.decorView?.let { clickable(it, "7 o'clock") } != null })
            val dialog = ShadowDialog.getLatestDialog().window!!.decorView
            clickable(dialog, "AM")!!.config[SemanticsActions.OnClick].action!!.invoke()
            val seven = clickable(dialog, "7 o'clock")!!.boundsInWindow.center
            val t = SystemClock.uptimeMillis()
            dialog.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, seven.x, seven.y, 0))
            SellerStart.waitFor { true }
            dialog.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, seven.x, seven.y, 0))
            assertTrue(SellerStart.waitFor { clickable(dialog, "07") != null })
            clickable(dialog, activity.getString(android.R.string.ok))!!.config[SemanticsActions.OnClick].action!!.invoke()
            SellerStart.waitFor { true }
            clickable(activity.find<ConnectLiveReservationFragment>()!!.requireView(), activity.getString(android.R.string.ok))!!
                .config[SemanticsActions.OnClick].action!!.invoke()
            val row = storyReservationRow(activity)
            assertTrue(SellerStart.waitFor { row.text.startsWith("1970.01.01 07:") })

            // Reopened from the story editor, the picker opens on the connected day.
            row.performClick()
            assertTrue(SellerStart.waitFor { activity.find<ConnectLiveReservationFragment>()?.view?.let { clickable(it, "Jan 1, 1970") } != null })
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    /** Starts as a seller, opens the story editor as the Create menu's story row does (a new story) and taps its live reservation row. */
    private fun openReservationPicker(): MainActivity {
        val activity = SellerStart.launch().get()
        val host = activity.find<NavHostFragment>()!!
        host.navController.navigate(Destination.CreateStory.buildUriRequest(activity, null))
        assertTrue(SellerStart.waitFor { activity.find<CreateStoryFragment>()?.view != null })
        activity.find<CreateStoryFragment>()!!.requireView().findViewById<TextView>(R.id.create_story_reservation).performClick()
        return activity
    }

    /** The story editor's live reservation row, once the picker has closed back to the editor. */
    private fun storyReservationRow(activity: MainActivity): TextView {
        assertTrue(SellerStart.waitFor { activity.find<ConnectLiveReservationFragment>() == null && activity.find<CreateStoryFragment>()?.view != null })
        return activity.find<CreateStoryFragment>()!!.requireView().findViewById(R.id.create_story_reservation)
    }

    /** The clickable node (of the Compose view under [view]) whose texts or content descriptions include [text]. */
    private fun clickable(view: android.view.View, text: String): SemanticsNode? {
        fun root(v: android.view.View): SemanticsNode? = when (v) {
            is ViewRootForTest -> v.run { measureAndLayoutForTest(); semanticsOwner.rootSemanticsNode }
            is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { root(v.getChildAt(it)) }
            else -> null
        }
        fun find(node: SemanticsNode): SemanticsNode? =
            if ((node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true || node.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(text) == true) &&
                node.config.contains(SemanticsActions.OnClick)) node
            else node.children.firstNotNullOfOrNull(::find)
        return root(view)?.let(::find)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = SellerStart.startServer()

        @AfterClass
        @JvmStatic
        fun stopServer() = SellerStart.stopServer()
    }
}
