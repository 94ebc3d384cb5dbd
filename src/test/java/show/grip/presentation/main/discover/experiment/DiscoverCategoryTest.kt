package show.grip.presentation.main.discover.experiment

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import show.grip.presentation.discoverhomecontentsplay.DiscoverHomeContentsPlayNavDestFragment
import show.grip.presentation.discoverhomecontentsplay.DiscoverHomeContentsPlayNavDestFragmentArgs
import testing.AppRun

/** The Discover page's category tabs and content sections, with the stand-in answering the page and each category. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DiscoverCategoryTest {

    @Before
    fun forget() {
        standIn.requests.clear()
        standIn.routes.clear()
    }

    /** Lets the page's last calls reach the stand-in before the app is torn down (see DiscoverSectionsTest). */
    @After
    fun settle() {
        var count = -1
        var since = 0L
        AppRun.idleUntil {
            val now = System.currentTimeMillis()
            if (standIn.requests.size != count) { count = standIn.requests.size; since = now }
            now - since >= 1_000
        }
    }

    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    private fun textView(root: View, text: String): TextView? = when {
        root is TextView && root.text.toString() == text && root.isShown -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { textView(root.getChildAt(it), text) }
        else -> null
    }

    private fun content(viewId: String, contentId: String, title: String, seller: String) =
        """{"viewType":28,"viewId":"$viewId","content":{"contentId":"$contentId","contentType":2,"title":"$title","viewCount":7,
          "coverUrl":"http://127.0.0.1:1/$contentId.png","user":{"userId":"u$contentId","userName":"$seller"}}}"""

    /** The page: the category tabs and a content section; a category: its own content sections. */
    private fun answerPageAndBeauty() {
        standIn.routes["GET /discover/"] = { query ->
            if ("categorySeq=12" in query) {
                """{"cursor":0,"more":false,"list":[${content("c2", "v2", "Lip tint", "Seller Two")},${content("c3", "v3", "Face mask", "Seller Three")}]}"""
            } else {
                """{"cursor":0,"more":false,"list":[
                  {"viewType":205,"viewId":"pc","list":[{"categorySeq":11,"categoryName":"Fashion"},{"categorySeq":12,"categoryName":"Beauty"},
                    {"categorySeq":13,"categoryName":"Food"}]},
                  ${content("c1", "v1", "Morning haul", "Seller One")}]}"""
            }
        }
    }

    @Test
    fun aCategorysContentSectionsShowTheirContentsAndATapOpensTheContent() {
        answerPageAndBeauty()
        val activity = AppRun.launch()
        val discover = fragments(activity.supportFragmentManager).single { it is DiscoverFragment }.requireView()
        // The page's content section: its content's title and seller, on a card laid out with a size.
        assertTrue(AppRun.idleUntil { AppRun.texts(discover).containsAll(listOf("Beauty", "Morning haul", "Seller One")) })
        assertTrue(AppRun.idleUntil { textView(discover, "Morning haul")?.let { it.width > 0 && it.height > 0 } == true })

        // A tap on the "Beauty" tab asks for the category's sections and shows its two contents.
        (textView(discover, "Beauty")!!.parent as View).performClick()
        assertTrue(AppRun.idleUntil { "GET /discover/?cursor=0&categorySeq=12" in standIn.requests })
        assertTrue(AppRun.idleUntil { AppRun.texts(discover).containsAll(listOf("Lip tint", "Seller Two", "Face mask", "Seller Three")) })

        // A tap on the second content's card opens it in the Discover home player.
        generateSequence(textView(discover, "Face mask") as View?) { it.parent as? View }
            .first { it.hasOnClickListeners() }
            .performClick()
        assertTrue(
            AppRun.idleUntil {
                fragments(activity.supportFragmentManager).filterIsInstance<DiscoverHomeContentsPlayNavDestFragment>()
                    .any { DiscoverHomeContentsPlayNavDestFragmentArgs.fromBundle(it.requireArguments()).param.initialContent.contentId == "v3" }
            },
        )
    }

    companion object {
        lateinit var standIn: AppRun.StandIn

        @BeforeClass @JvmStatic fun start() { standIn = AppRun.startServer() }

        @AfterClass @JvmStatic fun stop() { standIn.stop() }
    }
}
