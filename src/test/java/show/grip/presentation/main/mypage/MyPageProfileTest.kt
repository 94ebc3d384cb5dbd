/*
 * Drives the signed-in seller flow of SellerStart. Canned answers for the profile calls go into
 * `SellerStart.answers` before launch, and the tab at index 4 of the main tab list is clicked. The
 * test then polls until MyPageFragment's title bar shows the name, its pager titles the two pages,
 * and both page fragments are laid out. The companion starts and stops the SellerStart server once
 * for the class.
 */
package show.grip.presentation.main.mypage

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.ui.binding.TabbedScreenBinding
import co.dalleno.profile.ui.profile.store.view.fragment.ProfileFragment
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import show.grip.R
import show.grip.SellerStart
import show.grip.SellerStart.find
import show.grip.presentation.main.MainTabNavDestFragment
import show.grip.presentation.main.mypage.myshopping.MyShoppingFragment

@RunWith(RobolectricTestRunner::class)
class MyPageProfileTest {

    /**
     * A signed-in seller taps "My page" in the tab row: the title shows the name `GET /profile/{id}` answers (its user
     * type as the app's Gson reads it, the type's code), and the seller's two pages (profile, shopping) are laid out
     * below the tab row.
     */
    @Test
    fun mySellerPageShowsTheNameAndItsPages() {
        // The user type is the number 3 here, while the v2 profile answer below gives it as the
        // name "GRIPPER".
        SellerStart.answers["GET /profile/seller1"] =
            """{"userId":"seller1","userTag":"seller.one","userName":"Seller One","userType":3,"followerCount":2}"""
        SellerStart.answers["GET /v2/profile"] = """{"userId":"seller1","userName":"Seller One","userType":"GRIPPER","tabList":[{"title":"Home","type":"HOME"}]}"""
        SellerStart.answers["GET /v2/profile/seller1/home"] = """{"message":"Nothing yet"}"""
        val activity = SellerStart.launch().get()
        // Child index 4 of the tab list is the tab clicked. It is clicked only after it has a
        // non-zero size.
        val myPageTab = activity.find<MainTabNavDestFragment>()!!.requireView().findViewById<ViewGroup>(R.id.main_tab_list).getChildAt(4)
        assertTrue(SellerStart.waitFor { myPageTab.width > 0 && myPageTab.height > 0 })
        myPageTab.performClick()

        fun binding() = activity.find<MyPageFragment>()?.view?.let { DataBindingUtil.getBinding<TabbedScreenBinding>(it) }
        // Recurses through groups and keeps only TextViews found among the leaves.
        fun texts(view: View): List<TextView> =
            if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else listOfNotNull(view as? TextView)
        assertTrue(SellerStart.waitFor {
            // The name must be shown and have a size, not merely be set. A title that is hidden or
            // not yet laid out does not count.
            binding()?.titleBar?.let(::texts)?.any { it.text.toString() == "Seller One" && it.isShown && it.width > 0 && it.height > 0 } == true
        })
        val pager = binding()!!.viewSwitcher
        assertTrue(SellerStart.waitFor {
            // The adapter may be missing or hold other pages while loading, so the titles are
            // polled until they are exactly these two, in this order.
            pager.adapter?.let { a -> (0 until a.count).map { a.getPageTitle(it).toString() } } == listOf("Profile", "Shopping")
        })
        // A page counts as laid out once its view has non-zero width and height. A missing
        // fragment or view gives false.
        fun laidOut(page: Fragment?) = page?.view?.let { it.width > 0 && it.height > 0 } == true
        val pages = activity.find<MyPageFragment>()!!.childFragmentManager
        assertTrue(SellerStart.waitFor { laidOut(pages.fragments.firstOrNull { it is ProfileFragment }) })
        assertTrue(SellerStart.waitFor { laidOut(pages.fragments.firstOrNull { it is MyShoppingFragment }) })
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
