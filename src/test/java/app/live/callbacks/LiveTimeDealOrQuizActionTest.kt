package app.live.callbacks

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.model7.TimeDeal
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import show.grip.presentation.contentplay.live.view.fragment.LiveFragment
import show.grip.presentation.timedeal.TimeDealDialogFragment
import testing.AppRun

/** The live page's time deal opener (kind 0) shows the time deal dialog over the live page. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LiveTimeDealOrQuizActionTest {

    /**
     * Walks the fragment tree depth first, each fragment followed by all of its children, so
     * fragments nested at any depth are found.
     */
    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    @Test
    fun theTimeDealOpenerShowsTheTimeDealDialogOnTheLivePage() {
        // Routes are keyed as "METHOD path", and each handler returns the JSON body for that
        // request.
        standIn.routes["GET /content/L1"] = { _ -> """{"contentId":"L1","contentType":3,"coverUrl":""}""" }
        standIn.routes["GET /content/L1/products"] = { _ -> """{"products":[]}""" }
        standIn.routes["PUT /live/L1/user"] = { _ -> """{"liveId":"L1","title":"Live title","owner":{"userId":"u1","userName":"Ann"},"published":true}""" }
        val activity = AppRun.launch()
        // The deep link goes through the same scheme handling as an external link, so the content
        // player opens L1.
        activity.schemeViewModel.handleUriString("gripshow://contentPlayer?contentId=L1")
        assertTrue(AppRun.idleUntil { fragments(activity.supportFragmentManager).any { it is LiveFragment && it.isResumed } })
        // `single` fails if more than one live fragment is present, so the test relies on exactly
        // one.
        val live = fragments(activity.supportFragmentManager).single { it is LiveFragment } as LiveFragment

        val now = System.currentTimeMillis()
        // The deal runs from one minute ago to one minute ahead, so it is active when the dialog
        // opens.
        LiveTimeDealOrQuizAction(live, 0).invoke(TimeDeal.Time(now - 60_000, now + 60_000))

        assertTrue(AppRun.idleUntil { fragments(live.childFragmentManager).any { it is TimeDealDialogFragment && it.isResumed } })
        // The text is searched both under the activity's decor view and in each dialog fragment's
        // own view, because a dialog draws in its own window outside the activity's decor view.
        assertTrue(AppRun.idleUntil { "Hurry Up!" in AppRun.texts(activity.window.decorView) + fragments(live.childFragmentManager)
            .filterIsInstance<TimeDealDialogFragment>().flatMap { f -> f.view?.let { AppRun.texts(it) } ?: emptyList() } })
    }

    companion object {
        lateinit var standIn: AppRun.StandIn

        /**
         * One server serves every test in the class, and the routes it keeps persist between
         * tests.
         */
        @BeforeClass @JvmStatic fun start() { standIn = AppRun.startServer() }

        @AfterClass @JvmStatic fun stop() { standIn.stop() }
    }
}
