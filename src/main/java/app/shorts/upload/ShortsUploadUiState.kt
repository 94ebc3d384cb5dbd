/*
 * Holds the shorts upload form state. Every field has a default, so an empty instance means no
 * media, no products, no reservation and no loading.
 */
package app.shorts.upload

import android.graphics.Bitmap
import app.media.MediaInfo

data class ShortsUploadUiState(
    val thumbnail: Bitmap? = null,
    val mediaInfo: MediaInfo? = null,
    val selectedProductIds: List<String> = emptyList(),
    val descText: String = "",
    val tagText: String = "",
    val showLoading: Boolean = false,
    val reservationStartTimeMillis: Long? = null,
    val reservationId: String? = null,
)
