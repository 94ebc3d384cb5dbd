package live.grip.data.streamer.model.response

import androidx.annotation.Keep

/**
 * Grip Live
 * 라이브 스트리머 정보 응답 모델
 */
@Keep
data class GripLiveStreamerResponse @JvmOverloads constructor(
    val userId: String = "",
    val userTag: String? = null,
    val userName: String = "",
    val profileUrl: String? = null,
)
