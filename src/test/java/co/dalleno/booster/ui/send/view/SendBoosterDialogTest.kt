package co.dalleno.booster.ui.send.view

import android.text.Spanned
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import binder.TermsLinkSpan
import co.dalleno.booster.ui.history.view.RaldaNixDialogFragment
import co.dalleno.common.type.Gender
import co.dalleno.common.type.UserType
import co.dalleno.user.data.local.source.model.MyUserEntity
import history.BoosterHistoryArgs
import kotlinx.coroutines.runBlocking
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
 * A signed-in viewer's send button in a live's booster history dialog (shown on the main screen: nothing in the build
 * opens it yet) opens the booster send dialog, which loads the grip server's (a loopback stand-in's) booster products
 * and shows its agreement line with the terms link. No store answers here, so no product can be bought: the list
 * stays empty and a send starts no purchase.
 */
@RunWith(RobolectricTestRunner::class)
class SendBoosterDialogTest {

    @Test
    fun aSignedInViewersSendOpensItAndNothingIsBoughtWithoutTheStore() {
        val activity = MainScreenStart.launch()
        runBlocking {
            MainScreenStart.appComponent.userEntityWriterProvider.get()
                .saveEntity(MyUserEntity("u1", null, "Mina", UserType.CONSUMER, null, true, null, Gender.NOT_SET, false, null))
        }
        val history = RaldaNixDialogFragment.newInstance(
            BoosterHistoryArgs("c7", ContentType.VIDEO_LIVE, isMyContent = false, isSendable = true, isLive = true, isBoosterAvailable = true)
        )
        val screen = MainScreenStart.mainScreen(activity)
        history.show(screen.childFragmentManager, null)
        assertTrue(MainScreenStart.idleUntil { history.view != null })
        history.requireView().findViewById<View>(R.id.send_booster_button).performClick()
        fun sendDialog() = screen.childFragmentManager.fragments.filterIsInstance<SendBoosterDialogFragment>().singleOrNull()
        assertTrue(MainScreenStart.idleUntil { sendDialog() != null })
        val dialog = sendDialog()!!

        fun view(id: Int) = dialog.requireView().findViewById<View>(id)
        // The button's state and the products request land apart: wait for both.
        assertTrue(MainScreenStart.idleUntil {
            dialog.view != null && view(R.id.send_booster_button).isEnabled &&
                MainScreenStart.requests.any { it.startsWith("GET /booster/products ") }
        })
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
