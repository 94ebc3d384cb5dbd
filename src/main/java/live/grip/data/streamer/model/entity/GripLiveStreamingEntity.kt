/*
 * Holds the data for one live stream and converts it into a GripLiveStreamingModel through
 * toModel. That data covers access and stream address, title and owner, cover and notice,
 * counters, bitrates, tags and region, publish time and the connection-test settings. The entity
 * is an immutable data class, so each call to toModel reads the same field values.
 */
package live.grip.data.streamer.model.entity

import androidx.annotation.Keep
import show.grip.domain.model.LiveType
import stream.model.GripLiveStreamingModel
import stream.model.GripLiveStreamingTestModel
import stream.model.GripLiveUserModel

@Keep
data class GripLiveStreamingEntity (
    val streamingId: String,
    val streamingType: LiveType,
    val security: String,
    val streamUrl: String,
    val streamName: String,
    val title: String,
    val ownerId: String,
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
    val pingHost: String,
    val pingCount: Int,
    val pingLatencyLimitMs: Long,
    val testRtmpUrl: String
) {
    /**
     * Builds the model in one pass with no checks, so a null notice or region passes through as
     * null.
     */
    fun toModel(): GripLiveStreamingModel {
        // The streamer becomes a newly constructed GripLiveUserModel and products an empty list,
        // because the entity carries neither. The ping host, count and latency limit and the test
        // RTMP URL are grouped into a nested GripLiveStreamingTestModel, while every other field
        // is copied by name.
        return GripLiveStreamingModel(
            streamingId = streamingId,
            streamingType = streamingType,
            security = security,
            streamUrl = streamUrl,
            streamName = streamName,
            title = title,
            ownerId = ownerId,
            streamer = GripLiveUserModel(),
            coverUrl = coverUrl,
            notice = notice,
            viewerCount = viewerCount,
            likeCount = likeCount,
            wifiBitrate = wifiBitrate,
            cellularBitrate = cellularBitrate,
            tags = tags,
            region = region,
            productCount = productCount,
            publishedAt = publishedAt,
            products = emptyList(),
            streamingTest = GripLiveStreamingTestModel(
                pingLatencyLimitMs = pingLatencyLimitMs,
                pingCount = pingCount,
                pingHost = pingHost,
                testRtmpUrl = testRtmpUrl
            )
        )
    }

    companion object
}
