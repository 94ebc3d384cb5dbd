/*
 * Writes the live's activated product to Firestore and watches the live page's selectedProduct.
 * The first product is written before the app opens, and the test waits for its name. A type 3
 * product then replaces it. A later type 0 product must not displace it: after a fixed wait the
 * name is still the type 3 one.
 */
package show.grip.presentation.contentplay

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import show.grip.presentation.contentplay.live.view.fragment.LiveFragment
import testing.AppRun

/**
 * The live's activated product in its Firestore reaches the live page's selected product, as far as the code
 * carries it (no binding shows it); a store-first-purchase product stays in place when another is activated.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LiveActivatedProductTest {

    /**
     * Every fragment, depth-first through each child FragmentManager.
     */
    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /**
     * Sets the whole document streamings/L3/properties/activatedProduct, so each call replaces the
     * previous product's fields.
     */
    private fun activate(name: String, type: Int) =
        FirebaseFirestore.getInstance().collection("streamings").document("L3").collection("properties")
            .document("activatedProduct")
            .set(mapOf("productId" to name, "name" to name, "imageUrl" to "", "price" to "1,000", "livePrice" to false, "type" to type))

    @Test
    fun theActivatedProductReachesTheLivePage() {
        standIn.routes["GET /content/L3"] = { _ -> """{"contentId":"L3","contentType":3,"coverUrl":""}""" }
        standIn.routes["GET /content/L3/products"] = { _ -> """{"products":[]}""" }
        standIn.routes["PUT /live/L3/user"] = { _ ->
            """{"liveId":"L3","title":"Live title","description":"The live's notice","owner":{"userId":"u1","userName":"Ann"},"published":true}"""
        }
        // Written before launch, so the page has to pick up a value that already exists, not only
        // later changes.
        activate("Summer dress", 0)
        val activity = AppRun.launch()
        activity.schemeViewModel.handleUriString("gripshow://contentPlayer?contentId=L3")
        // Waits only for the live fragment's view to exist. The next line's single() would fail if
        // the fragment were missing or appeared twice.
        assertTrue(AppRun.idleUntil { fragments(activity.supportFragmentManager).any { it is LiveFragment && it.view != null } })
        val page = fragments(activity.supportFragmentManager).single { it is LiveFragment } as LiveFragment
        // Reads the name out of the flow's optional value. It is null while the value is null or
        // empty.
        fun selected() = page.livePlayViewModel.selectedProduct.value?.orElse(null)?.name

        assertTrue(AppRun.idleUntil { selected() == "Summer dress" })
        // A store-first-purchase product (type 3) takes the place, and then keeps it.
        activate("Linen dress", 3)
        assertTrue(AppRun.idleUntil { selected() == "Linen dress" })
        // A type 0 write after the type 3 one. A fixed wait follows instead of idleUntil, because
        // the check is that nothing changes.
        activate("Wool coat", 0)
        AppRun.idleFor(500)
        assertTrue(selected() == "Linen dress")
    }

    companion object {
        lateinit var standIn: AppRun.StandIn

        @BeforeClass @JvmStatic fun start() { standIn = AppRun.startServer() }

        @AfterClass @JvmStatic fun stop() { standIn.stop() }
    }
}
