package show.grip.presentation.main

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.viewpager.widget.ViewPager
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import show.grip.R
import show.grip.domain.model.MainTabType
import show.grip.presentation.main.mypage.MyPageFragment
import show.grip.presentation.main.store.StoreFragment
import show.grip.presentation.shared.view.BindingModelListTabView
import show.grip.SellerStart
import testing.AppRun

/** The main tabs' pages made off screen (Store, My page) are drawn when a tap on the tab row selects them. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainTabPagesDrawnTest {

    @Test
    fun theStoreAndMyPageTabsShowTheirPagesDrawn() {
        val activity = AppRun.launch()
        val window = activity.window.decorView
        // Each frame is drawn into a bitmap of the window's size at that frame.
        var bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        fun draw() = window.draw(Canvas(Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888).also { bitmap = it }))
        val tabs = window.findViewById<BindingModelListTabView>(R.id.main_tab_list)
        val pager = window.findViewById<ViewPager>(R.id.main_tab_pager)
        // The first-commit binding turns on the CHANGING transition, so the pager keeps its LayoutTransition.
        assertTrue(pager.layoutTransition.isTransitionTypeEnabled(android.animation.LayoutTransition.CHANGING))
        assertTrue(AppRun.idleUntil { draw(); tabs.tabViewAt(MainTabType.MY_PAGE.ordinal)?.isShown == true })

        for ((tab, page) in listOf(MainTabType.STORE to StoreFragment::class.java, MainTabType.MY_PAGE to MyPageFragment::class.java)) {
            AppRun.tap(activity, tabs.tabViewAt(tab.ordinal)!!)
            fun view() = SellerStart.fragments(activity.supportFragmentManager).firstOrNull { page.isInstance(it) && it.isResumed }?.view
            assertTrue(tab.name, AppRun.idleUntil { draw(); pager.currentItem == tab.ordinal && view()?.isShown == true && pager.scrollX == view()!!.left })
            AppRun.idleFor(1_000)
            var v: View = view()!!
            while (v !== pager) {
                assertEquals("${tab.name}: ${v.javaClass.simpleName}'s alpha", 1f, v.alpha)
                v = v.parent as View
            }
            // The page's own views are drawn: its area of the window holds more than one colour.
            draw()
            val at = IntArray(2).also(pager::getLocationInWindow)
            val colours = HashSet<Int>()
            for (y in at[1] until at[1] + pager.height step 8) for (x in 0 until pager.width step 8) colours += bitmap.getPixel(x, y)
            assertTrue("${tab.name} draws nothing", colours.size > 1)
        }
    }

    companion object {
        private lateinit var standIn: AppRun.StandIn

        @BeforeClass
        @JvmStatic
        fun startServer() {
            standIn = AppRun.startServer()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = standIn.stop()
    }
}
