package show.grip.presentation.main.discover.welrivia

import android.view.View
import androidx.core.os.bundleOf
import app.ui.binding.PosterBinding
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import testing.AppRun

/** A page of the Discover video top banner, opened with its index, shows that banner of the server's Discover sections. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WelriViaFragmentTest {

    @Test
    fun thePageShowsItsBannerAndATapOpensTheBannersLink() {
        standIn.routes["GET /discover/"] = { _ ->
            """{"cursor":0,"more":false,"list":[
              {"viewType":200,"viewId":"v1","list":[
                {"bannerId":"vb1","imageUrl":"http://127.0.0.1:1/a.png","videoUrl":"","scheme":"gripshow://feed",
                  "button":{"text":"Watch the live","live":true},"userName":"Seller One"}]}]}"""
        }
        val activity = AppRun.launch()
        val page = WelriViaFragment().apply { arguments = bundleOf("index" to 0) }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        // The button's text and its live badge come through streams of their own: wait for both.
        assertTrue(AppRun.idleUntil {
            "Watch the live" in AppRun.texts(page.requireView()) && (page.requireBinding() as PosterBinding).badge.visibility == View.VISIBLE
        })
        assertEquals(View.VISIBLE, (page.requireBinding() as PosterBinding).badge.visibility)

        // A tap opens the banner's link (the Feed tab).
        page.requireView().performClick()
        assertTrue(AppRun.idleUntil { "Recommended" in AppRun.texts(activity.window.decorView) })
        AppRun.idleFor(1_000)
    }

    companion object {
        lateinit var standIn: AppRun.StandIn

        @BeforeClass @JvmStatic fun start() { standIn = AppRun.startServer() }

        @AfterClass @JvmStatic fun stop() { standIn.stop() }
    }
}
