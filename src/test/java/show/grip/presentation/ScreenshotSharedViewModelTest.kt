/*
 * Checks that asking for a screenshot of a content id completes with the bitmap that is published
 * in reply to that request's id.
 */
package show.grip.presentation

import android.app.Application
import android.graphics.Bitmap
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScreenshotSharedViewModelTest {

    @Test
    fun aScreenshotPublishedAsSoonAsItIsAskedForCompletesTheCapture() {
        val viewModel = ScreenshotSharedViewModel(ApplicationProvider.getApplicationContext<Application>())
        val bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888)
        // The subscriber is attached before the capture starts, so it publishes the bitmap in the
        // same call chain that emits the request id, and the capture must still pick that bitmap
        // up.
        viewModel.observeContentResult("c1").subscribe { requestId -> viewModel.publishScreenshot(requestId, bitmap) }

        val captured = viewModel.captureScreenshotForContent(7L, "c1").test()

        captured.assertComplete()
        // single() also fails if the capture emitted more than one bitmap, so exactly one value
        // must arrive.
        assertSame(bitmap, captured.values().single())
    }
}
