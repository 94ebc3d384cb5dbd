/*
 * UI tests for the create-live screen's cover, driving MainActivity under Robolectric through
 * SellerStart. The tests use SellerStart's canned answers keyed "METHOD path", its log of
 * requests, its generated image files and its answers to started activities. openCoverPicker
 * reaches the create-live screen and taps the cover button, and each test then answers the picker
 * with a 600 x 900 image. The first test follows the crop, the upload, product selection through a
 * web page message and the start request's body. The second test cancels the crop.
 */
package app.imagepick

import android.Manifest
import android.content.Intent
import android.view.View
import com.yalantis.ucrop.UCrop
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import show.grip.R
import show.grip.SellerStart
import show.grip.SellerStart.find
import androidx.core.view.descendants
import show.grip.domain.model.MainTabType
import show.grip.presentation.createlivecast.ProductSelectionNavDestFragment
import show.grip.presentation.shared.view.WebDestinationWebView
import show.grip.presentation.shared.view.BindingModelListTabView
import show.grip.presentation.streamer.create.view.fragment.GripShowCreateStreamingFragment

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CoverCropTest {

    /** The create-live screen's cover: the picked image goes through ucrop's crop screen, and the crop is uploaded; with products picked on the selection page, start then creates the live with its title, cover and products. */
    @Test
    fun aPickedCoverIsCroppedByUcropAndUploaded() {
        // The answers are set before the screen opens. The upload returns covers/c1.jpg, which the
        // live request must later send as coverPath.
        SellerStart.answers["POST /upload/multipart"] = """{"path":"covers/c1.jpg"}"""
        SellerStart.answers["GET /live/image/validate"] = """{"code":0,"message":null}"""
        val activity = openCoverPicker()
        // 600 x 900 already has the 1 : 1.5 shape the crop asks for.
        val picked = SellerStart.imageFile("cover.png", 600, 900)
        // The next started activity, the picker, is answered with an Intent whose data is the
        // image's Uri.
        SellerStart.answerNextStarted(activity) { Intent().setData(picked) }
        val crop = SellerStart.answerCrop(activity)
        // The crop asked for the cover's shape: at most 1024 x 1536 at 1 : 1.5, from the picked image.
        assertEquals(picked, crop.getParcelableExtra<android.net.Uri>(UCrop.EXTRA_INPUT_URI))
        assertEquals(1024, crop.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0))
        assertEquals(1536, crop.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, 0))
        // The check compares the ratio Y / X rather than each value, matching 1536 / 1024 = 1.5.
        assertEquals(1.5f, crop.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0f) / crop.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0f))
        // waitFor polls until the condition holds. Its result is asserted so that a timeout fails
        // the test.
        assertTrue(SellerStart.waitFor { SellerStart.requests.any { it.startsWith("POST /upload/multipart") } })

        // With a title and the uploaded cover, start creates the live.
        val fragment = activity.find<GripShowCreateStreamingFragment>()!!
        // Taken from the fragment's own ViewModel store, so this state is the one the screen
        // shows.
        val state = androidx.lifecycle.ViewModelProvider(fragment)[app.ui.actions3.CreateStreamingViewModel::class.java].uiStateLiveData
        // The cover is set only once the upload's answer has been handled.
        assertTrue(SellerStart.waitFor { state.value?.coverImage != null })
        // The products row opens the selection page; the page's message hands back two products.
        fragment.requireView().findViewById<View>(R.id.product_button).performClick()
        // The selection page is a separate fragment, so the test waits until it is resumed before
        // searching its views.
        assertTrue(SellerStart.waitFor { activity.find<ProductSelectionNavDestFragment>()?.isResumed == true })
        val page = (activity.find<ProductSelectionNavDestFragment>()!!.requireView() as android.view.ViewGroup).descendants.filterIsInstance<WebDestinationWebView>().first()
        // This calls the listener directly with the message the page would send: method
        // saleableProductList, items p1 and p2.
        page.onJavascriptInterfaceListener!!.onJavaScriptMessage("""{"method":"saleableProductList","param":{"items":["p1","p2"]}}""")
        // Both conditions are required: the create screen is resumed again and the selected ids
        // are exactly {p1, p2}.
        assertTrue(SellerStart.waitFor { activity.find<GripShowCreateStreamingFragment>()?.isResumed == true && state.value?.selectedProduct?.selectedIds == setOf("p1", "p2") })
        activity.find<GripShowCreateStreamingFragment>()!!.requireView().findViewById<android.widget.EditText>(R.id.title_edit_text).setText("Spring live")
        activity.find<GripShowCreateStreamingFragment>()!!.requireView().findViewById<View>(R.id.start_button).performClick()
        // The trailing space in "POST /live " keeps other paths that start with /live from
        // matching.
        assertTrue(SellerStart.waitFor { SellerStart.requests.any { it.startsWith("POST /live ") } })
        // Each logged request line carries the body after "POST /live ", which is parsed as JSON
        // here.
        val body = com.google.gson.JsonParser.parseString(SellerStart.requests.first { it.startsWith("POST /live ") }.substringAfter("POST /live ")).asJsonObject
        assertEquals("Spring live", body.get("title").asString)
        assertEquals("covers/c1.jpg", body.get("coverPath").asString)
        // The products keep the order the page sent them in: p1, then p2.
        assertEquals(listOf("p1", "p2"), body.getAsJsonArray("saleableProductIds").map { it.asString })
    }

    /** The crop screen left without a crop: the cover stays unset and the crop's output file is removed. */
    @Test
    fun aCropLeftWithoutCroppingLeavesNoOutputFile() {
        val activity = openCoverPicker()
        val picked = SellerStart.imageFile("cover.png", 600, 900)
        SellerStart.answerNextStarted(activity) { Intent().setData(picked) }
        // The crop intent is captured inside the waitFor lambda and used afterwards.
        var crop: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        // Robolectric removes the intent it returns from nextStartedActivityForResult, so the
        // polling consumes only one intent.
        assertTrue(SellerStart.waitFor { shadowOf(activity).nextStartedActivityForResult?.also { crop = it } != null })
        // The output file already exists before any crop result arrives.
        val output = java.io.File(crop!!.intent.getParcelableExtra<android.net.Uri>(UCrop.EXTRA_OUTPUT_URI)!!.path!!)
        assertTrue(output.exists())
        // RESULT_CANCELED with no data stands for leaving the crop screen without cropping.
        shadowOf(activity).receiveResult(crop!!.intent, android.app.Activity.RESULT_CANCELED, null)

        // After the cancel, the output file is removed.
        assertTrue(SellerStart.waitFor { !output.exists() })
        val fragment = activity.find<GripShowCreateStreamingFragment>()!!
        // After the cancel the cover is still unset.
        assertEquals(null, androidx.lifecycle.ViewModelProvider(fragment)[app.ui.actions3.CreateStreamingViewModel::class.java].uiStateLiveData.value?.coverImage)
    }

    /** Starts as a seller, opens the create-live screen from the Create tab's menu and taps its cover button. */
    private fun openCoverPicker(): show.grip.presentation.MainActivity {
        val activity = SellerStart.launch().get()
        // The runtime permissions are granted up front so the create-live path does not stop at a
        // permission check.
        shadowOf(activity.application).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
        )
        // This searches every fragment's view for the main tab list, and firstNotNullOf throws if
        // none has one.
        val tabs = SellerStart.fragments(activity.supportFragmentManager).firstNotNullOf { it.view?.findViewById<BindingModelListTabView>(R.id.main_tab_list) }
        // The tab's position is taken to be MainTabType.GALNOTO's ordinal.
        tabs.tabViewAt(MainTabType.GALNOTO.ordinal)!!.performClick()
        // The test waits for the bottom dialog's view before tapping inside it.
        SellerStart.waitFor { activity.find<co.dalleno.live.menu.ui.CalnoFenBottomDialogFragment>()?.view != null }
        activity.find<co.dalleno.live.menu.ui.CalnoFenBottomDialogFragment>()!!.requireView().findViewById<View>(R.id.bottom_container).performClick()
        // Tapping bottom_container must bring up the create-live fragment's view.
        assertTrue(SellerStart.waitFor { activity.find<GripShowCreateStreamingFragment>()?.view != null })

        // The cover button starts the picker, which the calling test then answers.
        activity.find<GripShowCreateStreamingFragment>()!!.requireView().findViewById<View>(R.id.thumbnail_button).performClick()
        return activity
    }

    /**
     * The server is started and stopped once for the class, not for each test.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = SellerStart.startServer()

        @AfterClass
        @JvmStatic
        fun stopServer() = SellerStart.stopServer()
    }
}
