package show.grip.presentation.beltefen.detailimages

import androidx.core.os.bundleOf
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import app.ui.binding.PagerBinding3
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import show.grip.presentation.MainActivity
import show.grip.presentation.beltefen.model.BelteFenImage
import testing.AppRun

/** The flash product's detail images, opened directly in the running app with the images and position it reads. */
@RunWith(RobolectricTestRunner::class)
class DetailImagesBelteFenFragmentTest {

    @Test
    fun aRecreatedScreenKeepsItsImagePageAndItsTap() {
        val activity = AppRun.launch()
        val images = arrayOf(BelteFenImage(remoteUrl = "https://img.test/1"), BelteFenImage(remoteUrl = "https://img.test/2"))
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, DetailImagesBelteFenFragment().apply { arguments = bundleOf("detailImages" to images, "currentPosition" to 0) }, "images")
            .commit()
        fun page(activity: MainActivity?) = (activity?.supportFragmentManager?.findFragmentByTag("images") as? DetailImagesBelteFenFragment)
            ?.childFragmentManager?.fragments?.firstOrNull { it is DetailImageSlideFragment && it.isResumed } as? DetailImageSlideFragment
        assertTrue(AppRun.idleUntil { page(activity) != null })

        activity.recreate()

        val recreated = { ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).singleOrNull { it !== activity } as? MainActivity }
        assertTrue(AppRun.idleUntil { page(recreated()) != null })
        val restored = page(recreated())!!
        assertEquals(images[0], restored.image)
        val model = (restored.requireParentFragment() as DetailImagesBelteFenFragment).requireBinding().model
        assertEquals(true, model.refreshLiveData.value)
        // The layout's pager is drawn with no size, so the page's click is called directly.
        restored.requireView().performClick()
        assertTrue(AppRun.idleUntil { model.refreshLiveData.value == false })
    }

    companion object {
        lateinit var standIn: AppRun.StandIn

        @BeforeClass @JvmStatic fun start() { standIn = AppRun.startServer() }

        @AfterClass @JvmStatic fun stop() { standIn.stop() }
    }
}
