package co.dalleno.booster.ui.send.view

import android.text.Spanned
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.booster.ui2.SendBoosterArgs
import binder.TermsLinkSpan
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import show.grip.R
import show.grip.domain.model.ContentType
import testing.MainScreenStart

/**
 * The booster send dialog of a live (shown on the main screen: nothing in the build opens it yet) loads the grip
 * server's (a loopback stand-in's) booster products and shows its agreement line with the terms link. No store
 * answers here, so no product can be bought: the list stays empty and a send starts no purchase.
 */
@RunWith(RobolectricTestRunner::class)
class SendBoosterDialogTest {

    @Test
    fun productsLoadAndNothingIsBoughtWithoutTheStore() {
        val activity = MainScreenStart.launch()
        val dialog = SendBoosterDialogFragment.newInstance(SendBoosterArgs("c7", ContentType.VIDEO_LIVE))
        dialog.show(MainScreenStart.mainScreen(activity).childFragmentManager, null)

        fun view(id: Int) = dialog.requireView().findViewById<View>(id)
        assertTrue(MainScreenStart.idleUntil { dialog.view != null && view(R.id.send_booster_button).isEnabled })
        assertTrue(MainScreenStart.requests.any { it.startsWith("GET /booster/products ") })

        val agreement = view(R.id.velro_to_text) as TextView
        assertEquals("I agree to the Paid service terms.", agreement.text.toString())
        val link = (agreement.text as Spanned).getSpans(0, agreement.text.length, TermsLinkSpan::class.java).single()
        assertEquals("Paid service terms", agreement.text.subSequence(
            (agreement.text as Spanned).getSpanStart(link), (agreement.text as Spanned).getSpanEnd(link)).toString())

        view(R.id.velro_to_image).performClick()
        assertTrue(view(R.id.velro_to_image).isSelected)
        view(R.id.send_booster_button).performClick()
        MainScreenStart.idleUntil(2_000) { false }
        assertEquals(0, (view(R.id.booster_product_list) as RecyclerView).adapter!!.itemCount)
        assertFalse(MainScreenStart.requests.any { it.startsWith("POST /booster/purchase/transactions") })
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            MainScreenStart.answers["GET /booster/products"] = """{"products":[""" +
                """{"type":"COFFEE","name":"Coffee","price":10,"description":"A coffee","imagePath":"c.png","storeProductId":"booster_coffee"}]}"""
            MainScreenStart.startServer()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = MainScreenStart.stopServer()
    }
}
