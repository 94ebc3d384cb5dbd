package co.dalleno.media.ui.clip.viewmodel

import android.graphics.Bitmap
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.media.MediaInfo
import app.neterror.ErrorMessageConverter
import app.ui.effect2.ThumbnailSelection
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The media transform screen's selection rule: a picked overlay image is kept on the selected video
 * (a cancelled pick stores ""), removing the video goes back to no selection, and with nothing
 * selected or a cancelled video pick nothing changes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MediaTransformViewModelTest {

    private val viewModel = MediaTransformViewModel(
        ApplicationProvider.getApplicationContext(),
        object : ErrorMessageConverter {
            override fun getErrorMessage(throwable: Throwable): String? = throwable.message
        },
    )

    private val selected = ThumbnailSelection.Selected(
        MediaInfo("content://media/video/1", 1080, 1920, 15_000L, "video/mp4", 2_048L, 8_000L, 0),
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888),
        null,
        false,
    )

    @Test
    fun overlayPickIsKeptOnTheSelectionAndRemovingTheVideoClearsIt() {
        viewModel.onReplace(Uri.parse("content://media/images/7"))
        viewModel.onTransform(null)
        assertEquals(ThumbnailSelection.None, viewModel.uiStateFlow.value)

        viewModel.uiState.value = selected
        viewModel.onReplace(Uri.parse("content://media/images/7"))
        assertEquals(selected.copy(overlayBitmapUri = "content://media/images/7"), viewModel.uiStateFlow.value)
        viewModel.onReplace(null)
        assertEquals(selected.copy(overlayBitmapUri = ""), viewModel.uiStateFlow.value)

        viewModel.onCancel()
        assertEquals(ThumbnailSelection.None, viewModel.uiStateFlow.value)
    }
}
