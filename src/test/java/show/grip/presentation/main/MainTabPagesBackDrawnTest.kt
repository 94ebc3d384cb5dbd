package show.grip.presentation.main

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import show.grip.R
import show.grip.SellerStart
import show.grip.SellerStart.find
import show.grip.domain.model.MainTabType
import show.grip.presentation.MainActivity
import show.grip.presentation.activity.ActivityNavDestFragment
import show.grip.presentation.main.store.StoreFragment
import show.grip.presentation.shared.view.BindingModelListTabView
import testing.AppRun

/** The Store tab's page as the window draws it when the page opened from its title bar is left (Back makes the tabs' page views again). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainTabPagesBackDrawnTest {

    /** Draws the window a frame at a time until [page] shows whole and opaque (it and its parents at alpha 1) and its pixels show more than a plain fill. */
    private fun drawn(activity: MainActivity, page: () -> View?): Boolean {
        val window = activity.window.decorView
        return SellerStart.waitFor {
            val bitmap = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)
            window.draw(Canvas(bitmap))
            val view = page()?.takeIf { it.isShown } ?: return@waitFor false
            val area = Rect().also { view.getGlobalVisibleRect(it) }
            if (area.width() != view.width || area.right > bitmap.width || area.bottom > bitmap.height) return@waitFor false
            val colours = (area.left until area.right step 2).flatMap { x -> (area.top until area.bottom step 2).map { y -> bitmap.getPixel(x, y) } }.toSet()
            generateSequence(view) { it.parent as? View }.all { it.alpha == 1f } && colours.size > 8
        }
    }

    @Test
    fun theStorePageIsDrawnWhenThePageOpenedFromItIsLeft() {
        val activity = SellerStart.launch().get()
        val tabs = SellerStart.fragments(activity.supportFragmentManager).firstNotNullOf { it.view?.findViewById<BindingModelListTabView>(R.id.main_tab_list) }
        assertTrue(SellerStart.waitFor { tabs.tabViewAt(MainTabType.STORE.ordinal)?.isLaidOut == true })
        AppRun.tap(activity, tabs.tabViewAt(MainTabType.STORE.ordinal)!!)
        fun store() = activity.find<StoreFragment>()?.view
        assertTrue(drawn(activity) { store() })

        // The activity page, opened from the Store page's title bar, and Back: the tabs come back with their page views made again.
        AppRun.tap(activity, store()!!.findViewById(R.id.right2_button))
        assertTrue(SellerStart.waitFor { activity.find<ActivityNavDestFragment>()?.isResumed == true })
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(drawn(activity) { store() })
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
