package live.grip.data.streamer.model.response

import androidx.annotation.Keep

/**
 * Keep stops shrinking from renaming fields that reflective parsing reads by name; all-default
 * JvmOverloads yields a no-arg constructor, so absent fields keep defaults like pingCount 5.
 */
@Keep
data class GripLiveGetStreamingResponse @JvmOverloads constructor(
    val liveId: String = "",
    val liveType: Int = 0,
    val security: String = "",
    val streamUrl: String = "",        // rtmp 주소
    val streamName: String = "",       // rtmp Key
    val title: String = "",
    val owner: GripLiveStreamerResponse = GripLiveStreamerResponse(),
    val coverUrl: String = "",
    val description: String? = null,
    val deviceId: String = "",
    val wifiBitrate: Int = 0,          // WIFI 시 라이브 품질
    val cellularBitrate: Int = 0,      // 셀룰러 시 라이브 품질
    val likeCount: Long = 0L,          // 좋아요 수
    val accUserCount: Long = 0L,       // 누적 시청자 수
    val viewCount: Long = 0L,          // 현재 시청자 수
    val tagList: List<String> = emptyList(),
    val region: String? = null,
    val pingHost: String = "",
    val pingCount: Int = 5,
    val pingLatencyLimitMs: Long = 150L,
    val testRtmpUrl: String = "",
)
