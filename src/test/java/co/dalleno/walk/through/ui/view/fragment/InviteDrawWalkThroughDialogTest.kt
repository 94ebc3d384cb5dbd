package co.dalleno.walk.through.ui.view.fragment

import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import co.dalleno.walk.through.ui.view.viewmodel.InviteDrawWalkThroughSharedViewModel
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import show.grip.R
import testing.MainScreenStart

/**
 * The invite draw walk-through dialog (shown on the main screen as the live page shows it; the live page's opener is
 * out of the build) shows the draw's message and, for a buyers-only draw, the buyers' confirm; confirming tells the
 * activity's shared view model and closes the dialog.
 */
@RunWith(RobolectricTestRunner::class)
class InviteDrawWalkThroughDialogTest {

    @Test
    fun aBuyersOnlyDrawIsConfirmed() {
        val activity = MainScreenStart.launch()
        val shared = ViewModelProvider(activity)[InviteDrawWalkThroughSharedViewModel::class.java]
        val dialog = InviteDrawWalkThroughDialogFragment().apply {
            arguments = bundleOf("gameCondition" to 2, "titleHtmlMessage" to "<b>Draw</b> for buyers")
        }
        dialog.show(MainScreenStart.mainScreen(activity).childFragmentManager, null)

        fun text(id: Int) = dialog.view?.findViewById<TextView>(id)
        MainScreenStart.idleUntil { text(R.id.invite_draw_confirm)?.isShown == true }
        assertEquals("Draw for buyers", text(R.id.invite_draw_message)!!.text.toString())
        assertEquals(activity.getString(R.string.invite_draw_norification_confirm_buyer), text(R.id.invite_draw_confirm)!!.text.toString())
        val confirmed = mutableListOf<Unit>()
        activity.lifecycleScope.launch { shared.eventFlow.collect { confirmed += it } }
        text(R.id.invite_draw_confirm)!!.performClick()

        assertTrue(MainScreenStart.idleUntil { !dialog.isAdded })
        assertEquals(1, confirmed.size)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = MainScreenStart.startServer()

        @AfterClass
        @JvmStatic
        fun stopServer() = MainScreenStart.stopServer()
    }
}
