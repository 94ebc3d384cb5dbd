package show.grip.presentation.web.fullscreen

import android.view.View
import android.view.ViewGroup
import android.webkit.JsResult
import android.webkit.WebView
import co.dalleno.common.dialog.confirm.view.CommonConfirmDialogFragment
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import show.grip.R
import show.grip.SellerStart
import show.grip.SellerStart.find
import show.grip.domain.model.MainTabType
import show.grip.presentation.MainActivity
import show.grip.presentation.main.store.StoreFragment
import show.grip.presentation.shared.view.BindingModelListTabView

@RunWith(RobolectricTestRunner::class)
class WebFlowBackTest {

    /** Store tab → its cart button → the cart's full-screen web page; Back (the page has no back of its own) leaves it. */
    @Test
    fun backLeavesTheCartPage() {
        val activity = openCartPage()
        assertTrue(SellerStart.waitFor { activity.find<WebFlowFragment>()?.view?.let { it.isShown && it.height > 0 } == true })
        assertTrue(SellerStart.waitFor { activity.find<WebFlowFragment>()?.isResumed == true })

        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(SellerStart.waitFor { activity.find<WebFlowFragment>() == null })
        assertTrue(SellerStart.waitFor { activity.find<StoreFragment>()?.view?.isShown == true && !activity.isFinishing })
    }

    /** The cart page's confirm(), closed with Back instead of either button, answers the page "no" (its script waits for it). */
    @Test
    fun backOnThePagesConfirmAnswersThePage() {
        val activity = openCartPage()
        assertTrue(SellerStart.waitFor { activity.find<WebFlowFragment>()?.isResumed == true })
        fun webView(v: View): WebView? = v as? WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webView(g.getChildAt(it)) } }
        val web = webView(activity.find<WebFlowFragment>()!!.requireView())!!
        val result = JsResult {}

        shadowOf(web).webChromeClient.onJsConfirm(web, web.url, "Empty the cart?", result)
        assertTrue(SellerStart.waitFor { activity.find<CommonConfirmDialogFragment>()?.isResumed == true })
        activity.find<CommonConfirmDialogFragment>()!!.requireDialog().onBackPressed()

        assertTrue(SellerStart.waitFor { activity.find<CommonConfirmDialogFragment>() == null })
        assertTrue(shadowOf(result).wasCancelled())
    }

    /** The cart page's progress flag, up while its page is fetched, is down once the page has loaded. */
    @Test
    fun theCartPagesProgressEndsOnceItsPageHasLoaded() {
        val activity = openCartPage()
        assertTrue(SellerStart.waitFor { activity.find<WebFlowFragment>()?.isResumed == true })
        val outputs = activity.find<WebFlowFragment>()!!.webFlowViewModel.outputs

        assertTrue(SellerStart.waitFor { outputs.destinationLiveData.value != null })
        assertTrue(SellerStart.waitFor { outputs.progressEvents.value == false })
    }

    /** The seller's start, its Store tab, then the tab's cart button, which opens the cart's web page. */
    private fun openCartPage(): MainActivity {
        val activity = SellerStart.launch().get()
        val tabs = SellerStart.fragments(activity.supportFragmentManager).firstNotNullOf { it.view?.findViewById<BindingModelListTabView>(R.id.main_tab_list) }
        tabs.tabViewAt(MainTabType.STORE.ordinal)!!.performClick()
        assertTrue(SellerStart.waitFor { activity.find<StoreFragment>()?.view?.findViewById<View>(R.id.right_button)?.isShown == true })
        activity.find<StoreFragment>()!!.requireView().findViewById<View>(R.id.right_button).performClick()
        return activity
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
