/*
 * Drives the Discover page under Robolectric. Each test gives the class-wide server a route for
 * the page, and sometimes one for a live's chat. It then launches the app and waits on visible
 * texts, pagers, players or the fragments that open. @Before empties the recorded requests and
 * routes so that one test's answers and calls do not carry into the next, and @After waits for the
 * requests to stop before teardown. Views and fragments are found by recursive walks of the view
 * and fragment trees, and every wait's result is asserted, so a condition that never holds fails
 * the test.
 */
package show.grip.presentation.main.discover.experiment

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.media3.common.Metadata
import androidx.media3.extractor.metadata.id3.PrivFrame
import androidx.media3.extractor.metadata.id3.TextInformationFrame
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import co.dalleno.common.ui.widget.player.CoveredVideoPlayerView
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import show.grip.presentation.discoverhomecontentsplay.DiscoverHomeContentsPlayNavDestFragment
import show.grip.presentation.discoverhomecontentsplay.DiscoverHomeContentsPlayNavDestFragmentArgs
import show.grip.presentation.main.discover.media.player.MediaContentPlayNavDestFragment
import testing.AppRun

/** The Discover page (the first tab) with the stand-in answering its sections, as the server sends them. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DiscoverSectionsTest {

    @Before
    fun forget() {
        // Both are emptied before the test adds its own routes and launches, so later checks on
        // requests see only this test's calls.
        standIn.requests.clear()
        standIn.routes.clear()
    }

    /**
     * Lets the page's last calls reach the stand-in (no new one for a second) before the app is torn down: a call still
     * queued then would run without the app (its User-Agent reads the gone package) and end the test JVM.
     */
    @After
    fun settle() {
        // count starts at -1, so the first call records a change. The wait ends only when the
        // request count has stayed the same for 1,000 ms since its last change.
        var count = -1
        var since = 0L
        AppRun.idleUntil {
            val now = System.currentTimeMillis()
            if (standIn.requests.size != count) { count = standIn.requests.size; since = now }
            now - since >= 1_000
        }
    }

    /**
     * Depth-first: each fragment comes before every fragment nested under it, so the
     * DiscoverFragment is found however deep it sits.
     */
    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /**
     * Returns the first shown TextView whose text equals the given one exactly, in child order. It
     * returns null when none matches, so a caller's !! fails the test.
     */
    private fun textView(root: View, text: String): TextView? = when {
        root is TextView && root.text.toString() == text && root.isShown -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { textView(root.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun aRankingSectionShowsItsTabsAndTheSelectedTabsRanking() {
        // The route ignores the query, so every call for the page gets this same list with more
        // set to false.
        standIn.routes["GET /discover/"] = { _ ->
            """{"cursor":0,"more":false,"list":[
              {"viewType":32,"viewId":"t1","text":"Hot now"},
              {"viewType":204,"viewId":"r1","viewTitle":"Ranking now","list":[
                {"tagSeq":11,"tagName":"Top sellers","contentType":4,"content":{"contentType":4,"list":[
                  {"userId":"g1","userTag":"one","userName":"Seller One","categoryName":"Food"}]}},
                {"tagSeq":12,"tagName":"Top products","contentType":3,"content":{"contentType":3,"list":[
                  {"productId":"p1","name":"Shoe","price":"1,000"}]}}]}]}"""
        }
        val activity = AppRun.launch()
        val discover = fragments(activity.supportFragmentManager).single { it is DiscoverFragment }.requireView()
        assertTrue(AppRun.idleUntil { AppRun.texts(discover).containsAll(listOf("Ranking now", "Top sellers", "Top products", "Seller One")) })
        // At first only the first tag's ranking is shown: its seller is visible but the second
        // tag's product is not.
        assertTrue("Shoe" !in AppRun.texts(discover))

        // A tap on the second tab shows its ranking.
        (textView(discover, "Top products")!!.parent as View).performClick()
        // Both halves must hold together, so the second ranking has to replace the first rather
        // than be added beside it.
        assertTrue(AppRun.idleUntil { "Shoe" in AppRun.texts(discover) && "Seller One" !in AppRun.texts(discover) })
    }

    @Test
    fun aBannersSectionPagesItsBannersAndATapOpensTheBannersLink() {
        standIn.routes["GET /discover/"] = { _ ->
            """{"cursor":0,"more":false,"list":[
              {"viewType":29,"viewId":"b1","list":[
                {"bannerId":"ban1","imageUrl":"http://127.0.0.1:1/a.png","scheme":"gripshow://feed","width":320,"height":160},
                {"bannerId":"ban2","imageUrl":"http://127.0.0.1:1/b.png","width":320,"height":160}]}]}"""
        }
        val activity = AppRun.launch()
        val discover = fragments(activity.supportFragmentManager).single { it is DiscoverFragment }.requireView()
        // Collects every shown ViewPager2 under v, including pagers nested in pages. Hidden pagers
        // are dropped, so the .single() below sees only the visible one.
        fun pagers(v: View): List<ViewPager2> =
            (if (v is ViewPager2 && v.isShown) listOf(v) else emptyList()) +
                (if (v is ViewGroup) (0 until v.childCount).flatMap { pagers(v.getChildAt(it)) } else emptyList())
        // An itemCount of 2 matches the two banners sent. The wait watches the adapter because
        // banners carry images but no texts.
        assertTrue(AppRun.idleUntil { pagers(discover).any { (it.adapter?.itemCount ?: 0) == 2 } })

        // The first banner's page, tapped, opens its link (the Feed tab) and counts the click.
        val page = (pagers(discover).single().getChildAt(0) as RecyclerView).getChildAt(0)
        // The first child of the pager's inner RecyclerView is the first banner's page. It is the
        // one sent with a scheme, so the tap has a link to follow.
        page.performClick()
        // The click's count is a request of its own: wait for it too.
        assertTrue(AppRun.idleUntil { "Recommended" in AppRun.texts(activity.window.decorView) && "POST /stat/click/banner/ban1" in standIn.requests })
        // The click count is keyed by the banner's id, ban1, in the request path.
        assertTrue("POST /stat/click/banner/ban1" in standIn.requests)
    }

    @Test
    fun aCoreLivesSectionPagesItsLivesAndATapOpensTheLive() {
        // Two lives are sent, each with its own cover, seller and view count. Only the first has a
        // welcomeMessage.
        standIn.routes["GET /discover/"] = { _ ->
            """{"cursor":0,"more":false,"list":[
              {"viewType":209,"viewId":"c1","list":[
                {"viewTitle":"Morning market","subTitle":"Fresh fish","welcomeMessage":"hello","content":{"contentId":"l1","contentType":3,
                  "coverUrl":"http://127.0.0.1:1/l1.png","viewCount":120,"user":{"userId":"u1","userName":"Seller One"}}},
                {"viewTitle":"Night sale","subTitle":"Shoes","content":{"contentId":"l2","contentType":3,
                  "coverUrl":"http://127.0.0.1:1/l2.png","viewCount":45,"user":{"userId":"u2","userName":"Seller Two"}}}]}]}"""
        }
        // Only the first live's id, l1, has a chat route, so the messages awaited below belong to
        // the live on the first page.
        standIn.routes["GET /corebroadcast/chat/l1/messages"] = { _ ->
            """{"list":[{"hash":"m1","userId":"u7","nickname":"Ann","message":"Is it fresh?"},{"hash":"m2","userId":"u8","nickname":"Bo","message":"Two please"}]}"""
        }
        val activity = AppRun.launch()
        val discover = fragments(activity.supportFragmentManager).single { it is DiscoverFragment }.requireView()
        fun pagers(v: View): List<ViewPager2> =
            (if (v is ViewPager2 && v.isShown) listOf(v) else emptyList()) +
                (if (v is ViewGroup) (0 until v.childCount).flatMap { pagers(v.getChildAt(it)) } else emptyList())
        // Waits for two pages, one per live sent.
        assertTrue(AppRun.idleUntil { pagers(discover).any { (it.adapter?.itemCount ?: 0) == 2 } })
        // The first live's page: its title over the pager, its seller, title and view count.
        assertTrue(AppRun.idleUntil { AppRun.texts(discover).containsAll(listOf("Morning market", "Seller One", "Fresh fish", "120")) })
        // Its chat lists the live's latest messages, each after its sender's name.
        assertTrue(AppRun.idleUntil { AppRun.texts(discover).containsAll(listOf("Ann Is it fresh?", "Bo Two please")) })

        // The second page shows the second live.
        pagers(discover).single().setCurrentItem(1, false)
        // setCurrentItem(1, false) moves without smooth scrolling, so the second live's texts can
        // be awaited straight away.
        assertTrue(AppRun.idleUntil { AppRun.texts(discover).containsAll(listOf("Night sale", "Seller Two", "Shoes")) })

        // A tap on the page opens the live in the Discover home player.
        textView(discover, "Seller Two")!!.parent.let { it as View }.performClick()
        // The player's argument must name l2, the live on the page that was tapped, not the first
        // live.
        assertTrue(
            AppRun.idleUntil {
                fragments(activity.supportFragmentManager).filterIsInstance<DiscoverHomeContentsPlayNavDestFragment>()
                    .any { DiscoverHomeContentsPlayNavDestFragmentArgs.fromBundle(it.requireArguments()).param.initialContent.contentId == "l2" }
            },
        )
    }

    @Test
    fun aCoreLivesChatTakesTheLineItsVideosMetadataCarriesBeforeAnotherKindOfFrame() {
        // A single live is sent, so players(...).single() below finds exactly one shown player.
        standIn.routes["GET /discover/"] = { _ ->
            """{"cursor":0,"more":false,"list":[
              {"viewType":209,"viewId":"c1","list":[
                {"viewTitle":"Morning market","subTitle":"Fresh fish","content":{"contentId":"l1","contentType":3,
                  "coverUrl":"http://127.0.0.1:1/l1.png","viewCount":120,"user":{"userId":"u1","userName":"Seller One"}}}]}]}"""
        }
        // One fetched message, so the line that arrives through metadata is the only new one.
        standIn.routes["GET /corebroadcast/chat/l1/messages"] = { _ ->
            """{"list":[{"hash":"m1","userId":"u7","nickname":"Ann","message":"Is it fresh?"}]}"""
        }
        val activity = AppRun.launch()
        val discover = fragments(activity.supportFragmentManager).single { it is DiscoverFragment }.requireView()
        // Waiting for the fetched line first makes sure the chat exists before metadata is passed
        // in.
        assertTrue(AppRun.idleUntil { "Ann Is it fresh?" in AppRun.texts(discover) })
        // Collects every shown CoveredVideoPlayerView below v, so .single() picks the one live
        // page's player.
        fun players(v: View): List<CoveredVideoPlayerView> =
            (if (v is CoveredVideoPlayerView && v.isShown) listOf(v) else emptyList()) +
                (if (v is ViewGroup) (0 until v.childCount).flatMap { players(v.getChildAt(it)) } else emptyList())

        // The stream's timed metadata as the player hands it on: a chat line, then a private frame as HLS streams carry.
        players(discover).single().onMetadata!!(
            Metadata(
                TextInformationFrame("TXXX", "m", listOf("""{"hash":"m3","userId":"u9","nickname":"Cy","message":"Any left?"}""")),
                PrivFrame("com.apple.streaming.transportStreamTimestamp", ByteArray(8)),
            ),
        )
        // The chat line is the nickname, a space and the message, so Cy plus Any left? becomes Cy
        // Any left?. Both lines must be present, and the private frame after the chat line must
        // not stop that line from being taken.
        assertTrue(AppRun.idleUntil { AppRun.texts(discover).containsAll(listOf("Ann Is it fresh?", "Cy Any left?")) })
    }

    @Test
    fun aCoreLivePageShowsItsCoverAndTextsApart() {
        standIn.routes["GET /discover/"] = { _ ->
            """{"cursor":0,"more":false,"list":[
              {"viewType":209,"viewId":"c1","list":[
                {"viewTitle":"Morning market","subTitle":"Fresh fish","content":{"contentId":"l1","contentType":3,
                  "coverUrl":"http://127.0.0.1:1/l1.png","viewCount":120,"user":{"userId":"u1","userName":"Seller One"}}}]}]}"""
        }
        val activity = AppRun.launch()
        val discover = fragments(activity.supportFragmentManager).single { it is DiscoverFragment }.requireView()
        val names = listOf("Seller One", "Fresh fish", "120")
        // Waits until every text is found and has a size, since bounds taken from unmeasured views
        // would be empty.
        assertTrue(AppRun.idleUntil { names.all { name -> textView(discover, name)?.let { it.width > 0 && it.height > 0 } == true } })
        // The page's cover has a size, and its seller, title and view count lie apart from it and from each other.
        val texts = names.map { textView(discover, it)!! }
        // The seller's parent is taken as the page, and the cover must be a direct child of it.
        val page = texts[0].parent as ViewGroup
        val cover = (0 until page.childCount).map(page::getChildAt).single { it is CoveredVideoPlayerView }
        assertTrue(cover.width > 0 && cover.height > 0)
        // Screen coordinates put views with different parents into one space; for example, a 50×20
        // view at (10, 300) gives Rect(10, 300, 60, 320).
        fun bounds(v: View) = IntArray(2).also { v.getLocationOnScreen(it) }.let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) }
        val views = texts + cover
        // Every ordered pair is checked, so each pair is checked twice. Because Rect.intersects
        // ignores shared edges, the views may touch but not overlap.
        for (a in views) for (b in views) if (a !== b) assertFalse(Rect.intersects(bounds(a), bounds(b)))
    }

    @Test
    fun aStoriesSectionListsItsStoriesAndATapOpensTheStory() {
        standIn.routes["GET /discover/"] = { _ ->
            """{"cursor":0,"more":false,"list":[
              {"viewType":401,"viewId":"s1","title":"Popular stories","more":false,"list":[
                {"storyId":"st1","description":"New shoes today","likeCount":3,"commentCount":1,"createdAt":1700000000000,
                  "user":{"userId":"u1","userName":"Seller One"}},
                {"storyId":"st2","description":"Fresh fish","createdAt":1700000000000,
                  "user":{"userId":"u2","userName":"Seller Two"}}]}]}"""
        }
        val activity = AppRun.launch()
        val discover = fragments(activity.supportFragmentManager).single { it is DiscoverFragment }.requireView()
        assertTrue(
            AppRun.idleUntil {
                AppRun.texts(discover).containsAll(listOf("Popular stories", "Seller One", "New shoes today", "Seller Two", "Fresh fish"))
            },
        )

        // A tap on the second story opens it.
        val card = generateSequence(textView(discover, "Fresh fish") as View?) { it.parent as? View }
            .first { it is co.dalleno.common.ui.widget.RoundedConstraintLayout }
        // The card is the nearest RoundedConstraintLayout above the description.
        card.performClick()
        assertTrue(
            AppRun.idleUntil {
                // The fragment that opens must carry the story's id, st2, under the argument key
                // userId. A match anywhere in the fragment tree counts.
                fragments(activity.supportFragmentManager).any { it.arguments?.getString("userId") == "st2" }
            },
        )
    }

    @Test
    fun aMediaCarouselSectionShowsItsSelectedTabsCards() {
        standIn.routes["GET /discover/"] = { _ ->
            """{"cursor":0,"more":false,"list":[
              {"viewType":211,"viewId":"m1","viewTitle":"Watch now","mediaComponentSeq":5,"list":[
                {"tabSeq":21,"tabName":"Today","scheme":"gripshow://feed","mediaList":[
                  {"mediaType":"content","content":{"contentId":"v1","contentType":2,"title":"Morning haul",
                    "user":{"userId":"u1","userName":"Seller One"}}},
                  {"mediaType":"content","content":{"contentId":"v2","contentType":2,"title":"Night picks",
                    "user":{"userId":"u2","userName":"Seller Two"}}}]}]}]}"""
        }
        val activity = AppRun.launch()
        val discover = fragments(activity.supportFragmentManager).single { it is DiscoverFragment }.requireView()
        // Only one tab is sent, so the section title and that tab's cards are all that must show.
        assertTrue(AppRun.idleUntil { AppRun.texts(discover).containsAll(listOf("Watch now", "Morning haul", "Seller One", "Night picks")) })
    }

    @Test
    fun aMediaGridSectionShowsItsFirstTabsCardsAndATapPlaysTheContent() {
        standIn.routes["GET /discover/"] = { _ ->
            """{"cursor":0,"more":false,"list":[
              {"viewType":212,"viewId":"g1","viewTitle":"Grid picks","mediaComponentSeq":6,"list":[
                {"tabSeq":31,"tabName":"Today","scheme":"gripshow://feed","mediaList":[
                  {"mediaType":"content","content":{"contentId":"v5","contentType":2,"title":"Fresh fruit",
                    "user":{"userId":"u5","userName":"Seller Five"}}},
                  {"mediaType":"content","content":{"contentId":"v6","contentType":2,"title":"Warm coats",
                    "user":{"userId":"u6","userName":"Seller Six"}}}]},
                {"tabSeq":32,"tabName":"Later","scheme":"gripshow://feed","mediaList":[
                  {"mediaType":"content","content":{"contentId":"v7","contentType":2,"title":"Late deals",
                    "user":{"userId":"u7","userName":"Seller Seven"}}}]}]}]}"""
        }
        val activity = AppRun.launch()
        val discover = fragments(activity.supportFragmentManager).single { it is DiscoverFragment }.requireView()
        assertTrue(AppRun.idleUntil { AppRun.texts(discover).containsAll(listOf("Grid picks", "Fresh fruit", "Warm coats")) })
        // This is checked once, right after the wait: the second tab's content must not be on
        // screen while the first tab is selected.
        assertTrue(textView(discover, "Late deals") == null)

        // A tap on the second card plays the tab's media from that content.
        generateSequence(textView(discover, "Warm coats") as View?) { it.parent as? View }
            .first { it is co.dalleno.common.ui.widget.RoundedConstraintLayout }
            .performClick()
        assertTrue(
            AppRun.idleUntil {
                fragments(activity.supportFragmentManager).any {
                    // The Param must name the tapped content, v6, and the first tab's sequence, 31
                    // as a Long. Fragments without a Param give null and fail the let.
                    it.arguments?.getParcelable<MediaContentPlayNavDestFragment.Param>("param")?.let { p -> p.mediaId == "v6" && p.tabSeq == 31L } == true
                }
            },
        )
    }

    @Test
    fun promotionSectionsShowTheirCards() {
        // A promotion of contents and one of products (this one with no background colour).
        standIn.routes["GET /discover/"] = { _ ->
            """{"cursor":0,"more":false,"list":[
              {"viewType":220,"viewId":"p1","viewTitle":"Deals","list":[
                {"promotionType":1,"bgColor":"#ffffff","image":{"path":"p.png","width":320,"height":160},
                  "promotionComponentSeq":7,"scheme":"gripshow://feed","title":"Deals","promotionList":[
                  {"mediaType":"content","content":{"contentId":"v3","contentType":2,"title":"Deal of the day","videoUrl":null,
                    "user":{"userId":"u3","userName":"Seller Three"}}}]}]},
              {"viewType":220,"viewId":"p2","viewTitle":"Goods","list":[
                {"promotionType":2,"image":{"path":"q.png","width":320,"height":160},
                  "promotionComponentSeq":8,"scheme":"gripshow://feed","title":"Goods","promotionList":[
                  {"productId":"pr1","name":"Red shoe","price":"9,900","discountRate":"10%","userId":"u4","userName":"Seller Four"}]}]}]}"""
        }
        val activity = AppRun.launch()
        val discover = fragments(activity.supportFragmentManager).single { it is DiscoverFragment }.requireView()
        assertTrue(
            AppRun.idleUntil {
                // Texts from both promotions must show together, including the product's price and
                // discount rate exactly as sent.
                AppRun.texts(discover).containsAll(listOf("Deal of the day", "Seller Three", "Red shoe", "9,900", "10%", "Seller Four"))
            },
        )
    }

    companion object {
        lateinit var standIn: AppRun.StandIn

        @BeforeClass @JvmStatic fun start() { standIn = AppRun.startServer() }

        @AfterClass @JvmStatic fun stop() { standIn.stop() }
    }
}
