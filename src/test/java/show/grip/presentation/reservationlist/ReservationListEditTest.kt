/*
 * Drives a seller's whole path from their profile to editing a reservation, against canned server
 * answers held in SellerStart.answers. Each answer is keyed by "METHOD path", and each request the
 * app sends is logged in SellerStart.requests as "METHOD path " followed by its body. The profile
 * is a Compose screen, so its "See more" control is found through the semantics tree and clicked
 * by invoking its action. The reservation list and editor are data-bound views found through their
 * fragments and RecyclerView children. Every asynchronous step is awaited with SellerStart.waitFor
 * before its assertion.
 */
package show.grip.presentation.reservationlist

import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.EventEditorBinding
import binding.LiveReservationItemViewBindingImpl
import co.dalleno.common.dialog.selector.SelectorDialogFragment
import co.dalleno.profile.ui.profile.store.view.fragment.ProfileFragment
import com.google.gson.JsonParser
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import show.grip.SellerStart
import show.grip.SellerStart.find
import show.grip.presentation.createreservation.CreateReservationNavDestFragment

/**
 * No Robolectric Config is set here, so the application class comes from the test's manifest
 * setup.
 */
@RunWith(RobolectricTestRunner::class)
class ReservationListEditTest {

    /**
     * The seller's profile (as My page shows it) → live reservations "more" → the list → a row's edit → save sends the
     * change, reloads the own profile and closes the editor.
     */
    @Test
    fun aSellerOpensTheReservationListFromTheProfileAndEditsAReservation() {
        // 86,400,000 ms is one day, so the reservation starts a day after the test runs, in the
        // future.
        val start = System.currentTimeMillis() + 86_400_000L
        // The own profile answers with a single HOME tab, so the home section holding the
        // reservations is the one shown.
        SellerStart.answers["GET /v2/profile"] = """{"userId":"seller1","userName":"Seller","userType":"GRIPPER","tabList":[{"title":"Home","type":"HOME"}]}"""
        // The home section's "more" flag being true is what makes the profile show a "See more"
        // control for its reservations.
        SellerStart.answers["GET /v2/profile/seller1/home"] =
            """{"reservation":{"title":"Live reservations","more":true,"reservationList":[{"scheduleSeq":1,"reservationId":"r1","userId":"seller1","title":"Spring sale live"}]}}"""
        SellerStart.answers["GET /profile/seller1/schedules"] =
            """[{"scheduleSeq":1,"userId":"seller1","userName":"Seller","profileUrl":"","title":"Spring sale live","imageUrl":"","text1":"","text2":"","reservationId":"r1","benefits":[],"featured":false}]"""
        SellerStart.answers["GET /live/reservations/r1"] = """{"reservationId":"r1","title":"Spring sale live","coverUrl":"https://img/c.jpg","start":$start}"""
        // The edit's answer is an empty body; the test checks the request that was sent rather
        // than any reply.
        SellerStart.answers["PATCH /live/reservations/r1"] = ""
        // This profile request is the reload that follows a save, and its presence is asserted at
        // the end.
        SellerStart.answers["GET /profile/seller1"] = """{"userId":"seller1","userName":"Seller","userType":3}"""
        val activity = SellerStart.launch().get()
        // My page's profile tab of a seller (MyPageViewModel's FragmentInfo 2).
        val profile = ProfileFragment().apply { arguments = bundleOf("userId" to "seller1", "isFromMyPage" to true) }
        // commitNow attaches the profile synchronously, so its Compose view exists before the wait
        // begins.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, profile).commitNow()
        var more: SemanticsNode? = null
        // The lookup reruns on every poll, because the semantics tree only gains the control once
        // the home data has loaded and composed.
        assertTrue(SellerStart.waitFor { more = profile.view?.let(::semanticsRoot)?.let { find(it, "See more") }; more != null })
        // After a true wait, more is non-null. Invoking the OnClick action stands in for a tap on
        // the composable.
        more!!.config[SemanticsActions.OnClick].action!!.invoke()
        // commitNow detaches the profile at once, so later lookups no longer find its views.
        activity.supportFragmentManager.beginTransaction().remove(profile).commitNow()

        // Waits until the list's RecyclerView has laid out at least one row; an empty rows result
        // keeps the wait going.
        assertTrue(SellerStart.waitFor { activity.find<ReservationListFragment>()?.view?.let(::rows)?.isNotEmpty() == true })
        // The first laid-out row is read through its data binding; the !! fails if the row was not
        // inflated that way.
        val row = DataBindingUtil.getBinding<LiveReservationItemViewBindingImpl>(rows(activity.find<ReservationListFragment>()!!.requireView()).first())!!
        assertEquals("Spring sale live", row.title.text.toString())
        row.settingsButton.performClick()
        assertTrue(SellerStart.waitFor { activity.find<SelectorDialogFragment>()?.dialog?.isShowing == true })
        val settings = activity.find<SelectorDialogFragment>()!!.dialog as AlertDialog
        // Position 0 of the settings dialog's list is clicked, which the editor check below
        // expects to be the edit action.
        settings.listView.performItemClick(null, 0, 0)

        // The editor opens on the reservation, read from the service.
        assertTrue(SellerStart.waitFor {
            // The editor's field shows the title that GET /live/reservations/r1 answered with, so
            // the test knows the reservation was loaded.
            activity.find<CreateReservationNavDestFragment>()?.view?.let { DataBindingUtil.getBinding<EventEditorBinding>(it) }?.inputField?.text?.toString() == "Spring sale live"
        })
        val editor = DataBindingUtil.getBinding<EventEditorBinding>(activity.find<CreateReservationNavDestFragment>()!!.requireView())!!
        // The button's "Save" label is checked before editing, in addition to the field contents.
        assertEquals("Save", editor.saveButton.text.toString())
        editor.inputField.requestFocus()
        editor.inputField.setText("Summer sale live")
        editor.saveButton.performClick()

        // Requests are matched by a prefix ending in a space, so the logged body after that space
        // is where the change shows up.
        assertTrue(SellerStart.waitFor { SellerStart.requests.any { it.startsWith("PATCH /live/reservations/r1 ") } })
        // For "PATCH /live/reservations/r1 {...}", substringAfter("r1 ") skips to the first "r1 ",
        // which ends the path, and returns the JSON body.
        val body = JsonParser.parseString(SellerStart.requests.first { it.startsWith("PATCH /live/reservations/r1 ") }.substringAfter("r1 ")).asJsonObject
        assertEquals("Summer sale live", body.get("title").asString)
        // The profile's reload is a request of its own: wait for it too.
        assertTrue(SellerStart.waitFor {
            // Both must hold in the same poll: the editor has left the fragment manager and the
            // own profile was requested again.
            activity.find<CreateReservationNavDestFragment>() == null && SellerStart.requests.any { it.startsWith("GET /profile/seller1 ") }
        })
        // The editor went back to the previous screen; the app stays open.
        assertTrue(!activity.isFinishing)
        assertTrue(SellerStart.requests.any { it.startsWith("GET /profile/seller1 ") })
    }

