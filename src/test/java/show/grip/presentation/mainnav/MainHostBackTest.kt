/*
 * Checks that Back from a screen opened on the main host removes that screen and shows the main
 * tab again while the activity keeps running. The screen used here is the live reservation screen,
 * reached through the GALNOTO tab and its CalnoFenBottomDialogFragment sheet. Each step waits
 * through SellerStart.waitFor because each transition finishes on later looper passes.
 */
package show.grip.presentation.mainnav

import android.view.View
import co.dalleno.live.menu.ui.CalnoFenBottomDialogFragment
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import show.grip.R
import show.grip.SellerStart
import show.grip.SellerStart.find
import show.grip.domain.model.MainTabType
import show.grip.presentation.createreservation.CreateReservationNavDestFragment
import show.grip.presentation.main.MainTabNavDestFragment
import show.grip.presentation.shared.view.BindingModelListTabView

@RunWith(RobolectricTestRunner::class)
class MainHostBackTest {

    /** Create tab → live reservation → Back returns to the main tab with the app open. */
    @Test
    fun backFromAScreenOnTheMainHostReturnsToTheMainTab() {
        // The seller's schedule list is answered as empty.
        SellerStart.answers["GET /profile/seller1/schedules"] = "[]"
        val activity = SellerStart.launch().get()
        val tabs = SellerStart.fragments(activity.supportFragmentManager).firstNotNullOf { it.view?.findViewById<BindingModelListTabView>(R.id.main_tab_list) }
        // Tapping this tab is expected to open the sheet waited for below.
        tabs.tabViewAt(MainTabType.GALNOTO.ordinal)!!.performClick()
        assertTrue(SellerStart.waitFor { activity.find<CalnoFenBottomDialogFragment>()?.view != null })
        // The sheet's left item leads to the reservation screen.
        activity.find<CalnoFenBottomDialogFragment>()!!.requireView().findViewById<View>(R.id.left_container).performClick()
        assertTrue(SellerStart.waitFor { activity.find<CreateReservationNavDestFragment>()?.view?.isShown == true })

        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(SellerStart.waitFor {
            // The main tab must be shown with a width, not just attached.
            activity.find<CreateReservationNavDestFragment>() == null && activity.find<MainTabNavDestFragment>()?.view?.let { it.isShown && it.width > 0 } == true
        })
        // Back must not have finished the activity.
        assertTrue(SellerStart.waitFor { !activity.isFinishing })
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
