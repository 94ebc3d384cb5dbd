/*
 * Checks that a viewer can subscribe to another seller's reservation start push from that seller's
 * reservation list. The list is opened by emitting a ReservationList destination onto the
 * activity's ProfileNavigatorViewModel, without passing through a profile screen. The schedules
 * and the push answer are canned in SellerStart.answers, and the sent request is read from
 * SellerStart.requests. The button's state is then polled through the first row's data binding
 * until it shows the subscription.
 */
package show.grip.presentation.reservationlist

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.profile.event.NavDestination
import binding.LiveReservationItemViewBindingImpl
import co.dalleno.profile.ui.profile.store.viewmodel.ProfileNavigatorViewModel
import androidx.lifecycle.ViewModelProvider
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import show.grip.SellerStart
import show.grip.SellerStart.find

@RunWith(RobolectricTestRunner::class)
class ReservationPushTest {

    /** Another seller's reservation list: a row's push button subscribes to the reservation's start push. */
    @Test
    fun aUserSubscribesToAnotherSellersReservationPush() {
        // Seller2 has a single schedule, so the list's first row is reservation r2.
        SellerStart.answers["GET /profile/seller2/schedules"] =
            """[{"scheduleSeq":2,"userId":"seller2","userName":"Other","profileUrl":"","title":"Autumn live","imageUrl":"","text1":"","text2":"","reservationId":"r2","benefits":[],"featured":false}]"""
        // The push answer asks for no alert, so only the button's state changes after the tap.
        SellerStart.answers["POST /live/reservations/r2/push"] = """{"showAlert":false}"""
        val activity = SellerStart.launch().get()
        // What a profile's live reservations "more" posts.
        ViewModelProvider(activity)[ProfileNavigatorViewModel::class.java].navigationEvents.tryEmit(NavDestination.ReservationList("seller2"))
        assertTrue(SellerStart.waitFor { activity.find<ReservationListFragment>()?.view?.let(::firstRow) != null })
        val row = DataBindingUtil.getBinding<LiveReservationItemViewBindingImpl>(firstRow(activity.find<ReservationListFragment>()!!.requireView())!!)!!
        // The row starts unsubscribed, so the selected state checked later can only come from the
        // tap.
        assertTrue(!row.pushButton.isSelected)
        row.pushButton.performClick()

        // The push request is matched by path prefix, whatever body follows it.
        assertTrue(SellerStart.waitFor { SellerStart.requests.any { it.startsWith("POST /live/reservations/r2/push") } })
        // The subscription is kept: the row shows it.
        assertTrue(SellerStart.waitFor {
            // The binding is fetched again on every poll, so the check reads whichever view is
            // currently the first row.
            DataBindingUtil.getBinding<LiveReservationItemViewBindingImpl>(firstRow(activity.find<ReservationListFragment>()!!.requireView())!!)!!.pushButton.isSelected
        })
    }

    /**
     * Returns the first child of the first RecyclerView found depth-first. It returns null when
     * there is no RecyclerView or it has no rows laid out yet, because getChildAt gives null for
     * an index out of range.
     */
    private fun firstRow(view: android.view.View): android.view.View? {
        fun recycler(v: android.view.View): RecyclerView? = when (v) {
            is RecyclerView -> v
            is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { recycler(v.getChildAt(it)) }
            else -> null
        }
        return recycler(view)?.getChildAt(0)
    }

    /**
     * The server is started once for the class and stopped after its tests.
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
