package show.grip.presentation.blockuserlist

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.FragmentNavigator
import androidx.recyclerview.widget.RecyclerView
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import show.grip.R
import show.grip.presentation.mainnav.MainNavFragment
import show.grip.presentation.userpage.UserPageNavDestFragment
import testing.LoopbackApp
import java.time.Duration

/**
 * The blocked users screen on the main host (nothing in the program opens it, so the test adds it to the host's graph):
 * a user row opens that user's page, and Back shows the block list again and stays there.
 */
@RunWith(RobolectricTestRunner::class)
class BlockUserListBackTest {

    @Test
    fun backFromTheUserPageStaysOnTheBlockList() {
        val activity = LoopbackApp.launch()
        val navController = (activity.supportFragmentManager.findFragmentById(R.id.main_fragment_container) as MainNavFragment).navController
        val blockList = navController.navigatorProvider.getNavigator<FragmentNavigator>("fragment").createDestination().apply {
            id = View.generateViewId()
            setClassName(BlockUserListNavDestFragment::class.java.name)
        }
        navController.graph.addDestination(blockList)
        navController.navigate(blockList.id)

        var row: View? = null
        assertTrue(LoopbackApp.idleUntil { row = LoopbackApp.currentScreen(activity)?.view?.let { rowOf(it, "Mina") }; row?.isShown == true })
        row!!.performClick()
        assertTrue(LoopbackApp.idleUntil { (LoopbackApp.currentScreen(activity) as? UserPageNavDestFragment)?.view?.isShown == true })

        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(LoopbackApp.idleUntil { (LoopbackApp.currentScreen(activity) as? BlockUserListNavDestFragment)?.view?.isShown == true })
        // The user page came back some 160 ms after Back when the row's selection was handed again to the list's new view.
        for (step in 1..30) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (LoopbackApp.currentScreen(activity) !is BlockUserListNavDestFragment) break
        }
        assertEquals(blockList.id, navController.currentDestination?.id)
        val screen = LoopbackApp.currentScreen(activity) as BlockUserListNavDestFragment
        assertTrue(screen.requireView().width > 0 && rowOf(screen.requireView(), "Mina")?.isShown == true)
    }

    /** The list row (the recycler's child) that shows [text]. */
    private fun rowOf(view: View, text: String): View? {
        if (view is TextView && view.text.toString() == text) return view
        if (view !is ViewGroup) return null
        for (i in 0 until view.childCount) {
            val found = rowOf(view.getChildAt(i), text) ?: continue
            return if (view is RecyclerView) view.getChildAt(i) else found
        }
        return null
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            LoopbackApp.start()
            LoopbackApp.answers["GET /block/list"] = """{"cursor":1,"more":false,"list":[{"userId":"u9","userName":"Mina"}]}"""
            LoopbackApp.answers["GET /v2/profile"] = """{"userId":"u9","userName":"Mina","tabList":[{"title":"Home","type":"home"}]}"""
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = LoopbackApp.stop()
    }
}
