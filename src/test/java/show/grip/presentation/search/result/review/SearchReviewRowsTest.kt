/*
 * Exercises the review results of a search for "dress" in the launched app. searchDress sets the
 * routes so the user, product and content searches return empty lists and the review search
 * returns two reviews built by review. It then opens search from Discover and submits the query.
 * The first test waits for the review page to lay out and compares window positions: writer name
 * above subtitle, subtitle above the review text, and review text above the product name. It also
 * checks the zero-height ImageFlipper views, the two liker pictures and the two list items. The
 * second test draws the window until the results are on screen, taps the Reviews tab and a visible
 * like, and expects the AlmeLiaDialogFragment with no PUT /review/ request sent.
 */
package show.grip.presentation.search.result.review

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.AfterClass
import profile.adapter.ProfileImageAdapter
import co.dalleno.common.flipper.image.ImageFlipper
import show.grip.presentation.shared.view.ReviewView
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import co.dalleno.sign.ui.signin.view.fragment.AlmeLiaDialogFragment
import show.grip.R
import show.grip.presentation.MainActivity
import show.grip.presentation.shared.widget.CheckableLottieView
import show.grip.presentation.main.discover.experiment.DiscoverFragment
import show.grip.presentation.search.result.SearchResultFragment
import testing.AppRun

