/*
 * Immutable value holder for one live stream: connection details (URL, name, security string),
 * owner and streamer, display text, viewer and like counters, per-network bitrates, tags, region,
 * products and the latency test settings.
 */
package stream.model

import show.grip.domain.model.LiveType

data class GripLiveStreamingModel(
    val streamingId: String,
    val streamingType: LiveType,
    val security: String,
    val streamUrl: String,
    val streamName: String,
    val title: String,
    val ownerId: String,
    val streamer: GripLiveUserModel,
    val coverUrl: String,
    val notice: String?,
    val viewerCount: Long,
    val likeCount: Long,
    val wifiBitrate: Int,
    val cellularBitrate: Int,
    val tags: List<String>,
    val region: String?,
    val productCount: Long,
    val publishedAt: String,
    val products: List<GripLiveProductModel>,
    val streamingTest: GripLiveStreamingTestModel,
)
