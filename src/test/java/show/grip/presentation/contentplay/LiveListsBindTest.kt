/*
 * Opens a live page and fails if any of its lists logs a "No matching adapter" error. A Timber
 * tree planted for the test records the top three stack frames of every throwable logged with that
 * message. The test then waits for the notice, a resumed GameFragment and the products request
 * before expecting an empty list. The tree is uprooted in finally.
 */
package show.grip.presentation.contentplay

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import show.grip.presentation.game.GameFragment
import testing.AppRun
import timber.log.Timber

/** The live page's lists (the game slot's initial quiz among them) take the items their bindings submit: none is left without a matching adapter. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LiveListsBindTest {

    /**
     * Every fragment, depth-first through each child FragmentManager.
     */
    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    @Test
    fun theLivePagesListsAllHoldAnAdapterThatTakesTheirItems() {
        // A thread-safe list, since Timber's log can be called from threads other than the test's.
        val unmatched = CopyOnWriteArrayList<String>()
        val tree = object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                if (t?.message == "No matching adapter") unmatched += t.stackTrace.take(3).joinToString()
            }
        }
        // Planted before the launch so that errors logged while the page first binds are caught
        // too.
        Timber.plant(tree)
        try {
            standIn.routes["GET /content/L1"] = { _ -> """{"contentId":"L1","contentType":3,"coverUrl":""}""" }
            // Two products give the page's lists items to submit, so the check covers actual
            // bindings, not empty lists.
            standIn.routes["GET /content/L1/products"] = { _ ->
                """{"contentId":"L1","products":[{"productId":"p1","name":"Linen dress","price":"1,000"},{"productId":"p2","name":"Summer dress","price":"2,000"}]}"""
            }
            standIn.routes["PUT /live/L1/user"] = { _ ->
                """{"liveId":"L1","title":"Live title","description":"The live's notice","owner":{"userId":"u1","userName":"Ann"},"published":true}"""
            }
            val activity = AppRun.launch()
            activity.schemeViewModel.handleUriString("gripshow://contentPlayer?contentId=L1")

            assertTrue(AppRun.idleUntil { "The live's notice" in AppRun.texts(activity.window.decorView) })
            assertTrue(AppRun.idleUntil { fragments(activity.supportFragmentManager).any { it is GameFragment && it.isResumed } })
            // startsWith also matches a request to this path that carries a query string.
            assertTrue(AppRun.idleUntil { standIn.requests.any { it.startsWith("GET /content/L1/products") } })
            // Extra time after the products response so its items are submitted and bound before
            // the check.
            AppRun.idleFor(500)
            // Comparing against an empty list makes a failure print the recorded frames.
            assertEquals(emptyList<String>(), unmatched)
        } finally {
            // Uprooting in finally keeps the tree from staying planted for later tests after a
            // failed assertion.
            Timber.uproot(tree)
        }
    }

    companion object {
        lateinit var standIn: AppRun.StandIn

        @BeforeClass @JvmStatic fun start() { standIn = AppRun.startServer() }

        @AfterClass @JvmStatic fun stop() { standIn.stop() }
    }
}