/** Search's review results: each review row shows its review text, product and likers, laid out and readable. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SearchReviewRowsTest {

    /**
     * Collects fragments depth-first, each before those of its child fragment manager, so pager
     * pages nested in the results are found.
     */
    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /**
     * Lists the shown views of the given type under root, root first and then each child subtree
     * in order; views under hidden ancestors are left out.
     */
    private fun <T : View> views(root: View, type: Class<T>): List<T> =
        (if (type.isInstance(root) && root.isShown) listOf(type.cast(root)!!) else emptyList()) +
            (if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it), type) } else emptyList())

    /**
     * Builds one review result as JSON from seq: subtitle s<seq>, user u<seq> named "User <seq>",
     * product p<seq> and price "<seq>,000", so seq 1 gives "1,000". Each review has two liker
     * picture URLs, one comment and no attached media.
     */
    private fun review(seq: Int, text: String, product: String) =
        """{"title":null,"subtitle":"s$seq","review":{"reviewSeq":$seq,"ratio":4.0,"review":"$text","createdAt":1,"like":false,
        "likeCount":2,"commentCount":1,"likedUserProfileUrls":["http://127.0.0.1/a.png","http://127.0.0.1/b.png"],"attachedMedias":[],
        "user":{"userId":"u$seq","userName":"User $seq"},"product":{"productId":"p$seq","name":"$product","price":"$seq,000"}}}"""

    /** Starts the app as a guest and searches "dress", whose review results are two reviews. */
    private fun searchDress(): MainActivity {
        // Every route's answer carries the same totals, two reviews and zero of everything else.
        val totals = """"totalUser":0,"totalProduct":0,"totalReview":2,"totalContent":0"""
        // The other three kinds answer with empty lists, so only the review page has rows.
        for (kind in listOf("user", "product", "content")) standIn.routes["GET /search/$kind/v2"] = { _ -> """{"cursor":0,"more":false,"list":[],$totals}""" }
        standIn.routes["GET /search/review/v2"] = { _ ->
            """{"cursor":2,"more":false,"list":[${review(1, "Fits well and the fabric is soft", "Linen dress")},${review(2, "Colour as shown in the photos", "Summer dress")}],$totals}"""
        }
        val activity = AppRun.launch()
        val discover = fragments(activity.supportFragmentManager).single { it is DiscoverFragment }
        discover.requireView().findViewById<ImageView>(R.id.left_button).performClick()
        AppRun.idleFor(1000)
        val editor = views(activity.window.decorView, EditText::class.java).single()
        editor.setText("dress")
        editor.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        return activity
    }

    @Test
    fun theReviewResultsShowEachReviewLaidOut() {
        val activity = searchDress()
        // Looks the review fragment up again on each call; the result is null until exactly one
        // such fragment exists and has a view.
        val page = { fragments(activity.supportFragmentManager).filterIsInstance<SearchReviewFragment>().singleOrNull()?.view }
        // Returns the one shown TextView with exactly this text and a non-zero size, or null if
        // there is none or more than one.
        fun shown(text: String) = page()?.let { views(it, TextView::class.java) }.orEmpty()
            .singleOrNull { it.text.toString() == text && it.width > 0 && it.height > 0 }
        // Matches by the reviewText property; the wait below also requires the displayed text to
        // match.
        fun reviewText() = page()?.let { views(it, ReviewView::class.java) }.orEmpty()
            .singleOrNull { it.reviewText == "Fits well and the fabric is soft" && it.width > 0 }

        // The review text runs in whole lines across the row, beside no other text.
        assertTrue(AppRun.idleUntil { reviewText()?.text.toString() == "Fits well and the fabric is soft" })
        val review = reviewText()!!
        assertTrue(AppRun.idleUntil { shown("Linen dress") != null && shown("1,000") != null })
        val product = shown("Linen dress")!!
        val reviewBox = IntArray(2).also { review.getLocationInWindow(it) }
        val productBox = IntArray(2).also { product.getLocationInWindow(it) }
        // The product's top must lie at or below the review's bottom, so the product name sits
        // under the review text and not beside it.
        assertTrue(productBox[1] >= reviewBox[1] + review.height)
        // The writer's name over the subtitle, that row over the review card; a review with no photo shows no photo square.
        assertTrue(AppRun.idleUntil { shown("User 1") != null && shown("s1") != null })
        // getLocationInWindow fills index 0 with x and index 1 with y.
        val name = IntArray(2).also { shown("User 1")!!.getLocationInWindow(it) }
        val subtitle = IntArray(2).also { shown("s1")!!.getLocationInWindow(it) }
        assertTrue(subtitle[1] >= name[1] + shown("User 1")!!.height)
        assertTrue(reviewBox[1] >= subtitle[1] + shown("s1")!!.height)
        // Neither review has attached media, so every ImageFlipper must have zero height.
        assertTrue(views(page()!!, ImageFlipper::class.java).all { it.height == 0 })
        // The likers' pictures are drawn in the row, one a liker.
        val likers = { views(review.rootView, RecyclerView::class.java).firstOrNull { it.adapter is ProfileImageAdapter } }
        // Two liker URLs give two children, and a width on the second shows it was laid out.
        assertTrue(AppRun.idleUntil { likers()?.let { l -> l.childCount == 2 && l.getChildAt(1).width > 0 } == true })
        // Both reviews reached the list.
        assertTrue(AppRun.idleUntil { views(page()!!, RecyclerView::class.java).any { it.adapter?.itemCount == 2 && it.adapter !is ProfileImageAdapter } })
        // Only the prefix is matched, so the cursor part of the request is not checked.
        assertTrue(standIn.requests.any { it.startsWith("GET /search/review/v2?query=dress") })
    }

    @Test
    fun aGuestsLikeOnAReviewResultOpensTheSignInDialog() {
        val activity = searchDress()
        val window = activity.window.decorView
        // On each poll, draws the whole window into a bitmap of its own size, forcing layout and
        // drawing before done is checked.
        fun drawn(done: () -> Boolean) =
            AppRun.idleUntil { window.draw(Canvas(Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888))); done() }
        // A view counts as on screen when its left x lies between 0 and the window width, so a
        // pager page scrolled to one side does not count.
        fun onScreen(view: View?) = view != null && IntArray(2).also { view.getLocationInWindow(it) }[0] in 0 until window.width
        val results = { fragments(activity.supportFragmentManager).singleOrNull { it is SearchResultFragment }?.view }
        val page = { fragments(activity.supportFragmentManager).filterIsInstance<SearchReviewFragment>().singleOrNull()?.view }
        // The results stand on screen; their Reviews tab brings the review results.
        assertTrue(drawn { onScreen(results()) })
        // single() requires exactly one shown "Reviews" text inside the results view.
        AppRun.tap(activity, views(results()!!, TextView::class.java).single { it.text.toString() == "Reviews" })
        assertTrue(drawn { onScreen(page()) })
        // Takes the first like view that has a width and is on screen, so a like on an off-screen
        // page is never tapped.
        val like = { views(page()!!, CheckableLottieView::class.java).firstOrNull { it.width > 0 && onScreen(it) } }
        assertTrue(AppRun.idleUntil { like() != null })

        // A guest's tap on a review's like asks them to sign in, and likes nothing.
        AppRun.tap(activity, like()!!)
        // The dialog counts only once its view exists.
        assertTrue(AppRun.idleUntil { fragments(activity.supportFragmentManager).any { it is AlmeLiaDialogFragment && it.view != null } })
        // No request starting with PUT /review/ was recorded, so nothing was liked.
        assertTrue(standIn.requests.none { it.startsWith("PUT /review/") })
    }

    companion object {
        lateinit var standIn: AppRun.StandIn

        @BeforeClass @JvmStatic fun start() { standIn = AppRun.startServer() }

        @AfterClass @JvmStatic fun stop() { standIn.stop() }
    }
}
