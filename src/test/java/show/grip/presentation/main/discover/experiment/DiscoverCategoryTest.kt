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
import show.grip.presentation.main.discover.fullcategorydialog.FullCategoryDialogFragment
import show.grip.presentation.shared.widget.tablayout.HomeProductCategoryTabLayout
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

    @Test
    fun theMoreButtonListsEveryCategoryAndAPickSelectsIt() {
        // Each page carries the category tabs; the "Food" category's page also its content.
        val tabs = """{"viewType":205,"viewId":"pc","list":[{"categorySeq":11,"categoryName":"Fashion"},{"categorySeq":12,"categoryName":"Beauty"},
            {"categorySeq":13,"categoryName":"Food"}]}"""
        standIn.routes["GET /discover/"] = { query ->
            if ("categorySeq=13" in query) """{"cursor":0,"more":false,"list":[$tabs,${content("c4", "v4", "Fresh bread", "Seller Four")}]}"""
            else """{"cursor":0,"more":false,"list":[$tabs,${content("c1", "v1", "Morning haul", "Seller One")}]}"""
        }
        val activity = AppRun.launch()
        val discover = fragments(activity.supportFragmentManager).single { it is DiscoverFragment }.requireView()
        assertTrue(AppRun.idleUntil { AppRun.texts(discover).containsAll(listOf("Fashion", "Beauty", "Food", "Morning haul")) })

        // The "more" button beside the tabs, laid out at their end, opens the full category list: a row per category.
        val more = discover.findViewById<View>(show.grip.R.id.discover_category_unfold)
        assertTrue(AppRun.idleUntil { more.isShown && more.width > 0 && more.height > 0 })
        more.performClick()
        assertTrue(AppRun.idleUntil { fragments(activity.supportFragmentManager).any { it is FullCategoryDialogFragment && it.view != null } })
        val dialog = fragments(activity.supportFragmentManager).single { it is FullCategoryDialogFragment } as FullCategoryDialogFragment
        assertTrue(AppRun.idleUntil { AppRun.texts(dialog.requireView()) == listOf("Fashion", "Beauty", "Food") })
        val food = textView(dialog.requireView(), "Food")!!
        assertTrue(AppRun.idleUntil { food.width > 0 && food.height > 0 })

        // A pick closes the list, asks for that category's page and selects its tab.
        food.performClick()
        assertTrue(AppRun.idleUntil { fragments(activity.supportFragmentManager).none { it is FullCategoryDialogFragment } })
        assertTrue(AppRun.idleUntil { "GET /discover/?cursor=0&categorySeq=13" in standIn.requests })
        assertTrue(AppRun.idleUntil { "Fresh bread" in AppRun.texts(discover) })
        fun tabLayout(v: View): HomeProductCategoryTabLayout? = v as? HomeProductCategoryTabLayout
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { tabLayout(g.getChildAt(it)) } }
        assertTrue(
            AppRun.idleUntil {
                tabLayout(discover)?.let { it.selectedTabPosition == 2 && AppRun.texts(it.getTabAt(2)!!.view) == listOf("Food") } == true
            },
        )
    }

    @Test
    fun theStickyRowsMoreButtonShowsBesideItsTabsAndOpensTheFullList() {
        standIn.routes["GET /discover/"] = { _ ->
            """{"cursor":0,"more":false,"list":[{"viewType":205,"viewId":"pc","list":[{"categorySeq":11,"categoryName":"Fashion"},
              {"categorySeq":12,"categoryName":"Beauty"}]},${content("c1", "v1", "Morning haul", "Seller One")}]}"""
        }
        val activity = AppRun.launch()
        val discover = fragments(activity.supportFragmentManager).single { it is DiscoverFragment }.requireView()
        // The app bar's sticky row: its tabs and, at their end, the "more" button with its image and a size.
        val more = discover.findViewById<View>(show.grip.R.id.discover_sticky_category_more)
        val row = more.parent as ViewGroup
        val tabs = (0 until row.childCount).map(row::getChildAt).single { it is HomeProductCategoryTabLayout }
        assertTrue(AppRun.idleUntil { more.isShown && more.width > 0 && more.height > 0 && tabs.width > 0 })
        assertTrue((more as android.widget.ImageView).drawable != null && tabs.right <= more.left)

        // A tap opens the full category list.
        more.performClick()
        assertTrue(AppRun.idleUntil { fragments(activity.supportFragmentManager).any { it is FullCategoryDialogFragment && it.view != null } })
    }

    companion object {
        lateinit var standIn: AppRun.StandIn

        @BeforeClass @JvmStatic fun start() { standIn = AppRun.startServer() }

        @AfterClass @JvmStatic fun stop() { standIn.stop() }
    }
}
