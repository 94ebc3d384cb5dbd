package app.upload

import app.media.MediaInfo
import co.dalleno.shorts.ui.upload.viewmodel.ShortsUploadViewModel

/**
 * Each instance is bound to one item, so it straightens exactly that media.
 */
class StraightenedMediaItemLambda(
    private val viewModel: ShortsUploadViewModel,
    private val item: MediaInfo
) {

    // The straightening itself runs on a background dispatcher.
    suspend fun invoke() = viewModel.mediaValidator.straighten(item)
}
