package show.grip.presentation.main.mypage

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import co.dalleno.profile.ui.profile.store.view.fragment.ProfileFragment
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import show.grip.R
import show.grip.SellerStart
import show.grip.SellerStart.find
import show.grip.domain.model.MainTabType
import show.grip.presentation.MainActivity
import show.grip.presentation.main.mypage.myshopping.MyShoppingFragment
import show.grip.presentation.shared.view.BindingModelListTabView
import testing.AppRun

/**
 * My page's own pages as a seller sees them, drawn as a device draws the window: the profile page that the My page tab
 * opens, and the shopping page that a swipe brings, each opaque and drawn.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MyPagePagesDrawnTest {

    private fun shot(activity: MainActivity): Bitmap {
        val window = activity.window.decorView
        return Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888).also { window.draw(Canvas(it)) }
    }

    /**
     * Draws the window (a frame also runs the pagers' scrolls) and tells whether [page]'s view spans the window's width,
     * it and its parents opaque, and the window's pixels over it are not one flat colour.
     */
    private fun drawn(activity: MainActivity, page: Fragment?): Boolean {
        val bitmap = shot(activity)
        val view = page?.view ?: return false
        if (generateSequence(view) { it.parent as? View }.any { it.alpha < 1f }) return false
        val at = IntArray(2).also(view::getLocationInWindow)
        if (at[0] != 0 || view.width != activity.window.decorView.width || view.height == 0) return false
        return (at[1] until at[1] + view.height step 4).flatMap { y -> (0 until view.width step 4).map { bitmap.getPixel(it, y) } }.toSet().size > 1
    }

    @Test
    fun theProfileAndShoppingPagesAreDrawn() {
        SellerStart.answers["GET /profile/seller1"] =
            """{"userId":"seller1","userTag":"seller.one","userName":"Seller One","userType":3,"followerCount":2}"""
        SellerStart.answers["GET /v2/profile"] = """{"userId":"seller1","userName":"Seller One","userType":"GRIPPER","tabList":[{"title":"Home","type":"HOME"}]}"""
        SellerStart.answers["GET /v2/profile/seller1/home"] = """{"message":"Nothing yet"}"""
        val activity = SellerStart.launch().get()
        val tabs = SellerStart.fragments(activity.supportFragmentManager).firstNotNullOf { it.view?.findViewById<BindingModelListTabView>(R.id.main_tab_list) }
        assertTrue(SellerStart.waitFor { shot(activity); tabs.tabViewAt(MainTabType.MY_PAGE.ordinal)!!.width > 0 })
        AppRun.tap(activity, tabs.tabViewAt(MainTabType.MY_PAGE.ordinal)!!)
        fun page(type: Class<*>) = activity.find<MyPageFragment>()?.childFragmentManager?.fragments?.firstOrNull(type::isInstance)
        assertTrue(SellerStart.waitFor { drawn(activity, page(ProfileFragment::class.java)) })

        // A seller's My page has no tab row (its first page is the profile); a swipe to the left brings the shopping page.
        val pager = activity.find<MyPageFragment>()!!.requireView().findViewById<ViewPager>(R.id.pager)
        val at = IntArray(2).also(pager::getLocationInWindow)
        val y = at[1] + pager.height / 2f
        val down = SystemClock.uptimeMillis()
        listOf(0.9f, 0.8f, 0.6f, 0.4f, 0.2f, 0.1f).forEachIndexed { i, share ->
            val action = if (i == 0) MotionEvent.ACTION_DOWN else if (i == 5) MotionEvent.ACTION_UP else MotionEvent.ACTION_MOVE
            activity.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 16L, action, pager.width * share, y, 0))
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16))
        }
        assertTrue(SellerStart.waitFor { pager.currentItem == 1 && drawn(activity, page(MyShoppingFragment::class.java)) })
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
