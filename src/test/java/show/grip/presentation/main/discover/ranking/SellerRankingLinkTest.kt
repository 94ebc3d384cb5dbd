/*
 * Opening the seller-ranking scheme link on the launched app should land on the ranking detail
 * destination and show the ranked sellers from the canned `GET /store/seller/rank/list` answer.
 * The companion starts the AppRun server once for the class and stops it after all tests. The
 * route is registered before `AppRun.launch()` and before the link is handled, so the app's
 * ranking request finds it.
 */
package show.grip.presentation.main.discover.ranking

import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import show.grip.R
import testing.AppRun

/** The seller ranking link, from the main screen, lists the ranked sellers the stand-in answers. */
@RunWith(RobolectricTestRunner::class)
class SellerRankingLinkTest {

    @Test
    fun theSellerRankingLinkListsTheRankedSellers() {
        // Route keys pair the HTTP method with the path. The second seller omits `benefit` and
        // `live`, yet both names are expected on screen.
        standIn.routes["GET /store/seller/rank/list"] = { _ ->
            """{"standard":"2026-12-01","description":"This week's sellers","list":[""" +
                """{"userId":"u1","userName":"Mina","rank":1,"change":2,"benefit":"Free delivery","live":true},""" +
                """{"userId":"u2","userName":"Joon","rank":2,"change":0}]}"""
        }
        val activity = AppRun.launch()
        activity.schemeViewModel.handleUriString("gripshow://sellerRanking")

        // The list fills asynchronously after the link is handled, so the test first polls for
        // both names. Only then are the destination and the rank and benefit texts checked.
        assertTrue(AppRun.idleUntil { AppRun.texts(activity.window.decorView).containsAll(listOf("Mina", "Joon")) })
        val nav = AppRun.mainNav(activity)
        assertEquals(R.id.gripperRankingTabDetailNavDestFragment, nav.navController.currentDestination!!.id)
        val texts = AppRun.texts(activity.window.decorView)
        // Ranks are checked as the plain texts "1" and "2". The full text list is passed as the
        // message, so a failure shows what was on screen.
        assertTrue(texts.toString(), texts.containsAll(listOf("1", "2", "Free delivery")))
    }

    companion object {
        lateinit var standIn: AppRun.StandIn

        @BeforeClass @JvmStatic fun start() { standIn = AppRun.startServer() }

        @AfterClass @JvmStatic fun stop() { standIn.stop() }
    }
}
