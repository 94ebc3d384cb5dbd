/*
 * Opens the content tag page by its link, with routes on standIn answering one sub-tag and a
 * content list. It waits until the resumed TagContentsFragment shows the rows, then taps a row or
 * a product strip. Each test then checks that a TagContentsPlayNavDestFragment was added whose
 * navigation arguments carry the tapped content's id, and, for the product tap, the product's id
 * too.
 */
package show.grip.presentation.contenttag

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import show.grip.SellerStart
import show.grip.presentation.tagcontents.TagContentsFragment
import show.grip.presentation.tagcontentsplay.TagContentsPlayNavDestFragment
import show.grip.presentation.tagcontentsplay.TagContentsPlayNavDestFragmentArgs
import testing.AppRun

/**
 * A sub-tag page of the content tag page lists the tag's contents, and a tap on one opens it in the tag's player (a tap on
 * its product strip at that product).
 */
@RunWith(RobolectricTestRunner::class)
class ContentTagRowsTest {

    /**
     * Returns the first shown TextView with exactly this text, searching depth first, or null when
     * none matches.
     */
    private fun textView(root: View, text: String): TextView? = when {
        root is TextView && root.text.toString() == text && root.isShown -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { textView(root.getChildAt(it), text) }
        else -> null
    }

    /**
     * One content's JSON; its id also makes the seller's user id, as "u" plus the id.
     */
    private fun content(id: String, title: String, seller: String) =
        """{"contentId":"$id","contentType":2,"title":"$title","viewCount":7,"coverUrl":"http://127.0.0.1:1/$id.png","user":{"userId":"u$id","userName":"$seller"}}"""

    @Test
    fun aTagsContentsAreListedAndATapOpensTheContent() {
        // A single sub-tag, 11, marked selected.
        standIn.routes["GET /tag/content/7"] = { _ ->
            """{"tagSeq":7,"tagName":"Spring","children":[{"tagSeq":11,"tagName":"All","strong":false,"selected":true}]}"""
        }
        standIn.routes["GET /content/list"] = { _ ->
            """{"cursor":0,"more":false,"list":[${content("v1", "Morning haul", "Seller One")},${content("v2", "Lip tint", "Seller Two")}]}"""
        }
        val activity = AppRun.launch()
        activity.schemeViewModel.handleUriString("gripshow://discoverTag?tagSeq=7")
        // The resumed page's view is looked up anew on each call, since it does not exist until
        // the link has been handled.
        fun page() = SellerStart.fragments(activity.supportFragmentManager).filterIsInstance<TagContentsFragment>().firstOrNull { it.isResumed }?.view
        val shown = listOf("Morning haul", "Seller One", "Lip tint", "Seller Two")
        // All four strings (both titles and both sellers) must be shown before a row is tapped.
        assertTrue(AppRun.idleUntil { page()?.let { AppRun.texts(it).containsAll(shown) } == true })

        // A tap on the second content's row opens it in the tag's player.
        AppRun.tap(activity, generateSequence(textView(page()!!, "Lip tint") as View) { it.parent as? View }.first { it.parent is RecyclerView })
        // The tap targets the row's root, reached by climbing parents from the title text until
        // the parent is the RecyclerView; the arguments are read back with the generated
        // fromBundle.
        assertTrue(
            AppRun.idleUntil {
                SellerStart.fragments(activity.supportFragmentManager).filterIsInstance<TagContentsPlayNavDestFragment>()
                    .any { TagContentsPlayNavDestFragmentArgs.fromBundle(it.requireArguments()).param.initialContent.contentId == "v2" }
            }
        )
    }

    @Test
    fun aTapOnAContentsProductOpensTheContentAtItsProduct() {
        standIn.routes["GET /tag/content/7"] = { _ ->
            """{"tagSeq":7,"tagName":"Spring","children":[{"tagSeq":11,"tagName":"All","strong":false,"selected":true}]}"""
        }
        // dropLast(1) removes the content object's closing brace so that a "product" field can be
        // added before it is closed again: the result is {"contentId":"v2",…,"product":{…}}.
        standIn.routes["GET /content/list"] = { _ ->
            """{"cursor":0,"more":false,"list":[${content("v2", "Lip tint", "Seller Two").dropLast(1)},"product":{"productId":"p9","name":"Linen dress","price":"9,900"}}]}"""
        }
        val activity = AppRun.launch()
        activity.schemeViewModel.handleUriString("gripshow://discoverTag?tagSeq=7")
        fun page() = SellerStart.fragments(activity.supportFragmentManager).filterIsInstance<TagContentsFragment>().firstOrNull { it.isResumed }?.view
        // Waits until the product's name is shown on the page.
        assertTrue(AppRun.idleUntil { page()?.let { textView(it, "Linen dress") } != null })

        // A tap on the content's product strip opens the content in the tag's player at that product.
        AppRun.tap(activity, textView(page()!!, "Linen dress")!!)
        // Content id and product id must match on the same arguments, not on two different
        // fragments.
        assertTrue(
            AppRun.idleUntil {
                SellerStart.fragments(activity.supportFragmentManager).filterIsInstance<TagContentsPlayNavDestFragment>()
                    .map { TagContentsPlayNavDestFragmentArgs.fromBundle(it.requireArguments()).param }
                    .any { it.initialContent.contentId == "v2" && it.productId == "p9" }
            }
        )
    }

    /**
     * The standIn is shared by both tests: it is started once before the first test and stopped
     * after the last.
     */
    companion object {
        lateinit var standIn: AppRun.StandIn

        @BeforeClass @JvmStatic fun start() { standIn = AppRun.startServer() }

        @AfterClass @JvmStatic fun stop() { standIn.stop() }
    }
}
