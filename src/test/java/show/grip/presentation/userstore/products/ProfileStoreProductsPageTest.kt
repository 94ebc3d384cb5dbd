/*
 * Drives a user store's products list through real touch and tap events on a launched
 * MainActivity. openProducts adds UserStoreFragment for user "s1" and waits for the first products
 * page. It then returns the activity and the RecyclerView of the ProfileStoreProductsFragment
 * child. The class-wide routes answer the products call by its query: without "cursor=5" they
 * return two products with more:true and cursor 5, and with it they return one last product. This
 * lets a scroll to the end fetch exactly one further page.
 */
package show.grip.presentation.userstore.products

import android.os.SystemClock
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import show.grip.presentation.MainActivity
import show.grip.presentation.productdetail.dialog.ProductDetailDialogFragment
import show.grip.presentation.userstore.UserStoreFragment
import testing.AppRun
import userstoreevent.UserStoreFragmentArgs

/**
 * A user store's products page with a first page of two products and more to come: a swipe at the list's end
 * shows the next page, and a tap on a product opens its detail.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileStoreProductsPageTest {

    @Test
    fun theListsEndShowsTheNextPage() {
        val (activity, list) = openProducts()
        // The list's window position and half its width put the touch on the list's horizontal
        // centre.
        val at = IntArray(2).also { list.getLocationInWindow(it) }
        val x = at[0] + list.width / 2f
        // The drag starts 20 px above the bottom of the window, which is inside the list.
        val y = activity.window.decorView.height - 20f
        // All events share down time t, so the move and up events form one gesture.
        val t = SystemClock.uptimeMillis()
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        // Ten moves, each 16 ms and 30 px further up, drag the list 300 px upward. Idling between
        // them lets the list handle each move as a frame would.
        for (i in 1..10) {
            AppRun.idleFor(16)
            activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 16L * i, MotionEvent.ACTION_MOVE, x, y - 30f * i, 0))
        }
        // The up event ends the gesture at 300 px above the start, 200 ms after the down event.
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y - 300f, 0))
        // Three rows show that the next page was appended: the first page's two rows plus "Plum
        // tin" from the cursor=5 answer.
        assertTrue(AppRun.idleUntil { AppRun.texts(list) == listOf("Pear crate 12,000", "Fig jar 7,000", "Plum tin 3,000") })
    }

    @Test
    fun aTapOnAProductOpensItsDetail() {
        val (activity, list) = openProducts()
        // Child 1 is the second bound row, which is a product row of the first page.
        AppRun.tap(activity, list.getChildAt(1))
        assertTrue(AppRun.idleUntil {
            // The detail dialog is searched in the products fragment's own child manager, so it
            // counts only when opened from that fragment.
            activity.supportFragmentManager.fragments.filterIsInstance<UserStoreFragment>().single().childFragmentManager.fragments
                .filterIsInstance<ProfileStoreProductsFragment>().single().childFragmentManager.fragments.any { it is ProductDetailDialogFragment }
        })
    }

    private fun openProducts(): Pair<MainActivity, RecyclerView> {
        val activity = AppRun.launch()
        val store = UserStoreFragment().apply { arguments = UserStoreFragmentArgs("s1").toBundle() }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, store).commitNow()
        // Waiting for "Fig jar", the second product of the first page, ensures the list has both
        // first-page rows before it is returned.
        assertTrue(AppRun.idleUntil { AppRun.texts(store.requireView()).contains("Fig jar 7,000") })
        // requireView() is cast to RecyclerView, so the products fragment's root view must be the
        // list itself.
        return activity to store.childFragmentManager.fragments.filterIsInstance<ProfileStoreProductsFragment>().single().requireView() as RecyclerView
    }

    companion object {
        lateinit var standIn: AppRun.StandIn

        @BeforeClass @JvmStatic fun start() {
            standIn = AppRun.startServer()
            // Routes are keyed by method and path. They are set once per class and serve both
            // tests.
            standIn.routes["GET /v2/profile"] = { _ -> """{"userId":"s1","userName":"Sunny Store","tabList":[]}""" }
            standIn.routes["GET /v2/profile/s1/home"] = { _ -> "{}" }
            // The lambda receives the query string. The first page hands out cursor 5, and a
            // request carrying that cursor gets the final page with more:false.
            standIn.routes["GET /v2/profile/s1/products"] = { query ->
                if ("cursor=5" in query) """{"more":false,"cursor":9,"list":[{"productId":"p9","name":"Plum tin","price":"3,000"}]}"""
                else """{"more":true,"cursor":5,"list":[{"productId":"p2","name":"Pear crate","price":"12,000"},{"productId":"p3","name":"Fig jar","price":"7,000"}]}"""
            }
        }

        @AfterClass @JvmStatic fun stop() { standIn.stop() }
    }
}
