package co.dalleno.shorts.ui.list.user.view.fragment

import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import co.dalleno.shorts.ui.listplay.user.view.fragment.CalviRaListPlayFragment
import show.grip.R
import testing.MainScreenStart

/**
 * The user shorts list (nothing in the build routes to it, so it is started directly inside the main screen with
 * the "userId" argument its view model reads): for another user it shows the covers of the shorts the grip server
 * (a loopback stand-in) answers for that user, and a tapped cover opens that user's shorts list-play at it.
 */
@RunWith(RobolectricTestRunner::class)
class CalviRaListFragmentTest {

    @Test
    fun anotherUsersShortsAreListed() {
        val activity = MainScreenStart.launch()
        val host = MainScreenStart.mainScreen(activity)
        val container = host.requireView() as ViewGroup
        if (container.id == View.NO_ID) container.id = View.generateViewId()
        val page = CalviRaListFragment().apply { arguments = bundleOf("userId" to "u-9") }
        host.childFragmentManager.beginTransaction().add(container.id, page).commitNow()

        fun adapter() = page.view?.findViewById<RecyclerView>(R.id.image_list)?.adapter as? CalviRaListRequestAdapter
        assertTrue(MainScreenStart.idleUntil { (adapter()?.snapshot()?.size ?: 0) >= 2 })
        assertEquals(listOf("s1" to "c1", "s2" to "c2"), adapter()!!.snapshot().items.map { it.shortsId to it.coverUrl })
        assertTrue(MainScreenStart.requests.any { it.startsWith("GET /profile/your/shorts ") })

        // A tapped cover opens the user's shorts list-play at that shorts.
        val list = page.requireView().findViewById<RecyclerView>(R.id.image_list)
        MainScreenStart.idleUntil { list.findViewHolderForAdapterPosition(1) != null }
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertTrue(MainScreenStart.idleUntil { MainScreenStart.currentScreen(activity) is CalviRaListPlayFragment })
        val navController = MainScreenStart.mainScreen(activity).navController
        assertEquals(R.id.calviRaListPlayFragment, navController.currentDestination!!.id)
        val navId = navController.currentBackStackEntry!!.arguments!!.getLong("navId")
        val stored = MainScreenStart.appComponent.let { app.di.ActivityComponent.argumentStore(it) }.getShortsListPlay(navId)!!
        assertEquals("s2" to "u-9", stored.initialShortsId to stored.userId)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            MainScreenStart.answers["GET /profile/your/shorts"] = """{"cursor":1,"more":false,"total":2,"list":[""" +
                """{"shortsId":"s1","title":"First","coverUrl":"c1","playbackUrl":"p1","userName":"Mina","profileUrl":""},""" +
                """{"shortsId":"s2","title":"Second","coverUrl":"c2","playbackUrl":"p2","userName":"Mina","profileUrl":""}]}"""
            MainScreenStart.startServer()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = MainScreenStart.stopServer()
    }
}
