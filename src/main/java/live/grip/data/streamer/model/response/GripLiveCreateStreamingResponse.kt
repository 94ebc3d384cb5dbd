/*
 * Immutable value holder for a created live stream, carrying its ids, stream endpoint, owner,
 * counters, per-network bitrates and ping-test settings.
 */
package live.grip.data.streamer.model.response

import androidx.annotation.Keep

@Keep
data class GripLiveCreateStreamingResponse @JvmOverloads constructor(
    val liveId: String = "",
    val liveType: Int = 0,
    val security: String = "",
    val streamUrl: String = "",
    val streamName: String = "",
    val title: String = "",
    val owner: GripLiveStreamerResponse = GripLiveStreamerResponse(),
    val coverUrl: String = "",
    val description: String? = null,
    val deviceId: String = "",
    val wifiBitrate: Int = 0,
    val cellularBitrate: Int = 0,
    val likeCount: Long = 0,
    val accUserCount: Long = 0,
    val viewCount: Long = 0,
    val tagList: List<String> = emptyList(),
    val region: String? = null,
    val pingHost: String = "",
    val pingCount: Int = 5,
    val pingLatencyLimitMs: Long = 150,
    val testRtmpUrl: String = ""
)
