package show.grip.presentation.contentplay

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import show.grip.domain.model.ContentKeyWithCover
import show.grip.presentation.contentplay.clip.ClipFragment
import show.grip.presentation.contentplay.rentenix.view.navigator.RenteNixNavigatorViewModel
import show.grip.presentation.contentplay.vod.VodFragment
import show.grip.presentation.makeHighlight.MakeHighlightNavDestFragment
import show.grip.presentation.shared.widget.miniplayer.ScaleMode
import testing.AppRun

/** A content player link of a VOD, from the main screen, with the stand-in answering the content and the VOD. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ContentPlayerLinkTest {

    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    @Test
    fun aVodLinkOpensThePlayerOverTheTabsAndItsPageShowsTheVodFetchedAndOpensTheMakeHighlightPage() {
        // The content's type comes as the server's number (4 = a live's VOD).
        standIn.routes["GET /content/V1"] = { _ -> """{"contentId":"V1","contentType":4,"coverUrl":""}""" }
        standIn.routes["GET /content/V1/products"] = { _ -> """{"products":[]}""" }
        standIn.routes["GET /vod/V1"] = { _ ->
            """{"vodId":"V1","title":"Vod title","description":"The VOD's notice","owner":{"userId":"u1","userName":"Ann"},"published":true}"""
        }
        val activity = AppRun.launch()
        activity.schemeViewModel.handleUriString("gripshow://contentPlayer?contentId=V1")

        assertTrue(AppRun.idleUntil { "The VOD's notice" in AppRun.texts(activity.window.decorView) })
        assertTrue("GET /vod/V1" in standIn.requests)
        val all = fragments(activity.supportFragmentManager)
        assertTrue(all.single { it is VodFragment }.isResumed)
        // The player is the active screen: the tabs' host under it is hidden and held at STARTED.
        val host = AppRun.mainNav(activity).mainNavHostFragment
        assertTrue(host.isHidden && !host.isResumed)

        // The page's navigator opens the VOD's make-highlight screen, which requests the VOD's highlight.
        standIn.routes["GET /vod/V1/highlight"] = { _ -> "[]" }
        val cover = (all.single { it is VodFragment } as VodFragment).viewModel.let { ContentKeyWithCover(it.contentId, it.screenType, "") }
        ViewModelProvider(activity)[RenteNixNavigatorViewModel::class.java].openContent(cover)
        assertTrue(AppRun.idleUntil { "GET /vod/V1/highlight" in standIn.requests })

        // The page change shrinks the player to its mini window (each frame drawn moves its animation on), and the
        // make-highlight page shows in the tabs' host, resumed and laid out; the app stays open.
        val minify = AppRun.mainNav(activity).requireBinding().minifyLayout
        fun page() = fragments(activity.supportFragmentManager).singleOrNull { it is MakeHighlightNavDestFragment }
        assertTrue(AppRun.idleUntil {
            activity.window.decorView.draw(Canvas(Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888)))
            minify.scaleMode == ScaleMode.MINI && page()?.isResumed == true
        })
        assertTrue(!host.isHidden && host.isResumed && !all.single { it is VodFragment }.isResumed)
        assertTrue(minify.contentView.scaleX < 0.5f && minify.contentView.isShown)
        page()!!.requireView().let { assertTrue(it.isShown && it.width > 0 && it.height > 0) }
        assertFalse(activity.isFinishing)

        // Back leaves the make-highlight page for the tabs, with the player still in its mini window.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(AppRun.idleUntil { page() == null && host.childFragmentManager.primaryNavigationFragment?.isResumed == true })
        assertTrue(minify.scaleMode == ScaleMode.MINI && !activity.isFinishing)
    }

    @Test
    fun aClipLinkOpensItsPageShowingTheClipFetched() {
        // 2 = a clip: its page fetches the clip (GET clip/{id}) into the store it shows.
        standIn.routes["GET /content/C1"] = { _ -> """{"contentId":"C1","contentType":2,"coverUrl":""}""" }
        standIn.routes["GET /content/C1/products"] = { _ -> """{"products":[]}""" }
        standIn.routes["GET /clip/C1"] = { _ ->
            """{"clipId":"C1","title":"Clip title","description":"The clip's notice","owner":{"userId":"u1","userName":"Ann"}}"""
        }
        val activity = AppRun.launch()
        activity.schemeViewModel.handleUriString("gripshow://contentPlayer?contentId=C1")

        assertTrue(AppRun.idleUntil { "The clip's notice" in AppRun.texts(activity.window.decorView) })
        assertTrue(fragments(activity.supportFragmentManager).single { it is ClipFragment }.isResumed)
    }

    companion object {
        lateinit var standIn: AppRun.StandIn

        @BeforeClass @JvmStatic fun start() { standIn = AppRun.startServer() }

        @AfterClass @JvmStatic fun stop() { standIn.stop() }
    }
}
