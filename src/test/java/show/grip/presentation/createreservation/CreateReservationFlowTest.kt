/*
 * Drives the whole create-reservation path through the app under Robolectric. Server answers are
 * registered in SellerStart before launch, then the create tab and its bottom menu open the
 * reservation editor, which is filled in field by field. The empty submit comes first so that the
 * title-required message is the one checked. The test ends by parsing the create request body that
 * SellerStart recorded and checking that the editor closed while the activity stayed open. The
 * companion hooks start the server once for the class and stop it afterwards.
 */
package show.grip.presentation.createreservation

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.ui.binding.EventEditorBinding
import co.dalleno.common.toast.top.primary.view.CommonTopPrimaryToastFragment
import co.dalleno.live.menu.ui.CalnoFenBottomDialogFragment
import com.google.gson.JsonParser
import java.util.Calendar
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import show.grip.R
import show.grip.SellerStart
import show.grip.SellerStart.find
import show.grip.domain.model.MainTabType
import show.grip.presentation.main.MainTabNavDestFragment
import show.grip.presentation.shared.view.BindingModelListTabView

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CreateReservationFlowTest {

    /** Create tab → live reservation: the editor asks for a title, then takes title, start, cover and creates the reservation. */
    @Test
    fun aSellerCreatesALiveReservationFromTheCreateMenu() {
        // These are registered before launch so the upload and create calls find a response. The
        // upload's path is what must later come back as coverPath in the create body.
        SellerStart.answers["POST /upload/multipart"] = """{"path":"reservations/cover1.jpg"}"""
        SellerStart.answers["POST /live/reservations"] =
            """{"reservationId":"r1","title":"Spring sale live","coverUrl":"https://img/cover1.jpg","start":1900000000000}"""
        // The seller's schedule request is answered with an empty JSON array.
        SellerStart.answers["GET /profile/seller1/schedules"] = "[]"
        val activity = SellerStart.launch().get()
        // Every fragment's view is searched for main_tab_list, so the test does not depend on
        // which fragment hosts it. firstNotNullOf throws if no fragment has it.
        val tabs = SellerStart.fragments(activity.supportFragmentManager).firstNotNullOf { it.view?.findViewById<BindingModelListTabView>(R.id.main_tab_list) }
        // The tab is chosen by the enum's ordinal, so this relies on the tab views following
        // MainTabType's declaration order.
        tabs.tabViewAt(MainTabType.GALNOTO.ordinal)!!.performClick()
        // The bottom dialog appears asynchronously, and its view must exist before left_container
        // can be clicked. The result is not asserted here, so the !! on the next line is what
        // fails if the dialog never shows.
        SellerStart.waitFor { activity.find<CalnoFenBottomDialogFragment>()?.view != null }
        // The assertion that follows shows that this entry opens the reservation editor.
        activity.find<CalnoFenBottomDialogFragment>()!!.requireView().findViewById<View>(R.id.left_container).performClick()
        assertTrue(SellerStart.waitFor { activity.find<CreateReservationNavDestFragment>()?.view != null })
        // getBinding returns a binding only if the fragment's root view was inflated through data
        // binding; otherwise the !! fails.
        val editor = DataBindingUtil.getBinding<EventEditorBinding>(activity.find<CreateReservationNavDestFragment>()!!.requireView())!!
        // The button named cancelButton carries the "Create" label, so clicking it submits the
        // form.
        assertEquals("Create", editor.cancelButton.text.toString())

        // Nothing entered: the editor's message is shown over the screen.
        editor.cancelButton.performClick()
        // The message is matched by its text across all top toast fragments, so other toasts on
        // screen do not affect the check.
        assertTrue(SellerStart.waitFor {
            SellerStart.fragments(activity.supportFragmentManager).filterIsInstance<CommonTopPrimaryToastFragment>()
                .any { toast -> toast.view?.let(SellerStart::texts)?.contains(activity.getString(R.string.create_reservation_error_title_required)) == true }
        })

        // Focus is given before typing, as the view model test also reports title focus before the
        // title text.
        editor.inputField.requestFocus()
        editor.inputField.setText("Spring sale live")
        // Clicking the date row opens the pickers that the next lines set.
        editor.dateRow.performClick()
        // This is tomorrow in local time. Only day, hour and minute are compared later, so on the
        // 31st both sides would read day 1.
        val start = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1) }
        editor.datePicker.updateDate(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH))
        // The time is set to 20:30, which must come back as HOUR_OF_DAY 20 and MINUTE 30 in the
        // sent start.
        editor.timePicker.hour = 20
        editor.timePicker.minute = 30
        // This click starts the image picker. The next activity started is answered with a
        // generated 800 by 800 PNG, and the crop step that follows is answered too.
        editor.contentLayout.performClick()
        SellerStart.answerNextStarted(activity) { android.content.Intent().setData(SellerStart.imageFile("reservation.png", 800, 800)) }
        SellerStart.answerCrop(activity)
        // Second submit, now with title, start and cover all set.
        editor.cancelButton.performClick()

        // Each entry in requests is a "METHOD path body" string, so the body is the text after the
        // path and its space.
        assertTrue(SellerStart.waitFor { SellerStart.requests.any { it.startsWith("POST /live/reservations ") } })
        val body = JsonParser.parseString(SellerStart.requests.first { it.startsWith("POST /live/reservations ") }.substringAfter("/live/reservations ")).asJsonObject
        assertEquals("Spring sale live", body.get("title").asString)
        // coverPath is the upload answer's path, not the coverUrl from the create answer, so the
        // cover is uploaded before the reservation is created.
        assertEquals("reservations/cover1.jpg", body.get("coverPath").asString)
        // The sent millis are read back in the local time zone, the same zone the pickers were set
        // in.
        val sent = Calendar.getInstance().apply { timeInMillis = body.get("start").asLong }
        assertEquals(listOf(start.get(Calendar.DAY_OF_MONTH), 20, 30), listOf(sent.get(Calendar.DAY_OF_MONTH), sent.get(Calendar.HOUR_OF_DAY), sent.get(Calendar.MINUTE)))
        // Created: the editor closes back to the main screen (the app stays open).
        assertTrue(SellerStart.waitFor { activity.find<CreateReservationNavDestFragment>() == null && activity.find<MainTabNavDestFragment>()?.view != null })
        // The editor closed to the main screen without finishing the activity.
        assertTrue(!activity.isFinishing)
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
