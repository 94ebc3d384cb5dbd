package show.grip.presentation.dortadex

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.os.bundleOf
import co.dalleno.common.dialog.confirm.view.CommonConfirmDialogFragment
import app.databinding.ShareStatistics
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import show.grip.R
import show.grip.presentation.dortadex.livecouponlist.view.fragment.LiveCouponListFragment
import show.grip.presentation.dortadex.management.view.fragment.DortaDexDialogFragment
import testing.MainScreenStart

/**
 * The coupon list page in the live user management dialog, started directly with the live and user ids it reads
 * (nothing in the build opens it): it loads the user's coupon-sending page, and the count of giveable coupons that the
 * loopback stand-in answers becomes the dialog's title; the page's send-coupon callback, once confirmed, gives the
 * coupon to the user in this live.
 */
@RunWith(RobolectricTestRunner::class)
class LiveCouponListPageTest {

    @Test
    fun thePageShowsTheUsersCouponsAndSendsTheConfirmedOne() {
        MainScreenStart.answers["GET /coupon/giveable/list"] =
            """{"count":2,"coupons":[{"couponId":"C1","title":"Ten off","remainCount":3},{"couponId":"C2","title":"Free ship","remainCount":1}]}"""
        MainScreenStart.answers["GET /profile/U1"] = """{"userId":"U1","userName":"Viewer One"}"""
        MainScreenStart.answers["PATCH /coupon/give/C1"] = "{}"
        val activity = MainScreenStart.launch()
        MainScreenStart.appComponent.couponRepositoryProvider.get().fetchAccountSettings("U1").blockingAwait()
        // The user's profile, stored as the management dialog's profile page stores it.
        MainScreenStart.appComponent.clockProvider.get().updateInquiry("U1").blockingAwait()
        val dialog = DortaDexDialogFragment().apply { arguments = bundleOf("liveId" to "L1", "userId" to "U1") }
        // Shown from the screen on the main navigation, as the live page shows its dialogs.
        dialog.show(MainScreenStart.currentScreen(activity).childFragmentManager, null)
        assertTrue(MainScreenStart.idleUntil { dialog.isResumed })

        val page = LiveCouponListFragment().apply { arguments = bundleOf("liveId" to "L1", "userId" to "U1") }
        dialog.childFragmentManager.beginTransaction().replace(R.id.container, page).addToBackStack(null).commitAllowingStateLoss()
        assertTrue(MainScreenStart.idleUntil { page.isResumed })

        val binding = dialog.requireBinding() as ShareStatistics
        assertTrue(MainScreenStart.idleUntil { binding.titleView.text.toString() == "Send coupons (2)" })
        val webView = firstWebView(page.requireView())!!
        assertTrue(MainScreenStart.idleUntil { shadowOf(webView).lastLoadedUrl?.endsWith("/seller/content/coupon?userId=U1") == true })

        // The page's send-coupon callback asks to confirm, and the confirmation gives the coupon to the user in this live.
        page.webFlowViewModel.outputs.webCallbackMessages.accept("""{"method":"sendCoupon","param":{"couponId":"C1","couponName":"Ten off"}}""")
        var confirm: CommonConfirmDialogFragment? = null
        assertTrue(MainScreenStart.idleUntil {
            confirm = page.childFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
                .firstOrNull { it is CommonConfirmDialogFragment && it.isResumed } as CommonConfirmDialogFragment?
            confirm != null
        })
        confirm!!.requireView().findViewById<View>(R.id.secondButton).performClick()
        assertTrue(MainScreenStart.idleUntil {
            MainScreenStart.requests.any { it.startsWith("PATCH /coupon/give/C1") && "L1" in it && "U1" in it }
        })
    }

    private fun firstWebView(v: View): WebView? = v as? WebView
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { firstWebView(g.getChildAt(it)) } }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = MainScreenStart.startServer()

        @AfterClass
        @JvmStatic
        fun stopServer() = MainScreenStart.stopServer()
    }
}
