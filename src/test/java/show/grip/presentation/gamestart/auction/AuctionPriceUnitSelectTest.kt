package show.grip.presentation.gamestart.auction

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.PanelBinding
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import show.grip.presentation.gamestart.auction.priceunitselect.AuctionPriceUnitSelectDialogFragment
import testing.AppRun

/** The auction start dialog's price unit row opens the price unit choice; the tapped unit is kept and shown. */
@RunWith(RobolectricTestRunner::class)
class AuctionPriceUnitSelectTest {

    /**
     * Each fragment comes before its own children, and the walk goes down through every
     * childFragmentManager. An empty manager gives an empty list.
     */
    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    @Test
    fun theTappedPriceUnitIsKeptAndShownInTheAuctionStartDialog() {
        val activity = AppRun.launch()
        AuctionStartDialogFragment().apply { arguments = bundleOf("contentId" to "L1") }
            .show(activity.supportFragmentManager, null)
        assertTrue(AppRun.idleUntil { fragments(activity.supportFragmentManager).any { it is AuctionStartDialogFragment && it.isResumed } })
        // single fails if the walk finds no start dialog or more than one.
        val start = fragments(activity.supportFragmentManager).single { it is AuctionStartDialogFragment } as AuctionStartDialogFragment
        val panel = start.requireBinding() as PanelBinding
        // The start dialog shows 1000 as its price unit before any choice is made.
        assertTrue(AppRun.idleUntil { panel.titleText.text.toString() == "1000" })

        panel.contentLayout.performClick()
        assertTrue(AppRun.idleUntil { fragments(activity.supportFragmentManager).any { it is AuctionPriceUnitSelectDialogFragment && it.isResumed } })
        val choice = fragments(activity.supportFragmentManager).single { it is AuctionPriceUnitSelectDialogFragment } as AuctionPriceUnitSelectDialogFragment
        // The choice's root view is either the list itself or a group whose first child is the
        // list.
        val list = choice.requireView().let { v -> v as? RecyclerView ?: (v as android.view.ViewGroup).getChildAt(0) as RecyclerView }
        // All six rows must be laid out before their texts are read in order.
        assertTrue(AppRun.idleUntil { list.childCount == 6 })
        assertEquals(listOf("1000", "5000", "10000", "100000", "1000000", "10000000"), AppRun.texts(list))

        // The row at index 1 is "5000" in the order asserted above, and that value is what the
        // start dialog must show afterwards.
        list.getChildAt(1).performClick()
        assertTrue(AppRun.idleUntil { fragments(activity.supportFragmentManager).none { it is AuctionPriceUnitSelectDialogFragment } })
        assertTrue(AppRun.idleUntil { panel.titleText.text.toString() == "5000" })
    }

    @Test
    fun aTypedStartPriceIsShownAndEnablesConfirm() {
        val activity = AppRun.launch()
        AuctionStartDialogFragment().apply { arguments = bundleOf("contentId" to "L1") }
            .show(activity.supportFragmentManager, null)
        assertTrue(AppRun.idleUntil { fragments(activity.supportFragmentManager).any { it is AuctionStartDialogFragment && it.isResumed } })
        val start = fragments(activity.supportFragmentManager).single { it is AuctionStartDialogFragment } as AuctionStartDialogFragment
        val panel = start.requireBinding() as PanelBinding
        // Confirm starts disabled while the price field is empty.
        assertEquals(false, panel.secondaryButton.isEnabled)

        panel.inputField.setText("30000")
        assertTrue(AppRun.idleUntil { panel.secondaryButton.isEnabled })
        assertEquals("30000", panel.inputField.text.toString())
    }

    companion object {
        lateinit var standIn: AppRun.StandIn

        @BeforeClass @JvmStatic fun start() { standIn = AppRun.startServer() }

        @AfterClass @JvmStatic fun stop() { standIn.stop() }
    }
}
