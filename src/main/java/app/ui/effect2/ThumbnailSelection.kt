/*
 * Models thumbnail picking as no choice, a chosen item with its bitmap, optional overlay URI and
 * loading flag, or a finished choice.
 */
package app.ui.effect2

import android.graphics.Bitmap
import app.media.MediaInfo

sealed interface ThumbnailSelection {
    data object None : ThumbnailSelection

    data class Selected(
        val mediaInfo: MediaInfo,
        val thumbnailBitmap: Bitmap,
        val overlayBitmapUri: String?,
        val showLoading: Boolean
    ) : ThumbnailSelection

    data class Done(
        val mediaInfo: MediaInfo
    ) : ThumbnailSelection
}