    /**
     * Searches depth-first for the first Compose host view. It measures and lays that view out
     * first, so the semantics tree it returns matches the current composition.
     */
    private fun semanticsRoot(view: android.view.View): SemanticsNode? = when (view) {
        is ViewRootForTest -> view.run { measureAndLayoutForTest(); semanticsOwner.rootSemanticsNode }
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { semanticsRoot(view.getChildAt(it)) }
        else -> null
    }

    /**
     * A node matches only if one of its texts equals the text exactly and it has an OnClick
     * action. Otherwise its children are searched depth-first, and the first match found wins.
     */
    private fun find(node: SemanticsNode, text: String): SemanticsNode? =
        if (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true && node.config.contains(SemanticsActions.OnClick)) node
        else node.children.firstNotNullOfOrNull { find(it, text) }

    /**
     * Returns only the rows the RecyclerView currently has attached as children, not every adapter
     * item. It returns an empty list when no RecyclerView is found.
     */
    private fun rows(view: android.view.View): List<android.view.View> {
        val recycler = findRecycler(view) ?: return emptyList()
        return (0 until recycler.childCount).map { recycler.getChildAt(it) }
    }

    /**
     * Returns the first RecyclerView in a depth-first walk, or null when the tree has none.
     */
    private fun findRecycler(view: android.view.View): RecyclerView? = when (view) {
        is RecyclerView -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findRecycler(view.getChildAt(it)) }
        else -> null
    }

    /**
     * The canned server is shared by the whole class, so it is started once before the tests and
     * stopped after them.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = SellerStart.startServer()

        @AfterClass
        @JvmStatic
        fun stopServer() = SellerStart.stopServer()
    }
}
