/*
 * Carries the fields for creating a live; only liveType is required, and every other field may be
 * null.
 */
package live.grip.data.streamer.model.request

import androidx.annotation.Keep

/**
 * Grip Live
 * 라이브 생성 요청 모델
 */
@Keep
data class GripLiveCreateStreamingRequest(
    val liveType: Int,
    val title: String?,
    val description: String?,
    val coverPath: String?,
    val tagList: List<String>?,
    val saleableProductIds: List<String>?,
) {
    companion object
}
