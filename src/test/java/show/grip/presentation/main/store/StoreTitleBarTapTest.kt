package show.grip.presentation.main.store

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.fragment.app.Fragment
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
import show.grip.presentation.MainActivity
import show.grip.presentation.activity.ActivityNavDestFragment
import show.grip.presentation.mainnav.MainNavFragment
import show.grip.presentation.shared.view.BindingModelListTabView
import show.grip.presentation.web.fullscreen.WebFlowFragment
import testing.AppRun

/** The Store tab's title bar as a seller taps it: its activity and cart buttons and its title each open their page. */
@RunWith(RobolectricTestRunner::class)
class StoreTitleBarTapTest {

    /** Runs the main looper with the window drawing its frames (a frame runs the tab pager's scroll) until [done] holds. */
    private fun framesUntil(activity: MainActivity, done: () -> Boolean): Boolean {
        val window = activity.window.decorView
        val bitmap = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)
        return SellerStart.waitFor { window.draw(Canvas(bitmap)); done() }
    }

    /** Whether [view] lies, with a size, inside the window as the user sees it. */
    private fun onScreen(activity: MainActivity, view: View?): Boolean {
        if (view == null || !view.isShown || view.width == 0 || view.height == 0) return false
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        return at[0] >= 0 && at[0] + view.width <= activity.window.decorView.width
    }

    private inline fun <reified T : Fragment> shown(activity: MainActivity) =
        activity.find<T>()?.let { it.isResumed && it.requireView().isShown && it.requireView().height > 0 } == true

    private fun destination(activity: MainActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.main_fragment_container) as MainNavFragment).navController.currentDestination?.id

    @Test
    fun theStoreTitleBarsButtonsAndTitleOpenTheirPages() {
        val activity = SellerStart.launch().get()
        val tabs = SellerStart.fragments(activity.supportFragmentManager).firstNotNullOf { it.view?.findViewById<BindingModelListTabView>(R.id.main_tab_list) }
        assertTrue(framesUntil(activity) { onScreen(activity, tabs.tabViewAt(MainTabType.STORE.ordinal)) })
        AppRun.tap(activity, tabs.tabViewAt(MainTabType.STORE.ordinal)!!)
        fun store() = activity.find<StoreFragment>()?.view
        fun button(id: Int) = store()?.findViewById<View>(id)
        assertTrue(framesUntil(activity) { onScreen(activity, button(R.id.right_button)) && onScreen(activity, button(R.id.right2_button)) })

        // The activity button opens the activity page; Back brings the Store tab again.
        AppRun.tap(activity, button(R.id.right2_button)!!)
        assertTrue(framesUntil(activity) { shown<ActivityNavDestFragment>(activity) })
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(framesUntil(activity) { onScreen(activity, button(R.id.right_button)) && activity.find<ActivityNavDestFragment>() == null })

        // The title, beside the buttons, opens the product search.
        val title = (store() as android.view.ViewGroup).getChildAt(1)
        fun left(view: View) = IntArray(2).also(view::getLocationInWindow)[0]
        assertTrue(onScreen(activity, title) && left(title) + title.width <= left(button(R.id.right2_button)!!))
        AppRun.tap(activity, title)
        assertTrue(framesUntil(activity) { destination(activity) == R.id.searchNavDestFragment })
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(framesUntil(activity) { destination(activity) == R.id.mainTabNavDestFragment && onScreen(activity, button(R.id.right_button)) })

        // The cart button opens the cart's full-screen web page.
        AppRun.tap(activity, button(R.id.right_button)!!)
        assertTrue(framesUntil(activity) { shown<WebFlowFragment>(activity) })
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
