/*
 * Opens VOD and clip pages from content player links against the class's standIn server, then
 * checks what the page shows. For titles, it waits until the title and the seller are each shown
 * as a TextView of nonzero size, then asserts that their screen rectangles don't overlap. For the
 * product card, it pushes a ProductPreviewUiState straight into the page view model's state flow
 * and reads the card's title and price views. Each test registers routes keyed by method and path
 * before it launches the activity.
 */
package show.grip.presentation.contentplay

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.ixroro.Product
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import show.grip.R
import show.grip.presentation.contentplay.rentenix.view.fragment.RenteNixFragment
import testing.AppRun
import ui.state.ProductPreviewUiState

/** A VOD's and a clip's page, opened from their content player links, show the content's title and its seller; a VOD page's product card shows the product's name and price. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ContentPageTitleTest {

    /**
     * Depth-first search for a TextView whose text equals the given string exactly and has nonzero
     * width and height. It returns null when nothing matches.
     */
    private fun shownText(root: View, text: String): TextView? {
        // isShown is false when the view or any ancestor is hidden, so a hidden subtree is skipped
        // whole.
        if (!root.isShown) return null
        if (root is TextView && root.text.toString() == text && root.width > 0 && root.height > 0) return root
        // The let returns from shownText itself, so the first match in child order wins.
        if (root is ViewGroup) for (i in 0 until root.childCount) shownText(root.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun bounds(view: View): Rect {
        val at = IntArray(2).also { view.getLocationOnScreen(it) }
        return Rect(at[0], at[1], at[0] + view.width, at[1] + view.height)
    }

    /**
     * Launches the app and follows the link. It waits for both texts, then checks they don't
     * overlap.
     */
    private fun assertTitleAndSellerLaidOut(link: String, title: String, seller: String) {
        val activity = AppRun.launch()
        activity.schemeViewModel.handleUriString(link)
        val root = activity.window.decorView
        // The wait's result is asserted, so a timeout fails here rather than at the !! below.
        assertTrue(AppRun.idleUntil { shownText(root, title) != null && shownText(root, seller) != null })
        // Rect.intersects is false for rectangles that only share an edge. For example, a title
        // spanning x 0 to 100 and a seller spanning x 100 to 150 pass this check.
        assertFalse(Rect.intersects(bounds(shownText(root, title)!!), bounds(shownText(root, seller)!!)))
    }

    @Test
    fun aVodPageShowsItsTitleAndSeller() {
        // Each route lambda ignores its request and returns fixed JSON. contentType 4 with a /vod
        // route is the pairing the other link tests use for a VOD.
        standIn.routes["GET /content/V2"] = { _ -> """{"contentId":"V2","contentType":4,"coverUrl":""}""" }
        standIn.routes["GET /content/V2/products"] = { _ -> """{"products":[]}""" }
        standIn.routes["GET /vod/V2"] = { _ ->
            """{"vodId":"V2","title":"Spring haul","description":"","owner":{"userId":"u1","userName":"Ann's shop"},"published":true}"""
        }
        assertTitleAndSellerLaidOut("gripshow://contentPlayer?contentId=V2", "Spring haul", "Ann's shop")
    }

    @Test
    fun aClipPageShowsItsTitleAndSeller() {
        standIn.routes["GET /content/C2"] = { _ -> """{"contentId":"C2","contentType":2,"coverUrl":""}""" }
        standIn.routes["GET /content/C2/products"] = { _ -> """{"products":[]}""" }
        standIn.routes["GET /clip/C2"] = { _ ->
            """{"clipId":"C2","title":"Best of the week","description":"","owner":{"userId":"u2","userName":"Bo"}}"""
        }
        assertTitleAndSellerLaidOut("gripshow://contentPlayer?contentId=C2", "Best of the week", "Bo")
    }

    @Test
    fun aVodPagesProductCardShowsTheProductsNameAndPrice() {
        // Content ids differ between tests (V2, C2, V3) because standIn, and so its routes map,
        // lives in the companion and is shared by every test in the class.
        standIn.routes["GET /content/V3"] = { _ -> """{"contentId":"V3","contentType":4,"coverUrl":""}""" }
        standIn.routes["GET /content/V3/products"] = { _ -> """{"products":[]}""" }
        standIn.routes["GET /vod/V3"] = { _ ->
            """{"vodId":"V3","title":"Linen week","description":"","owner":{"userId":"u1","userName":"Ann's shop"},"published":true}"""
        }
        val activity = AppRun.launch()
        activity.schemeViewModel.handleUriString("gripshow://contentPlayer?contentId=V3")
        assertTrue(AppRun.idleUntil { shownText(activity.window.decorView, "Linen week") != null })
        // Walks fragments recursively through each child FragmentManager and returns the first
        // RenteNixFragment it finds.
        fun page(fm: FragmentManager): Fragment? = fm.fragments.firstNotNullOfOrNull { it as? RenteNixFragment ?: page(it.childFragmentManager) }
        // The cast throws if no RenteNixFragment was found.
        val fragment = page(activity.supportFragmentManager) as RenteNixFragment
        (fragment.viewModel.productPreviewState as MutableStateFlow).value =
            ProductPreviewUiState(isVisible = true, product = Product("p1", "Linen shirt", "", "29,000", false))
        // Gives the card time to rebind from the state set just above.
        AppRun.idleFor(500)
        val card = fragment.requireView()
        // Looks up both views by id inside the fragment's view and compares their texts in order.
        // The price string "29,000" is expected exactly as it was given to Product.
        assertEquals(listOf("Linen shirt", "29,000"), listOf(R.id.item_details_title, R.id.item_details_price).map { card.findViewById<TextView>(it).text.toString() })
    }

    /**
     * One server per test class: it is started before the first test and stopped after the last.
     */
    companion object {
        lateinit var standIn: AppRun.StandIn

        @BeforeClass @JvmStatic fun start() { standIn = AppRun.startServer() }

        @AfterClass @JvmStatic fun stop() { standIn.stop() }
    }
}
