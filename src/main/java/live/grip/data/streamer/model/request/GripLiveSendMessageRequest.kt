package live.grip.data.streamer.model.request

import androidx.annotation.Keep

/**
 * Grip Live
 * 라이브 채팅 메시지 전송 요청 모델
 */
@Keep
data class GripLiveSendMessageRequest(
    val message: String,
    val hash: String,
)
