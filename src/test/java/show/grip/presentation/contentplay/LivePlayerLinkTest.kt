package show.grip.presentation.contentplay

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import show.grip.presentation.contentplay.live.view.fragment.LiveFragment
import testing.AppRun

/** A content player link of a live, from the main screen, with the stand-in answering the content and the live's entry. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LivePlayerLinkTest {

    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    @Test
    fun aLiveLinkOpensTheLivePageWithTheLiveEntered() {
        // The content's type comes as the server's number (3 = a live).
        standIn.routes["GET /content/L1"] = { _ -> """{"contentId":"L1","contentType":3,"coverUrl":""}""" }
        standIn.routes["GET /content/L1/products"] = { _ -> """{"products":[]}""" }
        standIn.routes["PUT /live/L1/user"] = { _ ->
            """{"liveId":"L1","title":"Live title","description":"The live's notice","owner":{"userId":"u1","userName":"Ann"},"published":true}"""
        }
        val activity = AppRun.launch()
        activity.schemeViewModel.handleUriString("gripshow://contentPlayer?contentId=L1")

        // The page enters the live (its entry is stored) and its notice board shows the live's notice.
        assertTrue(AppRun.idleUntil { "The live's notice" in AppRun.texts(activity.window.decorView) })
        assertTrue("PUT /live/L1/user" in standIn.requests)
        assertTrue(fragments(activity.supportFragmentManager).single { it is LiveFragment }.isResumed)
    }

    companion object {
        lateinit var standIn: AppRun.StandIn

        @BeforeClass @JvmStatic fun start() { standIn = AppRun.startServer() }

        @AfterClass @JvmStatic fun stop() { standIn.stop() }
    }
}
