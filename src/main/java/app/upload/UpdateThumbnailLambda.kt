/*
 * Reads a frame and media info from a uri and writes both into the upload view model's state
 * together.
 */
package app.upload

import android.net.Uri
import co.dalleno.shorts.ui.upload.viewmodel.ShortsUploadViewModel
import kotlinx.coroutines.flow.update

class UpdateThumbnailLambda(
    private val viewModel: ShortsUploadViewModel,
    private val uri: Uri
) {
    suspend fun invoke() {
        updateThumbnail(uri)
    }

    // Leaves the state untouched when no media info can be read from the uri.
    private suspend fun updateThumbnail(uri: Uri) {
        // The frame is extracted before the media-info check, so it is read even when the update
        // is then skipped.
        val newThumbnail = viewModel.mediaInfoReader.extractFrame(uri)

        val mediaInfo = viewModel.mediaInfoReader.extractMediaInfo(uri) ?: return

        // update applies the copy atomically, keeping all other state fields as they were.
        viewModel.uiState.update { state ->
            state.copy(
                thumbnail = newThumbnail,
                mediaInfo = mediaInfo
            )
        }
    }
}
