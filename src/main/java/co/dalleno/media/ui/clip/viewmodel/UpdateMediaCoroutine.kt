/*
 * Loads media info and frames for a chosen URI, then replaces the UI state with a fresh Selected
 * whose last two arguments are null and false.
 */
package co.dalleno.media.ui.clip.viewmodel

import android.net.Uri
import kotlinx.coroutines.flow.update
import app.ui.effect2.ThumbnailSelection.Selected

internal class UpdateMediaCoroutine(
    private val viewModel: MediaTransformViewModel,
    private val uri: Uri,
) {
    suspend fun run() {
        val mediaInfo = viewModel.mediaInfoProvider.extractMediaInfo(uri)
        val thumbnails = viewModel.mediaInfoProvider.extractFrame(uri)
        viewModel.uiState.update { Selected(mediaInfo, thumbnails, null, false) }
    }
}
