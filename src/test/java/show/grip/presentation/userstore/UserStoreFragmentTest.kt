package show.grip.presentation.userstore

import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import show.grip.presentation.userstore.products.ProfileStoreProductsFragment
import testing.AppRun
import userstoreevent.UserStoreFragmentArgs

/**
 * The user store screen, opened with the user's id (nothing in the app routes to it): it shows the store's
 * name, category, coupon, lives, replays, review summary and home products from the profile calls the
 * loopback stand-in answers, and its products page lists the store's products.
 */
@RunWith(RobolectricTestRunner::class)
class UserStoreFragmentTest {

    @Test
    fun theStoreShowsTheUsersStoreAndItsProductsPage() {
        standIn.routes["GET /v2/profile"] = { _ ->
            """{"userId":"s1","userName":"Sunny Store","followerCount":3,"mainProductCategory":"Food",""" +
                """"sellerReview":{"reviewCount":4,"reviewAverage":4.5},"tabList":[]}"""
        }
        standIn.routes["GET /v2/profile/s1/home"] = { _ ->
            """{"coupon":{"message":"10% off coupon"},"product":{"title":"Products","productList":[{"productId":"p1","name":"Apple box","price":"9,900"}]},""" +
                """"live":{"title":"Lives","contentCount":2,"liveList":[{"contentId":"c1","title":"Morning live","contentType":"VIDEO_LIVE"},""" +
                """{"contentId":"c2","title":"Yesterday's live","contentType":"VIDEO_LIVE_VOD"}]}}"""
        }
        standIn.routes["GET /v2/profile/s1/products"] = { _ ->
            """{"more":false,"cursor":1,"list":[{"productId":"p2","name":"Pear crate","price":"12,000"}]}"""
        }
        val activity = AppRun.launch()
        val store = UserStoreFragment().apply { arguments = UserStoreFragmentArgs("s1").toBundle() }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, store).commitNow()

        val expected = listOf("Sunny Store", "Food", "10% off coupon", "Morning live", "Yesterday's live", "4.5 (4)", "Apple box 9,900", "Pear crate 12,000")
        // The profile, the home and the products page's list each arrive on their own: wait for every one.
        assertTrue(AppRun.idleUntil { AppRun.texts(store.requireView()).containsAll(expected) })
        val products = store.childFragmentManager.fragments.filterIsInstance<ProfileStoreProductsFragment>().single()
        assertEquals(listOf("Pear crate 12,000"), AppRun.texts(products.requireView()))
        assertTrue(standIn.requests.any { it.startsWith("GET /v2/profile/s1/products?") && "sort=" in it })
    }

    companion object {
        lateinit var standIn: AppRun.StandIn

        @BeforeClass @JvmStatic fun start() { standIn = AppRun.startServer() }

        @AfterClass @JvmStatic fun stop() { standIn.stop() }
    }
}
