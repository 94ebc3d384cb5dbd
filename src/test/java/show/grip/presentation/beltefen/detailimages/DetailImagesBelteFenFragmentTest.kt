/*
 * Runs two Robolectric scenarios against the detail-images screen inside a launched app. The first
 * adds the screen by hand with two images at position 0 and finds its resumed page. It then
 * recreates the activity, checks that the restored page holds the first image, and checks that a
 * click turns the model's refreshLiveData from true to false. The second opens the flash dialog at
 * its capture step and drives the capture fragment's view models into showing the images. It then
 * sends Back through the dialog's window and expects the same capture instance back, with its
 * sheet expanded.
 */
package show.grip.presentation.beltefen.detailimages

import android.view.KeyEvent
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import app.ui.binding.PagerBinding3
import beltefen.nav.BelteFenDialogFragmentArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import show.grip.R
import show.grip.presentation.MainActivity
import show.grip.presentation.beltefen.BelteFenDialogFragment
import show.grip.presentation.beltefen.capture.CaptureBelteFenFragment
import show.grip.presentation.beltefen.capture.CaptureBelteFenNavigatorViewModel
import show.grip.presentation.beltefen.capture.CaptureBelteFenViewModel
import show.grip.presentation.beltefen.control.BelteFenControlFragment
import show.grip.presentation.beltefen.model.BelteFenImage
import testing.AppRun

/** The flash product's detail images, opened directly in the running app with the images and position it reads. */
@RunWith(RobolectricTestRunner::class)
class DetailImagesBelteFenFragmentTest {

    @Test
    fun aRecreatedScreenKeepsItsImagePageAndItsTap() {
        // The screen is added under the tag "images" so that page() can find it again in the
        // recreated activity.
        val activity = AppRun.launch()
        val images = arrayOf(BelteFenImage(remoteUrl = "https://img.test/1"), BelteFenImage(remoteUrl = "https://img.test/2"))
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, DetailImagesBelteFenFragment().apply { arguments = bundleOf("detailImages" to images, "currentPosition" to 0) }, "images")
            .commit()
        // page() returns the first resumed DetailImageSlideFragment among the screen's children,
        // or null if any step is missing. This lets it be polled until the pager has created and
        // resumed a page.
        fun page(activity: MainActivity?) = (activity?.supportFragmentManager?.findFragmentByTag("images") as? DetailImagesBelteFenFragment)
            ?.childFragmentManager?.fragments?.firstOrNull { it is DetailImageSlideFragment && it.isResumed } as? DetailImageSlideFragment
        assertTrue(AppRun.idleUntil { page(activity) != null })

        // recreate() replaces this activity with a new instance; the old reference is kept only so
        // it can be left out below.
        activity.recreate()

        // The new instance is the one resumed activity that is not the old one. singleOrNull gives
        // null while none or several match, so each poll asks again.
        val recreated = { ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).singleOrNull { it !== activity } as? MainActivity }
        assertTrue(AppRun.idleUntil { page(recreated()) != null })
        val restored = page(recreated())!!
        // Position 0 selected images[0], so the page rebuilt from saved state must carry that same
        // image.
        assertEquals(images[0], restored.image)
        val model = (restored.requireParentFragment() as DetailImagesBelteFenFragment).requireBinding().model
        // The model starts as true; the click below must bring it to false.
        assertEquals(true, model.refreshLiveData.value)
        // The layout's pager is drawn with no size, so the page's click is called directly.
        restored.requireView().performClick()
        assertTrue(AppRun.idleUntil { model.refreshLiveData.value == false })
    }

    @Test
    fun theCaptureSheetFollowsItsModeAfterTheImagesAreClosed() {
        val activity = AppRun.launch()
        val dialog = BelteFenDialogFragment().apply {
            arguments = BelteFenDialogFragmentArgs("live-1", null, null, false, false, false, BelteFenControlFragment.Step.CAPTURE).toBundle()
        }
        // Step.CAPTURE makes the dialog's inner host at R.id.recycler_view start on the capture
        // screen.
        dialog.show(activity.supportFragmentManager, "flash")
        // shown() takes the last fragment in the inner host, and only if it is resumed, so a
        // screen still being added or already paused reads as null.
        fun shown() = dialog.childFragmentManager.findFragmentById(R.id.recycler_view)?.childFragmentManager?.fragments?.lastOrNull()?.takeIf { it.isResumed }
        assertTrue(AppRun.idleUntil { shown() is CaptureBelteFenFragment })
        val capture = shown() as CaptureBelteFenFragment
        // The camera page has bound its camera before the user goes on.
        val camera = ProcessCameraProvider.getInstance(activity)
        // getInstance returns a future; polling isDone waits for the camera provider before the
        // view models are driven.
        assertTrue(AppRun.idleUntil { camera.isDone })
        AppRun.idleFor(200)
        // The main image is taken: the result sheet opens; a detail image's tap opens the images.
        val image = BelteFenImage(remoteUrl = "https://img.test/1")
        // ViewModelProvider(capture) returns the instances already scoped to the capture fragment,
        // so these calls reach the view models its views observe.
        ViewModelProvider(capture)[CaptureBelteFenViewModel::class.java].onImageCaptured(image)
        ViewModelProvider(capture)[CaptureBelteFenNavigatorViewModel::class.java].showDetailImages(0, listOf(image))
        assertTrue(AppRun.idleUntil { shown() is DetailImagesBelteFenFragment })

        // Back closes the images; the capture screen's new view shows the sheet open again.
        val window = dialog.requireDialog().window!!.decorView
        window.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        window.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        // The identity check requires Back to return the very capture instance, whose binding is
        // then read for the sheet state.
        assertTrue(AppRun.idleUntil { shown() === capture })
        assertTrue(AppRun.idleUntil { BottomSheetBehavior.from(capture.requireBinding().dragBackground).state == BottomSheetBehavior.STATE_EXPANDED })
    }

    companion object {
        lateinit var standIn: AppRun.StandIn

        @BeforeClass @JvmStatic fun start() { standIn = AppRun.startServer() }

        @AfterClass @JvmStatic fun stop() { standIn.stop() }
    }
}
