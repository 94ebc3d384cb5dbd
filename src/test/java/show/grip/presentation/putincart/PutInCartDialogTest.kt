/*
 * Opens the put-in-cart dialog over the app's launched activity and checks both what it shows and
 * what its buy button does. A server is started once for the whole class through AppRun and
 * stopped after it. The dialog is shown through the activity's fragment manager, found by walking
 * the fragment tree, and read through its data binding. Since showing, binding and dismissal
 * happen asynchronously, each step is awaited with AppRun.idleUntil before it is asserted.
 */
package show.grip.presentation.putincart

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.cart.putin.PutInCartDialogArgs
import app.ui.binding.PutInCartBinding
import co.dalleno.common.type.GameType
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import show.grip.domain.model.PutInCart
import testing.AppRun

/**
 * The put-in-cart dialog, started with the item a live show put in the viewer's cart (the args the live page builds):
 * it shows the item, and its buy tap hands the purchase to the host's callback and closes the dialog.
 */
@RunWith(RobolectricTestRunner::class)
class PutInCartDialogTest {

    /**
     * Walks the fragment tree depth-first, listing each fragment before its children, so the
     * dialog is found wherever it sits among nested fragment managers.
     */
    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    @Test
    fun theItemIsShownAndBuyNowHandsThePurchaseToTheHost() {
        val activity = AppRun.launch()
        // Counts callback runs; the test expects exactly one after a single tap.
        var purchases = 0
        // The expected texts below come from these values: "Blue mug" is the name, "12,000" the
        // price, AUCTION gives "Auction prize", and "20:00" appears as "Ends at 20:00".
        val cart = PutInCart("P1", "Blue mug", "12,000", GameType.AUCTION, "20:00", "")
        PutInCartDialogFragment.newInstance(PutInCartDialogArgs(cart)) { purchases++ }.show(activity.supportFragmentManager, null)

        // idleUntil reports whether the condition became true, so assertTrue fails the test if the
        // dialog never resumes.
        assertTrue(AppRun.idleUntil { fragments(activity.supportFragmentManager).any { it is PutInCartDialogFragment && it.isResumed } })
        // single throws if the tree holds no dialog or more than one, so a duplicated show would
        // fail here.
        val dialog = fragments(activity.supportFragmentManager).single { it is PutInCartDialogFragment } as PutInCartDialogFragment
        // The !! fails if the dialog's root view was not inflated through data binding.
        val binding = DataBindingUtil.getBinding<PutInCartBinding>(dialog.requireView())!!
        // The bound texts may arrive after the resume, so the test waits for the name before
        // reading the other fields synchronously.
        assertTrue(AppRun.idleUntil { binding.muteView.text.toString() == "Blue mug" })
        assertEquals("12,000", binding.holdView.text.toString())
        assertEquals("Auction prize", binding.speakerView.text.toString())
        assertEquals("Ends at 20:00", binding.transferView.text.toString())

        // The click on videoTitleView is the buy tap: the dialog must call the host's callback and
        // then leave the fragment tree.
        binding.videoTitleView.performClick()
        assertTrue(AppRun.idleUntil { fragments(activity.supportFragmentManager).none { it is PutInCartDialogFragment } })
        assertEquals(1, purchases)
    }

    /**
     * The server lives for the whole class, so it is started in BeforeClass and stopped in
     * AfterClass rather than per test.
     */
    companion object {
        lateinit var standIn: AppRun.StandIn

        @BeforeClass @JvmStatic fun start() { standIn = AppRun.startServer() }

        @AfterClass @JvmStatic fun stop() { standIn.stop() }
    }
}
