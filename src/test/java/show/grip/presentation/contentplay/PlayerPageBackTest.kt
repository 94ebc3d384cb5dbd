/*
 * Opens a live or a VOD through a gripshow contentPlayer link, presses the activity's Back, and
 * checks that the player fragment is no longer resumed, that the main nav host is visible and
 * resumed again, that the mini player is empty and that the activity keeps running. Each test
 * first registers its routes on the class-wide standIn, then launches the app. It waits with
 * AppRun.idleUntil until the page shows its notice. A Timber tree planted around each test
 * collects the GripLogger lines, so the live test can check that the back click was logged before
 * it reopens the same link.
 */
package show.grip.presentation.contentplay

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import org.junit.After
import org.junit.AfterClass
import org.junit.Before
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import show.grip.presentation.MainActivity
import show.grip.presentation.contentplay.live.view.fragment.LiveFragment
import show.grip.presentation.contentplay.vod.VodFragment
import show.grip.presentation.shared.widget.miniplayer.ScaleMode
import testing.AppRun
import timber.log.Timber
import java.util.concurrent.CopyOnWriteArrayList

/** Back on a player page (live, VOD) leaves it: the player closes, the main tabs show again and the app stays open. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PlayerPageBackTest {

    /**
     * Walks the fragment tree depth first, listing each fragment and then all of its descendants
     * through their child fragment managers, so that player fragments nested inside other
     * fragments are found as well as top-level ones.
     */
    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** The event logger's lines (tag GripLogger). */
    private val logs = CopyOnWriteArrayList<String>()
    /**
     * Keeps only messages tagged GripLogger and drops every other tag; the copy-on-write list can
     * be appended to and read from different threads without extra locking.
     */
    private val tree = object : Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            if (tag == "GripLogger") logs += message
        }
    }

    @Before fun plant() { Timber.plant(tree) }

    @After fun uproot() { Timber.uproot(tree) }

    /** Presses the activity's Back and checks the player page closed and the tabs are the screen again. */
    private fun backLeavesThePlayer(activity: MainActivity, page: Class<out Fragment>) {
        // Back goes through the OnBackPressedDispatcher, the path a system Back takes, so the
        // page's registered back callbacks run.
        activity.onBackPressedDispatcher.onBackPressed()
        val nav = AppRun.mainNav(activity)
        // Both conditions must hold in the same pass; the nav host is checked for isHidden as well
        // as isResumed, since the live test below expects the host to stay hidden while a player
        // page is open.
        assertTrue(AppRun.idleUntil {
            fragments(activity.supportFragmentManager).none { page.isInstance(it) && it.isResumed } &&
                nav.mainNavHostFragment.let { !it.isHidden && it.isResumed }
        })
        // Leaving the page must also clear the mini player: its scale mode is EMPTY and its
        // content view is not visible, so no minified player is left behind.
        val minify = nav.requireBinding().minifyLayout
        assertTrue(minify.scaleMode == ScaleMode.EMPTY && minify.contentView.visibility != View.VISIBLE)
        assertTrue(nav.mainNavHostFragment.requireView().isShown)
        // Back must close the page, not fall through to finishing the activity.
        assertFalse(activity.isFinishing)
    }

    @Test
    fun backOnTheLivePageLeavesItLogsBackAndTheLiveOpensAgain() {
        // Routes are keyed by method and path: the content lookup (type 3), its empty product
        // list, and the live entry PUT whose description is the notice the page shows.
        standIn.routes["GET /content/L1"] = { _ -> """{"contentId":"L1","contentType":3,"coverUrl":""}""" }
        standIn.routes["GET /content/L1/products"] = { _ -> """{"products":[]}""" }
        standIn.routes["PUT /live/L1/user"] = { _ ->
            """{"liveId":"L1","title":"Live title","description":"The live's notice","owner":{"userId":"u1","userName":"Ann"},"published":true}"""
        }
        val activity = AppRun.launch()
        activity.schemeViewModel.handleUriString("gripshow://contentPlayer?contentId=L1")
        // Waits for the notice text and a resumed LiveFragment together, so Back is only pressed
        // once the page is fully open.
        assertTrue(AppRun.idleUntil {
            "The live's notice" in AppRun.texts(activity.window.decorView) &&
                fragments(activity.supportFragmentManager).any { it is LiveFragment && it.isResumed }
        })

        backLeavesThePlayer(activity, LiveFragment::class.java)
        // The page's "back" click is logged with the live's id.
        assertTrue(logs.toString(), logs.any {
            // Each condition is a substring test on one logged line; passing logs.toString() as
            // the message prints every collected line when none matches.
            it.startsWith("send click_v2 event") && "section=body" in it && "item=back" in it && "content_id=L1" in it
        })

        // The same link opens the live page again, and it stays open (the earlier close is not handed on again).
        activity.schemeViewModel.handleUriString("gripshow://contentPlayer?contentId=L1")
        assertTrue(AppRun.idleUntil {
            "The live's notice" in AppRun.texts(activity.window.decorView) &&
                fragments(activity.supportFragmentManager).any { it is LiveFragment && it.isResumed }
        })
        // Idles one more second after the page reappears, so that any close still queued from the
        // earlier Back has time to run; single then also fails if a second LiveFragment was added.
        AppRun.idleFor(1_000)
        assertTrue(fragments(activity.supportFragmentManager).single { it is LiveFragment }.isResumed)
        // While the player page is open, the main nav host stays hidden.
        assertTrue(AppRun.mainNav(activity).mainNavHostFragment.isHidden)
    }

    @Test
    fun backOnAVodPageLeavesIt() {
        // Same shape as the live routes, except that the detail comes from GET /vod/V1 and no PUT
        // is involved.
        standIn.routes["GET /content/V1"] = { _ -> """{"contentId":"V1","contentType":4,"coverUrl":""}""" }
        standIn.routes["GET /content/V1/products"] = { _ -> """{"products":[]}""" }
        standIn.routes["GET /vod/V1"] = { _ ->
            """{"vodId":"V1","title":"Vod title","description":"The VOD's notice","owner":{"userId":"u1","userName":"Ann"},"published":true}"""
        }
        val activity = AppRun.launch()
        activity.schemeViewModel.handleUriString("gripshow://contentPlayer?contentId=V1")
        assertTrue(AppRun.idleUntil {
            "The VOD's notice" in AppRun.texts(activity.window.decorView) &&
                fragments(activity.supportFragmentManager).any { it is VodFragment && it.isResumed }
        })

        backLeavesThePlayer(activity, VodFragment::class.java)
    }

    /**
     * The standIn is shared by every test in the class: it is started once before the first test
     * and stopped after the last.
     */
    companion object {
        lateinit var standIn: AppRun.StandIn

        @BeforeClass @JvmStatic fun start() { standIn = AppRun.startServer() }

        @AfterClass @JvmStatic fun stop() { standIn.stop() }
    }
}
