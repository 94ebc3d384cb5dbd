/*
 * Steps through the capture flow of CaptureBelteFenViewModel. With no main image the result panel
 * is hidden, and a first capture becomes the shared main image and shows the result. After the
 * secondary action, the next capture goes to the detail image list and the main image stays. The
 * shared BelteFenViewModel is built on a ProductRepository proxy, and the test reads its image
 * subjects directly.
 */
package show.grip.presentation.beltefen.capture

import android.app.Application
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.data.ProductRepository
import app.usecase.ProductQuery
import app.usecase.ProductRepositoryHolder2
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import show.grip.presentation.ScreenshotSharedViewModel
import show.grip.presentation.beltefen.BelteFenSharedViewModel
import show.grip.presentation.beltefen.BelteFenViewModel
import show.grip.presentation.beltefen.camera.CameraSharedViewModel
import show.grip.presentation.beltefen.control.BelteFenControlFragment
import show.grip.presentation.beltefen.model.BelteFenImage
import show.grip.presentation.shared.NavOwnDialogControlViewModel
import usecase.GetRecommendProductKeyword
import usecase.RequestRecommendProductInfo
import usecase.RequestRecommendProductKeyword

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CaptureBelteFenViewModelTest {

    @Test
    fun aCaptureFillsTheTargetSlotAndTheScreenReturnsToItsResult() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The proxy returns null from every ProductRepository method; the test only needs the use
        // cases built on it to be constructed.
        val repository = Proxy.newProxyInstance(
            ProductRepository::class.java.classLoader, arrayOf(ProductRepository::class.java)
        ) { _, _, _ -> null } as ProductRepository
        // Built with the content id live-1 and the CAPTURE step, with the remaining options left
        // null or false.
        val shared = BelteFenViewModel(
            app, ProductQuery(repository), RequestRecommendProductKeyword(repository), GetRecommendProductKeyword(repository),
            RequestRecommendProductInfo(repository), ProductRepositoryHolder2(repository), BelteFenSharedViewModel(app),
            NavOwnDialogControlViewModel(app), "live-1", null, null, false, false, false, BelteFenControlFragment.Step.CAPTURE,
        )
        val viewModel = CaptureBelteFenViewModel(
            app, CaptureBelteFenNavigatorViewModel(app), shared, ScreenshotSharedViewModel(app), CameraSharedViewModel(app),
        )
        val resultShown = mutableListOf<Boolean>()
        // observeForever delivers the current value at once, which is why the first false is
        // recorded before any capture.
        viewModel.getResultVisible().observeForever { resultShown += it }

        // No main image yet: the screen opens capturing it.
        assertEquals(listOf(false), resultShown)
        val main = BelteFenImage(localUri = Uri.parse("file:///cache/main.jpg"))
        // The first capture fills the main slot in imageSubject and switches the result panel on.
        viewModel.onImageCaptured(main)
        assertSame(main, shared.imageSubject.value)
        assertEquals(listOf(false, true), resultShown)

        // The result panel's second action adds a detail image; the main image stays.
        viewModel.onSecondaryAction()
        val detail = BelteFenImage(localUri = Uri.parse("file:///cache/detail.jpg"))
        viewModel.onImageCaptured(detail)
        assertSame(main, shared.imageSubject.value)
        assertEquals(listOf(detail), shared.imagesSubject.value)
        // Only the last value is checked, so visibility may change in between as long as it ends
        // shown.
        assertTrue(resultShown.last())
    }
}
