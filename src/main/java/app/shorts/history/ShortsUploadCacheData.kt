/*
 * Snapshot of upload inputs: the thumbnail is kept as a URI string, description and tags as raw
 * text, and mediaInfo and the reservation fields are nullable.
 */
package app.shorts.history

import app.media.MediaInfo

data class ShortsUploadCacheData(
    val thumbnailUriString: String,
    val mediaInfo: MediaInfo?,
    val selectedProductIds: List<String>,
    val descText: String,
    val tagText: String,
    val selectedReservationId: String?,
    val isAutoReservationEnabled: Boolean,
    val liveReservationStartMillis: Long?,
    val isFromJalteTix: Boolean
)
